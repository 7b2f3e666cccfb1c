/*
 * Stores the contact WebView from the inflated layout in ContactFragment and clears it on
 * unbind(), which may run only once.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.Utils;

public class ContactFragment_ViewBinding implements Unbinder {
  public ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Fails if wv_contact is absent or is not a WebView.
    target.wvContact = Utils.castView(Utils.findRequiredView(source, R.id.wv_contact, "field 'wvContact'"), R.id.wv_contact, "field 'wvContact'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A repeated unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContact = null;
  }
}
