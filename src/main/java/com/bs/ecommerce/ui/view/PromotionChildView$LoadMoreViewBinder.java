package com.bs.ecommerce.ui.view;

import com.mindorks.placeholderview.annotations.Keep;

import binding.LoadMoreBinder;

/**
 * Inherits every binding from ViewBinder unchanged. bindLoadMore adds no behaviour.
 */
@Keep
public class PromotionChildView$LoadMoreViewBinder extends PromotionChildView$ViewBinder implements LoadMoreBinder<PromotionChildView> {
    public PromotionChildView$LoadMoreViewBinder(PromotionChildView resolver2) {
        super(resolver2);
    }

    public void bindLoadMore(PromotionChildView resolver) {

    }
}
