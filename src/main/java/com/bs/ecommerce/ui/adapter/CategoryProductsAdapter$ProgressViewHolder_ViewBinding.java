/*
 * Binds the progress bar of a loading row to a CategoryProductsAdapter.ProgressViewHolder and
 * releases it on unbind, which may run only once.
 */
package com.bs.ecommerce.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class CategoryProductsAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  public CategoryProductsAdapter.ProgressViewHolder target;

  @UiThread
  public CategoryProductsAdapter$ProgressViewHolder_ViewBinding(CategoryProductsAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming progressBar if pb_product_load is missing or is not a
    // ProgressBar.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.pb_product_load, "field 'progressBar'"), R.id.pb_product_load, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryProductsAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
