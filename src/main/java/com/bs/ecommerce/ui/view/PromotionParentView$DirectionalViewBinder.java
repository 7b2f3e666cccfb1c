/*
 * Connects a PromotionParentView to the item_promotion_parent layout for use in a
 * swipe-directional card stack from the PlaceHolderView library. bindViews looks up the title text
 * and the toggle image and stores them on the view object. resolveView then has that object fill
 * in the title, and bindClick routes taps on the title to its click handler, wrapped in analytics
 * calls. unbind clears those stored references, and the remaining swipe, position and long-click
 * hooks leave the item as it is.
 */
package com.bs.ecommerce.ui.view;

import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.pfcti.clubpromerica.R;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;

import app.timing.Analytics;

@Keep
public class PromotionParentView$DirectionalViewBinder extends SwipeDirectionalViewBinder<PromotionParentView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {

    public PromotionParentView$DirectionalViewBinder(PromotionParentView promotionParentView) {
        super(promotionParentView, R.layout.item_promotion_parent, false);
    }

    @Override
    public void recycleView() {
        final PromotionParentView resolver = getResolver();
    }

    @Override
    public void unbind() {
        final PromotionParentView resolver = getResolver();
        // Clearing happens only while a resolver is still attached and isNullable() is true. If
        // either condition is false, the view keeps its widget references and the binder keeps its
        // resolver.
        boolean isNullable = isNullable();
        if((resolver != null) && isNullable) {
            resolver.tvPromotionTitle = null;
            resolver.ivToggle = null;
            resolver.togglePromotionView = null;
            // Detaching both resolvers after clearing the fields means a second unbind call finds
            // a null resolver and does nothing.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    public void bindViews(final PromotionParentView promotionParentView, final SwipePlaceHolderView.FrameView holder) {
        // The casts assume the layout declares these ids as a TextView and an ImageView. A
        // different widget type throws ClassCastException, and a missing id stores null.
        promotionParentView.tvPromotionTitle = (android.widget.TextView) holder.findViewById(R.id.tv_promotion_title);
        promotionParentView.ivToggle = (android.widget.ImageView) holder.findViewById(R.id.iv_toggle);
    }

    @Override
    public void resolveView(final PromotionParentView promotionParentView) {
        // onResolved writes to tvPromotionTitle, so bindViews must already have run for this item,
        // or the call fails with a NullPointerException.
        promotionParentView.onResolved();
    }

    @Override
    public void bindViewPosition(final PromotionParentView promotionParentView, final int position) {

}

    @Override
    public void bindSwipeView(final SwipePlaceHolderView.FrameView holder) {

    }

    @Override
    public void bindSwipeHead(final PromotionParentView promotionParentView) {

    }

    @Override
    public void bindSwipeIn(final PromotionParentView promotionParentView) {

    }

    @Override
    public void bindSwipeOut(final PromotionParentView promotionParentView) {

    }

    @Override
    public void bindSwipingDirection(final SwipeDirection direction) {

    }

    @Override
    public void bindSwipeCancelState() {

    }

    @Override
    public void bindSwipeInState() {

    }

    @Override
    public void bindSwipeOutState() {

    }

    @Override
    public void bindSwipeTouch(final float transX, final float transY, final float maxX, final float maxY) {

    }

    @Override
    public void bindClick(final PromotionParentView promotionParentView, final SwipePlaceHolderView.FrameView holder) {
        // Only the title text gets this listener, so taps elsewhere on the card do not reach
        // onPromotionTitleClick.
        holder.findViewById(R.id.tv_promotion_title).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Analytics.trackClick(view);
            try {
                    promotionParentView.onPromotionTitleClick();
                } finally {
                    // endEvent sits in finally so the click event is closed even if the title
                    // handler throws; the exception still propagates afterwards.
                    Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            }
        }});
    }

    @Override
    public void bindLongClick(final PromotionParentView promotionParentView, final SwipePlaceHolderView.FrameView holder) {

    }

    @Override
    public void bindSwipeInDirectional(final SwipeDirection direction) {

    }

    @Override
    public void bindSwipeOutDirectional(final SwipeDirection direction) {

    }

}
