/*
 * Collects an email address, checks its format and hands it to the host activity as a recovery
 * request. The host must implement PasswordRecoveryListener, or attaching fails, and the listener
 * is held from onAttach to onDetach. The send button, the keyboard's Done action and leaving the
 * email field all run the same format check, which shows or clears an error on the input layout.
 * Only the button and Done go on to submit.
 */
package com.bs.ecommerce.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.bs.ecommerce.model.PasswordRecoveryData;
import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import listeners.PasswordRecoveryListener;

import app.ui.BaseFragment;

import app.location.KeyboardUtils;

public class PasswordRecoveryFragment extends BaseFragment {

    @BindView(R.id.til_email_recovery)  public TextInputLayout tilEmailRecovery;
    @BindView(R.id.et_email_recovery)   public EditText        etEmailRecovery;
    public Unbinder                     binding;
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public PasswordRecoveryListener     passwordRecoveryListener;

    public final String getEmail(){
        return etEmailRecovery.getText().toString();
    }

    public final boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public final void submitRecovery(){

        if (isValidEmail(getEmail())){

            tilEmailRecovery.setError(null);
            // Copied to a local so the null check and the call see the same reference; after
            // onDetach nothing is sent.
            PasswordRecoveryListener recoveryListener = passwordRecoveryListener;
            if (recoveryListener != null){
                recoveryListener.recoverPassword(new PasswordRecoveryData(getEmail()));
            }

        } else {
            tilEmailRecovery.setError(getString(R.string.invalid_login_email));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PasswordRecoveryListener){
            passwordRecoveryListener = (PasswordRecoveryListener) context;
        } else {
            throw new RuntimeException(context + " must implement PasswordRecoveryListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_password_recovery, container, false);
        binding = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        passwordRecoveryListener = null;
    }

    @OnClick(R.id.btn_send_recovery)
    public void onSendRecoveryPressed(){
        // Hides the soft keyboard before validating, whether or not the email turns out valid.
        KeyboardUtils.hideKeyboard(getActivity());
        submitRecovery();
    }

    @OnEditorAction(R.id.et_email_recovery)
    public boolean onEmailEditorAction(TextView v, int imeAction, KeyEvent event){

        // Only Done is handled; any other action falls through to false, so the system applies its
        // default behaviour.
        if (imeAction == EditorInfo.IME_ACTION_DONE){
            if ( !isValidEmail(getEmail()) ) {
                tilEmailRecovery.setError(getString(R.string.invalid_login_email));
                // Returning true consumes Done on invalid input, so the keyboard's default Done
                // handling does not run and the user stays in the field with the error shown.
                return true;
            }
            tilEmailRecovery.setError(null);
            submitRecovery();
        }
        // After a valid submit this also returns false, which lets the default Done handling run.
        return false;
    }

    @OnFocusChange(R.id.et_email_recovery)
    public void onEmailFocusChanged(boolean hasFocus) {
        // Validates only when focus leaves the field and never submits.
        if (!hasFocus){
            if ( !isValidEmail(getEmail()) ) {
                tilEmailRecovery.setError(getString(R.string.invalid_login_email));
            } else {
                tilEmailRecovery.setError(null);
            }
        }
    }

}
