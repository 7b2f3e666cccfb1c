// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.SwipeDirectionalViewBinder
// (not served by any registry): a swipe binder that is also told the swipe direction.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class SwipeDirectionalViewBinder<T, F extends View, P extends SwipeDirectionalView.SwipeDirectionalOption, Q extends SwipeDecor>
        extends SwipeViewBinder<T, F, P, Q> {

    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipingDirection(SwipeDirection direction);

    public abstract void bindSwipeInDirectional(SwipeDirection direction);

    public abstract void bindSwipeOutDirectional(SwipeDirection direction);

    public abstract void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent);
}
