package com.bs.ecommerce.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseCommerceSearchFragmentTest {

    @Test
    public void searchesOnlyFromThreeCharacters() {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        CloseCommerceSearchFragment fragment = host.show(new CloseCommerceSearchFragment());
        Location here = new Location("test");
        here.setLatitude(9.93);
        here.setLongitude(-84.08);
        fragment.location = here;

        fragment.search("ca");
        assertEquals(View.VISIBLE, fragment.tvInfoState.getVisibility());
        assertNull(fragment.viewModel.getLastQuery());

        fragment.search("caf");
        assertEquals(View.GONE, fragment.tvInfoState.getVisibility());
        assertEquals("caf", fragment.viewModel.getLastQuery().getQuery());
        assertEquals(9.93, fragment.viewModel.getLastQuery().getLatitude(), 0.0);
    }
}
