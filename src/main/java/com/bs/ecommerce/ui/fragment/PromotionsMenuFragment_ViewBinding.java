/*
 * Binds PromotionsMenuFragment's ephPromotionsList field to the ExpandablePlaceHolderView with id
 * eph_promotions_list inside a given root view, and unbind nulls that field again, so each
 * instance can be unbound once.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class PromotionsMenuFragment_ViewBinding implements Unbinder {

  public PromotionsMenuFragment target;

  @UiThread
  public PromotionsMenuFragment_ViewBinding(PromotionsMenuFragment target, View source) {
    this.target = target;

    target.ephPromotionsList = Utils.castView(
        Utils.findRequiredView(source, R.id.eph_promotions_list, "field 'ephPromotionsList'"),
        R.id.eph_promotions_list, "field 'ephPromotionsList'", ExpandablePlaceHolderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsMenuFragment target = this.target;
    // A repeated unbind finds target already cleared and throws instead of quietly doing nothing,
    // because the first call already nulled the field.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ephPromotionsList = null;
  }
}
