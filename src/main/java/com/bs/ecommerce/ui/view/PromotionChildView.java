/*
 * Holds one promotion category and the menu listener that reacts to it. Its binders inject the
 * title TextView, call onResolved to show the category name, and call onPromotionTitleClick on
 * taps.
 */
package com.bs.ecommerce.ui.view;

import android.util.Log;
import android.widget.TextView;

import com.bs.ecommerce.model.PromotionCategory;
import com.mindorks.placeholderview.annotations.Layout;
import com.pfcti.clubpromerica.R;

import listeners.MainMenuListener;

@Layout(R.layout.item_promotion_child)
public class PromotionChildView {

    private final PromotionCategory promotionCategory;
    private final MainMenuListener mainMenuListener;

    /**
     * Public so the binders can assign it in bindViews and clear it in unbind; it stays null until
     * bindViews runs.
     */
    public TextView tvPromotionTitle;

    public PromotionChildView(PromotionCategory promotionCategory
            , MainMenuListener mainMenuListener) {
        this.promotionCategory = promotionCategory;
        this.mainMenuListener = mainMenuListener;
    }

    public void onPromotionTitleClick() {
        Log.d("PromotionChildView", "onPromotionTitleClick: " + promotionCategory.getId());
        mainMenuListener.onCategorySelected(promotionCategory.getId(), promotionCategory.getParentCategoryId());
    }

    public void onResolved() {
        tvPromotionTitle.setText(promotionCategory.getName());
    }
}
