/*
 * Handles a dialog button by cancelling the dialog, then either calls showCloseCommerceMap(false)
 * or has the activity release its resources, depending on the flag.
 */
package activity;

import android.content.DialogInterface;

import com.bs.ecommerce.ui.activity.MainActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    /**
     * Fixed at construction; true picks the map call, false picks releaseResources.
     */
    public final boolean enabled;

    public CancelDialogListener(MainActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (enabled) {
            activity.showCloseCommerceMap(false);
        } else {
            activity.releaseResources();
        }
    }
}
