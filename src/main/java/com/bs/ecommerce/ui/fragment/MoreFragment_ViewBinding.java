/*
 * Binds MoreFragment's fields to views in the inflated layout and routes card clicks to its
 * handler methods. For each required view, the constructor assigns it to the fragment field if
 * there is one and keeps its own reference when it is clickable. It then installs a
 * DebouncingOnClickListener that calls the matching handler. unbind reverses this by nulling the
 * fragment's fields and removing each click listener, so the handlers are not invoked through
 * these views afterwards. Calling unbind twice throws IllegalStateException.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreFragment_ViewBinding implements Unbinder {
  public MoreFragment target;

  /**
   * Clickable views are held here because unbind must detach their listeners. The fragment itself
   * has no field for the settings, contact or change-country cards.
   */
  public View sinpeView;

  public View logInView;

  public View logOutView;

  public View payView;

  public View settingsView;

  public View contactView;

  public View changeCountryView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method. A missing or wrongly typed view in the
    // layout therefore fails with a message saying what needed it.
    view = Utils.findRequiredView(source, R.id.cv_sinpe, "field 'cvSinpe' and method 'onSinpeClick'");
    target.cvSinpe = Utils.castView(view, R.id.cv_sinpe, "field 'cvSinpe'", CardView.class);
    sinpeView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables itself
    // on the main thread, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSinpeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_travelLogIn, "field 'cvLogIn' and method 'onTravelLogInClick'");
    target.cvLogIn = Utils.castView(view, R.id.cv_travelLogIn, "field 'cvLogIn'", CardView.class);
    logInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTravelLogInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_travelLogOut, "field 'cvLogOut' and method 'onTravelLogOutClick'");
    target.cvLogOut = Utils.castView(view, R.id.cv_travelLogOut, "field 'cvLogOut'", CardView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTravelLogOutClick();
      }
    });
    target.tvUser = Utils.castView(Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser'"), R.id.tv_user, "field 'tvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_pay, "field 'cvPay' and method 'onPayClick'");
    target.cvPay = Utils.castView(view, R.id.cv_pay, "field 'cvPay'", CardView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    target.imageViewFlag = Utils.castView(Utils.findRequiredView(source, R.id.imageViewFlag, "field 'imageViewFlag'"), R.id.imageViewFlag, "field 'imageViewFlag'", ImageView.class);
    target.txtCountryFlag = Utils.castView(Utils.findRequiredView(source, R.id.tv_country_flag, "field 'txtCountryFlag'"), R.id.tv_country_flag, "field 'txtCountryFlag'", TextView.class);
    // Settings, contact and change-country are click targets only. They get no fragment field,
    // just a stored view so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.cv_settings, "method 'onSettingsClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_contact, "method 'onContactClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_changeCountry, "method 'onChangeCountryClick'");
    changeCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeCountryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSinpe = null;
    target.cvLogIn = null;
    target.cvLogOut = null;
    target.tvUser = null;
    target.cvPay = null;
    target.imageViewFlag = null;
    target.txtCountryFlag = null;

    // Each anonymous listener captures the fragment as the final target parameter. Removing them
    // means the view tree no longer references the fragment through these clicks.
    sinpeView.setOnClickListener(null);
    sinpeView = null;
    logInView.setOnClickListener(null);
    logInView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    payView.setOnClickListener(null);
    payView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    changeCountryView.setOnClickListener(null);
    changeCountryView = null;
  }
}
