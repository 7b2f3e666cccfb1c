/*
 * Connects CountrySelectorFragment to its layout. The constructor finds the country list, banner,
 * title and progress bar by id, and sends clicks on the confirm button to
 * onConfirmCountryPressed() through a DebouncingOnClickListener, which drops clicks that come in
 * quick succession. unbind() clears the four fields and removes the click listener, and may run
 * only once.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CountrySelectorFragment_ViewBinding implements Unbinder {
  public CountrySelectorFragment target;

  /**
   * Kept so unbind() can detach its click listener.
   */
  public View confirmButtonView;

  @UiThread
  public CountrySelectorFragment_ViewBinding(final CountrySelectorFragment target, View source) {
    this.target = target;

    target.rvCountries = Utils.castView(Utils.findRequiredView(source, R.id.rv_countries, "field 'rvCountries'"), R.id.rv_countries, "field 'rvCountries'", RecyclerView.class);
    target.ivBanner = Utils.castView(Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbChangeCountry = Utils.castView(Utils.findRequiredView(source, R.id.pb_change_country, "field 'pbChangeCountry'"), R.id.pb_change_country, "field 'pbChangeCountry'", ProgressBar.class);
    // The quoted method name appears in the error if the button is missing from source.
    confirmButtonView = Utils.findRequiredView(source, R.id.bt_confirm_country, "method 'onConfirmCountryPressed'");
    confirmButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onConfirmCountryPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() fail with "Bindings already cleared."
    this.target = null;

    target.rvCountries = null;
    target.ivBanner = null;
    target.tvTitle = null;
    target.pbChangeCountry = null;

    // Removing the listener stops the button from keeping the fragment reachable through target.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
