/*
 * Binds TccFragment's web view and progress bar by id from the inflated layout and clears them
 * again. Each required view is looked up and cast to its field type, and lookup fails with an
 * exception naming the field. unbind nulls the stored target first, so a second call throws
 * IllegalStateException, and then it nulls both fields.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class TccFragment_ViewBinding implements Unbinder {
  public TccFragment target;

  @UiThread
  public TccFragment_ViewBinding(TccFragment target, View source) {
    this.target = target;

    target.wvTcc = Utils.castView(Utils.findRequiredView(source, R.id.wv_tcc, "field 'wvTcc'"), R.id.wv_tcc, "field 'wvTcc'", WebView.class);
    target.pbWvTcc = Utils.castView(Utils.findRequiredView(source, R.id.pb_wv_tcc, "field 'pbWvTcc'"), R.id.pb_wv_tcc, "field 'pbWvTcc'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TccFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTcc = null;
    target.pbWvTcc = null;
  }
}
