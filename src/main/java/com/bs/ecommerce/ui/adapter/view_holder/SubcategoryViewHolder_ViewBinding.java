/*
 * Binds SubcategoryViewHolder to its item view. tvTitle is filled from tv_title, and the
 * ll_category container gets a debounced click listener that calls onCategoryClick. unbind clears
 * tvTitle, detaches the listener and drops the target, so a second unbind throws.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pfcti.clubpromerica.R;

public class SubcategoryViewHolder_ViewBinding implements Unbinder {
    public SubcategoryViewHolder target;

    /**
     * Kept so that unbind can detach the click listener from the ll_category container, which no
     * holder field references.
     */
    public View viewSource;

    @UiThread
    public SubcategoryViewHolder_ViewBinding(final SubcategoryViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_category, "method 'onCategoryClick'");
        viewSource = view;
        // Debouncing drops a repeat click that arrives while the previous one is still being
        // handled, so a double tap selects the category only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCategoryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubcategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
