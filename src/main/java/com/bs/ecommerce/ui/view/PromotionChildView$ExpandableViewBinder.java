/*
 * Binds item_promotion_child to a PromotionChildView inside an expandable list, adding expand and
 * collapse toggling to the same title wiring. bindViews gives the view object its title TextView,
 * resolveView fills it through onResolved, bindClick sends taps on ll_promotion to
 * onPromotionTitleClick, and bindToggle flips the expanded state when the root is tapped.
 */
package com.bs.ecommerce.ui.view;

import android.view.View;
import android.widget.TextView;

import app.timing.Analytics;

import com.mindorks.placeholderview.annotations.Keep;
import com.pfcti.clubpromerica.R;

import com.mindorks.placeholderview.ExpandableViewBinder;

@Keep
public class PromotionChildView$ExpandableViewBinder extends ExpandableViewBinder<PromotionChildView, View> {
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

    @Deprecated
    public void bindAnimation(final int start, final int end, View rootView) {

    }

    public void bindViewPosition(PromotionChildView resolver, int position) {

    }

    public void bindChildPosition(int position) {

    }

    public void bindParentPosition(int position) {

    }

    public PromotionChildView$ExpandableViewBinder(PromotionChildView resolver2) {
        super(resolver2, R.layout.item_promotion_child, false, false, false);
    }

    public void bindViews(PromotionChildView resolver, View rootView) {
        resolver.tvPromotionTitle = ((TextView) rootView.findViewById(R.id.tv_promotion_title));
    }

    public void bindLongClick(PromotionChildView resolver, View rootView) {

    }

    /**
     * The root listener checks isExpanded on every tap and calls the opposite of the current
     * state, so a tap on a collapsed item expands it and the next tap collapses it. A tap on
     * ll_promotion is taken by that child's own listener from bindClick, so it opens the category
     * instead of toggling.
     */
    public void bindToggle(final PromotionChildView resolver, View rootView) {
        rootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Analytics.trackClick(v);
                // As in bindClick, Clicked is ended on both paths, so a failing expand or collapse
                // still closes the timed event before the throwable propagates.
                try {
                    if (isExpanded()) {
                        collapse();
                    } else {
                        expand();
                    }
                    Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
                } catch (Throwable t) {
                    Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
                    throw t;
                }
            }
        });
    }

    public void resolveView(PromotionChildView resolver) {
        resolver.onResolved();
    }

    public void bindExpand(PromotionChildView resolver) {

    }

    public void bindCollapse(PromotionChildView resolver) {

    }

    public void recycleView() {
        PromotionChildView resolver2 = getResolver();
    }

    @Deprecated
    public void unbind() {

    }
}
