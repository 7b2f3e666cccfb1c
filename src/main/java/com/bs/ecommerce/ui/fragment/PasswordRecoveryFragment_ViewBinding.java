/*
 * Connects PasswordRecoveryFragment to its inflated layout. The constructor looks up three views
 * by id, stores two of them in the fragment's fields, and routes the email field's editor and
 * focus events and the button's clicks to the fragment's handlers. unbind reverses all of it and
 * may be called only once. The email and button views are kept here so their listeners can be
 * removed later.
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

public class PasswordRecoveryFragment_ViewBinding implements Unbinder {
    public PasswordRecoveryFragment target;
    public View emailView;
    public View sendButton;

    @UiThread
    public PasswordRecoveryFragment_ViewBinding(PasswordRecoveryFragment target, View source) {
        this.target = target;
        View view;

        // A missing id makes the lookup fail at once, and the quoted text names the field or
        // methods in that failure's message; the cast step fails if the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.til_email_recovery, "field 'tilEmailRecovery'");
        target.tilEmailRecovery = Utils.castView(view, R.id.til_email_recovery, "field 'tilEmailRecovery'", TextInputLayout.class);
        
        view = Utils.findRequiredView(source, R.id.et_email_recovery, "field 'etEmailRecovery', method 'onEmailEditorAction', and method 'onEmailFocusChanged'");
        target.etEmailRecovery = Utils.castView(view, R.id.et_email_recovery, "field 'etEmailRecovery'", EditText.class);
        emailView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEmailEditorAction(textView, actionId, event);
            }
        });
        // Focus changes forward only the new focus state; the view argument is dropped.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onEmailFocusChanged(hasFocus);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.btn_send_recovery, "method 'onSendRecoveryPressed'");
        sendButton = view;
        // The debouncing listener ignores clicks that arrive too close together, which keeps a
        // quick double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendRecoveryPressed();
            }
            
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordRecoveryFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilEmailRecovery = null;
        target.etEmailRecovery = null;

        ((TextView) emailView).setOnEditorActionListener(null);
        emailView.setOnFocusChangeListener(null);
        emailView = null;

        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}
