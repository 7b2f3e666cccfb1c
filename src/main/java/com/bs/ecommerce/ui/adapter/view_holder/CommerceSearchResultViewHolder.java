/*
 * Row view holder for a commerce search result. ButterKnife binds the name, distance and card
 * views from the item layout, and a click on the card sends the card's Integer tag to the
 * CloseCommercesListener. The adapter has to set that tag for a click to do anything, because a
 * card with no tag ignores clicks.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pfcti.clubpromerica.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import listeners.CloseCommercesListener;

public class CommerceSearchResultViewHolder extends RecyclerView.ViewHolder {

    public final CloseCommercesListener clickListener;

    @BindView(R.id.tv_commerce_name)
    public TextView tvCommerceName;

    @BindView(R.id.tv_distance)
    public TextView tvDistance;

    @BindView(R.id.cv_commerce_result)
    public CardView cvResult;

    public CommerceSearchResultViewHolder(@NonNull View itemView,
                                   CloseCommercesListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        clickListener = listener;
    }

    /**
     * The tag is cast to Integer, so a tag of any other type throws ClassCastException, while a
     * null tag makes the click a no-op.
     */
    @OnClick
    public void onCommerceResultClick(CardView cardView) {
        if (cardView.getTag() != null) {
            clickListener.onCommerceClick((Integer) cardView.getTag());
        }
    }
}
