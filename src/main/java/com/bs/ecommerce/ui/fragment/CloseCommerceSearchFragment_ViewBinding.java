/*
 * Connects CloseCommerceSearchFragment to its inflated layout: the constructor finds the list and
 * the two state text views by id and stores them in the fragment, failing if one is missing or of
 * the wrong type. unbind() releases them and may be called only once per binding.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class CloseCommerceSearchFragment_ViewBinding implements Unbinder {
  public CloseCommerceSearchFragment target;

  @UiThread
  public CloseCommerceSearchFragment_ViewBinding(CloseCommerceSearchFragment target, View source) {
    this.target = target;

    // Each view is looked up by id in source and cast to the field's type; the quoted field name
    // appears in the error if either step fails.
    target.rvResults = Utils.castView(Utils.findRequiredView(source, R.id.rv_results, "field 'rvResults'"), R.id.rv_results, "field 'rvResults'", RecyclerView.class);
    target.tvInfoState = Utils.castView(Utils.findRequiredView(source, R.id.tv_info_state, "field 'tvInfoState'"), R.id.tv_info_state, "field 'tvInfoState'", TextView.class);
    target.tvEmptyState = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_state, "field 'tvEmptyState'"), R.id.tv_empty_state, "field 'tvEmptyState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseCommerceSearchFragment target = this.target;
    // A second unbind() throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResults = null;
    target.tvInfoState = null;
    target.tvEmptyState = null;
  }
}
