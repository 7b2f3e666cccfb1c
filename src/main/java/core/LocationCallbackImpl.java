/*
 * Routes HMS location results into the same listener path the LocationManager updates use. For
 * each result a new LocationUpdateListener is built with the provider name, the service prefs and
 * an accessor, and is given the newest position.
 */
package core;

import android.location.Location;

import com.bs.ecommerce.service.LocationService;
import com.bs.ecommerce.service.LocationUpdateListener;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationResult;

/**
 * Huawei fused-location updates of the location service: each position is sent as the
 * LocationManager path sends it.
 */
public class LocationCallbackImpl extends LocationCallback {

    public final LocationService service;

    public LocationCallbackImpl(LocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // Results without a position are dropped. Of a batch, only the last position is sent.
        if (locationResult == null || locationResult.getLastLocation() == null) {
            return;
        }
        Location location = locationResult.getLastLocation();
        new LocationUpdateListener(service, location.getProvider(), service.prefs, new LocationServiceAccessor(service))
                .onLocationChanged(location);
    }
}
