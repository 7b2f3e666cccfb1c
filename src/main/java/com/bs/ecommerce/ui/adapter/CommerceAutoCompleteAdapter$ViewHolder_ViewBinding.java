package com.bs.ecommerce.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

import java.util.Objects;

public class CommerceAutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public CommerceAutoCompleteAdapter$ViewHolder_ViewBinding(CommerceAutoCompleteAdapter$ViewHolder target,
      View source) {
    // The lookup's result is not stored anywhere.
    Utils.castView(Utils.findRequiredView(source, R.id.tv_commerce_name, "field 'tvCommerceName'"), R.id.tv_commerce_name, "field 'tvCommerceName'", TextView.class);
    // A null target throws NullPointerException here.
    Objects.requireNonNull(target);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    // This binding keeps no target, so unbind throws IllegalStateException on every call.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
