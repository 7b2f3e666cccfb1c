/*
 * Binds ErrorWithReloadFragment's text, icon and reload button and sends reload clicks to
 * onClickReload. Required lookups throw if a view is missing or has the wrong type. unbind, called
 * from the fragment's onDestroyView, clears the fields and the click listener.
 */
package com.bs.ecommerce.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ErrorWithReloadFragment_ViewBinding implements Unbinder {
    public ErrorWithReloadFragment target;

    /**
     * Kept so unbind can detach the listener installed below.
     */
    public View viewReload;

    @UiThread
    public ErrorWithReloadFragment_ViewBinding(final ErrorWithReloadFragment target, View source) {
        this.target = target;

        View view;

        target.tvErrorText = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_error_text, "field 'tvErrorText'"), R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        target.ivErrorIcon = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_error_icon, "field 'ivErrorIcon'"), R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClickReload'");
        target.btnReload = Utils.findRequiredViewAsType(view, R.id.btn_reload, "field 'btnReload'", Button.class);
        viewReload = view;
        // Debounced so repeated quick taps trigger one onReload call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorWithReloadFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvErrorText = null;
        target.ivErrorIcon = null;
        target.btnReload = null;

        // The constructor always sets viewReload or throws, so it is non-null here.
        viewReload.setOnClickListener(null);
        viewReload = null;
    }
}
