/*
 * Positive button of the contacts rationale dialog. It starts the fragment's permission launcher,
 * and the result is delivered to the launcher's own callback in the fragment.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;

import com.bs.ecommerce.ui.fragment.SinpeFragment;

/**
 * OK on the contacts rationale dialog: asks for READ_CONTACTS through the fragment's launcher.
 */
public class RationaleOkListener implements DialogInterface.OnClickListener {
    public final SinpeFragment fragment;

    public RationaleOkListener(SinpeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // permissionLauncher must have been registered before this tap. The standard dialog
        // buttons close the dialog themselves.
        fragment.permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
    }
}
