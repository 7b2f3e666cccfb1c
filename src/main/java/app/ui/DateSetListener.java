/*
 * Passes a date chosen in a DatePickerDialog to the fragment's setExpDate, turning the picker's
 * zero-based month into 1..12, so January arrives as 1.
 */
package app.ui;

import android.widget.DatePicker;

import com.bs.ecommerce.ui.fragment.CustomerCardAddEditFragment;

import android.app.DatePickerDialog;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final CustomerCardAddEditFragment fragment;

    public DateSetListener(CustomerCardAddEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        fragment.setExpDate(year, month + 1, day);
    }
}
