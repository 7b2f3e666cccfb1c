package com.bs.ecommerce.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.Product;
import com.google.gson.Gson;
import com.pfcti.clubpromerica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void showsTheFeaturedProductsAndOpensTheTappedOne() {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        Product product = new Gson().fromJson("{\"Id\":7,\"Name\":\"Cafetera\"}", Product.class);
        HomeFragment fragment = host.show(HomeFragment.newInstance(Collections.singletonList(product), new ArrayList<>()));

        RecyclerView list = fragment.featureProductRv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(View.VISIBLE, fragment.featureProductLinearLayout.getVisibility());
        View row = list.getChildAt(0);
        assertEquals("Cafetera", ((TextView) row.findViewById(R.id.tv_productName)).getText().toString());
        row.findViewById(R.id.rl_product).performClick();
        assertEquals(7, host.selectedProduct);
        assertTrue(host.calls.contains("initializeApp"));
    }
}
