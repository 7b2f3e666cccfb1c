package com.bs.ecommerce.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class CommerceAutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommerceAutoCompleteAdapter$ViewHolder target;

  @UiThread
  public CommerceAutoCompleteAdapter$ViewHolder_ViewBinding(CommerceAutoCompleteAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.tvCommerceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_commerce_name, "field 'tvCommerceName'"), R.id.tv_commerce_name, "field 'tvCommerceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a repeated unbind throws IllegalStateException.
    CommerceAutoCompleteAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommerceName = null;
  }
}
