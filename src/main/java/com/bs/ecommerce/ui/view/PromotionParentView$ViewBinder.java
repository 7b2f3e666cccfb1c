/*
 * Binds a PromotionParentView to the item_promotion_parent layout as a plain list row, and the
 * load-more binder builds on it. bindViews caches the title and toggle image, and resolveView
 * writes the category name into the title. bindClick routes title taps to the category handler,
 * wrapped in analytics calls. unbind clears the cached views only under the nullable condition.
 */
package com.bs.ecommerce.ui.view;

import android.view.View;

import com.mindorks.placeholderview.annotations.Keep;
import com.pfcti.clubpromerica.R;

import com.mindorks.placeholderview.ViewBinder;

import app.timing.Analytics;

@Keep
public class PromotionParentView$ViewBinder extends ViewBinder<PromotionParentView, View> {

    public PromotionParentView$ViewBinder(PromotionParentView promotionParentView) {
        super(promotionParentView, R.layout.item_promotion_parent, false);
    }

    @Override
    public void recycleView() {
        final PromotionParentView resolver = getResolver();
    }

    @Override
    public void unbind() {
        final PromotionParentView resolver = getResolver();
        boolean isNullable = isNullable();
        // Requires both an attached resolver and isNullable() true; after a successful run the
        // resolver is null, so repeated calls do nothing.
        if((resolver != null) && isNullable) {
            resolver.tvPromotionTitle = null;
            resolver.ivToggle = null;
            resolver.togglePromotionView = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    public void bindViews(final PromotionParentView promotionParentView, final View view) {
        promotionParentView.tvPromotionTitle = (android.widget.TextView) view.findViewById(R.id.tv_promotion_title);
        promotionParentView.ivToggle = (android.widget.ImageView) view.findViewById(R.id.iv_toggle);
    }

    @Override
    public void resolveView(final PromotionParentView promotionParentView) {
        // Must follow bindViews, because onResolved dereferences tvPromotionTitle.
        promotionParentView.onResolved();
    }

    @Override
    public void bindViewPosition(final PromotionParentView promotionParentView, final int position) {

}

    @Override
    public void bindClick(final PromotionParentView promotionParentView, final View view) {
        view.findViewById(R.id.tv_promotion_title).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Analytics.trackClick(view);
            try {
                    // The handler runs between trackClick and a finally-guarded endEvent, so the
                    // event is ended even if selection throws.
                    promotionParentView.onPromotionTitleClick();
                } finally {
                    Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            }
        }});
    }

    @Override
    public void bindLongClick(final PromotionParentView promotionParentView, final View view) {

    }

}
