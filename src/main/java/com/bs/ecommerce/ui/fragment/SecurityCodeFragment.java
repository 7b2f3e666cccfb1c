/*
 * Collects a four-character verification code across four single-character fields and passes it to
 * the host activity for OTP verification. Text-change callbacks move focus forward when a field
 * gets a character and back when a field is cleared. Filling the last field triggers the same
 * submit path as the done button. onCreate reads the customer email and phone from the arguments
 * before onCreateView uses the phone. The host must implement SecurityCodeListener at attach time,
 * and it receives a request built from the joined code and the split phone number.
 */
package com.bs.ecommerce.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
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
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.bs.ecommerce.model.CustomerVerifyOTPRequest;
import com.bs.ecommerce.service.SmsBroadcastReceiver;
import com.pfcti.clubpromerica.R;

import java.util.Locale;

import listeners.SecurityCodeListener;

import app.ui.BaseFragment;
import app.ui.SecurityCodeDismissListener;

import app.location.KeyboardUtils;

public class SecurityCodeFragment extends BaseFragment {

    @BindView(R.id.et_code1) public EditText etCode1;
    @BindView(R.id.et_code2) public EditText etCode2;
    @BindView(R.id.et_code3) public EditText etCode3;
    @BindView(R.id.et_code4) public EditText etCode4;
    @BindView(R.id.tv_verification_subtitle) public TextView tvVerificationSubtitle;

    public Unbinder unbinder;

    public SecurityCodeListener securityCodeListener;

    public SmsBroadcastReceiver smsReceiver;

    public String customerEmail, customerPhone;

    /**
     * Clears focus from the first field and gives it to the second with a visible cursor; the text
     * callbacks use it to step between the code fields.
     */
    public final void moveFocus(EditText hideFocus, EditText moveFocusTo){
        hideFocus.clearFocus();
        moveFocusTo.requestFocus();
        moveFocusTo.setCursorVisible(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time so the submit path can rely on a host listener; onDetach later
        // nulls it, which is why onVerificationClick checks for null.
        if (context instanceof SecurityCodeListener)
            securityCodeListener = (SecurityCodeListener) context;
        else
            throw new ClassCastException(context + " must implement SecurityCodeListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_code, container, false);
        unbinder = ButterKnife.bind(this, view);

        listener.setToolbarTitle("");
        // Shows the last four characters of the phone, so "+12345678901" yields "8901";
        // customerPhone must be non-null with at least four characters by this point.
        tvVerificationSubtitle.setText(String.format(getString(R.string.verification_subtitle),
                                       customerPhone.substring(customerPhone.length() - 4)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        securityCodeListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both customer fields stay null.
        if (getArguments() != null) {
            customerEmail = getArguments().getString("customerEmail");
            customerPhone = getArguments().getString("customerPhone");
        }
        smsReceiver = new SmsBroadcastReceiver();
    }

    @OnTextChanged(value = R.id.et_code1, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onCode1Input(CharSequence s) {
        // The first field has no earlier field, so only forward movement applies.
        if(s.length()==1)
            moveFocus(etCode1, etCode2);
    }

    @OnTextChanged(value = R.id.et_code2, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onCode2Input(CharSequence s) {
        if(s.length()==0)
            moveFocus(etCode2, etCode1);
        if(s.length()==1)
            moveFocus(etCode2, etCode3);
    }

    @OnTextChanged(value = R.id.et_code3, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onCode3Input(CharSequence s) {
        if(s.length()==0)
            moveFocus(etCode3, etCode2);
        if(s.length()==1)
            moveFocus(etCode3, etCode4);
    }

    @OnTextChanged(value = R.id.et_code4, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onCode4Input(CharSequence s) {
        // A character in the last field submits at once, so the user need not press done; clearing
        // it steps back to the third field.
        if(s.length()==0)
            moveFocus(etCode4, etCode3);
        if(s.length()==1)
            onVerificationClick();
    }

    @OnEditorAction(value = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4})
    public boolean onEtCodeEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean nextActionPressed = actionId == EditorInfo.IME_ACTION_NEXT;
        boolean doneActionPressed = actionId == EditorInfo.IME_ACTION_DONE;
        // Swallow next/done while the field does not hold exactly one digit
        if (nextActionPressed || doneActionPressed) {
            // Returning true consumes the action, while false lets the keyboard's default next or
            // done behaviour run.
            return v.length() != 1;
        }
        return false;
    }

    @OnClick(R.id.btn_done)
    public void onVerificationClick() {
        // After onDetach the listener is null and the click does nothing, including a submit
        // triggered by filling the last field.
        if(securityCodeListener!=null) {
            KeyboardUtils.hideKeyboard(getContext());
            String code = String.format(new Locale("es"), "%s%s%s%s", etCode1.getText(), etCode2.getText(), etCode3.getText(), etCode4.getText());
            // With one character per field, fewer than four characters means at least one field is
            // empty; the dialog is shown and the code is blanked so that no request is sent.
            if(code.isEmpty() || code.length()<4) {
                String title = getString(R.string.token_val_title);
                String message = getString(R.string.token_val_message);
                new AlertDialog.Builder(getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, new SecurityCodeDismissListener(this))
                        .setCancelable(false)
                        .show();
                code = "";
            }
            if(!code.isEmpty()) {
                // The phone is split after its first character: "+12345678901" gives "123" as the
                // third argument and "45678901" as the fourth, so customerPhone needs at least
                // four characters.
                securityCodeListener.verifyOtp(new CustomerVerifyOTPRequest(customerEmail, code, customerPhone.substring(1,4), customerPhone.substring(4)));
            }
        }
    }

}
