/*
 * Binds LoginFragment's five view fields and routes editor, focus and click events from the layout
 * to its handler methods. Each required view is found by id and cast, failing with a message
 * naming its field or methods if it is missing. Views that carry listeners are also kept in fields
 * here so unbind can detach them. unbind clears the fragment's fields, removes every listener,
 * drops the view references and can succeed only once.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind; the anonymous listeners capture the final constructor parameter,
   * not this field.
   */
  public LoginFragment target;

  /**
   * Kept after binding only so that unbind can remove this view's listeners once the fragment's
   * own fields have been nulled.
   */
  public View emailView;

  public View passwordView;

  public View skipLoginView;

  /**
   * loginButton, createAccountButton and forgetPassButton have no field in the fragment; these
   * references exist only to clear their click listeners.
   */
  public View loginButton;

  public View createAccountButton;

  public View forgetPassButton;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // These two layouts only get a field and no listeners, so no view reference is kept for them
    // here.
    target.tilEmail = Utils.castView(Utils.findRequiredView(source, R.id.til_email, "field 'tilEmail'"), R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilPassword = Utils.castView(Utils.findRequiredView(source, R.id.til_password, "field 'tilPassword'"), R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    View view;
    // One lookup serves the field and both listeners, and the description names all three so that
    // a missing view reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail', method 'onEmailEditorAction', and method 'onEmailFocusChanged'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    emailView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value decides whether the keyboard action is consumed.
        return target.onEmailEditorAction(textView, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEmailFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword', method 'onPasswordEditorAction', and method 'onPasswordFocusChanged'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    passwordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onPasswordEditorAction(textView, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPasswordFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_skip_login, "field 'txt_skip_login' and method 'skipLoginClick'");
    target.txt_skip_login = Utils.castView(view, R.id.txt_skip_login, "field 'txt_skip_login'", TextView.class);
    skipLoginView = view;
    // Clicks reach the fragment through DebouncingOnClickListener.doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipLoginClick();
      }
    });
    // A view bound only for a method has a description naming just that method, since no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_account, "method 'onCreateAccountClick'");
    createAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget_pass, "method 'onForgetPassClick'");
    forgetPassButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgetPassClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call throws, so listeners are removed at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared through the saved local target, because the field was
    // nulled just above.
    target.tilEmail = null;
    target.tilPassword = null;
    target.etEmail = null;
    target.etPassword = null;
    target.txt_skip_login = null;

    ((TextView) emailView).setOnEditorActionListener(null);
    // Each stored view has exactly the listeners set in the constructor removed before its
    // reference is dropped.
    emailView.setOnFocusChangeListener(null);
    emailView = null;
    ((TextView) passwordView).setOnEditorActionListener(null);
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    skipLoginView.setOnClickListener(null);
    skipLoginView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    createAccountButton.setOnClickListener(null);
    createAccountButton = null;
    forgetPassButton.setOnClickListener(null);
    forgetPassButton = null;
  }
}
