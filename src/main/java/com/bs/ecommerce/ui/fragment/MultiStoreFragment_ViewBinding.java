/*
 * Attaches MultiStoreFragment's WebView, progress bar and swipe-refresh layout to views in the
 * inflated layout, failing on a missing id or a wrong view type. unbind nulls them and clears
 * target first, so calling it again throws IllegalStateException instead of running twice.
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

public class MultiStoreFragment_ViewBinding implements Unbinder {
  public MultiStoreFragment target;

  @UiThread
  public MultiStoreFragment_ViewBinding(MultiStoreFragment target, View source) {
    this.target = target;

    // The quoted description appears in the error raised when the view is absent or is of another
    // class.
    target.wvMulti = Utils.castView(Utils.findRequiredView(source, R.id.wv_multi, "field 'wvMulti'"), R.id.wv_multi, "field 'wvMulti'", WebView.class);
    target.pbWvMulti = Utils.castView(Utils.findRequiredView(source, R.id.pb_wv_multi, "field 'pbWvMulti'"), R.id.pb_wv_multi, "field 'pbWvMulti'", ProgressBar.class);
    target.srlMulti = Utils.castView(Utils.findRequiredView(source, R.id.srl_multi, "field 'srlMulti'"), R.id.srl_multi, "field 'srlMulti'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvMulti = null;
    target.pbWvMulti = null;
    target.srlMulti = null;
  }
}
