/*
 * Negative button of the contacts rationale dialog. It dismisses the dialog, leaving the
 * permission unrequested and the fragment as it was.
 */
package app.ui;

import android.content.DialogInterface;

import com.bs.ecommerce.ui.fragment.SinpeFragment;

/**
 * Cancel on the contacts rationale dialog: closes it without asking for the permission.
 */
public class RationaleCancelListener implements DialogInterface.OnClickListener {
    public final SinpeFragment fragment;

    public RationaleCancelListener(SinpeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing else runs here, so cancelling leaves no trace.
        dialog.dismiss();
    }
}
