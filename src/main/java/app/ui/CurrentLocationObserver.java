/*
 * Location observer for the close-commerce map. Every fix is stored on the fragment, but the
 * camera moves only once per fragment, on the first fix that arrives after the active map exists.
 */
package app.ui;

import android.location.Location;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;

/**
 * Remembers the device location and centers the map on the first one once the map is ready.
 */
public class CurrentLocationObserver implements Observer<Location> {

    public final CloseCommerceMapFragment fragment;

    public CurrentLocationObserver(CloseCommerceMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Location location) {
        if (location == null) return;

        // The latest fix is always stored, so the map ready callback can use it if the map was not
        // ready yet.
        fragment.lastLocation = location;
        boolean mapReady = fragment.useHuaweiMaps ? fragment.huaweiMap != null : fragment.googleMap != null;
        if (mapReady && !fragment.locationCentered) {
            fragment.moveCameraTo(location);
            // The flag is set after moving, so later fixes never move the camera again and the
            // user's own panning is kept.
            fragment.locationCentered = true;
        }
    }
}
