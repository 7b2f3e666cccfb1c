/*
 * Binds the eight view fields of CustomerCardsViewHolder. Each field is found by id in the item
 * view with findRequiredView and cast to ImageView or TextView, so a layout that lacks any id or
 * uses a different view type fails during construction. unbind clears the target reference first
 * and then every field; no listeners are attached, so nothing else needs removing.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pfcti.clubpromerica.R;

public class CustomerCardsViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind, which uses it as a one-time guard.
     */
    public CustomerCardsViewHolder target;

    @UiThread
    public CustomerCardsViewHolder_ViewBinding(CustomerCardsViewHolder target, View source) {
        this.target = target;

        // The description string passed with each lookup is used only in the exception message
        // when the id is absent or the view has the wrong type.
        target.ivCreditCardLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_credit_card_logo, "field 'ivCreditCardLogo'"), R.id.iv_credit_card_logo, "field 'ivCreditCardLogo'", ImageView.class);
        target.tvDefaultCard = Utils.castView(Utils.findRequiredView(source, R.id.tv_default_card, "field 'tvDefaultCard'"), R.id.tv_default_card, "field 'tvDefaultCard'", TextView.class);
        target.tvCardHolderName = Utils.castView(Utils.findRequiredView(source, R.id.tv_card_holder_name, "field 'tvCardHolderName'"), R.id.tv_card_holder_name, "field 'tvCardHolderName'", TextView.class);
        target.tvCardLastDigits = Utils.castView(Utils.findRequiredView(source, R.id.tv_cardLastDigits, "field 'tvCardLastDigits'"), R.id.tv_cardLastDigits, "field 'tvCardLastDigits'", TextView.class);
        target.ivCreditCardDrag = Utils.castView(Utils.findRequiredView(source, R.id.iv_credit_card_drag, "field 'ivCreditCardDrag'"), R.id.iv_credit_card_drag, "field 'ivCreditCardDrag'", ImageView.class);
        target.tvCardExpDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_card_exp_date, "field 'tvCardExpDate'"), R.id.tv_card_exp_date, "field 'tvCardExpDate'", TextView.class);
        target.tvCardRewardsLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_card_rewards_label, "field 'tvCardRewardsLabel'"), R.id.tv_card_rewards_label, "field 'tvCardRewardsLabel'", TextView.class);
        target.tvCardRewards = Utils.castView(Utils.findRequiredView(source, R.id.tv_card_rewards, "field 'tvCardRewards'"), R.id.tv_card_rewards, "field 'tvCardRewards'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerCardsViewHolder target = this.target;
        // Throws IllegalStateException on a second call, because the first call has already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the holder's references to the views, so the holder no
        // longer keeps them alive.
        target.ivCreditCardLogo = null;
        target.tvDefaultCard = null;
        target.tvCardHolderName = null;
        target.tvCardLastDigits = null;
        target.ivCreditCardDrag = null;
        target.tvCardExpDate = null;
        target.tvCardRewardsLabel = null;
        target.tvCardRewards = null;
    }
}
