package com.bs.ecommerce.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.model.Product;
import com.google.gson.Gson;
import com.pfcti.clubpromerica.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** ButterKnife's click guard is static: a click of an earlier test whose re-enabling runnable never ran leaves it shut. */
    @Before
    public void openTheClickGuard() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void showsTheFeaturedProductsAndOpensTheTappedOne() {
        Group1HostActivity host = Robolectric.buildActivity(Group1HostActivity.class).setup().get();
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
        assertTrue(host.calls.contains("initializeSettings"));
    }
}
