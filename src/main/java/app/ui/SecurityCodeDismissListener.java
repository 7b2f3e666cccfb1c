/*
 * Closes the dialog on any button press, whichever button was pressed; the fragment passed in is
 * not kept or used.
 */
package app.ui;

import android.content.DialogInterface;

import com.bs.ecommerce.ui.fragment.SecurityCodeFragment;

public class SecurityCodeDismissListener implements DialogInterface.OnClickListener {

    public SecurityCodeDismissListener(SecurityCodeFragment securityCodeFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
