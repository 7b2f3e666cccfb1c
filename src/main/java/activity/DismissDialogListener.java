/*
 * Dismisses the dialog whose button was clicked and takes no further action, so the screen behind
 * it stays as it was.
 */
package activity;

import android.content.DialogInterface;

import com.bs.ecommerce.ui.activity.MainActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
