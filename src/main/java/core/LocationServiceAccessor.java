/*
 * Holds the service, so a listener built outside it can call back in. LocationCallbackImpl makes a
 * new accessor for each location result.
 */
package core;

import com.bs.ecommerce.service.LocationService;
import com.bs.ecommerce.service.LocationUpdateListener;

/**
 * Lets a LocationUpdateListener reach the service that sends the positions.
 */
public class LocationServiceAccessor implements LocationUpdateListener.ServiceAccessor {

    public final LocationService service;

    public LocationServiceAccessor(LocationService service) {
        this.service = service;
    }
}
