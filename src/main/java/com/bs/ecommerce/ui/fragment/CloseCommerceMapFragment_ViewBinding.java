/*
 * Connects a business map screen's fields to views found by id. These are a map view from the
 * Google Maps library and one from the HMS maps library, plus a bottom sheet holding the business
 * name, status, a schedule per weekday, phone, address, web, email and services text, and a
 * directions button. The button's clicks go to target.onFabDirectionsClick through a debouncing
 * listener. unbind nulls every field and detaches that listener, and it may run only once.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CloseCommerceMapFragment_ViewBinding implements Unbinder {
  public CloseCommerceMapFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own fabDirections field is
   * nulled.
   */
  public View fabDirectionsView;

  @UiThread
  public CloseCommerceMapFragment_ViewBinding(final CloseCommerceMapFragment target, View source) {
    this.target = target;

    // Reused for every lookup: first the untyped required lookup, then a typed check of that same
    // view.
    View view;
    // Each required lookup throws if its id is absent, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.mv_close_commerce, "field 'closeCommerceMap'");
    target.closeCommerceMap = Utils.findRequiredViewAsType(view, R.id.mv_close_commerce, "field 'closeCommerceMap'", MapView.class);
    // Both map views are required lookups, so the layout must contain both ids or binding throws.
    view = Utils.findRequiredView(source, R.id.mv_hms_close_commerce, "field 'huaweiCloseCommerceMap'");
    target.huaweiCloseCommerceMap = Utils.findRequiredViewAsType(view, R.id.mv_hms_close_commerce, "field 'huaweiCloseCommerceMap'", com.huawei.hms.maps.MapView.class);
    view = Utils.findRequiredView(source, R.id.id_bottom_sheet, "field 'commerceBottomSheet'");
    target.commerceBottomSheet = Utils.findRequiredViewAsType(view, R.id.id_bottom_sheet, "field 'commerceBottomSheet'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business_name, "field 'tvCommerceName'");
    target.tvCommerceName = Utils.findRequiredViewAsType(view, R.id.tv_business_name, "field 'tvCommerceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_status, "field 'tvStatus'");
    target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_business_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_schedule_info, "field 'llScheduleInfo'");
    // The schedule block is bound as a ConstraintLayout; any other view type under that id makes
    // the typed lookup throw.
    target.llScheduleInfo = Utils.findRequiredViewAsType(view, R.id.ll_schedule_info, "field 'llScheduleInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_monday_schedule, "field 'tvMonday'");
    target.tvMonday = Utils.findRequiredViewAsType(view, R.id.tv_monday_schedule, "field 'tvMonday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuesday_schedule, "field 'tvTuesday'");
    target.tvTuesday = Utils.findRequiredViewAsType(view, R.id.tv_tuesday_schedule, "field 'tvTuesday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wednesday_schedule, "field 'tvWednesday'");
    target.tvWednesday = Utils.findRequiredViewAsType(view, R.id.tv_wednesday_schedule, "field 'tvWednesday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_thursday_schedule, "field 'tvThursday'");
    target.tvThursday = Utils.findRequiredViewAsType(view, R.id.tv_thursday_schedule, "field 'tvThursday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_friday_schedule, "field 'tvFriday'");
    target.tvFriday = Utils.findRequiredViewAsType(view, R.id.tv_friday_schedule, "field 'tvFriday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_saturday_schedule, "field 'tvSaturday'");
    target.tvSaturday = Utils.findRequiredViewAsType(view, R.id.tv_saturday_schedule, "field 'tvSaturday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sunday_schedule, "field 'tvSunday'");
    target.tvSunday = Utils.findRequiredViewAsType(view, R.id.tv_sunday_schedule, "field 'tvSunday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_web, "field 'tvWeb'");
    target.tvWeb = Utils.findRequiredViewAsType(view, R.id.tv_web, "field 'tvWeb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = Utils.findRequiredViewAsType(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_services, "field 'tvServices'");
    target.tvServices = Utils.findRequiredViewAsType(view, R.id.tv_services, "field 'tvServices'", TextView.class);
    // The description names both the field and the click method, so a missing id reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.fab_directions, "field 'fabDirections' and method 'onFabDirectionsClick'");
    target.fabDirections = Utils.findRequiredViewAsType(view, R.id.fab_directions, "field 'fabDirections'", FloatingActionButton.class);
    fabDirectionsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so quick repeated taps call onFabDirectionsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by this listener, not this.target, so
        // it still points at the fragment after unbind clears the field.
        target.onFabDirectionsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseCommerceMapFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeCommerceMap = null;
    target.huaweiCloseCommerceMap = null;
    target.commerceBottomSheet = null;
    target.tvCommerceName = null;
    target.tvStatus = null;
    target.llScheduleInfo = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.tvSunday = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvWeb = null;
    target.tvEmail = null;
    target.tvServices = null;
    target.fabDirections = null;

    // Removing the listener lets the button drop its reference to the captured fragment.
    fabDirectionsView.setOnClickListener(null);
    fabDirectionsView = null;
  }
}
