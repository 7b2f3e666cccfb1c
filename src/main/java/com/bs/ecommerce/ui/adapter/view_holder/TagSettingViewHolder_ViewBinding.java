/*
 * Binds TagSettingViewHolder to its item view. sw_tag_setting is looked up once, stored as
 * swTagSetting, and given an OnCheckedChangeListener that forwards each change to
 * onTagSettingChanged. Unlike the click bindings, this listener is not debounced, so every state
 * change is delivered. unbind clears the field and removes the listener.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pfcti.clubpromerica.R;

public class TagSettingViewHolder_ViewBinding implements Unbinder {
    public TagSettingViewHolder target;

    public View viewSource;

    @UiThread
    public TagSettingViewHolder_ViewBinding(final TagSettingViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sw_tag_setting, "field 'swTagSetting' and method 'onTagSettingChanged'");
        target.swTagSetting = Utils.castView(view, R.id.sw_tag_setting, "field 'swTagSetting'", SwitchMaterial.class);
        viewSource = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // castParam checks that the button is a SwitchMaterial before the handler runs,
                // and if it is not, the error names both the source and target methods.
                target.onTagSettingChanged(Utils.castParam(button, "onCheckedChanged", 0, "onTagSettingChanged", 0, SwitchMaterial.class), checked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TagSettingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes a repeat unbind throw IllegalStateException.
        this.target = null;

        target.swTagSetting = null;

        ((CompoundButton) viewSource).setOnCheckedChangeListener(null);
        viewSource = null;
    }
}
