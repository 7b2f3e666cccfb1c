/*
 * Connects MarketFragment's three view fields to the inflated layout and clears them again. The
 * constructor looks up each id in source and fails if a view is missing or has the wrong type.
 * unbind nulls the fields and then the target, so a second unbind throws IllegalStateException.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class MarketFragment_ViewBinding implements Unbinder {
  public MarketFragment target;

  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // declared class. The quoted text names the field in that error.
    target.wvMarket = Utils.castView(Utils.findRequiredView(source, R.id.wv_market, "field 'wvMarket'"), R.id.wv_market, "field 'wvMarket'", WebView.class);
    target.pbWvMarket = Utils.castView(Utils.findRequiredView(source, R.id.pb_wv_market, "field 'pbWvMarket'"), R.id.pb_wv_market, "field 'pbWvMarket'", ProgressBar.class);
    target.srlMarket = Utils.castView(Utils.findRequiredView(source, R.id.srl_market, "field 'srlMarket'"), R.id.srl_market, "field 'srlMarket'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvMarket = null;
    target.pbWvMarket = null;
    target.srlMarket = null;
  }
}
