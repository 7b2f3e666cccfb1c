/*
 * Binds CommerceSearchResultViewHolder to its item view. The constructor finds each required view
 * by id, casts it to the field's type, stores it, and connects the card's click to
 * onCommerceResultClick. unbind reverses this by clearing the fields and the click listener, and
 * it can run only once per binding.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pfcti.clubpromerica.R;

public class CommerceSearchResultViewHolder_ViewBinding implements Unbinder {
    public CommerceSearchResultViewHolder target;

    /**
     * Kept so that unbind can remove the click listener from the same card view.
     */
    public View viewSource;

    @UiThread
    public CommerceSearchResultViewHolder_ViewBinding(final CommerceSearchResultViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvCommerceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_commerce_name, "field 'tvCommerceName'"), R.id.tv_commerce_name, "field 'tvCommerceName'", TextView.class);
        target.tvDistance = Utils.castView(Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // One lookup serves both the cvResult field and the click handler, so the stored card and
        // the clicked view are the same object.
        view = Utils.findRequiredView(source, R.id.cv_commerce_result, "field 'cvResult' and method 'onCommerceResultClick'");
        target.cvResult = Utils.castView(view, R.id.cv_commerce_result, "field 'cvResult'", CardView.class);
        viewSource = view;
        // DebouncingOnClickListener ignores a repeat click that arrives while the current one is
        // still being handled, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCommerceResultClick(Utils.castParam(clicked, "doClick", 0, "onCommerceResultClick", 0, CardView.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommerceSearchResultViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommerceName = null;
        target.tvDistance = null;
        target.cvResult = null;

        // Removing the listener stops the card from calling into a holder whose fields have been
        // cleared.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
