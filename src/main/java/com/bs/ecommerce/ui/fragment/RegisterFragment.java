/*
 * Drives a registration form whose layout depends on two arguments: the full form
 * (fragment_register) for local login or first use, otherwise a client form
 * (fragment_client_register) with collapsible user-info, card and password sections. Many views
 * are optional bindings, and the validators for those fields return true when the field is absent.
 * Fields are checked on focus loss or keyboard actions and again together on the register click,
 * with errors shown on their TextInputLayouts, while birth date and card expiry come from date
 * pickers and are kept as int fields. A valid form with the privacy switch on becomes a
 * RegisterData handed to the host activity, which onAttach requires to implement
 * RegisterFragmentListener.
 */
package com.bs.ecommerce.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.Optional;
import butterknife.Unbinder;

import com.bs.ecommerce.model.Identification;
import com.bs.ecommerce.model.RegisterData;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ui.BaseFragment;
import ui.DatePickerFragment;

import android.app.DatePickerDialog;

import listeners.RegisterFragmentListener;

import app.location.KeyboardUtils;
import app.location.MaskTextWatcher;

public class RegisterFragment extends BaseFragment {

  @Nullable
  @BindView(R.id.et_birthdate)
  public TextView tvBirthdate;
  @Nullable
  @BindView(R.id.sp_id_type)
  public AppCompatSpinner spIdType;

  @Nullable
  @BindView(R.id.txt_skip_register)
  public TextView txt_skip_register;

  @Nullable
  @BindView(R.id.et_id)
  public EditText etUserId;
  @Nullable
  @BindView(R.id.et_fullName)
  public EditText etFullName;
  @Nullable
  @BindView(R.id.et_lastName)
  public EditText etLastName;
  @Nullable
  @BindView(R.id.et_phone)
  public EditText etPhone;
  @Nullable
  @BindView(R.id.et_tc_last_digits)
  public EditText etTcLastDigits;
  @Nullable
  @BindView(R.id.et_tc_exp_date)
  public TextView etTcExpDate;
  @BindView(R.id.et_email)
  public EditText etEmail;
  @BindView(R.id.et_password)
  public EditText etPassword;
  @Nullable
  @BindView(R.id.til_id)
  public TextInputLayout tilId;
  @Nullable
  @BindView(R.id.til_fullName)
  public TextInputLayout tilFullName;
  @Nullable
  @BindView(R.id.til_lastName)
  public TextInputLayout tilLastName;
  @Nullable
  @BindView(R.id.til_birthdate)
  public TextInputLayout tilBirthdate;
  @BindView(R.id.til_email)
  public TextInputLayout tilEmail;
  @BindView(R.id.til_password)
  public TextInputLayout tilPassword;
  @Nullable
  @BindView(R.id.til_phone)
  public TextInputLayout tilPhone;
  @Nullable
  @BindView(R.id.til_tc_last_digits)
  public TextInputLayout tilTcLastDigits;
  @Nullable
  @BindView(R.id.til_tc_exp_date)
  public TextInputLayout tilTcExpDate;
  @Nullable
  @BindView(R.id.til_id_type)
  public LinearLayout tilIdType;
  @BindView(R.id.sw_accept)
  public SwitchMaterial swAccept;
  @Nullable
  @BindView(R.id.ll_user_info_card)
  public LinearLayout llUserInfoCard;
  @Nullable
  @BindView(R.id.ll_user_password_card)
  public LinearLayout llUserPasswordCard;
  @Nullable
  @BindView(R.id.ll_user_credit_card_card)
  public LinearLayout llUserCreditCard;
  @Nullable
  @BindView(R.id.iv_user_info_expand)
  public ImageView ivUserInfoExpand;
  @Nullable
  @BindView(R.id.iv_user_password_expand)
  public ImageView ivUserPasswordExpand;
  @Nullable
  @BindView(R.id.iv_user_credit_card_expand)
  public ImageView ivUserCreditCardExpand;
  @BindView(R.id.btn_register)
  public Button btnRegister;
  /**
   * Read from the arguments in onCreate; when true it selects the full layout, turns on the
   * last-name check and first-plus-last naming in onRegisterClick, and stops onRegisterClick from
   * opening or closing cards.
   */
  public boolean isLocalLoginEnabled;
  /**
   * When false, onViewCreated hides the birth-date field and stores 1 January 1900 so that the
   * birth-date check still passes.
   */
  public boolean isBirthDateFieldEnabled;
  public MaskTextWatcher validator;
  public RegisterFragmentListener registerListener;
  public Unbinder unbinder;
  /**
   * Birth date parts with a 1-based month, written by setBirthDate; they stay 0 until a date is
   * set, and any 0 makes isBirthDateValid return false.
   */
  public int day;
  public int month;
  public int year;
  public Animation slideDownAnimation;
  public Animation slideUpAnimation;
  /**
   * Card expiry with a 1-based month; 0 means nothing was picked yet, which validateTcExpDate
   * rejects whenever the expiry field exists.
   */
  public int tcExpMonth = 0;
  public int tcExpYear = 0;
  /**
   * Written by afterCustomerIdInput: userIdValue on every id change, idTypePosition only when a
   * type other than the first is selected and the id is not empty.
   */
  public int idTypePosition;
  public String userIdValue;
  /**
   * Read with a false default; when true the full layout is used even without local login, the
   * register button reads next and the skip link is shown.
   */
  public boolean isFirstTime;

