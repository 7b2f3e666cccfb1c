/*
 * Holds the title view of one subcategory row, along with the category, position and listener that
 * the adapter assigns when it fills the row. A click on the row container reports the category id
 * and the row position to the listener.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pfcti.clubpromerica.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bs.ecommerce.model.Category;

import listeners.CategoryProductsListener;

/**
 * sub-category View Holder for the sub-category layouts
 */

public class SubcategoryViewHolder extends RecyclerView.ViewHolder {

    public static View sharedView;
    public Category category;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public int position;
    public CategoryProductsListener listener;

    public SubcategoryViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * listener and category must both be set before any click, because both are dereferenced with
     * no null check.
     */
    @OnClick
    public void onCategoryClick() {
        listener.onCategorySelected(category.getId(), position);
    }
}
