/*
 * Fills the three view fields of CountriesViewHolder by required lookups in the item view, casting
 * each to its declared type, and sets them back to null on unbind. No listeners are attached, so
 * unbinding only clears fields.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pfcti.clubpromerica.R;

public class CountriesViewHolder_ViewBinding implements Unbinder {
    public CountriesViewHolder target;

    @UiThread
    public CountriesViewHolder_ViewBinding(CountriesViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, and castView does the same when the view has another type.
        target.tvCountry = Utils.castView(Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry'"), R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.cbCountry = Utils.castView(Utils.findRequiredView(source, R.id.cb_country, "field 'cbCountry'"), R.id.cb_country, "field 'cbCountry'", RadioButton.class);
        target.clCountry = Utils.castView(Utils.findRequiredView(source, R.id.cl_country, "field 'clCountry'"), R.id.cl_country, "field 'clCountry'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountriesViewHolder target = this.target;
        // Clearing this.target before the fields makes a repeat unbind throw IllegalStateException
        // rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountry = null;
        target.cbCountry = null;
        target.clCountry = null;
    }
}
