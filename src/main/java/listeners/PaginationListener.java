/*
 * onItemClick passes the image view with the product; onLoadMore asks for one page of a category.
 */
package listeners;

import android.view.View;

import com.bs.ecommerce.model.ProductProm;

public interface PaginationListener {
    void onItemClick(View sharedImageView, ProductProm product);

    void onLoadMore(int categoryId, int page);
}
