/*
 * Binds a PromotionParentView as an expandable parent row in the item_promotion_parent layout.
 * bindViews stores the title and arrow views on the row object, and resolveView fills in the
 * title. A tap on the row container flips the expanded state through the inherited expand and
 * collapse calls. The bindExpand and bindCollapse hooks forward to onExpand and onCollapse, which
 * swap the arrow or open the category. A separate listener on the title text sends taps there
 * straight to the category handler.
 */
package com.bs.ecommerce.ui.view;

import android.view.View;

import com.mindorks.placeholderview.annotations.Keep;
import com.pfcti.clubpromerica.R;

import com.mindorks.placeholderview.ExpandableViewBinder;

import app.timing.Analytics;

@Keep
public class PromotionParentView$ExpandableViewBinder extends ExpandableViewBinder<PromotionParentView, View> {

    public PromotionParentView$ExpandableViewBinder(PromotionParentView promotionParentView) {
        super(promotionParentView, R.layout.item_promotion_parent, false, true, false);
    }

    @Override
    public void recycleView() {
        final PromotionParentView resolver = getResolver();
    }

    @Override
    @Deprecated
    public void unbind() {

    }

    @Override
    public void bindViews(final PromotionParentView promotionParentView, final View view) {
        // As in the other binders, these casts throw ClassCastException if the layout uses other
        // widget types for these ids.
        promotionParentView.tvPromotionTitle = (android.widget.TextView) view.findViewById(R.id.tv_promotion_title);
        promotionParentView.ivToggle = (android.widget.ImageView) view.findViewById(R.id.iv_toggle);
    }

    @Override
    public void resolveView(final PromotionParentView promotionParentView) {
        promotionParentView.onResolved();
    }

    @Override
    public void bindViewPosition(final PromotionParentView promotionParentView, final int position) {

    }

    @Override
    public void bindChildPosition(final int position ) {

    }

    @Override
    public void bindParentPosition(final int position) {

    }

    @Override
    public void bindExpand(final PromotionParentView promotionParentView) {
        // For a category without children, onExpand opens the category instead of turning the
        // arrow, so expanding such a row acts like a title tap.
        promotionParentView.onExpand();
    }

    @Override
    public void bindCollapse(final PromotionParentView promotionParentView) {
        promotionParentView.onCollapse();
    }

    @Override
    @Deprecated
    public void bindAnimation(final int parent, final int child, final View view) { }

    @Override
    public void bindToggle(final PromotionParentView promotionParentView, final View view) {
        // Inside the listener the parameter view shadows the row view and is the clicked
        // container. The decision reads the binder's own isExpanded() state, so an expanded row
        // collapses and a collapsed one expands.
        view.findViewById(R.id.cl_promotion).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Analytics.trackClick(view);
            try {
                    if(isExpanded()) {
                    collapse();
                } else {
                    expand();
                }
                } finally {
                    // finally closes the analytics event even if expand or collapse throws.
                    Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            }
        }});
    }

    @Override
    public void bindClick(final PromotionParentView promotionParentView, final View view) {
        // Title taps are wired apart from the container toggle and go to onPromotionTitleClick
        // with the same analytics wrapping.
        view.findViewById(R.id.tv_promotion_title).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Analytics.trackClick(view);
            try {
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
