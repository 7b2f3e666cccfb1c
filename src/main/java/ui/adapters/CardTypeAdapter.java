/*
 * Spinner adapter that shows the name of each CardType from a list it keeps itself. getView and
 * getDropDownView both hand off to bindView. bindView inflates the given layout for a new row and
 * keeps its text1 TextView in a CardTypeViewHolder stored as the view's tag. A recycled row reuses
 * that holder.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bs.ecommerce.model.CardType;

import java.util.List;

public class CardTypeAdapter extends ArrayAdapter {
    public final Context context;
    public final List<CardType> cardTypes;
    public final int layoutResource;

    public CardTypeAdapter(@NonNull Context context, int layoutResourceId, List cardTypeList) {
        // The superclass is given no items. getCount and getItem are overridden to read cardTypes,
        // so the count and items come only from that list.
        super(context, layoutResourceId);
        this.context = context;
        this.cardTypes = cardTypeList;
        this.layoutResource = layoutResourceId;
    }

    @Override
    public int getCount() {
        return this.cardTypes.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return this.cardTypes.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return bindView(convertView, parent, this.cardTypes.get(position));
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return bindView(convertView, parent, this.cardTypes.get(position));
    }

    /**
     * The layout must contain a TextView with id android.R.id.text1. A recycled convertView is
     * expected to carry the CardTypeViewHolder tag set below.
     */
    public final View bindView(@Nullable View convertView, @NonNull ViewGroup parent, CardType cardType) {
        CardTypeViewHolder viewHolder;
        View rowView;

        // check for reuse
        if (convertView == null) {
            viewHolder = new CardTypeViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            rowView = inflater.inflate(layoutResource, parent, false);
            viewHolder.label = (TextView) rowView.findViewById(android.R.id.text1);
        } else {
            viewHolder = (CardTypeViewHolder) convertView.getTag();
            rowView = convertView;
        }

        viewHolder.label.setText(cardType.getName());

        // The tag is set on every bind, including reuse, so the holder stays attached for the next
        // recycle.
        rowView.setTag(viewHolder);

        return rowView;
    }

    /**
     * Holds the label view of one row so reused rows skip findViewById.
     */
    public class CardTypeViewHolder {
        public TextView label;

        public CardTypeViewHolder() {

        }
    }
}
