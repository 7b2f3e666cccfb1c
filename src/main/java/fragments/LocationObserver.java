/*
 * Observer on a LiveData of locations; each non-null fix is written into the fragment's location
 * field.
 */
package fragments;

import android.location.Location;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bs.ecommerce.ui.fragment.CloseCommerceSearchFragment;

/**
 * Gives the search screen the device location its queries are made around.
 */
public class LocationObserver implements Observer<Location> {

    public final CloseCommerceSearchFragment fragment;

    public LocationObserver(CloseCommerceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Location location) {
        // A null update is dropped, so the fragment keeps its last known location and
        // restoreSearch stays as it was.
        if (location == null) return;

        fragment.location = location;
        // With a location known, a query put back into the search field can be run again.
        fragment.restoreSearch = true;
    }
}
