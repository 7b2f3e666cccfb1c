/*
 * Holds the image and name views of one featured product row, plus the ProductClickListener from
 * the adapter. A click on the row container, connected by the binding class, reports the product's
 * id to the listener. The product field must be set when the row is filled; until then clicks are
 * ignored.
 */
package com.bs.ecommerce.ui.adapter.view_holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.pfcti.clubpromerica.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bs.ecommerce.model.Product;

import listeners.ProductClickListener;

/**
 * Featured product view holder
 */

public class FeaturedProductViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_productImage)
    public ImageView productImage;

    @BindView(R.id.tv_productName)
    public TextView productName;
    public final ProductClickListener listener;
    public Product product;

    public FeaturedProductViewHolder(View featuredProductsView, ProductClickListener listener) {
        super(featuredProductsView);
        ButterKnife.bind(this, featuredProductsView);
        this.listener = listener;
    }

    /**
     * Both checks matter, because a null listener or a product that has not been set turns the
     * click into a no-op.
     */
    @OnClick
    public void onClick() {
        if (listener != null && product != null) {
            listener.selectProduct(product.getId());
        }
    }

}
