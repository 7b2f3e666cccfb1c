/*
 * Binds item_promotion_child to a PromotionChildView as a card in a swipe deck without direction
 * reporting. bindViews hands the title TextView to the view object, and resolveView fills it
 * through onResolved. Taps on ll_promotion go to onPromotionTitleClick with Analytics timing
 * around them. The swipe-in, swipe-out, head and cancel hooks are empty, so swiping has no
 * promotion-specific effect, and unbind clears the references.
 */
package com.bs.ecommerce.ui.view;

import android.view.View;
import android.widget.TextView;

import app.timing.Analytics;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.pfcti.clubpromerica.R;

import com.mindorks.placeholderview.SwipeDecor;

@Keep
public class PromotionChildView$SwipeViewBinder extends SwipeViewBinder<PromotionChildView,
        SwipePlaceHolderView.FrameView,
        SwipePlaceHolderView.SwipeOption, SwipeDecor> {
    /**
     * The Clicked event is also ended in the catch before the throwable is rethrown, so the
     * analytics calls stay paired while the failure still reaches the caller.
     */
    public void bindClick(final PromotionChildView resolver, SwipePlaceHolderView.FrameView childPlaceHolderViewHolder) {

        childPlaceHolderViewHolder.findViewById(R.id.ll_promotion).setOnClickListener(new View.OnClickListener() {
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

    /**
     * The cast requires tv_promotion_title in this layout to be a TextView, and onResolved depends
     * on this assignment having happened first.
     */
    public void bindViews(PromotionChildView resolver, SwipePlaceHolderView.FrameView childPlaceHolderViewHolder) {
        resolver.tvPromotionTitle = ((TextView) childPlaceHolderViewHolder.findViewById(R.id.tv_promotion_title));
    }

    public void bindLongClick(PromotionChildView resolver, SwipePlaceHolderView.FrameView childPlaceHolderViewHolder) {

    }

    public PromotionChildView$SwipeViewBinder(PromotionChildView resolver2) {
        super(resolver2, R.layout.item_promotion_child, false);
    }

    public void bindSwipeIn(PromotionChildView resolver) {

    }

    public void bindSwipeInState() {

    }

    public void bindSwipeOut(PromotionChildView resolver) {

    }

    public void bindSwipeOutState() {

    }

    public void bindSwipeView(SwipePlaceHolderView.FrameView childPlaceHolderViewHolder) {

    }

    public void bindSwipeHead(PromotionChildView resolver) {

    }

    public void bindSwipeCancelState() {

    }

    public void resolveView(PromotionChildView resolver) {
        resolver.onResolved();
    }

    public void recycleView() {
        PromotionChildView resolver2 = getResolver();
    }

    /**
     * Runs only when a resolver is attached and isNullable is true; otherwise the title reference
     * and the resolver stay in place.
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
