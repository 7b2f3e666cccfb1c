/*
 * Binds the views of the registration layout to fields of a RegisterFragment and routes their
 * editor actions, focus changes, text edits and clicks to the fragment's handler methods, using
 * Butter Knife helpers. The constructor does every lookup in one pass over the source view. Views
 * fetched with findRequiredView must exist. Views fetched with findViewById are optional and get
 * listeners only when present. Each view that received a listener is kept in a field here so that
 * unbind can detach those listeners later, and unbind may run only once.
 */
package com.bs.ecommerce.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Made once per bound view tree. The fragment holds the view references, while this object holds
 * the views it attached listeners to.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what makes a second unbind
   * call fail.
   */
  public RegisterFragment target;

  /**
   * Set only when the optional id field exists, so unbind can tell whether there is an editor
   * listener and a text watcher to remove.
   */
  public View etIdView;

  /**
   * Kept so that unbind can pass this same watcher to removeTextChangedListener; a new watcher
   * instance would not match the one attached and would leave it in place.
   */
  public TextWatcher etIdTextWatcher;

  /**
   * Comes from a required lookup, so it is always set once the constructor returns; the same holds
   * for etEmailView, btnRegisterView and tvReadPolicyView, which is why unbind clears those four
   * without a null check.
   */
  public View etPasswordView;

  public View etEmailView;

  public View etFullNameView;

  public View etLastNameView;

  public View etBirthdateView;

  public View etPhoneView;

  public View btnRegisterView;

  public View ivUserInfoExpandView;

  public View ivUserPasswordExpandView;

  public View ivUserCreditCardExpandView;

  public View etTcExpDateView;

  public View txtSkipRegisterView;

  /**
   * Bound only for its click; the fragment gets no field for this view, so this reference is the
   * only handle unbind has to clear its listener.
   */
  public View tvReadPolicyView;

  /**
   * These icon and title fields hold extra tap targets that call the same handlers as the card
   * expand arrows.
   */
  public View ivUserIconView;

  public View userInfoTitleView;

  public View ivPasswordIconView;

  public View userPasswordTitleView;

  public View ivCreditCardIconView;

  public View userCreditCardTitleView;

  /**
   * Must run on the UI thread because it attaches listeners to live views. It throws when the
   * password or email input, its layout, the terms switch, the register button or the policy text
   * is missing from source. Optional views that are left out of the layout simply get no listener.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Scratch reference that is reassigned before each block; the listeners capture target, not
    // this variable, so reusing it is harmless.
    View view;
    target.tilIdType = Utils.castView(source.findViewById(R.id.til_id_type), R.id.til_id_type, "field 'tilIdType'", LinearLayout.class);
    target.spIdType = Utils.castView(source.findViewById(R.id.sp_id_type), R.id.sp_id_type, "field 'spIdType'", AppCompatSpinner.class);
    target.tilId = Utils.castView(source.findViewById(R.id.til_id), R.id.til_id, "field 'tilId'", TextInputLayout.class);
    // The id field is optional; when it is present it gets both an editor-action handler and a
    // text watcher.
    view = source.findViewById(R.id.et_id);
    target.etUserId = Utils.castView(view, R.id.et_id, "field 'etUserId'", EditText.class);
    if (view != null) {
      etIdView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // The handler's boolean is returned unchanged, so true tells the TextView the action was
          // consumed, and false lets default handling such as moving focus go on.
          return target.onCustomerIdEditorAction(p0, p1, p2);
        }
      });
      // Only afterTextChanged forwards anything, so the fragment sees the final Editable after
      // each edit; the other two callbacks exist only to satisfy the interface.
      etIdTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override
        public void afterTextChanged(Editable p0) {
          target.afterCustomerIdInput(p0);
        }
      };
      ((TextView) view).addTextChangedListener(etIdTextWatcher);
    }
    // From here the password and email inputs are required, so there is no null check, and a
    // missing view stops binding with an exception carrying the description string.
    target.tilPassword = Utils.castView(Utils.findRequiredView(source, R.id.til_password, "field 'tilPassword'"), R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword', method 'onPasswordEditorAction', and method 'onPasswordFocusChanged'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    etPasswordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onPasswordEditorAction(p0, p1, p2);
      }
    });
    // Only the hasFocus flag is forwarded; the view argument is dropped because each handler is
    // tied to one field.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPasswordFocusChanged(p1);
      }
    });
    target.tilEmail = Utils.castView(Utils.findRequiredView(source, R.id.til_email, "field 'tilEmail'"), R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail', method 'onEmailEditorAction', and method 'onEmailFocusChanged'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    etEmailView = view;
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
    // Full name, last name, birthdate and phone are optional in the layout, and each is wired only
    // if found.
    target.tilFullName = Utils.castView(source.findViewById(R.id.til_fullName), R.id.til_fullName, "field 'tilFullName'", TextInputLayout.class);
    view = source.findViewById(R.id.et_fullName);
    target.etFullName = Utils.castView(view, R.id.et_fullName, "field 'etFullName'", EditText.class);
    if (view != null) {
      etFullNameView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          return target.onFullNameEditorAction(p0, p1, p2);
        }
      });
      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onFullNameFocusChanged(p1);
        }
      });
    }
    target.tilLastName = Utils.castView(source.findViewById(R.id.til_lastName), R.id.til_lastName, "field 'tilLastName'", TextInputLayout.class);
    view = source.findViewById(R.id.et_lastName);
    target.etLastName = Utils.castView(view, R.id.et_lastName, "field 'etLastName'", EditText.class);
    if (view != null) {
      etLastNameView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          return target.onLastNameEditorAction(p0, p1, p2);
        }
      });
      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onLastNameFocusChanged(p1);
        }
      });
    }
    target.tilBirthdate = Utils.castView(source.findViewById(R.id.til_birthdate), R.id.til_birthdate, "field 'tilBirthdate'", TextInputLayout.class);
    view = source.findViewById(R.id.et_birthdate);
    // The birthdate is bound as a plain TextView and reacts to clicks rather than to typing or
    // editor actions.
    target.tvBirthdate = Utils.castView(view, R.id.et_birthdate, "field 'tvBirthdate'", TextView.class);
    if (view != null) {
      etBirthdateView = view;
      // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread has
      // finished handling the current one, so a quick double tap calls onBirthDateClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBirthDateClick();
        }
      });
    }
    target.tilPhone = Utils.castView(source.findViewById(R.id.til_phone), R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    view = source.findViewById(R.id.et_phone);
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    if (view != null) {
      etPhoneView = view;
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
    }
    // The terms switch is required, but this binding only stores it and attaches no listener, so
    // reading its state is up to the fragment.
    target.swAccept = Utils.castView(Utils.findRequiredView(source, R.id.sw_accept, "field 'swAccept'"), R.id.sw_accept, "field 'swAccept'", SwitchMaterial.class);
    // The register button is required, so its listener is attached without a null check.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onRegisterClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
    // Each card container is bound only as a field. Taps reach the card handler through its expand
    // arrow and through the icon and title views wired further down.
    target.llUserInfoCard = Utils.castView(source.findViewById(R.id.ll_user_info_card), R.id.ll_user_info_card, "field 'llUserInfoCard'", LinearLayout.class);
    view = source.findViewById(R.id.iv_user_info_expand);
    target.ivUserInfoExpand = Utils.castView(view, R.id.iv_user_info_expand, "field 'ivUserInfoExpand'", ImageView.class);
    if (view != null) {
      ivUserInfoExpandView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserInfoCardClick();
        }
      });
    }
    target.llUserPasswordCard = Utils.castView(source.findViewById(R.id.ll_user_password_card), R.id.ll_user_password_card, "field 'llUserPasswordCard'", LinearLayout.class);
    view = source.findViewById(R.id.iv_user_password_expand);
    target.ivUserPasswordExpand = Utils.castView(view, R.id.iv_user_password_expand, "field 'ivUserPasswordExpand'", ImageView.class);
    if (view != null) {
      ivUserPasswordExpandView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserPasswordCardClick();
        }
      });
    }
    target.llUserCreditCard = Utils.castView(source.findViewById(R.id.ll_user_credit_card_card), R.id.ll_user_credit_card_card, "field 'llUserCreditCard'", LinearLayout.class);
    view = source.findViewById(R.id.iv_user_credit_card_expand);
    target.ivUserCreditCardExpand = Utils.castView(view, R.id.iv_user_credit_card_expand, "field 'ivUserCreditCardExpand'", ImageView.class);
    if (view != null) {
      ivUserCreditCardExpandView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserCreditCardClick();
        }
      });
    }
    // The last-digits input gets no listener here; only the expiry date reacts, to a click, like
    // the birthdate.
    target.etTcLastDigits = Utils.castView(source.findViewById(R.id.et_tc_last_digits), R.id.et_tc_last_digits, "field 'etTcLastDigits'", EditText.class);
    target.tilTcLastDigits = Utils.castView(source.findViewById(R.id.til_tc_last_digits), R.id.til_tc_last_digits, "field 'tilTcLastDigits'", TextInputLayout.class);
    view = source.findViewById(R.id.et_tc_exp_date);
    target.etTcExpDate = Utils.castView(view, R.id.et_tc_exp_date, "field 'etTcExpDate'", TextView.class);
    if (view != null) {
      etTcExpDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTcExpDateClick();
        }
      });
    }
    target.tilTcExpDate = Utils.castView(source.findViewById(R.id.til_tc_exp_date), R.id.til_tc_exp_date, "field 'tilTcExpDate'", TextInputLayout.class);
    view = source.findViewById(R.id.txt_skip_register);
    target.txt_skip_register = Utils.castView(view, R.id.txt_skip_register, "field 'txt_skip_register'", TextView.class);
    if (view != null) {
      txtSkipRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.skipRegisterClick();
        }
      });
    }
    // Looked up only for its click handler, with no field on the fragment. Because the lookup is
    // required, binding fails if the policy text is absent.
    view = Utils.findRequiredView(source, R.id.tv_read_policy, "method 'onReadPolicyClick'");
    tvReadPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadPolicyClick();
      }
    });
    // The remaining six lookups are optional header views. Each icon and title calls the same
    // method as its card's expand arrow, which widens the tap area for each of the three cards.
    view = source.findViewById(R.id.iv_user_icon);
    if (view != null) {
      ivUserIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserInfoCardClick();
        }
      });
    }
    view = source.findViewById(R.id.user_info_title);
    if (view != null) {
      userInfoTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserInfoCardClick();
        }
      });
    }
    view = source.findViewById(R.id.iv_password_icon);
    if (view != null) {
      ivPasswordIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserPasswordCardClick();
        }
      });
    }
    view = source.findViewById(R.id.user_password_title);
    if (view != null) {
      userPasswordTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserPasswordCardClick();
        }
      });
    }
    view = source.findViewById(R.id.iv_credit_card_icon);
    if (view != null) {
      ivCreditCardIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserCreditCardClick();
        }
      });
    }
    view = source.findViewById(R.id.user_credit_card_title);
    if (view != null) {
      userCreditCardTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onUserCreditCardClick();
        }
      });
    }
  }

  /**
   * Call it once, after the fragment is done with its views; a second call throws because target
   * is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first, which marks the binding as spent, while
    // the rest of the method can still reach the fragment.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference the constructor set on the fragment, so the fragment no longer
    // holds onto the view tree.
    target.tilIdType = null;
    target.spIdType = null;
    target.tilId = null;
    target.etUserId = null;
    target.tilPassword = null;
    target.etPassword = null;
    target.tilEmail = null;
    target.etEmail = null;
    target.tilFullName = null;
    target.etFullName = null;
    target.tilLastName = null;
    target.etLastName = null;
    target.tilBirthdate = null;
    target.tvBirthdate = null;
    target.tilPhone = null;
    target.etPhone = null;
    target.swAccept = null;
    target.btnRegister = null;
    target.llUserInfoCard = null;
    target.ivUserInfoExpand = null;
    target.llUserPasswordCard = null;
    target.ivUserPasswordExpand = null;
    target.llUserCreditCard = null;
    target.ivUserCreditCardExpand = null;
    target.etTcLastDigits = null;
    target.tilTcLastDigits = null;
    target.etTcExpDate = null;
    target.tilTcExpDate = null;
    target.txt_skip_register = null;

    // The watcher is removed using the instance stored at bind time, and then both references are
    // dropped. The null check covers layouts that lack the id field.
    if (etIdView != null) {
      ((TextView) etIdView).setOnEditorActionListener(null);
      ((TextView) etIdView).removeTextChangedListener(etIdTextWatcher);
      etIdTextWatcher = null;
      etIdView = null;
    }
    ((TextView) etPasswordView).setOnEditorActionListener(null);
    // The password view was required at bind time, so this reference, like the email one below, is
    // non-null and is cleared without a check.
    etPasswordView.setOnFocusChangeListener(null);
    etPasswordView = null;
    ((TextView) etEmailView).setOnEditorActionListener(null);
    etEmailView.setOnFocusChangeListener(null);
    etEmailView = null;
    // Optional views are checked because their fields stay null when the layout lacked them, and
    // calling a setter through a null reference would throw.
    if (etFullNameView != null) {
      ((TextView) etFullNameView).setOnEditorActionListener(null);
      etFullNameView.setOnFocusChangeListener(null);
      etFullNameView = null;
    }
    if (etLastNameView != null) {
      ((TextView) etLastNameView).setOnEditorActionListener(null);
      etLastNameView.setOnFocusChangeListener(null);
      etLastNameView = null;
    }
    if (etBirthdateView != null) {
      etBirthdateView.setOnClickListener(null);
      etBirthdateView = null;
    }
    if (etPhoneView != null) {
      ((TextView) etPhoneView).setOnEditorActionListener(null);
      etPhoneView.setOnFocusChangeListener(null);
      etPhoneView = null;
    }
    // The anonymous listeners capture target, so clearing them stops views that outlive this
    // binding from keeping the fragment reachable.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    if (ivUserInfoExpandView != null) {
      ivUserInfoExpandView.setOnClickListener(null);
      ivUserInfoExpandView = null;
    }
    if (ivUserPasswordExpandView != null) {
      ivUserPasswordExpandView.setOnClickListener(null);
      ivUserPasswordExpandView = null;
    }
    if (ivUserCreditCardExpandView != null) {
      ivUserCreditCardExpandView.setOnClickListener(null);
      ivUserCreditCardExpandView = null;
    }
    if (etTcExpDateView != null) {
      etTcExpDateView.setOnClickListener(null);
      etTcExpDateView = null;
    }
    if (txtSkipRegisterView != null) {
      txtSkipRegisterView.setOnClickListener(null);
      txtSkipRegisterView = null;
    }
    // The policy view is required, so it is non-null here like the register button.
    tvReadPolicyView.setOnClickListener(null);
    tvReadPolicyView = null;
    // The header icon and title views are cleared last; any of them may be absent, hence the
    // checks.
    if (ivUserIconView != null) {
      ivUserIconView.setOnClickListener(null);
      ivUserIconView = null;
    }
    if (userInfoTitleView != null) {
      userInfoTitleView.setOnClickListener(null);
      userInfoTitleView = null;
    }
    if (ivPasswordIconView != null) {
      ivPasswordIconView.setOnClickListener(null);
      ivPasswordIconView = null;
    }
    if (userPasswordTitleView != null) {
      userPasswordTitleView.setOnClickListener(null);
      userPasswordTitleView = null;
    }
    if (ivCreditCardIconView != null) {
      ivCreditCardIconView.setOnClickListener(null);
      ivCreditCardIconView = null;
    }
    if (userCreditCardTitleView != null) {
      userCreditCardTitleView.setOnClickListener(null);
      userCreditCardTitleView = null;
    }
  }
}
