/*
 * Holds one promotion category row: its category, the listener that receives selections, and
 * whether the category has children. It also carries the three widget fields that the binders fill
 * and clear. Its methods respond to binder events by setting the title, swapping the toggle arrow,
 * or reporting the category's id and parent id to the listener.
 */
package com.bs.ecommerce.ui.view;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bs.ecommerce.model.PromotionCategory;
import com.mindorks.placeholderview.annotations.Layout;
import com.pfcti.clubpromerica.R;

import listeners.MainMenuListener;

@Layout(R.layout.item_promotion_parent)
public class PromotionParentView {

    public ConstraintLayout togglePromotionView;
    public TextView tvPromotionTitle;
    /**
     * Null until a binder's bindViews runs, so onExpand and onCollapse must not be called before
     * binding.
     */
    public ImageView ivToggle;

    private final PromotionCategory promotionCategory;
    private final MainMenuListener mainMenuListener;
    /**
     * Decides in onExpand whether expanding only turns the arrow or reports the category as
     * selected.
     */
    private final boolean hasChilds;

    public PromotionParentView(PromotionCategory promotionCategory, MainMenuListener mainMenuListener, boolean hasChilds) {
        this.promotionCategory = promotionCategory;
        this.mainMenuListener = mainMenuListener;
        this.hasChilds = hasChilds;
    }

    public void onResolved() {
        tvPromotionTitle.setText(promotionCategory.getName());
    }

    public void onExpand() {
        // A category without children is opened directly instead of being expanded
        if (hasChilds)
            ivToggle.setImageResource(R.drawable.ic_arrow_down);
        else
            mainMenuListener.onCategorySelected(promotionCategory.getId(), promotionCategory.getParentCategoryId());
    }

    public void onCollapse() {
        // Sets the right arrow whether or not the category has children.
        ivToggle.setImageResource(R.drawable.ic_arrow_right);
    }

    public void onPromotionTitleClick() {
        Log.d("PromotionParentView", "onPromotionTitleClick: " + promotionCategory.getId());
        // Sends the same id pair as a childless expand, so a title tap and expanding a leaf
        // category select it the same way.
        mainMenuListener.onCategorySelected(promotionCategory.getId(), promotionCategory.getParentCategoryId());
    }
}
