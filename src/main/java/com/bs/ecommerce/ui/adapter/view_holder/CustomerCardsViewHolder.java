/*
 * Holds the views of one saved payment card row (logo, default marker, holder name, last digits,
 * drag handle, expiry and rewards), all bound by ButterKnife. It also keeps the root item view and
 * a CardInfo field that callers set when they fill the row.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pfcti.clubpromerica.R;
import butterknife.ButterKnife;

import com.bs.ecommerce.model.CardInfo;

public class CustomerCardsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_credit_card_logo)
    public ImageView ivCreditCardLogo;

    @BindView(R.id.tv_default_card)
    public TextView tvDefaultCard;

    @BindView(R.id.tv_card_holder_name)
    public TextView tvCardHolderName;

    @BindView(R.id.tv_cardLastDigits)
    public TextView tvCardLastDigits;

    @BindView(R.id.iv_credit_card_drag)
    public ImageView ivCreditCardDrag;

    @BindView(R.id.tv_card_exp_date)
    public TextView tvCardExpDate;

    @BindView(R.id.tv_card_rewards_label)
    public TextView tvCardRewardsLabel;

    @BindView(R.id.tv_card_rewards)
    public TextView tvCardRewards;
    public final View view;
    public CardInfo cardInfo;

    public CustomerCardsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.view = view;
    }

    /**
     * Builds on the ViewHolder string by appending the holder-name text in single quotes, so it
     * reads tvCardHolderName and must run only while the views are bound.
     */
    @Override
    public String toString() {
        return super.toString() + " '" + tvCardHolderName.getText() + "'";
    }
}
