/*
 * Connects HomeFragment's three bound fields to views in an inflated layout and clears them again.
 * The constructor finds each required view by id and casts it, failing with the given field
 * description if the view is missing or has the wrong type. unbind nulls the same fields and can
 * succeed only once per binding.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.featureProductLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.vg_featureProduct, "field 'featureProductLinearLayout'"), R.id.vg_featureProduct, "field 'featureProductLinearLayout'", ConstraintLayout.class);
    target.featureProductRv = Utils.castView(Utils.findRequiredView(source, R.id.rv_product, "field 'featureProductRv'"), R.id.rv_product, "field 'featureProductRv'", RecyclerView.class);
    target.customIndicator = Utils.castView(Utils.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'"), R.id.custom_indicator, "field 'customIndicator'", PagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding instance is
    // unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureProductLinearLayout = null;
    target.featureProductRv = null;
    target.customIndicator = null;
  }
}
