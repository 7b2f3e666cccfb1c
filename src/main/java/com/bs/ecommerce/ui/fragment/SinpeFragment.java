/*
 * Collects a phone number, an amount and a detail text, checks them, and hands them to the
 * device's SMS app as a prefilled message. ButterKnife routes editor actions, focus changes, phone
 * text changes and touches into the handlers here. Leaving a field runs its validator, which sets
 * or clears the error on the matching TextInputLayout. The up and down buttons step the amount in
 * thousands and switch each other's enabled state. Contact picking goes through two launchers
 * registered in onAttach, and the picked URI goes to the host activity, which must implement
 * SinpeFragmentListener.
 */
package com.bs.ecommerce.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.huawei.agconnect.apms.instrument.FragmentInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.pfcti.clubpromerica.R;

import app.ui.BaseFragment;
import app.ui.RationaleCancelListener;
import app.ui.RationaleOkListener;

import listeners.SinpeFragmentListener;

@Instrumented
public class SinpeFragment extends BaseFragment {
    public static final int ZERO = 0;
    /**
     * Last phone text the watcher handled. An unchanged text returns early, which stops the
     * formatter's own setText from running the formatting again.
     */
    public String lastPhoneText = "";
    /**
     * Digits-only phone read by validatePhone and placed in the SMS. updatePhoneNumber refreshes
     * it only while no contact is selected.
     */
    public String phone;
    /**
     * Display form of a picked contact's number. While contactSelected is true, any edit that
     * changes the text length wipes the field.
     */
    public String formattedPhone;
    /**
     * True while the number came from a contact. It switches validatePhone to its contact rules
     * and stops updatePhoneNumber from overwriting phone.
     */
    public boolean contactSelected;
    /**
     * One flag shared by all three fields. onClearTouch ignores every touch while it is false.
     */
    public boolean clearIconShown;
    @BindView(R.id.et_phone_to) public TextInputEditText etPhoneTo;
    @BindView(R.id.et_amount) public TextInputEditText etAmount;
    @BindView(R.id.et_detail) public TextInputEditText etDetail;
    @BindView(R.id.til_phone_to) public TextInputLayout tilPhoneTo;
    @BindView(R.id.til_amount) public TextInputLayout tilAmount;
    @BindView(R.id.til_detail) public TextInputLayout tilDetail;
    @BindView(R.id.btn_up_amount) public ImageView btnUp;
    @BindView(R.id.btn_down_amount) public ImageView btnDown;
    /**
     * Both launchers are registered in onAttach, so they exist before any click handler can launch
     * them.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<Intent> contactPickerLauncher;
    public SinpeFragmentListener sinpeListener;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    @Override
    public void onAttach( @NonNull Context context) {
        super.onAttach(context);
        // Hosts that do not implement SinpeFragmentListener are rejected with a
        // ClassCastException. Result launchers are registered here because activity-result
        // registration must happen before the fragment is created.
        if (context instanceof SinpeFragmentListener) {
            sinpeListener = (SinpeFragmentListener) context;
            listener.setToolbarTitle(getString(R.string.sinpe));
            permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onRequestPermissionResult);
            contactPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick is ignored. On success the contact URI is passed to the host,
                // which handles it.
                if(result.getResultCode() == Activity.RESULT_OK){
                    Intent data = result.getData();
                    sinpeListener.onContactPicked(data.getData());
                }
            });
        } else {
            throw new ClassCastException(context + " must implement SinpeFragmentListener");
        }
    }

    /**
     * Returns true, consuming the action, only when Next is pressed and the phone is invalid, so
     * the usual move to the next field does not happen. Every other action returns false.
     */
    @OnEditorAction(R.id.et_phone_to)
    @SuppressWarnings("unused")
    public boolean onPhoneToEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean hasError = false;
        if(actionId == EditorInfo.IME_ACTION_NEXT) {
            updatePhoneNumber();
            hasError = validatePhone();
        }
        return hasError;
    }

    @OnEditorAction(R.id.et_amount)
    @SuppressWarnings("unused")
    public boolean onAmountEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Next is consumed only when the amount has an error.
        return actionId == EditorInfo.IME_ACTION_NEXT && validateAmount();
    }

    @OnEditorAction(R.id.et_detail)
    @SuppressWarnings("unused")
    public boolean onDetailEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done is consumed only when the detail has an error.
        return actionId == EditorInfo.IME_ACTION_DONE && validateDetail();
    }

    @OnTextChanged(R.id.et_phone_to)
    @SuppressWarnings("unused")
    public void onPhoneNumberTextChanged(Editable phoneNumber){
        // Called from afterTextChanged. The setText calls below fire this method again, and this
        // guard stops that second pass.
        if(lastPhoneText.equals(phoneNumber.toString())) {
            return;
        }
        lastPhoneText = phoneNumber.toString();
        String parsedPhoneNumber = phoneNumber.toString();
        // For a picked contact, any edit that changes the length empties the field and drops the
        // contact, going back to manual entry.
        if(contactSelected){
            if(formattedPhone.length() != parsedPhoneNumber.length()){
                etPhoneTo.setText("");
                contactSelected = false;
            }
        }else if(parsedPhoneNumber.length() > 4 && !parsedPhoneNumber.contains("-")) {
            if(parsedPhoneNumber.length() > 8) {
                parsedPhoneNumber = parsedPhoneNumber.substring(parsedPhoneNumber.length() - 8);
            }
            parsedPhoneNumber = parsedPhoneNumber.substring(0, 4) + "-" + parsedPhoneNumber.substring(4);
            etPhoneTo.setText(parsedPhoneNumber);
            // Moves the cursor to the end, since setText places it at the start.
            etPhoneTo.setSelection(parsedPhoneNumber.length());
        }
    }

    /**
     * A finger lift to the right of the view's right edge minus its compound padding counts as a
     * tap on the clear icon. The field is emptied. Amount is then reset to "0", and amount and
     * phone also lose their error. Returns true, consuming the touch, only when it cleared the
     * field.
     */
    @OnTouch({R.id.et_phone_to, R.id.et_amount, R.id.et_detail})
    public boolean onClearTouch(View view, MotionEvent event) {
        if(!clearIconShown)
            return false;
        if(event.getAction() == MotionEvent.ACTION_UP){
            if(event.getRawX() > (view.getRight() - ((TextInputEditText)view).getCompoundPaddingRight())) {
                ((TextInputEditText)view).setText("");
                switch (view.getId()){
                    case R.id.et_amount:
                        tilAmount.setError(null);
                        etAmount.setText("0");
                        break;
                    case R.id.et_phone_to:
                        tilPhoneTo.setError(null);
                        break;
                }
                return true;
            }
        }
        return false;
    }

    @OnFocusChange(R.id.et_phone_to)
    @SuppressWarnings("unused")
    public void onPhoneToFocusChanged(boolean focused) {
        // Gaining focus shows the clear icon. Losing it copies the digits into phone before
        // validating, because validatePhone reads phone and not the view.
        if(focused) {
            showClearIcon(etPhoneTo);
        } else {
            updatePhoneNumber();
            validatePhone();
            hideClearIcon(etPhoneTo);
        }
    }

    @OnFocusChange(R.id.et_amount)
    @SuppressWarnings("unused")
    public void onAmountFocusChanged(boolean focused) {
        // Leaving the amount field validates it and hides the clear icon.
        if(focused) {
            showClearIcon(etAmount);
        } else {
            validateAmount();
            hideClearIcon(etAmount);
        }
    }

    @OnFocusChange(R.id.et_detail)
    @SuppressWarnings("unused")
    public void onDetailFocusChanged(boolean focused) {
        // Leaving the detail field validates it and hides the clear icon.
        if(focused) {
            showClearIcon(etDetail);
        } else {
            validateDetail();
            hideClearIcon(etDetail);
        }
    }

    @OnClick(R.id.btn_up_amount)
    @SuppressWarnings("unused")
    public void onUpAmountClick() {
        // Steps of 1000, capped at 100000. From 0 the first step sets 1000, enables the down button
        // and focuses the field. 99500 becomes 100000 and disables the up button.
        String amount = getAmount();
        // getAmount has already removed dots, dashes and spaces. Any other non-digit text makes
        // the click do nothing.
        if(isDigits(amount)){
            int amountInt = Integer.parseInt(amount);
            if(amountInt == ZERO){
                setAmount(1000);
                btnDown.setEnabled(true);
                if(!etAmount.hasFocus()) {
                    etAmount.requestFocus();
                }
            }else{
                int newAmount = amountInt + 1000;
                if(newAmount >= 100000){
                    setAmount(100000);
                    btnUp.setEnabled(false);
                }else{
                    setAmount(newAmount);
                    // Enables both buttons again in case an earlier step to 0 or to the cap had
                    // disabled one.
                    if(!btnDown.isEnabled()){
                        btnDown.setEnabled(true);
                    }
                    if (!btnUp.isEnabled()) {
                        btnUp.setEnabled(true);
                    }
                }
            }
        }
    }

    @OnClick(R.id.btn_down_amount)
    @SuppressWarnings("unused")
    public void onDecreaseClick() {
        String amount = getAmount();
        // Steps down by 1000. Anything below 1000 goes straight to 0 and disables the down button,
        // so 2500 becomes 1500, then 500, then 0.
        if(amount.matches("[0-9]+") && !amount.isEmpty()){
            int amountInt = Integer.parseInt(amount);
            if(amountInt < 1000){
                setAmount(ZERO);
                btnDown.setEnabled(false);
            }else{
                setAmount(amountInt - 1000);
                if(!btnDown.isEnabled()){
                    btnDown.setEnabled(true);
                }
                if (!btnUp.isEnabled()) {
                    btnUp.setEnabled(true);
                }
            }
        }
    }

    @OnClick(R.id.btn_go_contacts)
    @SuppressWarnings("unused")
    public void onContactsClick() {
        // Below Android M, permissions are granted at install time, so the picker opens directly.
        // From M on, a granted permission opens the picker. If the system says a rationale should
        // be shown, a dialog comes first. Otherwise the permission is requested, and
        // onRequestPermissionResult opens the picker if it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS);
            if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if(ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_CONTACTS)){
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(Html.fromHtml(getString(R.string.contacts_permission_title)));
                    builder.setMessage(R.string.contacts_permission_message);
                    builder.setPositiveButton(android.R.string.ok, new RationaleOkListener(this));
                    builder.setNegativeButton(android.R.string.cancel, new RationaleCancelListener(this));
                    builder.show();
                }else{
                    Log.d("SinpeFragment", "Permission READ_CONTACTS requested");
                    permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                }
            }else{
                pickContact();
            }
        } else {
            pickContact();
        }
    }

    @OnClick(R.id.btn_generate_sms)
    @SuppressWarnings("unused")
    public void onGenerateSmsClick() {
        updatePhoneNumber();
        // Each validator returns true on error, so the SMS is built only when all three return
        // false. The && stops at the first failing field, so only that field's error is refreshed
        // on this click.
        if(!validatePhone() && !validateAmount() && !validateDetail()) {
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:+50655550100"));
                // The body comes from the sms_message_format resource, filled with amount,
                // digits-only phone and detail in that order. It is stored under the extra key
                // named by sinpe_sms_body_tag.
                intent.putExtra(getString(R.string.sinpe_sms_body_tag), String.format(getContext().getString(R.string.sms_message_format), getAmount(), phone, etDetail.getText().toString()));
                // Starts the SMS app only if some app resolves ACTION_SENDTO. Otherwise the
                // failure is only logged, as are any exceptions caught below.
                if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Log.e("SinpeFragment", "getPackageManager == null");
                }
            } catch (Exception e) {
                Log.e("SinpeFragment", "sendSms Error", e);
            }
        }
    }

    @OnClick(R.id.tv_help)
    @SuppressWarnings("unused")
    public void onHelpClick() {
        // Information dialog only. The button's null listener just closes it.
        new AlertDialog.Builder(getContext())
                .setTitle(Html.fromHtml(getString(R.string.sinpe_help_title)))
                .setMessage(getString(R.string.sinpe_help_message))
                .setPositiveButton(getString(R.string.sinpe_help_possitive_button), null)
                .show();
    }

    private void onRequestPermissionResult(boolean isGranted) {
        // A denial does nothing. The user has to tap the contacts button again.
        if (isGranted) {
            pickContact();
        }
    }

    public final void pickContact(){
        // The chosen contact arrives in the callback registered in onAttach.
        Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
        contactPickerLauncher.launch(intent);
    }

    public final void setAmount(int amount){
        String amountString = String.valueOf(amount);
        etAmount.setText(amountString);
        // Moves the cursor to the end of the new text.
        etAmount.setSelection(amountString.length());
    }

    public final String getAmount() {
        final String amount = etAmount.getText().toString();
        // Empty text reads as "0". After trimming, dots, dashes and spaces are removed, so "1.000"
        // becomes "1000". Other non-digits stay, and callers check for them with isDigits.
        return (amount.isEmpty() ? "0" : amount).trim().replace(".", "").replace("-", "").replace(" ", "");
    }

    public final void updatePhoneNumber(){
        // Keeps only digits, so "8888-7777" becomes "88887777". While a contact is selected, phone
        // keeps its current value.
        if(!contactSelected){
            phone = etPhoneTo.getText().toString().trim().replaceAll("[^\\d]", "");
        }
    }

    public final void showClearIcon(TextInputEditText textView) {
        Drawable[] drawables = textView.getCompoundDrawables();
        Drawable drawableRight = getContext().getResources().getDrawable(R.drawable.ic_clear);
        // Keeps the left, top and bottom drawables and puts the clear icon on the right. This
        // widens the right compound padding that onClearTouch tests.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawableRight, drawables[3]);
        clearIconShown = true;
    }

    public final void hideClearIcon(TextInputEditText textView) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // Removes only the right drawable and resets the shared flag.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        clearIconShown = false;
    }

    public final boolean isDigits(String string){
        // An empty string fails.
        return string.matches("[0-9]+") && string.length() > 0;
    }

    // The validators return true when the field has an error.
    public final boolean validateAmount() {
        // Valid means only digits, no leading zero, and a value from 1 to 100000. "0" and "0500"
        // fail on the leading zero, "100001" fails the range, and "100000" passes.
        final String amount = getAmount();
        boolean isDigits = isDigits(amount);
        boolean isNotZero = isDigits && !amount.startsWith("0");
        int amountInt;
        // The assignment inside the condition runs only after both digit checks pass, so parseInt
        // sees only digit strings.
        boolean isInAmountScope = isDigits && isNotZero && (amountInt = Integer.parseInt(amount)) > 0 && amountInt <= 100000;
        if(!isDigits || !isNotZero || !isInAmountScope) {
            tilAmount.setError(getString(R.string.sinpe_amount_error));
            return true;
        } else {
            tilAmount.setError(null);
            return false;
        }
    }

    public final boolean validatePhone() {
        // Manual entry needs exactly 8 digits. A picked contact needs formattedPhone set and
        // either exactly 8 digits or more than 8 digits starting with "506". "50688887777" passes
        // and "12345678901" fails. A null phone fails both rules.
        boolean isLocalNumber = !contactSelected && phone != null && phone.length() == 8 && phone.matches("[0-9]+");
        boolean isOtherNumber =  contactSelected && phone != null && phone.length() >= 8 && phone.matches("[0-9]+") && (phone.length() == 8 || phone.length() > 8 && phone.startsWith("506")) && formattedPhone != null;
        if(!isLocalNumber && !isOtherNumber) {
            tilPhoneTo.setError(getString(R.string.sinpe_invalid_phone_number));
            return true;
        } else {
            tilPhoneTo.setError(null);
            return false;
        }
    }

    public final boolean validateDetail() {
        String text;
        // Length counts every character, spaces included: "Rent" (4) fails and "Dinner" (6)
        // passes.
        boolean isValidText = (text = etDetail.getText().toString()).length() >= 5 && text.length() <= 20;
        if(!isValidText) {
            tilDetail.setError(getString(R.string.sinpe_detail_error));
            return true;
        } else {
            tilDetail.setError(null);
            return false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        sinpeListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInstrumentation.onCreateViewFragmentBegin(getClass().getName(), "com.bs.ecommerce.ui.fragment.SinpeFragment");
        // The returned Unbinder is kept so onDestroyView can release the views and listeners.
        View rootView = inflater.inflate(com.pfcti.clubpromerica.R.layout.fragment_sinpe, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        FragmentInstrumentation.onCreateViewFragmentEnd(getClass().getName(), "com.bs.ecommerce.ui.fragment.SinpeFragment");
        return rootView;
    }

    @Override
    public void onStart() {
        // Wraps the base call in instrumentation begin and end calls, as onResume does.
        FragmentInstrumentation.onStartFragmentBegin(getClass().getName(), "com.bs.ecommerce.ui.fragment.SinpeFragment");
        super.onStart();
        FragmentInstrumentation.onStartFragmentEnd(getClass().getName(), "com.bs.ecommerce.ui.fragment.SinpeFragment");
    }

    @Override
    public void onResume() {
        FragmentInstrumentation.onResumeFragmentBegin(getClass().getName(), "com.bs.ecommerce.ui.fragment.SinpeFragment");
        super.onResume();
        FragmentInstrumentation.onResumeFragmentEnd(getClass().getName(), "com.bs.ecommerce.ui.fragment.SinpeFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the more_frag_title toolbar title and releases the bindings. After this the
        // view fields are null, so no handler that touches them may run.
        listener.setToolbarTitle(getString(com.pfcti.clubpromerica.R.string.more_frag_title));
        unbinder.unbind();
    }
}
