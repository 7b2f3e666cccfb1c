/*
 * Connects ProductRequestFragment's form views to its fields and forwards view events to its
 * handler methods, then detaches everything on unbind. The name, phone, client id and email inputs
 * forward keyboard actions, returning the handler's result, and focus changes. The card type input
 * forwards clicks and focus changes, and the request button forwards clicks only. Each view that
 * gets listeners is also kept in a field here, because unbind nulls the fragment's fields before
 * it removes the listeners.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductRequestFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  public ProductRequestFragment target;

  /**
   * Holds the same view as target.etName so unbind can still reach it after nulling that field.
   */
  public View viewEtName;

  public View viewEtPhone;

  public View viewEtCardType;

  public View viewEtClientId;

  public View viewEtEmail;

  /**
   * The button has no field on the fragment, so this is the only reference unbind has to it.
   */
  public View viewBtnRequestProduct;

  @UiThread
  public ProductRequestFragment_ViewBinding(final ProductRequestFragment target, View source) {
    this.target = target;

    View view;
    // The description lists the field and both handlers, and it appears in the failure if et_name
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName', method 'onNameEditorAction', and method 'onNameFocusChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", TextInputEditText.class);
    viewEtName = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean goes back to the TextView; true consumes the action, which keeps
        // focus on a field that failed validation.
        return target.onNameEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state, and the fragment checks the field only when this is false.
        target.onNameFocusChanged(p1);
      }
    });
    target.tilName = Utils.castView(Utils.findRequiredView(source, R.id.til_name, "field 'tilName'"), R.id.til_name, "field 'tilName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone', method 'onPhoneEditorAction', and method 'onPhoneFocusChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    viewEtPhone = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onPhoneEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneFocusChanged(p1);
      }
    });
    target.tilPhone = Utils.castView(Utils.findRequiredView(source, R.id.til_phone, "field 'tilPhone'"), R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_card_type, "field 'etCardType', method 'onCardTypeClick', and method 'onCardTypeFocusChanged'");
    target.etCardType = Utils.castView(view, R.id.et_card_type, "field 'etCardType'", TextInputEditText.class);
    viewEtCardType = view;
    // The card type input gets a debounced click listener instead of an editor action listener, so
    // taps open the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardTypeClick();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onCardTypeFocusChanged(p1);
      }
    });
    target.tilClientId = Utils.castView(Utils.findRequiredView(source, R.id.til_client_id, "field 'tilClientId'"), R.id.til_client_id, "field 'tilClientId'", TextInputLayout.class);
    // Client id is bound after tilClientId, but the order does not matter because each lookup is
    // independent.
    view = Utils.findRequiredView(source, R.id.et_client_id, "field 'etClientId', method 'onClientIdEditorAction', and method 'onClientIdFocusChanged'");
    target.etClientId = Utils.castView(view, R.id.et_client_id, "field 'etClientId'", TextInputEditText.class);
    viewEtClientId = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onClientIdEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onClientIdFocusChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail', method 'onEmailEditorAction', and method 'onEmailFocusChanged'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    viewEtEmail = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEmailEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailFocusChanged(p1);
      }
    });
    target.tilEmail = Utils.castView(Utils.findRequiredView(source, R.id.til_email, "field 'tilEmail'"), R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilCardType = Utils.castView(Utils.findRequiredView(source, R.id.til_card_type, "field 'tilCardType'"), R.id.til_card_type, "field 'tilCardType'", TextInputLayout.class);
    // Bound only for its click handler; no fragment field receives this view.
    viewBtnRequestProduct = Utils.findRequiredView(source, R.id.btn_request_product, "method 'onRequestProductClick'");
    viewBtnRequestProduct.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestProductClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRequestFragment target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first, then the listeners are removed below through the views
    // saved in this binder.
    target.etName = null;
    target.tilName = null;
    target.etPhone = null;
    target.tilPhone = null;
    target.etCardType = null;
    target.tilClientId = null;
    target.etClientId = null;
    target.etEmail = null;
    target.tilEmail = null;
    target.tilCardType = null;

    ((TextView) viewEtName).setOnEditorActionListener(null);
    viewEtName.setOnFocusChangeListener(null);
    viewEtName = null;
    ((TextView) viewEtPhone).setOnEditorActionListener(null);
    viewEtPhone.setOnFocusChangeListener(null);
    viewEtPhone = null;
    viewEtCardType.setOnClickListener(null);
    viewEtCardType.setOnFocusChangeListener(null);
    viewEtCardType = null;
    ((TextView) viewEtClientId).setOnEditorActionListener(null);
    viewEtClientId.setOnFocusChangeListener(null);
    viewEtClientId = null;
    ((TextView) viewEtEmail).setOnEditorActionListener(null);
    viewEtEmail.setOnFocusChangeListener(null);
    viewEtEmail = null;
    // Removing the click listener lets the button no longer hold a reference to the fragment.
    viewBtnRequestProduct.setOnClickListener(null);
    viewBtnRequestProduct = null;
  }
}
