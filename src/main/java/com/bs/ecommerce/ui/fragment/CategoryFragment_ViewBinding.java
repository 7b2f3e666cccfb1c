package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

/**
 * Binds the three required views. A layout lacking any of these ids fails in this constructor.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  public CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.rvProducts = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rv_products, "field 'rvProducts'"), R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.rvCategories = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rv_categories, "field 'rvCategories'"), R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.rlEmptyState = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.rl_empty_state, "field 'rlEmptyState'"), R.id.rl_empty_state, "field 'rlEmptyState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // Unbinding twice throws. CategoryFragment.onDestroyView calls this once per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to the destroyed view's widgets.
    target.rvProducts = null;
    target.rvCategories = null;
    target.rlEmptyState = null;
  }
}
