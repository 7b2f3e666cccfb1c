/*
 * Holds the views of one country row (a label, a container layout and a radio button), bound by
 * ButterKnife from the item view, plus the CountrySelectionListener passed in by the adapter. It
 * registers no click handlers itself, so any selection handling has to be wired through these
 * fields from outside.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pfcti.clubpromerica.R;
import butterknife.ButterKnife;

import listeners.CountrySelectionListener;

/**
 * View Holder for the country layouts
 */

public class CountriesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_country)
    public TextView tvCountry;

    @BindView(R.id.cl_country)
    public ConstraintLayout clCountry;

    @BindView(R.id.cb_country)
    public RadioButton cbCountry;
    /**
     * context is never assigned here and stays null unless it is set from outside.
     */
    public Context context;
    public final CountrySelectionListener listener;

    public CountriesViewHolder(View view, CountrySelectionListener listener) {

        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;

    }

}
