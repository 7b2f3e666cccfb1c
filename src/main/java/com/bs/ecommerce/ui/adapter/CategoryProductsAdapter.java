/*
 * Shows a category's products in a RecyclerView. Each non-null list entry becomes an
 * image-and-name row, and each null entry becomes a loading row with an indeterminate progress
 * bar. The constructor copies the list and, for grid layouts only, attaches a
 * CategoryScrollListener given this adapter and the category id. appendProducts later replaces the
 * last entry with a new page of products, and a tap on a product row sends that product to
 * itemClickListener.
 */
package com.bs.ecommerce.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bs.ecommerce.model.ProductProm;
import com.pfcti.clubpromerica.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ui.adapters.CategoryScrollListener;

import app.timing.Analytics;

import listeners.PaginationListener;

public class CategoryProductsAdapter extends RecyclerView.Adapter {
    /**
     * Paging state kept in public fields. Of these, only totalPages is set in this class, and
     * currentPage starts at page 1.
     */
    public int lastVisiblePosition;
    public int totalItemCount;
    public boolean isLoading;
    public PaginationListener itemClickListener;
    public int currentPage = 1;
    public List<ProductProm> products;
    public int totalPages;
    public final Context context;

    public CategoryProductsAdapter(List<ProductProm> products, RecyclerView recyclerView, int totalPages, int categoryId, Context context) {
        // A copy, so later changes to the caller's list do not reach the adapter, and
        // appendProducts can grow it even if the caller's list is fixed-size.
        this.products = new ArrayList<>(products);
        this.totalPages = totalPages;
        this.context = context;

        //Load more products while scrolling when shown as a grid.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // With any other layout manager no listener is added, so nothing in this class
            // triggers loading of later pages.
            recyclerView.addOnScrollListener(new CategoryScrollListener(this,categoryId));
        }
    }

    public void appendProducts(List<ProductProm> products) {
        // Drops the last entry, whatever it is; the list must not be empty, since remove(-1)
        // throws. Example: 10 products plus a trailing null loading row make 11 entries. Index 10
        // is removed, and notifyItemRemoved(10) works because the new size, 10, equals the removed
        // index.
        this.products.remove(this.products.size() - 1);
        notifyItemRemoved(this.products.size());

        if (this.products == null) {
            this.products = new ArrayList<>();
        }
        // The new page goes after the existing products, so the list ends without a loading row
        // unless the new page itself ends with null. notifyDataSetChanged then redraws every row.
        this.products.addAll(products);

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a product and 4 for a null entry. onCreateViewHolder treats every type
        // other than 0 as a loading row.
        return products.get(position) != null ? 0 : 4;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof ProductSummaryHolder) {
                ProductProm product = products.get(position);

                if(product == null){
                    return;
                }
                ProductSummaryHolder productHolder = (ProductSummaryHolder) holder;

                if (!product.isImageUrlEmpty()) {
                    RequestCreator request = Picasso
                            .with(context)
                            .load(product.getImageUrl());
                    request.placeholder(R.drawable.ic_default_image_thumbnail);
                    request.error(R.drawable.ic_default_image_thumbnail);
                    request.fit();
                    request.centerCrop();
                    request.into(productHolder.productImage, null);
                } else {
                    // Cancelling first stops a load started earlier for this recycled holder from
                    // later replacing the placeholder.
                    Picasso.with(context).cancelRequest(productHolder.productImage);
                    productHolder.productImage.setImageResource(R.drawable.ic_default_image_thumbnail);
                }

                if (!product.getName().isEmpty()) {
                    productHolder.catProductName.setText(product.getName());
                } else {
                    // Setting empty text clears any name the recycled holder showed before.
                    productHolder.catProductName.setText("");
                }
            } else {
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        } catch (ClassCastException e) {
            // A holder of an unexpected class is only logged, and that row is left unbound.
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_grid, parent, false);
            return new ProductSummaryHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    /**
     * Non-static so that a click can read the adapter's products and itemClickListener.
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
            // The click is tracked before the checks and the event is ended in finally, so every
            // path, including the early return, closes the Clicked event.
            Analytics.trackClick(itemView);
            try {
                // A row tapped while the list changes has no position yet.
                if (itemClickListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The position is read at click time, so it indexes the current list even after
                // appendProducts has changed it.
                itemClickListener.onItemClick(itemView, products.get(getAdapterPosition()));
            } finally {
                Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            }
        }
    }

    /**
     * Static, because it needs nothing from the adapter beyond its own bound progress bar.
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
