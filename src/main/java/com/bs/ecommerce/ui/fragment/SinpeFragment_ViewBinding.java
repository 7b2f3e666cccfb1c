/*
 * Connects the fragment's layout to SinpeFragment. Each view is found by id and stored in the
 * fragment's field, and listeners are installed that forward editor actions, focus changes, text
 * changes, touches and clicks to the fragment's handlers. The views and the phone TextWatcher are
 * also kept here, so unbind can detach exactly those listeners later. unbind works once; a second
 * call throws.
 */
package com.bs.ecommerce.ui.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SinpeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the forwarded calls. Set to null by unbind, which is how a second
     * unbind is detected.
     */
    public SinpeFragment target;

    /**
     * The views below are kept only so unbind can remove their listeners.
     */
    public View phoneToView;

    /**
     * Kept because removeTextChangedListener needs the same instance that was added.
     */
    public TextWatcher phoneToTextWatcher;

    public View amountView;

    public View detailView;

    public View upAmountView;

    public View downAmountView;

    public View contactsView;

    public View generateSmsView;

    public View helpView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public SinpeFragment_ViewBinding(final SinpeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_phone_to, "field 'etPhoneTo', method 'onPhoneToEditorAction', method 'onPhoneToFocusChanged', method 'onPhoneNumberTextChanged', and method 'onClearTouch'");
        target.etPhoneTo = Utils.castView(view, R.id.et_phone_to, "field 'etPhoneTo'", TextInputEditText.class);
        phoneToView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onPhoneToEditorAction(textView, actionId, event);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Forwards both gaining and losing focus. The fragment decides what each one does.
                target.onPhoneToFocusChanged(hasFocus);
            }
        });
        // Only afterTextChanged forwards. The fragment gets the finished Editable after each edit
        // and may call setText again from inside the callback.
        phoneToTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onPhoneNumberTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(phoneToTextWatcher);
        // The returned boolean decides whether the touch is consumed. False lets the EditText
        // handle it normally.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onClearTouch(v, event);
            }
        });
        // The amount field gets no text watcher. Its text is only read when validating or
        // stepping.
        view = Utils.findRequiredView(source, R.id.et_amount, "field 'etAmount', method 'onAmountEditorAction', method 'onAmountFocusChanged', and method 'onClearTouch'");
        target.etAmount = Utils.castView(view, R.id.et_amount, "field 'etAmount'", TextInputEditText.class);
        amountView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onAmountEditorAction(textView, actionId, event);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onAmountFocusChanged(hasFocus);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onClearTouch(v, event);
            }
        });
        // Same wiring as the amount field: editor action, focus and touch.
        view = Utils.findRequiredView(source, R.id.et_detail, "field 'etDetail', method 'onDetailEditorAction', method 'onDetailFocusChanged', and method 'onClearTouch'");
        target.etDetail = Utils.castView(view, R.id.et_detail, "field 'etDetail'", TextInputEditText.class);
        detailView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onDetailEditorAction(textView, actionId, event);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onDetailFocusChanged(hasFocus);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onClearTouch(v, event);
            }
        });
        // The layouts are only stored for showing errors. They get no listeners, so no separate
        // reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.til_phone_to, "field 'tilPhoneTo'");
        target.tilPhoneTo = Utils.castView(view, R.id.til_phone_to, "field 'tilPhoneTo'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.til_amount, "field 'tilAmount'");
        target.tilAmount = Utils.castView(view, R.id.til_amount, "field 'tilAmount'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.til_detail, "field 'tilDetail'");
        target.tilDetail = Utils.castView(view, R.id.til_detail, "field 'tilDetail'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_up_amount, "field 'btnUp' and method 'onUpAmountClick'");
        target.btnUp = Utils.castView(view, R.id.btn_up_amount, "field 'btnUp'", ImageView.class);
        upAmountView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpAmountClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_down_amount, "field 'btnDown' and method 'onDecreaseClick'");
        target.btnDown = Utils.castView(view, R.id.btn_down_amount, "field 'btnDown'", ImageView.class);
        downAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDecreaseClick();
            }
        });
        // The contacts, SMS and help buttons have no fragment field. Only their click listeners
        // are bound.
        view = Utils.findRequiredView(source, R.id.btn_go_contacts, "method 'onContactsClick'");
        contactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContactsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_generate_sms, "method 'onGenerateSmsClick'");
        generateSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGenerateSmsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onHelpClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the fragment's view fields first, then removes each listener added in the
        // constructor and drops the stored views.
        SinpeFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneTo = null;
        target.etAmount = null;
        target.etDetail = null;
        target.tilPhoneTo = null;
        target.tilAmount = null;
        target.tilDetail = null;
        target.btnUp = null;
        target.btnDown = null;

        ((TextView) phoneToView).setOnEditorActionListener(null);
        phoneToView.setOnFocusChangeListener(null);
        ((TextView) phoneToView).removeTextChangedListener(phoneToTextWatcher);
        // Removed before the reference is dropped, because removal needs the same instance.
        phoneToTextWatcher = null;
        phoneToView.setOnTouchListener(null);
        phoneToView = null;
        ((TextView) amountView).setOnEditorActionListener(null);
        amountView.setOnFocusChangeListener(null);
        amountView.setOnTouchListener(null);
        amountView = null;
        ((TextView) detailView).setOnEditorActionListener(null);
        detailView.setOnFocusChangeListener(null);
        detailView.setOnTouchListener(null);
        detailView = null;
        // Button listeners are cleared so the views no longer forward clicks to the fragment.
        upAmountView.setOnClickListener(null);
        upAmountView = null;
        downAmountView.setOnClickListener(null);
        downAmountView = null;
        contactsView.setOnClickListener(null);
        contactsView = null;
        generateSmsView.setOnClickListener(null);
        generateSmsView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
