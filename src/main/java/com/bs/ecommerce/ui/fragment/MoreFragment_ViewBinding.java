package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import app.binding.ClickAction;
import app.binding.ViewFinder;

public class MoreFragment_ViewBinding implements Unbinder {
  public MoreFragment target;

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
    view = ViewFinder.findRequiredView(source, R.id.cv_sinpe, "field 'cvSinpe' and method 'onSinpeClick'");
    target.cvSinpe = ViewFinder.castView(view, R.id.cv_sinpe, "field 'cvSinpe'", CardView.class);
    sinpeView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onSinpeClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cv_travelLogIn, "field 'cvLogIn' and method 'onTravelLogInClick'");
    target.cvLogIn = ViewFinder.castView(view, R.id.cv_travelLogIn, "field 'cvLogIn'", CardView.class);
    logInView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onTravelLogInClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cv_travelLogOut, "field 'cvLogOut' and method 'onTravelLogOutClick'");
    target.cvLogOut = ViewFinder.castView(view, R.id.cv_travelLogOut, "field 'cvLogOut'", CardView.class);
    logOutView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onTravelLogOutClick();
      }
    });
    target.tvUser = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_user, "field 'tvUser'"), R.id.tv_user, "field 'tvUser'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_pay, "field 'cvPay' and method 'onPayClick'");
    target.cvPay = ViewFinder.castView(view, R.id.cv_pay, "field 'cvPay'", CardView.class);
    payView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onPayClick();
      }
    });
    target.imageViewFlag = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.imageViewFlag, "field 'imageViewFlag'"), R.id.imageViewFlag, "field 'imageViewFlag'", ImageView.class);
    target.txtCountryFlag = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_country_flag, "field 'txtCountryFlag'"), R.id.tv_country_flag, "field 'txtCountryFlag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_settings, "method 'onSettingsClick'");
    settingsView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cv_contact, "method 'onContactClick'");
    contactView = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View v) {
        target.onContactClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cv_changeCountry, "method 'onChangeCountryClick'");
    changeCountryView = view;
    view.setOnClickListener(new ClickAction() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSinpe = null;
    target.cvLogIn = null;
    target.cvLogOut = null;
    target.tvUser = null;
    target.cvPay = null;
    target.imageViewFlag = null;
    target.txtCountryFlag = null;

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
