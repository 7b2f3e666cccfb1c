// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.ExpandableViewBinder (not
// served by any registry): a binder that is a parent or a child in an ExpandablePlaceHolderView.
// expand() and collapse() call bindExpand / bindCollapse and make the view show or hide the
// parent's children.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {

    private final boolean parent;
    private final boolean singleTop;
    private boolean expanded = false;
    ExpandablePlaceHolderView placeHolderView;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean isParent, boolean isSingleTop) {
        super(resolver, layoutId, nullable);
        this.parent = isParent;
        this.singleTop = isSingleTop;
    }

    public boolean isParent() {
        return parent;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (singleTop && placeHolderView != null) {
            placeHolderView.collapseAllExcept(this);
        }
        expanded = true;
        bindExpand(getResolver());
        if (placeHolderView != null) {
            placeHolderView.refresh();
        }
    }

    public void collapse() {
        expanded = false;
        bindCollapse(getResolver());
        if (placeHolderView != null) {
            placeHolderView.refresh();
        }
    }

    public abstract void bindChildPosition(int position);

    public abstract void bindParentPosition(int position);

    public abstract void bindExpand(T resolver);

    public abstract void bindCollapse(T resolver);

    @Deprecated
    public abstract void bindAnimation(int parent, int child, View view);

    public abstract void bindToggle(T resolver, V view);
}
