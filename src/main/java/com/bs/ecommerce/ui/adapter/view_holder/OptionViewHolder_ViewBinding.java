/*
 * Looks up tv_title as a TextView in the item view and requires a non-null target, but stores
 * neither. The constructor always ends by throwing, and unbind throws IllegalStateException on
 * every call.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pfcti.clubpromerica.R;

import java.util.Objects;

public class OptionViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public OptionViewHolder_ViewBinding(OptionViewHolder target, View source) {
        TextView title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        Objects.requireNonNull(target);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
