// Stand-in for the PlaceHolderView library's com.mindorks.placeholderview.LoadMoreCallbackBinder (not
// served by any registry): a binder that is told when its resolver should load more items.
package com.mindorks.placeholderview;

public interface LoadMoreCallbackBinder<T> {
    void bindLoadMore(T resolver);
}
