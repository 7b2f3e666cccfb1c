/*
 * Builds a DatePickerDialog preset to the device's current date. The public listener is read when
 * the dialog is created, so it must be set before the fragment is shown.
 */
package ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker dialog opened on today's date. The caller sets listener before show; the chosen
 * date goes to it.
 */
public class DatePickerFragment extends DialogFragment {
    public DatePickerDialog.OnDateSetListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the same base DatePickerDialog expects.
        return new DatePickerDialog(requireActivity(), listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
