package ui.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.ProductProm;
import com.bs.ecommerce.ui.adapter.CategoryProductsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import listeners.PaginationListener;

@RunWith(RobolectricTestRunner.class)
public class CategoryScrollListenerTest {

    @Test
    public void loadsTheNextPageOnlyUntilTheLastPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new GridLayoutManager(activity, 2));
        List<Integer> pagesRequested = new ArrayList<>();
        CategoryProductsAdapter adapter = new CategoryProductsAdapter(products(4), recycler, 2, 7, activity);
        adapter.itemClickListener = new PaginationListener() {
            @Override public void onItemClick(View sharedImageView, ProductProm product) { }
            @Override public void onLoadMore(int categoryId, int page) { pagesRequested.add(page); }
        };
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        CategoryScrollListener scrollListener = new CategoryScrollListener(adapter, 7);

        scrollListener.onScrolled(recycler, 0, 10);
        assertEquals(List.of(2), pagesRequested);
        assertEquals(5, adapter.getItemCount());

        // page 2 arrives: it replaces the loading row; page 2 of 2 is the last one
        adapter.appendProducts(products(4));
        adapter.isLoading = false;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        scrollListener.onScrolled(recycler, 0, 10);
        assertEquals(List.of(2), pagesRequested);
        assertEquals(8, adapter.getItemCount());
    }

    private static List<ProductProm> products(int count) {
        List<ProductProm> products = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ProductProm product = new ProductProm();
            product.setName("Product " + i);
            products.add(product);
        }
        return products;
    }
}
