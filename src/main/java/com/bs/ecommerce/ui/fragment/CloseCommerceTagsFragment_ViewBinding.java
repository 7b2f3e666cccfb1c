/*
 * Stores the tag list view from the inflated layout in CloseCommerceTagsFragment and clears it
 * again on unbind(), which may run only once.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class CloseCommerceTagsFragment_ViewBinding implements Unbinder {
  public CloseCommerceTagsFragment target;

  @UiThread
  public CloseCommerceTagsFragment_ViewBinding(CloseCommerceTagsFragment target, View source) {
    this.target = target;

    // Fails if rv_tags is absent from source or is not a RecyclerView.
    target.rvTags = Utils.castView(Utils.findRequiredView(source, R.id.rv_tags, "field 'rvTags'"), R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseCommerceTagsFragment target = this.target;
    // Calling unbind() twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTags = null;
  }
}