  /**
   * The user-info checks run in a short-circuit chain, so only the first failing field of that
   * group shows its error; the two card checks chain the same way, while the password check always
   * runs and so always raises its dialog when the password is invalid.
   */
  @OnClick
  public void onRegisterClick() {
    KeyboardUtils.hideKeyboard(getActivity());
    boolean userInfoValid;
    if (validateId() && validateFullName()) {
      boolean lastNameValid;
      // Last name is checked only in the local-login layout; in any other case it counts as valid.
      if (this.tilLastName != null && this.isLocalLoginEnabled) {
        if (!isNameValid(getLastName())) {
          showFieldError(this.tilLastName, getString(R.string.customer_lastname_error));
          lastNameValid = false;
        } else {
          clearFieldError(this.tilLastName);
          lastNameValid = true;
        }
      } else {
        lastNameValid = true;
      }
      // Birth date, email and phone are reached only after last name passed, so an empty last name
      // leaves an invalid email unreported until a later submit.
      userInfoValid = lastNameValid && validateBirthDate() && validateEmail() && validatePhone();
    } else {
      userInfoValid = false;
    }
    // Both card checks return true without looking at anything when the layout lacks those fields.
    boolean creditCardValid = validateTcLastDigits() && validateTcExpDate();
    boolean passwordValid = validatePassword();
    // Cards are only shown in the client layout; collapse the valid ones and open the invalid ones
    if (!this.isLocalLoginEnabled) {
      // Validity is passed as setCardExpanded's third argument, which hides the section when it is
      // true.
      setCardExpanded(this.llUserInfoCard, this.ivUserInfoExpand, userInfoValid);
      setCardExpanded(this.llUserCreditCard, this.ivUserCreditCardExpand, creditCardValid);
      setCardExpanded(this.llUserPasswordCard, this.ivUserPasswordExpand, passwordValid);
    }
    if (userInfoValid && creditCardValid && passwordValid) {
      // The privacy switch is looked at only after every group passed; if it is off, the dialog is
      // the only feedback and nothing is sent.
      boolean accepted = false;
      if (this.swAccept.isChecked()) {
        accepted = true;
      } else {
        showErrorDialog(getString(R.string.customer_privacy_title), getString(R.string.customer_privacy_message_error));
      }
      if (accepted) {
        RegisterFragmentListener registerListener = this.registerListener;
        String email = getEmail();
        String name;
        // Local login joins first and last name with one space, e.g. "first" and "last" give
        // "first last"; the client layout sends the full-name field as typed, or an empty string
        // without it.
        if (this.isLocalLoginEnabled) {
          if (this.etFullName != null && this.etLastName != null) {
            name = this.etFullName.getText().toString() + " " + this.etLastName.getText().toString();
          } else {
            name = "";
          }
        } else {
          EditText editText = this.etFullName;
          name = editText != null ? editText.getText().toString() : "";
        }
        String fullName = getFullName();
        String lastName = getLastName();
        String password = getPassword();
        Spinner spinner = this.spIdType;
        // The spinner's selected item is cast to Identification and its id sent; without a spinner
        // the type is an empty string.
        String idType = spinner != null ? ((Identification) spinner.getSelectedItem()).getIdentificationId() : "";
        String userId = getUserId();
        // The date parts are sent as unpadded decimal strings, e.g. day 5 becomes "5", not "05".
        String dayValue = String.valueOf(this.day);
        String monthValue = String.valueOf(this.month);
        String yearValue = String.valueOf(this.year);
        String phone = getPhone();
        EditText lastDigitsText = this.etTcLastDigits;
        String lastDigits = lastDigitsText != null ? lastDigitsText.getText().toString() : "";
        // Expiry stays 0 and 0 when the layout has no expiry field, since validateTcExpDate then
        // passes without any pick.
        int expMonth = this.tcExpMonth;
        int expYear = this.tcExpYear;
        // The email arrives upper-cased from getEmail, the user id upper-cased from getUserId, and
        // the password exactly as typed.
        registerListener.onRegister(new RegisterData(email, name, fullName, lastName, password, idType, userId, dayValue,
            monthValue, yearValue, phone, "false", "true", "true", lastDigits, expMonth, expYear));
      }
    }
  }

