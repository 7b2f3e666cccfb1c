/*
 * Connects the security code fragment to its inflated layout. The constructor looks up each
 * required view by id, assigns the fragment's view fields, and attaches editor-action, text-change
 * and click listeners that forward to the fragment's handler methods. Each code field gets one
 * editor listener routed to the shared onEtCodeEditorAction and its own TextWatcher routed to the
 * matching onCodeNInput. The views and watchers are held in fields so unbind can detach the exact
 * instances later. unbind may run only once, and it clears both the fragment's fields and every
 * listener it installed.
 */
package com.bs.ecommerce.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

public class SecurityCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SecurityCodeFragment target;

  public View etCode1View;

  /**
   * Kept so unbind can pass the same watcher instance to removeTextChangedListener, since a
   * different instance would not be removed.
   */
  public TextWatcher etCode1Watcher;

  public View etCode2View;

  public TextWatcher etCode2Watcher;

  public View etCode3View;

  public TextWatcher etCode3Watcher;

  public View etCode4View;

  public TextWatcher etCode4Watcher;

  public View submitButton;

  @UiThread
  public SecurityCodeFragment_ViewBinding(SecurityCodeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and methods bound to this id and is used in the error
    // raised if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_code1, "field 'etCode1', method 'onEtCodeEditorAction', and method 'onCode1Input'");
    target.etCode1 = Utils.castView(view, R.id.et_code1, "field 'etCode1'", EditText.class);
    etCode1View = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEtCodeEditorAction(v, actionId, event);
      }
    });
    etCode1Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards, passing the whole current text; the fragment reads just its
        // length, so the start, before and count offsets are dropped.
        target.onCode1Input(s);
      }

      // Left empty because only the during-change callback is bound to the fragment.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode1Watcher);
    view = Utils.findRequiredView(source, R.id.et_code2, "field 'etCode2', method 'onEtCodeEditorAction', and method 'onCode2Input'");
    target.etCode2 = Utils.castView(view, R.id.et_code2, "field 'etCode2'", EditText.class);
    etCode2View = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEtCodeEditorAction(v, actionId, event);
      }
    });
    etCode2Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode2Input(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode2Watcher);
    view = Utils.findRequiredView(source, R.id.et_code3, "field 'etCode3', method 'onEtCodeEditorAction', and method 'onCode3Input'");
    target.etCode3 = Utils.castView(view, R.id.et_code3, "field 'etCode3'", EditText.class);
    etCode3View = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEtCodeEditorAction(v, actionId, event);
      }
    });
    etCode3Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode3Input(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode3Watcher);
    view = Utils.findRequiredView(source, R.id.et_code4, "field 'etCode4', method 'onEtCodeEditorAction', and method 'onCode4Input'");
    target.etCode4 = Utils.castView(view, R.id.et_code4, "field 'etCode4'", EditText.class);
    etCode4View = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEtCodeEditorAction(v, actionId, event);
      }
    });
    etCode4Watcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCode4Input(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCode4Watcher);
    // The subtitle only needs its field set; it has no listeners and therefore no stored view.
    view = Utils.findRequiredView(source, R.id.tv_verification_subtitle, "field 'tvVerificationSubtitle'");
    target.tvVerificationSubtitle = Utils.castView(view, R.id.tv_verification_subtitle, "field 'tvVerificationSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onVerificationClick'");
    submitButton = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap is not delivered twice to the submit handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerificationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCodeFragment target = this.target;
    // The fragment calls unbind from onDestroyView; a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no references to views after its view is
    // destroyed.
    target.etCode1 = null;
    target.etCode2 = null;
    target.etCode3 = null;
    target.etCode4 = null;
    target.tvVerificationSubtitle = null;

    ((TextView) etCode1View).setOnEditorActionListener(null);
    ((TextView) etCode1View).removeTextChangedListener(etCode1Watcher);
    // Listeners are removed through the stored views rather than the fragment fields, which were
    // already nulled above.
    etCode1Watcher = null;
    etCode1View = null;

    ((TextView) etCode2View).setOnEditorActionListener(null);
    ((TextView) etCode2View).removeTextChangedListener(etCode2Watcher);
    etCode2Watcher = null;
    etCode2View = null;

    ((TextView) etCode3View).setOnEditorActionListener(null);
    ((TextView) etCode3View).removeTextChangedListener(etCode3Watcher);
    etCode3Watcher = null;
    etCode3View = null;

    ((TextView) etCode4View).setOnEditorActionListener(null);
    ((TextView) etCode4View).removeTextChangedListener(etCode4Watcher);
    etCode4Watcher = null;
    etCode4View = null;

    // The done button's click listener is cleared last, after which the binding holds no views.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
