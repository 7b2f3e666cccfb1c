/*
 * Binds a ProductFragment's view fields from an inflated layout and sends taps on two text views
 * to the fragment's handlers, then undoes all of it in unbind. The constructor looks up each
 * required view by id, casts it to the field's type and writes it straight into the fragment. The
 * request and likes views are also kept here, because unbind nulls the fragment's fields before it
 * removes their click listeners. unbind may run only once per binding.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks the bindings as cleared.
   */
  public ProductFragment target;

  /**
   * Same view as target.tvRequest, kept so unbind can detach its listener after that field is
   * nulled.
   */
  public View viewTvRequest;

  /**
   * Same view as target.tvLikes, kept for the same reason as viewTvRequest.
   */
  public View viewTvLikes;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field in that failure.
    target.sliderLayout = Utils.castView(Utils.findRequiredView(source, R.id.slider, "field 'sliderLayout'"), R.id.slider, "field 'sliderLayout'", SliderLayout.class);
    target.customIndicator = Utils.castView(Utils.findRequiredView(source, R.id.custom_indicator, "field 'customIndicator'"), R.id.custom_indicator, "field 'customIndicator'", PagerIndicator.class);
    target.detailsScrollview = Utils.castView(Utils.findRequiredView(source, R.id.detailsScrollview, "field 'detailsScrollview'"), R.id.detailsScrollview, "field 'detailsScrollview'", NestedScrollView.class);
    target.tvProductDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_productDescription, "field 'tvProductDescription'"), R.id.tv_productDescription, "field 'tvProductDescription'", TextView.class);
    target.tvRestrictions = Utils.castView(Utils.findRequiredView(source, R.id.tv_restrictions, "field 'tvRestrictions'"), R.id.tv_restrictions, "field 'tvRestrictions'", TextView.class);
    // Its description names both the field and the handler, because this one view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_request, "field 'tvRequest' and method 'onRequestProductClick'");
    target.tvRequest = Utils.castView(view, R.id.tv_request, "field 'tvRequest'", TextView.class);
    viewTvRequest = view;
    // The debouncing listener lets rapid repeated taps reach onRequestProductClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestProductClick();
      }
    });
    target.lblRestrictions = Utils.castView(Utils.findRequiredView(source, R.id.lbl_restrictions, "field 'lblRestrictions'"), R.id.lbl_restrictions, "field 'lblRestrictions'", TextView.class);
    target.tvViews = Utils.castView(Utils.findRequiredView(source, R.id.tv_views, "field 'tvViews'"), R.id.tv_views, "field 'tvViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_likes, "field 'tvLikes' and method 'onLikeClick'");
    target.tvLikes = Utils.castView(view, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    viewTvLikes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.tvProductName = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderLayout = null;
    target.customIndicator = null;
    target.detailsScrollview = null;
    target.tvProductDescription = null;
    target.tvRestrictions = null;
    target.tvRequest = null;
    target.lblRestrictions = null;
    target.tvViews = null;
    target.tvLikes = null;
    target.tvProductName = null;

    // Listeners are removed through the saved views, because the fragment's own fields were nulled
    // just above.
    viewTvRequest.setOnClickListener(null);
    viewTvRequest = null;
    viewTvLikes.setOnClickListener(null);
    viewTvLikes = null;
  }
}
