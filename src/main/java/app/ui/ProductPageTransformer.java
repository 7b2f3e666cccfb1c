package app.ui;

import android.view.View;

import com.bs.ecommerce.ui.fragment.ProductFragment;
import com.daimajia.slider.library.Transformers.BaseTransformer;

/**
 * The constructor and onTransform are both empty, and the fragment argument is not kept.
 */
public class ProductPageTransformer extends BaseTransformer {

    public ProductPageTransformer(ProductFragment productFragment) {
    }

    @Override
    protected void onTransform(View view, float position) {
    }
}
