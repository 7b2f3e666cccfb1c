package app.ui;

import android.view.View;

import com.bs.ecommerce.ui.fragment.ProductFragment;

/**
 * The constructor and b are both empty, and the fragment argument is not kept.
 */
public class ProductPageTransformer extends g1.c_2 {

    public ProductPageTransformer(ProductFragment productFragment) {
    }

    @Override
    public void b(View view, float position) {
    }
}
