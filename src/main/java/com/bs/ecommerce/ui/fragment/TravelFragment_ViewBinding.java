/*
 * Binds TravelFragment's web view, progress bar and swipe-refresh layout by id from the inflated
 * layout. Each view must exist and be castable to its field type, and lookup otherwise fails with
 * an exception naming the field. unbind nulls the target first, so a repeated call throws
 * IllegalStateException, and then it nulls all three fields. That is why TravelFragment's late
 * page callbacks must check them for null.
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

public class TravelFragment_ViewBinding implements Unbinder {
  public TravelFragment target;

  @UiThread
  public TravelFragment_ViewBinding(TravelFragment target, View source) {
    this.target = target;

    target.wvTravel = Utils.castView(Utils.findRequiredView(source, R.id.wv_travel, "field 'wvTravel'"), R.id.wv_travel, "field 'wvTravel'", WebView.class);
    target.pbWvTravel = Utils.castView(Utils.findRequiredView(source, R.id.pb_wv_travel, "field 'pbWvTravel'"), R.id.pb_wv_travel, "field 'pbWvTravel'", ProgressBar.class);
    target.srlTravel = Utils.castView(Utils.findRequiredView(source, R.id.srl_travel, "field 'srlTravel'"), R.id.srl_travel, "field 'srlTravel'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TravelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTravel = null;
    target.pbWvTravel = null;
    target.srlTravel = null;
  }
}
