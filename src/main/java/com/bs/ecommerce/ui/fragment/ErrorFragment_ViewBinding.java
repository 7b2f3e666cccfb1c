/*
 * Binds ErrorFragment's text, icon and reload button from the layout and sends reload clicks to
 * onClickReload. Each required lookup throws if its id is missing or has the wrong type, so a
 * layout without these views fails at bind time.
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

public class ErrorFragment_ViewBinding implements Unbinder {
    public ErrorFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    public View viewReload;

    @UiThread
    public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
        this.target = target;

        View view;
        target.tvErrorText = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_error_text, "field 'tvErrorText'"), R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
        target.ivErrorIcon = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.iv_error_icon, "field 'ivErrorIcon'"), R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'onClickReload'");
        target.btn_reload = Utils.findRequiredViewAsType(view, R.id.btn_reload, "field 'btn_reload'", Button.class);
        viewReload = view;
        // Debounced so a quick double tap triggers only one reload.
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
        ErrorFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvErrorText = null;
        target.ivErrorIcon = null;
        target.btn_reload = null;

        // The constructor either sets viewReload or throws, so no null check is needed before
        // detaching.
        viewReload.setOnClickListener(null);
        viewReload = null;
    }
}
