package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bs.ecommerce.model.CardInfo;

/**
 * Row for one customer card. The constructor binds views and keeps the root view; cardInfo is left
 * for the caller to set.
 */
public class CustomerCardsViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public ImageView ivCreditCardLogo;

    @BindView
    public TextView tvDefaultCard;

    @BindView
    public TextView tvCardHolderName;

    @BindView
    public TextView tvCardLastDigits;

    @BindView
    public ImageView ivCreditCardDrag;

    @BindView
    public TextView tvCardExpDate;

    @BindView
    public TextView tvCardRewardsLabel;

    @BindView
    public TextView tvCardRewards;
    public final View view;
    public CardInfo cardInfo;

    public CustomerCardsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.view = view;
    }

    /**
     * Appends the holder-name text so log output identifies the row. This only works while bound,
     * because unbind nulls tvCardHolderName.
     */
    @Override
    public String toString() {
        return super.toString() + " '" + tvCardHolderName.getText() + "'";
    }
}
