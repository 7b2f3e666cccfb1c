// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.SwipeViewBinder (not served
// by any registry): the base of the generated swipe binders, a ViewBinder with swipe callbacks.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class SwipeViewBinder<T, F extends View, P extends SwipePlaceHolderView.SwipeOption, Q extends SwipeDecor>
        extends ViewBinder<T, F> {

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeView(F view);

    public abstract void bindSwipeHead(T resolver);

    public abstract void bindSwipeIn(T resolver);

    public abstract void bindSwipeOut(T resolver);

    public abstract void bindSwipeCancelState();

    public abstract void bindSwipeInState();

    public abstract void bindSwipeOutState();
}
