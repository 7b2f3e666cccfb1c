/*
 * Connects CustomerCardAddEditFragment to its inflated layout: each view is looked up by id, cast
 * and stored in the fragment's field, and editor, focus, text, touch and click events are
 * forwarded to the fragment's handler methods. The fragment creates it through ButterKnife.bind in
 * onCreateView and keeps the returned Unbinder. The views that carry listeners, and the text
 * watchers, are kept here so unbind can detach those same objects before it clears the fragment's
 * fields. unbind works once, and a second call throws.
 */
package com.bs.ecommerce.ui.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerCardAddEditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and events; it is null after unbind, which marks the binding
   * as released.
   */
  public CustomerCardAddEditFragment target;

  public View etCardNumberView;

  /**
   * Kept so unbind can remove this same watcher instance, because removal is by instance.
   */
  public TextWatcher etCardNumberTextWatcher;

  public View etCardExpDateView;

  public TextWatcher etCardExpDateTextWatcher;

  public View etCardHolderNameView;

  public TextWatcher etCardHolderNameTextWatcher;

  public View btConfirmCardView;

  public View tvSkipAddCardView;

  /**
   * Runs on the UI thread after inflation; findRequiredView fails with the given description,
   * which names the field and methods that needed the view, if an id is missing.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public CustomerCardAddEditFragment_ViewBinding(final CustomerCardAddEditFragment target,
      View source) {
    this.target = target;

    View view;
    // Views with no handlers are only looked up and cast, and castView fails if a view is not of
    // the stated class.
    target.clCardForm = Utils.castView(Utils.findRequiredView(source, R.id.cl_card_form, "field \'clCardForm\'"), R.id.cl_card_form, "field \'clCardForm\'", ConstraintLayout.class);
    target.tilCardNumber = Utils.castView(Utils.findRequiredView(source, R.id.til_card_number, "field \'tilCardNumber\'"), R.id.til_card_number, "field \'tilCardNumber\'", TextInputLayout.class);
    target.tvCardNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_card_number, "field \'tvCardNumber\'"), R.id.tv_card_number, "field \'tvCardNumber\'", TextView.class);
    // The card number field gets four forwarders, and its view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_card_number, "field \'etCardNumber\', method \'onCardNumberEditorAction\', method \'onCardNumberFocusChanged\', method \'afterCustomerCardNumberInput\', and method \'onTouchCardNumber\'");
    target.etCardNumber = Utils.castView(view, R.id.et_card_number, "field \'etCardNumber\'", EditText.class);
    etCardNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The handler's return value decides whether the editor action is consumed.
        return target.onCardNumberEditorAction(textView, actionId, keyEvent);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onCardNumberFocusChanged(hasFocus);
      }
    });
    // Only afterTextChanged forwards to the fragment; the other two callbacks stay empty.
    etCardNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterCustomerCardNumberInput(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etCardNumberTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        // Passing back the handler's result means a consumed touch stops the field's own handling.
        return target.onTouchCardNumber(event);
      }
    });
    target.tilCardExpDate = Utils.castView(Utils.findRequiredView(source, R.id.til_card_exp_date, "field \'tilCardExpDate\'"), R.id.til_card_exp_date, "field \'tilCardExpDate\'", TextInputLayout.class);
    target.tvValidity = Utils.castView(Utils.findRequiredView(source, R.id.tv_validity, "field \'tvValidity\'"), R.id.tv_validity, "field \'tvValidity\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_card_exp_date, "field \'etCardExpDate\', method \'onCustomerCardExpDateClick\', and method \'afterExpDateInput\'");
    target.etCardExpDate = Utils.castView(view, R.id.et_card_exp_date, "field \'etCardExpDate\'", EditText.class);
    etCardExpDateView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a fast double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomerCardExpDateClick();
      }
    });
    etCardExpDateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterExpDateInput(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etCardExpDateTextWatcher);
    target.tilCardHolderName = Utils.castView(Utils.findRequiredView(source, R.id.til_card_holder_name, "field \'tilCardHolderName\'"), R.id.til_card_holder_name, "field \'tilCardHolderName\'", TextInputLayout.class);
    target.tvHolderName = Utils.castView(Utils.findRequiredView(source, R.id.tv_holder_name, "field \'tvHolderName\'"), R.id.tv_holder_name, "field \'tvHolderName\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_card_holder_name, "field \'etCardHolderName\', method \'onHolderNameEditorAction\', method \'onHolderNameFocusChanged\', and method \'afterHolderNameInput\'");
    target.etCardHolderName = Utils.castView(view, R.id.et_card_holder_name, "field \'etCardHolderName\'", EditText.class);
    etCardHolderNameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return target.onHolderNameEditorAction(textView, actionId, keyEvent);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onHolderNameFocusChanged(hasFocus);
      }
    });
    etCardHolderNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterHolderNameInput(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etCardHolderNameTextWatcher);
    target.ivType = Utils.castView(Utils.findRequiredView(source, R.id.ivType, "field \'ivType\'"), R.id.ivType, "field \'ivType\'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_card, "field \'btConfirmCard\', method \'onBtConfirmCardClick\', and method \'onTouchBtConfirmCard\'");
    target.btConfirmCard = Utils.castView(view, R.id.bt_confirm_card, "field \'btConfirmCard\'", Button.class);
    btConfirmCardView = view;
    // The confirm button gets both a click and a touch listener; the touch handler returns false,
    // so the click listener still receives the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtConfirmCardClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTouchBtConfirmCard(event);
      }
    });
    // The skip text has only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_skip_add_card, "field \'tvSkipAddCard\' and method \'onSkipCardClick\'");
    target.tvSkipAddCard = Utils.castView(view, R.id.tv_skip_add_card, "field \'tvSkipAddCard\'", TextView.class);
    tvSkipAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first so the null check can catch a second call.
    CustomerCardAddEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released from this point on.
    this.target = null;

    // Nulls every bound field in the fragment; its getters and setExpDate check for null
    // afterwards.
    target.clCardForm = null;
    target.tilCardNumber = null;
    target.tvCardNumber = null;
    target.etCardNumber = null;
    target.tilCardExpDate = null;
    target.tvValidity = null;
    target.etCardExpDate = null;
    target.tilCardHolderName = null;
    target.tvHolderName = null;
    target.etCardHolderName = null;
    target.ivType = null;
    target.btConfirmCard = null;
    target.tvSkipAddCard = null;

    ((TextView) etCardNumberView).setOnEditorActionListener(null);
    // Each listener is removed from the view it was set on, using the kept watcher instances, so
    // the views no longer call into the fragment.
    etCardNumberView.setOnFocusChangeListener(null);
    ((TextView) etCardNumberView).removeTextChangedListener(etCardNumberTextWatcher);
    etCardNumberTextWatcher = null;
    etCardNumberView.setOnTouchListener(null);
    etCardNumberView = null;
    etCardExpDateView.setOnClickListener(null);
    ((TextView) etCardExpDateView).removeTextChangedListener(etCardExpDateTextWatcher);
    etCardExpDateTextWatcher = null;
    etCardExpDateView = null;
    ((TextView) etCardHolderNameView).setOnEditorActionListener(null);
    etCardHolderNameView.setOnFocusChangeListener(null);
    ((TextView) etCardHolderNameView).removeTextChangedListener(etCardHolderNameTextWatcher);
    etCardHolderNameTextWatcher = null;
    etCardHolderNameView = null;
    // The confirm button loses both its click and its touch listener.
    btConfirmCardView.setOnClickListener(null);
    btConfirmCardView.setOnTouchListener(null);
    btConfirmCardView = null;
    tvSkipAddCardView.setOnClickListener(null);
    tvSkipAddCardView = null;
  }
}
