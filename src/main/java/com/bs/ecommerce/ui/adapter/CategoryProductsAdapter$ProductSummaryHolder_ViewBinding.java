/*
 * Binds a product row's image and name views to a CategoryProductsAdapter.ProductSummaryHolder and
 * clears them on unbind. Both ids must exist in the row layout with the right view classes, or
 * binding throws.
 */
package com.bs.ecommerce.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class CategoryProductsAdapter$ProductSummaryHolder_ViewBinding implements Unbinder {
  public CategoryProductsAdapter.ProductSummaryHolder target;

  @UiThread
  public CategoryProductsAdapter$ProductSummaryHolder_ViewBinding(CategoryProductsAdapter.ProductSummaryHolder target,
      View source) {
    this.target = target;

    target.productImage = Utils.castView(Utils.findRequiredView(source, R.id.img_productImage, "field 'productImage'"), R.id.img_productImage, "field 'productImage'", ImageView.class);
    // The name field is bound from the tv_cardLastDigits id, the same id that the holder's
    // @BindView names.
    target.catProductName = Utils.castView(Utils.findRequiredView(source, R.id.tv_cardLastDigits, "field 'catProductName'"), R.id.tv_cardLastDigits, "field 'catProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryProductsAdapter.ProductSummaryHolder target = this.target;
    // target is already null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.catProductName = null;
  }
}
