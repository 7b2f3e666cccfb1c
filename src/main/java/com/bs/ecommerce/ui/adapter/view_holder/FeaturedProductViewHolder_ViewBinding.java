/*
 * Binds FeaturedProductViewHolder to its item view. Required lookups fill the image and name
 * fields, and the rl_product container, which is not stored in any field, gets a debounced click
 * listener that calls onClick. unbind clears the fields and removes that listener, and it throws
 * if called twice.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pfcti.clubpromerica.R;

public class FeaturedProductViewHolder_ViewBinding implements Unbinder {
    public FeaturedProductViewHolder target;

    /**
     * The only reference to the rl_product container, kept so that unbind can detach its click
     * listener.
     */
    public View viewSource;

    @UiThread
    public FeaturedProductViewHolder_ViewBinding(final FeaturedProductViewHolder target, View source) {
        this.target = target;

        View view;
        target.productImage = Utils.castView(Utils.findRequiredView(source, R.id.img_productImage, "field 'productImage'"), R.id.img_productImage, "field 'productImage'", ImageView.class);
        target.productName = Utils.castView(Utils.findRequiredView(source, R.id.tv_productName, "field 'productName'"), R.id.tv_productName, "field 'productName'", TextView.class);
        // The container is required even though no field stores it, so a layout without rl_product
        // fails here.
        view = Utils.findRequiredView(source, R.id.rl_product, "method 'onClick'");
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeaturedProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImage = null;
        target.productName = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
