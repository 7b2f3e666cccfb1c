/*
 * Wires the settings fragment to its layout. It finds the app-info text and the location switch
 * and assigns them to the fragment, then attaches debounced click listeners that call the
 * fragment's switch and software-licenses handlers. unbind runs once, nulling the fragment's
 * fields and removing both click listeners.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pfcti.clubpromerica.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment target;

  /**
   * Kept apart from the fragment's field so unbind can clear the listener after that field is
   * nulled.
   */
  public View locationSwitchView;

  public View licensesView;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_app_info, "field 'tvAppInfo'");
    target.tvAppInfo = Utils.castView(view, R.id.tv_app_info, "field 'tvAppInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swv_allowBackgroundLocationService, "field 'swAllowBackgroundLocationService' and method 'onSwAllowBackgroundLocationServiceClick'");
    target.swAllowBackgroundLocationService = Utils.castView(view, R.id.swv_allowBackgroundLocationService, "field 'swAllowBackgroundLocationService'", SwitchMaterial.class);
    locationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwAllowBackgroundLocationServiceClick();
      }
    });
    // The licenses row is bound only for clicks, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.txt_software_licenses, "method 'onSoftwareLicensesClick'");
    licensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSoftwareLicensesClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind on the same binding throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppInfo = null;
    target.swAllowBackgroundLocationService = null;

    locationSwitchView.setOnClickListener(null);
    locationSwitchView = null;
    licensesView.setOnClickListener(null);
    licensesView = null;
  }
}
