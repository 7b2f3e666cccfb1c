/*
 * Binds a PromotionParentView to the item_promotion_parent layout for a swipeable card stack
 * without directional callbacks. bindViews caches the title and toggle image on the view object.
 * resolveView fills the title from its category, and bindClick sends title taps to the category
 * handler between two analytics calls. unbind drops those references and the binder's resolvers
 * when allowed; the swipe, position and long-click hooks leave the item as it is.
 */
package com.bs.ecommerce.ui.view;

import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.pfcti.clubpromerica.R;

import com.mindorks.placeholderview.SwipeDecor;

import app.timing.Analytics;

@Keep
public class PromotionParentView$SwipeViewBinder extends SwipeViewBinder<PromotionParentView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    public PromotionParentView$SwipeViewBinder(PromotionParentView promotionParentView) {
        super(promotionParentView, R.layout.item_promotion_parent, false);
    }

    @Override
    public void recycleView() {
        final PromotionParentView resolver = getResolver();
    }

    @Override
    public void unbind() {
        final PromotionParentView resolver = getResolver();
        // Fields are cleared only when a resolver is attached and isNullable() is true; otherwise
        // nothing changes.
        boolean isNullable = isNullable();
        if((resolver != null) && isNullable) {
            resolver.tvPromotionTitle = null;
            resolver.ivToggle = null;
            resolver.togglePromotionView = null;
            // With the resolver set to null, any later unbind call skips the block entirely.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    public void bindViews(final PromotionParentView promotionParentView, final SwipePlaceHolderView.FrameView holder) {
        // A missing id stores null here, and a mismatched widget type throws ClassCastException.
        promotionParentView.tvPromotionTitle = (android.widget.TextView) holder.findViewById(R.id.tv_promotion_title);
        promotionParentView.ivToggle = (android.widget.ImageView) holder.findViewById(R.id.iv_toggle);
    }

    @Override
    public void resolveView(final PromotionParentView promotionParentView) {
        // Depends on bindViews having set tvPromotionTitle first, since onResolved writes the
        // category name into it.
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
    public void bindSwipeCancelState() {

    }

    @Override
    public void bindSwipeInState() {

    }

    @Override
    public void bindSwipeOutState() {

    }

    @Override
    public void bindClick(final PromotionParentView promotionParentView, final SwipePlaceHolderView.FrameView holder) {
        holder.findViewById(R.id.tv_promotion_title).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Analytics.trackClick(view);
            try {
                    promotionParentView.onPromotionTitleClick();
                } finally {
                    // Running endEvent in finally keeps the click event closed even when
                    // onPromotionTitleClick throws.
                    Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            }
        }});
    }

    @Override
    public void bindLongClick(final PromotionParentView promotionParentView, final SwipePlaceHolderView.FrameView holder) {

    }

}
