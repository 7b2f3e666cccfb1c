/*
 * Loads more products as a category grid scrolls. On a downward scroll while the adapter is not
 * loading, it stores the item count and last visible position in the adapter's fields. Once the
 * end is within two items and currentPage is below totalPages, it advances currentPage and asks
 * itemClickListener for that page. It then appends a null placeholder and sets isLoading. Nothing
 * here clears isLoading, so later pages load only after it is set back to false.
 */
package ui.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.ui.adapter.CategoryProductsAdapter;

public class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final CategoryProductsAdapter adapter;
    public final int categoryId;

    public CategoryScrollListener(CategoryProductsAdapter adapter, int categoryId) {
        super();
        this.adapter = adapter;
        this.categoryId = categoryId;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recycler, int dx, int dy) {
        // The cast expects the RecyclerView to use a GridLayoutManager; any other manager throws
        // ClassCastException here.
        GridLayoutManager layoutManager = (GridLayoutManager) recycler.getLayoutManager();
        super.onScrolled(recycler, dx, dy);
        if (dy > 0) //check for scroll down
        {
            if (!adapter.isLoading) {
                adapter.totalItemCount = layoutManager.getItemCount();
                adapter.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // For example, with 20 items and last visible position 18, 20 <= 20 triggers a
                // load, provided currentPage is below totalPages.
                if ((adapter.totalItemCount) <= ((adapter.lastVisiblePosition) + 2) && adapter.currentPage < adapter.totalPages) {
                    // The page counter advances and isLoading is set even when itemClickListener
                    // is null. In that case no request is made, and no placeholder is added.
                    ++adapter.currentPage;

                    if (adapter.itemClickListener != null) {
                        adapter.itemClickListener.onLoadMore(categoryId, adapter.currentPage);

                        // Placeholder item shown while the next page loads.
                        adapter.products.add(null);
                        // notifyItemInserted is posted rather than called at once, because
                        // RecyclerView rejects adapter change notifications while it is scrolling.
                        recycler.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            }
                        });
                    }
                    adapter.isLoading = true;
                }
            }
        }
    }
}
