/*
 * Country picker list in which one row appears selected. Each bind styles a row from
 * Country.isSelected. The selected row gets a filled background, elevation 8 and white text, and
 * is reported to the CountrySelectionListener; the others get the plain look. The adapter collects
 * every bound row's layout, radio button and label in three lists, so CountryClickListener can
 * reset all of them before marking the tapped row. Each label shows a flag emoji or a flag
 * drawable, depending on the use_emojis boolean resource.
 */
package ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.Country;
import com.bs.ecommerce.ui.adapter.view_holder.CountriesViewHolder;
import com.pfcti.clubpromerica.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.location.KeyboardUtils;

import listeners.CountrySelectionListener;

public class CountryAdapter extends RecyclerView.Adapter {


    /**
     * The Country objects are shared with CountryClickListener, which flips their selected flags.
     * The list is not copied, so the caller sees those changes.
     */
    public final List<Country> countries;
    public final CountrySelectionListener selectionListener;
    public final Context context;
    /**
     * Each of these lists gains a view the first time that view is bound, and contains() keeps
     * duplicates out when recycled holders bind again. No code here removes views from them.
     */
    public final List<ConstraintLayout> cardLayouts = new ArrayList<>();
    public final List<RadioButton> radioButtons = new ArrayList<>();
    public final List<TextView> labels = new ArrayList<>();

    public CountryAdapter(Context context, List<Country> countries, CountrySelectionListener listener) {
        this.countries = countries;
        this.selectionListener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public CountriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.country_selector_item, parent, false);

        return new CountriesViewHolder(view, this.selectionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountriesViewHolder viewHolder = (CountriesViewHolder) holder;
        Country country = this.countries.get(position);
        // A null entry skips all binding for that position.
        if(country != null) {
            if(!cardLayouts.contains(viewHolder.clCountry)) {
                cardLayouts.add(viewHolder.clCountry);
            }
            if(!radioButtons.contains(viewHolder.cbCountry)) {
                radioButtons.add(viewHolder.cbCountry);
            }
            if(!labels.contains(viewHolder.tvCountry)) {
                labels.add(viewHolder.tvCountry);
            }
            if(country.isSelected()) {
                viewHolder.cbCountry.setChecked(country.isSelected());
                viewHolder.clCountry.setBackground(context.getDrawable(R.drawable.country_rounded_item_fill));
                viewHolder.clCountry.setElevation(8);
                viewHolder.tvCountry.setTextColor(context.getResources().getColor(R.color.white));
                // With no selection listener only the notification is skipped.
                if(selectionListener != null) {
                    this.selectionListener.setSelectedCountry(country);
                }
            } else {
                // A recycled view may have shown the selected country.
                viewHolder.cbCountry.setChecked(false);
                viewHolder.clCountry.setBackground(context.getDrawable(R.drawable.country_rounded_item));
                viewHolder.clCountry.setElevation(0);
                viewHolder.tvCountry.setTextColor(context.getResources().getColor(R.color.newPrimaryDark));
            }
            // Tints the radio button white when unchecked and newPrimaryLight when checked. The
            // tint is rebuilt on each bind.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][] {
                            new int[] { -android.R.attr.state_checked},
                            new int[] { android.R.attr.state_checked}
                    },
                    new int[] {
                            context.getResources().getColor(R.color.white),
                            context.getResources().getColor(R.color.newPrimaryLight)
                    }
            );
            viewHolder.cbCountry.setButtonTintList(colorStateList);
            // A new click listener is built on each bind so it captures this row's country and
            // holder.
            viewHolder.clCountry.setOnClickListener(new CountryClickListener(this, country, viewHolder));
            String label;
            // The holder's context is set before getFlagDrawable reads it in the branch below.
            viewHolder.context = context;
            // When use_emojis is true the label is the flag emoji, four spaces, then the name.
            // Otherwise the name gets four leading spaces and the flag is set as a left compound
            // drawable.
            if(context.getResources().getBoolean(R.bool.use_emojis)) {
                label = String.format(new Locale("es"), "%s    %s",
                        KeyboardUtils.getFlagEmoji(country.vId), country.vName);
            } else {
                label = String.format(new Locale("es"), "    %s", country.vName);
                viewHolder.tvCountry.setCompoundDrawablesWithIntrinsicBounds(
                        KeyboardUtils.getFlagDrawable(viewHolder.context, country.vId),
                        null, null, null);
            }
            viewHolder.tvCountry.setText(label);
        }
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }
}
