/*
 * Binds item_promotion_child to a PromotionChildView in a plain list. bindViews looks up the title
 * TextView and stores it on the view object, resolveView fills it through onResolved, and
 * bindClick turns taps on ll_promotion into onPromotionTitleClick. The load-more binder extends
 * this class and inherits this wiring.
 */
package com.bs.ecommerce.ui.view;

import android.view.View;
import android.widget.TextView;

import app.timing.Analytics;

import com.mindorks.placeholderview.annotations.Keep;
import com.pfcti.clubpromerica.R;

import com.mindorks.placeholderview.ViewBinder;

@Keep
public class PromotionChildView$ViewBinder extends ViewBinder<PromotionChildView, View> {
    /**
     * Analytics.endEvent runs whether or not onPromotionTitleClick throws, so each trackClick is
     * paired with an end before any failure propagates.
     */
    public void bindClick(final PromotionChildView resolver, View rootView) {

        rootView.findViewById(R.id.ll_promotion).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Analytics.trackClick(v);
                try {
                    resolver.onPromotionTitleClick();
                    Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
                } catch (Throwable t) {
                    Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
                    throw t;
                }
            }
        });
    }

    public void bindViewPosition(PromotionChildView resolver, int position) {

    }

    public PromotionChildView$ViewBinder(PromotionChildView resolver2) {
        super(resolver2, R.layout.item_promotion_child, false);
    }

    public void bindViews(PromotionChildView resolver, View rootView) {
        resolver.tvPromotionTitle = ((TextView) rootView.findViewById(R.id.tv_promotion_title));
    }

    public void bindLongClick(PromotionChildView resolver, View rootView) {

    }

    public void resolveView(PromotionChildView resolver) {
        resolver.onResolved();
    }

    public void recycleView() {
        PromotionChildView resolver2 = getResolver();
    }

    /**
     * The title field is public on the view object, so it is cleared here directly along with the
     * resolver and animation resolver, but only when isNullable allows it.
     */
    public void unbind() {
        PromotionChildView resolver2 = getResolver();
        boolean isNullable = isNullable();
        if (resolver2 != null && isNullable) {
            resolver2.tvPromotionTitle = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
