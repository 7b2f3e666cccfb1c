/*
 * Wires the product list and empty-state views of a SearchFragment and clears them again on
 * unbind. Both lookups are required, so binding throws if either view is missing from the layout.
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

public class SearchFragment_ViewBinding implements Unbinder {
  public SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.listProduct = Utils.castView(Utils.findRequiredView(source, R.id.rv_products, "field 'listProduct'"), R.id.rv_products, "field 'listProduct'", RecyclerView.class);
    target.rlEmptyState = Utils.castView(Utils.findRequiredView(source, R.id.rl_empty_state, "field 'rlEmptyState'"), R.id.rl_empty_state, "field 'rlEmptyState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops both view references so the fragment stops holding the destroyed view tree.
    target.listProduct = null;
    target.rlEmptyState = null;
  }
}
