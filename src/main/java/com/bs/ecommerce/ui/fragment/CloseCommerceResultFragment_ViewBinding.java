/*
 * Connects the fragment's view fields to the views of the inflated layout and routes the
 * directions button's clicks to onFabDirectionsClick. The constructor looks up each id and fails
 * with an exception if a view is missing or has the wrong type. unbind reverses the work by
 * nulling every field and removing the click listener. ButterKnife.bind in onCreateView creates
 * this object, and onDestroyView calls unbind.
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

/**
 * Holds the target only from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class CloseCommerceResultFragment_ViewBinding implements Unbinder {
  public CloseCommerceResultFragment target;

  /**
   * Kept so unbind can still remove the click listener after the target's fabDirections field has
   * been nulled.
   */
  public View fabDirectionsView;

  @UiThread
  public CloseCommerceResultFragment_ViewBinding(CloseCommerceResultFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.mv_close_commerce, "field 'closeCommerceMap'");
    target.closeCommerceMap = Utils.castView(view, R.id.mv_close_commerce, "field 'closeCommerceMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.mv_hms_close_commerce, "field 'huaweiCloseCommerceMap'");
    target.huaweiCloseCommerceMap = Utils.castView(view, R.id.mv_hms_close_commerce, "field 'huaweiCloseCommerceMap'", com.huawei.hms.maps.MapView.class);
    view = Utils.findRequiredView(source, R.id.id_bottom_sheet, "field 'commerceBottomSheet'");
    target.commerceBottomSheet = Utils.castView(view, R.id.id_bottom_sheet, "field 'commerceBottomSheet'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business_name, "field 'tvCommerceName'");
    target.tvCommerceName = Utils.castView(view, R.id.tv_business_name, "field 'tvCommerceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_status, "field 'tvStatus'");
    target.tvStatus = Utils.castView(view, R.id.tv_business_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_schedule_info, "field 'llScheduleInfo'");
    target.llScheduleInfo = Utils.castView(view, R.id.ll_schedule_info, "field 'llScheduleInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_monday_schedule, "field 'tvMonday'");
    target.tvMonday = Utils.castView(view, R.id.tv_monday_schedule, "field 'tvMonday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuesday_schedule, "field 'tvTuesday'");
    target.tvTuesday = Utils.castView(view, R.id.tv_tuesday_schedule, "field 'tvTuesday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wednesday_schedule, "field 'tvWednesday'");
    target.tvWednesday = Utils.castView(view, R.id.tv_wednesday_schedule, "field 'tvWednesday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_thursday_schedule, "field 'tvThursday'");
    target.tvThursday = Utils.castView(view, R.id.tv_thursday_schedule, "field 'tvThursday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_friday_schedule, "field 'tvFriday'");
    target.tvFriday = Utils.castView(view, R.id.tv_friday_schedule, "field 'tvFriday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_saturday_schedule, "field 'tvSaturday'");
    target.tvSaturday = Utils.castView(view, R.id.tv_saturday_schedule, "field 'tvSaturday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sunday_schedule, "field 'tvSunday'");
    target.tvSunday = Utils.castView(view, R.id.tv_sunday_schedule, "field 'tvSunday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_web, "field 'tvWeb'");
    target.tvWeb = Utils.castView(view, R.id.tv_web, "field 'tvWeb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_services, "field 'tvServices'");
    target.tvServices = Utils.castView(view, R.id.tv_services, "field 'tvServices'", TextView.class);
    // A single lookup serves both the field and the click method, so its description names both.
    view = Utils.findRequiredView(source, R.id.fab_directions, "field 'fabDirections' and method 'onFabDirectionsClick'");
    target.fabDirections = Utils.castView(view, R.id.fab_directions, "field 'fabDirections'", FloatingActionButton.class);
    fabDirectionsView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens the navigation
    // chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabDirectionsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseCommerceResultFragment target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulling the map views is what makes the fragment's isMapViewNull report them as gone after
    // onDestroyView.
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

    // Removes the listener, which refers to the target, so the button no longer keeps the fragment
    // reachable.
    fabDirectionsView.setOnClickListener(null);
    fabDirectionsView = null;
  }
}