  /**
   * Returns true when the layout has no birth-date field; otherwise it checks the stored day,
   * month and year, not the displayed text.
   */
  public final boolean validateBirthDate() {
    if (this.tilBirthdate != null) {
      if (!isBirthDateValid(this.day, this.month, this.year)) {
        showFieldError(this.tilBirthdate, getString(R.string.customer_birthdate_error));
        return false;
      }
      clearFieldError(this.tilBirthdate);
    }
    return true;
  }

  /**
   * Any part of 0 or less fails at once. Otherwise the parts are joined as "%d/%d/%d", e.g. day 5
   * and month 3 give "5/3/" followed by the year, and parsed with the dd/MM/yyyy pattern to local
   * midnight of that day; the date passes only if that instant lies strictly before now. A parse
   * failure goes to the base fragment's listener and leaves the date null, so the result is false.
   */
  public final boolean isBirthDateValid(int day, int month, int year) {
    boolean valid = false;
    if (day > 0 && month > 0 && year > 0) {
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("es"));
      Date date = null;
      try {
        date = sdf.parse(String.format(new Locale("es"), "%d/%d/%d", day, month, year));
      } catch (ParseException e) {
        listener.handleException(e);
      }
      if (date != null && date.getTime() < System.currentTimeMillis()) {
        valid = true;
      }
    }
    return valid;
  }

  @OnClick
  @Optional
  public void onUserInfoCardClick() {
    // The section toggles only when id, full name, birth date, email and phone all pass; on a
    // failure it stays as it is and the first failing field shows its error.
    if (this.llUserInfoCard != null) {
      if (validateId() && validateFullName() && validateBirthDate() && validateEmail() && validatePhone()) {
        toggleCard(this.llUserInfoCard, this.ivUserInfoExpand);
      }
    }
  }

  /**
   * isShown is passed as the expanded flag, so a visible section is hidden and a hidden one shown;
   * isShown also reads false when an ancestor is not visible.
   */
  public final void toggleCard(LinearLayout llUserData, ImageView ivUserExpand) {
    setCardExpanded(llUserData, ivUserExpand, llUserData.isShown());
  }

  /**
   * true sets the down arrow, hides the section and plays the slide-up animation; false sets the
   * up arrow, shows the section and plays slide-down. Nothing happens when either view is absent.
   */
  public final void setCardExpanded(LinearLayout llUserData, ImageView ivUserExpand, boolean expanded) {
    if (llUserData != null && ivUserExpand != null) {
      if (expanded) {
        ivUserExpand.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
        llUserData.setVisibility(View.GONE);
        llUserData.startAnimation(this.slideUpAnimation);
        return;
      }
      ivUserExpand.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
      llUserData.setVisibility(View.VISIBLE);
      llUserData.startAnimation(this.slideDownAnimation);
    }
  }

  @OnClick
  @Optional
  public void onUserCreditCardClick() {
    // Toggles only when both the last four digits and the expiry pass.
    if (this.llUserCreditCard != null) {
      if (validateTcLastDigits() && validateTcExpDate()) {
        toggleCard(this.llUserCreditCard, this.ivUserCreditCardExpand);
      }
    }
  }

  @OnClick
  @Optional
  public void onUserPasswordCardClick() {
    // Toggles only when the password passes; a failure also opens the password dialog.
    if (this.llUserPasswordCard != null && validatePassword()) {
      toggleCard(this.llUserPasswordCard, this.ivUserPasswordExpand);
    }
  }

  @OnTextChanged
  @Optional
  public void afterCustomerIdInput(Editable userId) {
    // Runs on every text change. An empty field skips the check, so clearing it keeps whatever
    // error was last shown, but the current id is still recorded.
    if (this.etUserId != null && this.spIdType != null && this.tilId != null) {
      if (this.etUserId.length() > 0) {
        if (!isIdValid(getUserId())) {
          showFieldError(this.tilId, getString(R.string.product_req_client_id_error));
        } else {
          clearFieldError(this.tilId);
        }
      }
      this.userIdValue = getUserId();
      if (this.spIdType.getSelectedItemPosition() > 0 && this.etUserId.length() > 0) {
        this.idTypePosition = this.spIdType.getSelectedItemPosition();
      }
    }
  }

  /**
   * Builds a whole-string pattern from the selected Identification's mask and matches the id
   * against it; e.g. mask "NNNN" gives "(\d\d\d\d)", which accepts "1234" but not "12345", since
   * String.matches needs the entire input to match. Other mask characters stay in the pattern as
   * regex syntax. With no selection the pattern stays empty and a non-empty id never matches it;
   * an empty id fails before any pattern is built.
   */
  public final boolean isIdValid(String id) {
    boolean result = false;
    if (!TextUtils.isEmpty(id)) {
      Identification identification = (Identification) this.spIdType.getSelectedItem();
      String regEx = "";
      if (identification != null) {
        String validations = identification.getIdentificationMask();
        // In the mask "N" stands for a digit and "A" for a word character
        regEx = String.format(new Locale("es"), "(%s)", new Object[]{validations.replace("N", "\\d").replace("A", "\\w")});
      }
      if (id.matches(regEx)) {
        result = true;
      }
      return result;
    }
    return false;
  }

  /**
   * Returns true when the layout has no id field; otherwise it checks the upper-cased id against
   * the selected type's mask.
   */
  public final boolean validateId() {
    if (this.tilId != null) {
      if (!isIdValid(getUserId())) {
        showFieldError(this.tilId, getString(R.string.product_req_client_id_error));
        return false;
      }
      clearFieldError(this.tilId);
    }
    return true;
  }

  /**
   * Handles only Next. Returning true consumes the action, so focus stays on an invalid id, while
   * false lets the default Next handling move focus on.
   */
  @OnEditorAction
  @Optional
  public boolean onCustomerIdEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (this.tilId == null || !isNextKey(actionId)) {
      return false;
    }
    if (!isIdValid(getUserId())) {
      showFieldError(this.tilId, getString(R.string.product_req_client_id_error));
      return true;
    }
    clearFieldError(this.tilId);
    return false;
  }

  /**
   * Validates only when focus leaves the field, so no error appears while typing.
   */
  @OnFocusChange
  @Optional
  public void onFullNameFocusChanged(boolean focused) {
    if (focused) {
      return;
    }
    if (this.tilFullName != null) {
      if (!isNameValid(getFullName())) {
        showFieldError(this.tilFullName, getString(R.string.customer_firstname_error));
      } else {
        clearFieldError(this.tilFullName);
      }
    }
  }

  public final boolean validateFullName() {
    if (this.tilFullName != null) {
      if (!isNameValid(getFullName())) {
        showFieldError(this.tilFullName, getString(R.string.customer_firstname_error));
        return false;
      }
      clearFieldError(this.tilFullName);
    }
    return true;
  }

  /**
   * Handles Next and Done; an invalid name returns true to consume the action and keep focus here.
   */
  @OnEditorAction
  @Optional
  public boolean onFullNameEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (this.tilFullName == null || (!isNextKey(actionId) && !isEnterKey(actionId))) {
      return false;
    }
    if (!isNameValid(getFullName())) {
      showFieldError(this.tilFullName, getString(R.string.customer_firstname_error));
      return true;
    }
    clearFieldError(this.tilFullName);
    return false;
  }

  @OnFocusChange
  @Optional
  public void onLastNameFocusChanged(boolean focused) {
    if (focused) {
      return;
    }
    if (this.tilLastName != null) {
      if (!isNameValid(getLastName())) {
        showFieldError(this.tilLastName, getString(R.string.customer_lastname_error));
      } else {
        clearFieldError(this.tilLastName);
      }
    }
  }

  /**
   * Returns true when the layout has no such field; otherwise the text must be exactly four
   * characters long, e.g. "123" fails and "1234" passes, and length is the only check.
   */
  public final boolean validateTcLastDigits() {
    if (this.tilTcLastDigits != null) {
      EditText editText = this.etTcLastDigits;
      String lastDigits = editText != null ? editText.getText().toString() : "";
      if ((lastDigits.isEmpty() || lastDigits.length() != 4) ? false : true) {
        clearFieldError(this.tilTcLastDigits);
        return true;
      }
      showFieldError(this.tilTcLastDigits, getString(R.string.customer_last_digits_error));
      return false;
    }
    return true;
  }

  /**
   * Only emptiness is checked, so a name of nothing but spaces passes.
   */
  public final boolean isNameValid(String userName) {
    return !TextUtils.isEmpty(userName);
  }

  /**
   * Same Next and Done handling as the first name, applied to the last name.
   */
  @OnEditorAction
  @Optional
  public boolean onLastNameEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (this.tilLastName == null || (!isNextKey(actionId) && !isEnterKey(actionId))) {
      return false;
    }
    if (!isNameValid(getLastName())) {
      showFieldError(this.tilLastName, getString(R.string.customer_lastname_error));
      return true;
    }
    clearFieldError(this.tilLastName);
    return false;
  }

  @OnClick
  @Optional
  public void onBirthDateClick() {
    // Without a fragment manager the click does nothing. The picker reports a 0-based month, so
    // month + 1 is stored, e.g. choosing March arrives as 2 and is saved as 3.
    if (getFragmentManager() != null) {
      DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int yearComp, int month, int dayComp) {
          RegisterFragment.this.setBirthDate(yearComp, month + 1, dayComp);
        }
      };
      DatePickerFragment datePickerFragment = new DatePickerFragment();
      // The callback is handed to DatePickerFragment through its public field before the picker is
      // shown.
      datePickerFragment.listener = listener;
      datePickerFragment.show(getFragmentManager(), "date_frag");
    }
  }

  @OnClick
  @Optional
  public void onTcExpDateClick() {
    // Calendar.MONTH is 0-based and the stored month 1-based, so 1 is subtracted. With nothing
    // stored, the picker opens on the current month and year.
    String currentLocale = getResources().getConfiguration().locale.getLanguage();
    Calendar calendar = Calendar.getInstance();
    int defaultYear = this.tcExpYear <= 0 ? calendar.get(Calendar.YEAR) : this.tcExpYear;
    int defaultMonth = this.tcExpMonth > 0 ? this.tcExpMonth - 1 : calendar.get(Calendar.MONTH);
    // The day always starts at today's day of month; with the day column hidden, that is the day
    // later handed to isTcExpDateValid.
    int defaultDay = calendar.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.RegisterDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker datePicker, int yearComp, int month, int dayComp) {
        RegisterFragment fragment = RegisterFragment.this;
        int monthComp = month + 1;
        if (fragment.tilTcExpDate != null && fragment.etTcExpDate != null) {
          // The picked month and year are stored even when invalid, so validateTcExpDate rejects
          // them later as well; the shown text changes only on a valid pick.
          fragment.tcExpYear = yearComp;
          fragment.tcExpMonth = monthComp;
          if (!fragment.isTcExpDateValid(dayComp, monthComp, yearComp)) {
            fragment.showFieldError(fragment.tilTcExpDate, fragment.getString(R.string.customer_exp_date_error));
          } else {
            fragment.clearFieldError(fragment.tilTcExpDate);
            // Shown as a two-digit month and a four-digit year, e.g. month 3 gives "03/" followed
            // by the year.
            fragment.etTcExpDate.setText(String.format(new Locale("es"), "%02d/%04d", monthComp, yearComp));
          }
        }
      }
    }, defaultYear, defaultMonth, defaultDay);
    DatePicker picker = datePickerDialog.getDatePicker();
    // The minimum is set before the calendar moves; add(YEAR, 20) then shifts it 20 years ahead, so
    // the allowed range runs from now to now plus 20 years.
    picker.setMinDate(calendar.getTimeInMillis());
    calendar.add(Calendar.YEAR, 20);
    picker.setMaxDate(calendar.getTimeInMillis());
    // Hide the day column so that only month and year can be picked
    LinearLayout ll = (LinearLayout) ((LinearLayout) picker.getChildAt(0)).getChildAt(0);
    (currentLocale.equals("en") ? ll.getChildAt(1) : ll.getChildAt(0)).setVisibility(View.GONE);
    datePickerDialog.show();
  }

  /**
   * Parses the same way as isBirthDateValid, but the date passes when its local midnight is at or
   * after the current instant; the caller supplies the day.
   */
  public final boolean isTcExpDateValid(int day, int month, int year) {
    boolean valid = false;
    if (day > 0 && month > 0 && year > 0) {
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("es"));
      Date date = null;
      try {
        date = sdf.parse(String.format(new Locale("es"), "%d/%d/%d", day, month, year));
      } catch (ParseException e) {
        listener.handleException(e);
      }
      if (date != null && date.getTime() >= System.currentTimeMillis()) {
        valid = true;
      }
    }
    return valid;
  }

  /**
   * Returns true when there is no expiry field. The check uses today's day of month with the
   * stored month and year; with nothing picked both are 0, so it fails.
   */
  public final boolean validateTcExpDate() {
    if (this.tilTcExpDate != null) {
      if (!isTcExpDateValid(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), this.tcExpMonth, this.tcExpYear)) {
        showFieldError(this.tilTcExpDate, getString(R.string.customer_exp_date_error));
        return false;
      }
      clearFieldError(this.tilTcExpDate);
    }
    return true;
  }

  /**
   * Validates only on focus loss; the email views are required bindings, so no null check is made.
   */
  @OnFocusChange
  public void onEmailFocusChanged(boolean focused) {
    if (focused) {
      return;
    }
    if (!isEmailValid(getEmail())) {
      showFieldError(this.tilEmail, getString(R.string.invalid_login_email));
    } else {
      clearFieldError(this.tilEmail);
    }
  }

  public final boolean isEmailValid(String email) {
    // Checks against Android's built-in email pattern; getEmail has already upper-cased the text.
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public final boolean validateEmail() {
    if (!isEmailValid(getEmail())) {
      showFieldError(this.tilEmail, getString(R.string.invalid_login_email));
      return false;
    }
    clearFieldError(this.tilEmail);
    return true;
  }

  /**
   * Handles only Next, consuming it while the phone is invalid so that focus stays here.
   */
  @OnEditorAction
  @Optional
  public boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (this.tilPhone == null || !isNextKey(actionId)) {
      return false;
    }
    if (!isPhoneValid(getPhone())) {
      showFieldError(this.tilPhone, getString(R.string.sinpe_invalid_phone_number));
      return true;
    }
    clearFieldError(this.tilPhone);
    return false;
  }

  @OnFocusChange
  @Optional
  public void onPhoneFocusChanged(boolean focused) {
    if (focused) {
      return;
    }
    if (this.tilPhone != null) {
      if (!isPhoneValid(getPhone())) {
        showFieldError(this.tilPhone, getString(R.string.sinpe_invalid_phone_number));
      } else {
        clearFieldError(this.tilPhone);
      }
    }
  }

  public final boolean isPhoneValid(String phone) {
    // Needs non-empty text that Android's general phone pattern matches in full.
    return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
  }

  /**
   * Returns true when the layout has no phone field.
   */
  public final boolean validatePhone() {
    if (this.tilPhone != null) {
      if (!isPhoneValid(getPhone())) {
        showFieldError(this.tilPhone, getString(R.string.sinpe_invalid_phone_number));
        return false;
      }
      clearFieldError(this.tilPhone);
    }
    return true;
  }

  /**
   * Handles only Next; unlike the optional fields, it needs no null check because the email views
   * are required bindings.
   */
  @OnEditorAction
  public boolean onEmailEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (!isNextKey(actionId)) {
      return false;
    }
    if (!isEmailValid(getEmail())) {
      showFieldError(this.tilEmail, getString(R.string.invalid_login_email));
      return true;
    }
    clearFieldError(this.tilEmail);
    return false;
  }

  /**
   * On focus loss, an invalid password raises both the field error and a modal dialog.
   */
  @OnFocusChange
  public void onPasswordFocusChanged(boolean focused) {
    if (focused) {
      return;
    }
    if (!isPasswordValid(getPassword())) {
      showFieldError(this.tilPassword, getString(R.string.customer_password_error));
      showErrorDialog(getString(R.string.customer_password_error_title), getString(R.string.customer_password_error_message));
      return;
    }
    clearFieldError(this.tilPassword);
  }

  public final boolean isPasswordValid(String password) {
    // The rule is a regex kept as a string resource and must match the whole password; an empty
    // password fails before the regex is tried.
    return !TextUtils.isEmpty(password) && password.matches(getString(R.string.customer_password_regex));
  }

  /**
   * Each failed call opens a new dialog, so every submit with a bad password shows one.
   */
  public final boolean validatePassword() {
    if (!isPasswordValid(getPassword())) {
      showFieldError(this.tilPassword, getString(R.string.customer_password_error));
      showErrorDialog(getString(R.string.customer_password_error_title), getString(R.string.customer_password_error_message));
      return false;
    }
    clearFieldError(this.tilPassword);
    return true;
  }

  /**
   * Handles Next and Done; an invalid password consumes the action and also opens the dialog.
   */
  @OnEditorAction
  public boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (!isNextKey(actionId) && !isEnterKey(actionId)) {
      return false;
    }
    if (!isPasswordValid(getPassword())) {
      showFieldError(this.tilPassword, getString(R.string.customer_password_error));
      showErrorDialog(getString(R.string.customer_password_error_title), getString(R.string.customer_password_error_message));
      return true;
    }
    clearFieldError(this.tilPassword);
    return false;
  }

  @OnClick
  public void onReadPolicyClick() {
    // The host listener decides how the policy is shown.
    this.registerListener.onReadPolicy();
  }

  /**
   * Sets the message and then enables the error state; clearFieldError undoes both steps.
   */
  public final void showFieldError(TextInputLayout text, String message) {
    text.setError(message);
    text.setErrorEnabled(true);
  }

  public final void clearFieldError(TextInputLayout text) {
    text.setError(null);
    text.setErrorEnabled(false);
  }

  /**
   * The dialog is not cancelable, so only the OK button closes it; each call builds and shows a
   * new dialog.
   */
  public final void showErrorDialog(String title, String message) {
    new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).setCancelable(false).show();
  }

  /**
   * Next and Done are the only editor actions the field handlers react to; any other action
   * returns false from them.
   */
  public final boolean isNextKey(int actionId) {
    return actionId == EditorInfo.IME_ACTION_NEXT;
  }

  public final boolean isEnterKey(int actionId) {
    return actionId == EditorInfo.IME_ACTION_DONE;
  }

  /**
   * Upper-cased, so the mask check and RegisterData see capital letters; empty when the layout has
   * no id field.
   */
  public final String getUserId() {
    EditText editText = this.etUserId;
    return editText != null ? editText.getText().toString().toUpperCase() : "";
  }

  /**
   * Upper-cased before it is validated and sent.
   */
  public final String getEmail() {
    return this.etEmail.getText().toString().toUpperCase();
  }

  public final String getFullName() {
    EditText editText = this.etFullName;
    return editText != null ? editText.getText().toString() : "";
  }

  public final String getLastName() {
    EditText editText = this.etLastName;
    return editText != null ? editText.getText().toString() : "";
  }

  public final String getPassword() {
    return this.etPassword.getText().toString();
  }

  public final String getPhone() {
    EditText editText = this.etPhone;
    return editText != null ? editText.getText().toString() : "";
  }

  /**
   * Needs the skip link that first use reveals; the host decides what skipping does.
   */
  @OnClick
  @Optional
  public void skipRegisterClick() {
    this.registerListener.onSkipRegister();
  }

  /**
   * The host context must implement RegisterFragmentListener; otherwise attaching fails with a
   * ClassCastException that names the context.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof RegisterFragmentListener) {
      this.registerListener = (RegisterFragmentListener) context;
      return;
    }
    throw new ClassCastException(context.toString() + String.format(" must implement %s", new Object[]{" RegisterFragmentListener"}));
  }

  /**
   * Clears the host reference when the fragment detaches.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    if (this.registerListener != null) {
      this.registerListener = null;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // All three flags and both card animations are read only when both required keys are present;
    // otherwise the flags stay false, which selects the client layout, and the animations stay
    // null.
    if (getArguments() != null && getArguments().containsKey("IsLocalLoginEnabled") && getArguments().containsKey("BirthDayTextFieldEnable")) {
      this.isLocalLoginEnabled = getArguments().getBoolean("IsLocalLoginEnabled", this.isLocalLoginEnabled);
      this.isBirthDateFieldEnabled = getArguments().getBoolean("BirthDayTextFieldEnable", this.isBirthDateFieldEnabled);
      this.isFirstTime = getArguments().getBoolean("isFirstTime", false);
      this.slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
      this.slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = null;
    // Full form for local login or first use, otherwise the client form with collapsible cards.
    if (this.isLocalLoginEnabled || this.isFirstTime) {
      view = inflater.inflate(R.layout.fragment_register, container, false);
    } else {
      view = inflater.inflate(R.layout.fragment_client_register, container, false);
    }
    // The returned unbinder is kept for onDestroyView, which unbinds it.
    this.unbinder = ButterKnife.bind(this, view);
    String title = getString(R.string.register_title);
    if (this.listener != null) {
      this.listener.setToolbarTitle(title);
    }
    // First use turns the register button into a next step and reveals the skip link when the
    // layout has one.
    if (this.isFirstTime) {
      this.btnRegister.setText(R.string.next);
      TextView textView = this.txt_skip_register;
      if (textView != null) {
        textView.setVisibility(View.VISIBLE);
      }
    }
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With the field disabled, it is hidden and 1 January 1900 is stored; that date lies in the
    // past, so validateBirthDate passes and onRegisterClick sends it.
    if (this.tilBirthdate != null) {
      if (!this.isBirthDateFieldEnabled) {
        this.tilBirthdate.setVisibility(View.GONE);
        setBirthDate(1900, 1, 1);
      } else {
        this.tilBirthdate.setVisibility(View.VISIBLE);
      }
    }
    // Tells the host the form is ready, after the birth-date field is set up; the listener was set
    // in onAttach.
    this.registerListener.onRegisterViewCreated();
  }

  @Override
  public void onDestroyView() {
    // Restores the login title before unbinding, which nulls the bound views.
    super.onDestroyView();
    String title = getString(R.string.login_menu_text);
    if (this.listener != null) {
      this.listener.setToolbarTitle(title);
    }
    this.unbinder.unbind();
  }

  /**
   * Stores the parts even when invalid, so validateBirthDate later fails on them too; the text is
   * updated only for a valid date, zero-padded, e.g. 1, 1, 1900 shows as "01/01/1900".
   */
  public void setBirthDate(int yearComp, int monthComp, int dayComp) {
    this.year = yearComp;
    this.month = monthComp;
    this.day = dayComp;
    if (this.tilBirthdate != null && this.tvBirthdate != null) {
      if (!isBirthDateValid(dayComp, monthComp, yearComp)) {
        showFieldError(this.tilBirthdate, getString(R.string.customer_birthdate_error));
        return;
      }
      clearFieldError(this.tilBirthdate);
      this.tvBirthdate.setText(String.format(new Locale("es"), "%02d/%02d/%04d", dayComp, monthComp, yearComp));
    }
  }
}
