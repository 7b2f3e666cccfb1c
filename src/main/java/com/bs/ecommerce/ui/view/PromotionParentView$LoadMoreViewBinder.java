/*
 * Adds the load-more callback interface to the plain PromotionParentView$ViewBinder, which passes
 * on all view, title and click binding unchanged; bindLoadMore itself does nothing to the item.
 */
package com.bs.ecommerce.ui.view;

import com.mindorks.placeholderview.annotations.Keep;

import com.mindorks.placeholderview.LoadMoreCallbackBinder;

@Keep
public class PromotionParentView$LoadMoreViewBinder extends PromotionParentView$ViewBinder implements LoadMoreCallbackBinder<PromotionParentView> {

    public PromotionParentView$LoadMoreViewBinder(PromotionParentView promotionParentView) {
        super(promotionParentView);
    }

    @Override
    public void bindLoadMore(final PromotionParentView promotionParentView) {

    }

}
