/*
 * Reacts to a choice in the registration ID-type spinner by resetting the ID field and fitting it
 * to the chosen Identification's mask. The mask string sets the hint, the maximum length and a
 * MaskTextWatcher that formats the typed value; a placeholder entry disables the field. Fields of
 * RegisterFragment are read and replaced in place, and an analytics event is opened on entry and
 * closed on exit.
 */
package app.ui;

import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;

import app.location.MaskTextWatcher;
import app.timing.Analytics;

import com.bs.ecommerce.model.Identification;
import com.bs.ecommerce.ui.fragment.RegisterFragment;
import com.pfcti.clubpromerica.R;

public class RegisterIdTypeSelectListener implements AdapterView.OnItemSelectedListener {

    public final RegisterFragment registerFragment;

    public RegisterIdTypeSelectListener(RegisterFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The event started here is always ended in the finally block, even if the handler throws.
        Analytics.trackItemSelected(view);
        try {
            // Does nothing until both the spinner and the ID field exist.
            if (registerFragment.spIdType != null && registerFragment.etUserId != null) {
                // Choosing the saved ID type again restores userIdValue; any other type clears the
                // field.
                if (position == registerFragment.idTypePosition) {
                    registerFragment.etUserId.setText(registerFragment.userIdValue);
                } else {
                    registerFragment.etUserId.clearFocus();
                    registerFragment.etUserId.setText("");
                }

                Identification identification = (Identification) registerFragment.spIdType.getAdapter().getItem(position);
                // The entry with id "-1" and mask "D" stands for no type chosen: the field is
                // emptied and disabled.
                if ((identification.getIdentificationId().equals("-1")) && (identification.getIdentificationMask().equals("D"))) {
                    registerFragment.etUserId.clearFocus();
                    registerFragment.etUserId.setText("");
                    registerFragment.tilId.setHint(registerFragment.getString(R.string.customer_id));
                    registerFragment.etUserId.setEnabled(false);
                } else {
                    registerFragment.etUserId.setEnabled(true);
                    // Example: mask "NNN-AAA" becomes "###-LLL" for the hint and "###-###" for the
                    // watcher.
                    String idMask = identification.getIdentificationMask().replace("N", "#").replace("A", "L");
                    // Masks over 14 characters take the shorter label so the hint fits.
                    if (identification.getIdentificationMask().length() > 14)
                        registerFragment.tilId.setHint(registerFragment.getString(R.string.customer_id_short) + " (" + idMask + ")");
                    else
                        registerFragment.tilId.setHint(registerFragment.getString(R.string.customer_id) + " (" + idMask + ")");
                    // The maximum length is the mask's length, e.g. 7 for "NNN-AAA", separators
                    // included.
                    registerFragment.etUserId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(identification.getIdentificationMask().length())});

                    // The old watcher is removed first so only one mask formats the text.
                    if (registerFragment.validator == null) {
                        registerFragment.validator = new MaskTextWatcher(idMask.replace("L", "#"));
                        registerFragment.etUserId.addTextChangedListener(registerFragment.validator);
                    } else {
                        registerFragment.etUserId.removeTextChangedListener(registerFragment.validator);
                        registerFragment.validator = new MaskTextWatcher(idMask.replace("L", "#"));
                        registerFragment.etUserId.addTextChangedListener(registerFragment.validator);
                    }
                }
            }
        } finally {
            Analytics.endEvent(Analytics.AnalyticsEvent.ItemSelected);
        }
    }

    /**
     * Keeps the current field setup when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // no action
    }
}
