// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.ViewBinder (not served by
// any registry): the base of the generated binders; it ties one resolver object to the layout it is
// shown with, and the view calls the bind methods when it shows the item.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ViewBinder<T, V extends View> {

    private T resolver;
    private Object animationResolver;
    private final int layoutId;
    private final boolean nullable;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    public T getResolver() {
        return resolver;
    }

    public void setResolver(T resolver) {
        this.resolver = resolver;
    }

    public void setAnimationResolver(Object animationResolver) {
        this.animationResolver = animationResolver;
    }

    public boolean isNullable() {
        return nullable;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public abstract void recycleView();

    public abstract void unbind();

    public abstract void bindViews(T resolver, V view);

    public abstract void resolveView(T resolver);

    public abstract void bindViewPosition(T resolver, int position);

    public abstract void bindClick(T resolver, V view);

    public abstract void bindLongClick(T resolver, V view);
}
