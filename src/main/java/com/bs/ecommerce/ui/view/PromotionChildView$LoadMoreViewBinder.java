/*
 * Reuses the plain ViewBinder wiring for a PromotionChildView and adds the load-more callback,
 * whose bindLoadMore hook is empty, so reaching the end triggers nothing here.
 */
package com.bs.ecommerce.ui.view;

import com.mindorks.placeholderview.annotations.Keep;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;

@Keep
public class PromotionChildView$LoadMoreViewBinder extends PromotionChildView$ViewBinder implements LoadMoreCallbackBinder<PromotionChildView> {
    public PromotionChildView$LoadMoreViewBinder(PromotionChildView resolver2) {
        super(resolver2);
    }

    public void bindLoadMore(PromotionChildView resolver) {

    }
}
