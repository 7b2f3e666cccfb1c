/*
 * Makes the tapped country the only selected one. It unchecks, un-fills and recolors every row
 * view the adapter has collected, and clears the selected flag on every Country in the adapter's
 * list. It then selects this country, styles its row the same way as the selected case in
 * CountryAdapter, and notifies the selection listener. The Clicked analytics event is ended on
 * every path.
 */
package ui.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bs.ecommerce.model.Country;
import com.bs.ecommerce.ui.adapter.view_holder.CountriesViewHolder;
import com.pfcti.clubpromerica.R;

import app.timing.Analytics;

public class CountryClickListener implements View.OnClickListener {
    public final Country country;
    public final CountriesViewHolder holder;
    public final CountryAdapter adapter;

    public CountryClickListener(CountryAdapter adapter, Country country, CountriesViewHolder holder) {
        this.adapter = adapter;
        this.country = country;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Analytics.trackClick(view);
        try {
            // The reset covers every collected view, not just the rows on screen. The tapped row's
            // own views are among them and are restyled below.
            for(RadioButton rb : adapter.radioButtons) {
                rb.setChecked(false);
            }
            for(ConstraintLayout cl : adapter.cardLayouts) {
                cl.setBackground(adapter.context.getDrawable(R.drawable.country_rounded_item));
                cl.setElevation(0);
            }
            for(TextView tv : adapter.labels) {
                tv.setTextColor(adapter.context.getResources().getColor(R.color.newPrimaryDark));
            }
            // Clearing every model flag means that a later rebind of any row shows only this
            // country as selected.
            for(Country c : adapter.countries) {
                c.setSelected(false);
            }
            this.country.setSelected(true);
            this.holder.clCountry.setBackground(adapter.context.getDrawable(R.drawable.country_rounded_item_fill));
            this.holder.tvCountry.setTextColor(adapter.context.getResources().getColor(R.color.white));
            this.holder.clCountry.setElevation(8);
            // Reads the flag set just above, so the radio button is always checked here.
            this.holder.cbCountry.setChecked(this.country.isSelected());

            // With no listener, the event is ended and the method returns early, since only the
            // notification remains.
            if(adapter.selectionListener == null) {
                Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
                return;
            }

            this.adapter.selectionListener.setSelectedCountry(this.country);
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
        } catch (Throwable th) {
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            throw th;
        }
    }
}
