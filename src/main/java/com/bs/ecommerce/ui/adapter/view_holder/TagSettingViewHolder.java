/*
 * Holds the switch of one tag-setting row and the CloseCommercesListener from the adapter.
 * Whenever the switch changes, its Integer tag and new checked state are passed to
 * onCommerceTagChanged. A switch with no tag is ignored.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pfcti.clubpromerica.R;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.google.android.material.switchmaterial.SwitchMaterial;

import listeners.CloseCommercesListener;

public class TagSettingViewHolder extends RecyclerView.ViewHolder {

    public final CloseCommercesListener listener;

    @BindView(R.id.sw_tag_setting)
    public SwitchMaterial swTagSetting;

    public TagSettingViewHolder(@NonNull View itemView,
                                CloseCommercesListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * Every checked-state change reaches the listener, including one made in code while the tag is
     * set. The tag is cast to Integer, so a tag of another type throws ClassCastException.
     */
    @OnCheckedChanged
    public void onTagSettingChanged(SwitchMaterial switchMaterial, boolean isChecked) {
        if (switchMaterial.getTag() != null) {
            listener.onCommerceTagChanged((Integer) switchMaterial.getTag(), isChecked);
        }
    }
}
