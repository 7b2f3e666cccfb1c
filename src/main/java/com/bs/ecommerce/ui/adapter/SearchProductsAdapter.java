/*
 * Shows search results in a RecyclerView with two kinds of row: an image-and-name row for each
 * product and a loading row for each null entry. The list, click listener and context are fixed at
 * construction, and no method here changes the list, so the rows change only when a new adapter is
 * built. A tap on a product row passes the view and its product to the PaginationListener.
 */
package com.bs.ecommerce.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bs.ecommerce.model.ProductProm;
import com.pfcti.clubpromerica.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.timing.Analytics;

import listeners.PaginationListener;

public class SearchProductsAdapter extends RecyclerView.Adapter {
    public final List<ProductProm> products;
    /**
     * May be null; onClick then ignores taps, apart from the analytics calls.
     */
    public final PaginationListener itemClickListener;
    public final Context context;

    public SearchProductsAdapter(List<ProductProm> products, PaginationListener itemClickListener, Context context) {
        // Copying means that changes the caller later makes to its own list do not show up here.
        this.products = new ArrayList<>(products);
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 builds a ProductSummaryHolder; 4, like any value other than 0, builds a
        // ProgressViewHolder.
        return products.get(position) != null ? 0 : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof ProductSummaryHolder) {
                ProductProm product = products.get(position);

                if (product == null) {
                    return;
                }
                ProductSummaryHolder productHolder = (ProductSummaryHolder) holder;

                if (!product.isImageUrlEmpty()) {
                    RequestCreator request = Picasso
                            .with(context)
                            .load(product.getImageUrl());
                    // The default thumbnail is shown while the image loads and also on error.
                    request.placeholder(R.drawable.ic_default_image_thumbnail);
                    request.error(R.drawable.ic_default_image_thumbnail);
                    // fit waits until the view is measured and sizes the image to its bounds;
                    // centerCrop then fills those bounds and crops any overflow.
                    request.fit();
                    request.centerCrop();
                    request.into(productHolder.productImage, null);
                } else {
                    // Cancelling first stops a load started earlier for this recycled holder from
                    // later overwriting the placeholder.
                    Picasso.with(context).cancelRequest(productHolder.productImage);
                    productHolder.productImage.setImageResource(R.drawable.ic_default_image_thumbnail);
                }

                if (!product.getName().isEmpty()) {
                    productHolder.catProductName.setText(product.getName());
                } else {
                    // Setting empty text clears any name left over from the product the holder
                    // showed before.
                    productHolder.catProductName.setText("");
                }
            } else {
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        } catch (ClassCastException e) {
            // An unexpected holder class is only logged, and that row stays unbound.
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_grid, parent, false);
            return new ProductSummaryHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    /**
     * Non-static so that onClick can reach the adapter's products and itemClickListener.
     */
    public class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_productImage)
        public ImageView productImage;

        @BindView(R.id.tv_cardLastDigits)
        public TextView catProductName;


        public ProductSummaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View itemView) {
            // Ended in finally, so the Clicked event closes on every path, including the early
            // return.
            Analytics.trackClick(itemView);
            try {
                // A row tapped while the list changes has no position yet.
                if (itemClickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position is read at click time, so it indexes the row's current place in the
                // list.
                itemClickListener.onItemClick(itemView, products.get(getAdapterPosition()));
            } finally {
                Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            }
        }
    }

    /**
     * Static, because it holds only its bound progress bar and needs nothing from the adapter.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_product_load)
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
