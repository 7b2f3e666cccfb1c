/*
 * Connects BannerCategoryFragment's product list and empty-state panel to views found by id in the
 * given layout, and sets them back to null on unbind.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class BannerCategoryFragment_ViewBinding implements Unbinder {
  public BannerCategoryFragment target;

  @UiThread
  public BannerCategoryFragment_ViewBinding(BannerCategoryFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent. The typed lookup then checks the view is a
    // RecyclerView, and the quoted field name goes into either error message.
    target.rvProducts = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rv_products, "field 'rvProducts'"), R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.rlEmptyState = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rl_empty_state, "field 'rlEmptyState'"), R.id.rl_empty_state, "field 'rlEmptyState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerCategoryFragment target = this.target;
    // target is cleared on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.rlEmptyState = null;
  }
}
