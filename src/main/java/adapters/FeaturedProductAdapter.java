/*
 * Adapter that binds a list of products to recycled item views. It inflates one layout per row and
 * passes the shared HomeListener to each holder. On every bind it sets the row's name and loads
 * the picture from the product's URL through Picasso.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.Product;
import com.bs.ecommerce.ui.adapter.view_holder.FeaturedProductViewHolder;
import com.pfcti.clubpromerica.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import listeners.HomeListener;

/**
 * The home page's featured products: picture and name; a tap opens the product.
 */
public class FeaturedProductAdapter extends RecyclerView.Adapter<FeaturedProductViewHolder> {

    public final Context context;
    public final List<Product> products;
    public final HomeListener listener;

    public FeaturedProductAdapter(Context context, List<Product> products, HomeListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FeaturedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent so its layout params resolve, but it is not
        // attached, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured_product, parent, false);
        return new FeaturedProductViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedProductViewHolder holder, int position) {
        Product product = products.get(position);
        // Holders are reused across positions, so the bound product must be reassigned on every
        // bind to match the row now shown.
        holder.product = product;
        holder.productName.setText(product.getName());
        // Nothing is requested for an empty URL; the layout's default picture stays.
        if (!product.getImageUrl().isEmpty()) {
            // The URL must not be null. The thumbnail is shown while the image loads and stays in
            // place if the load fails.
            Picasso.with(context)
                    .load(product.getImageUrl())
                    .placeholder(R.drawable.ic_default_image_thumbnail)
                    .error(R.drawable.ic_default_image_thumbnail)
                    .into(holder.productImage);
        }
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses this id only when stable ids are turned on for the adapter. Two
        // products with the same id would then be treated as the same row.
        return products.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
