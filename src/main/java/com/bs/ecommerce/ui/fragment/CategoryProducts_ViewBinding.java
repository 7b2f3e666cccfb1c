/*
 * Connects CategoryProducts' search box to the sv_search view and sets it back to null on unbind.
 * The lookup throws if the id is missing or the view is not a SearchView, and a second unbind
 * throws because target is already cleared.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class CategoryProducts_ViewBinding implements Unbinder {
  public CategoryProducts target;

  @UiThread
  public CategoryProducts_ViewBinding(CategoryProducts target, View source) {
    this.target = target;

    target.svSearchProduct = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.sv_search, "field 'svSearchProduct'"), R.id.sv_search, "field 'svSearchProduct'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryProducts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSearchProduct = null;
  }
}
