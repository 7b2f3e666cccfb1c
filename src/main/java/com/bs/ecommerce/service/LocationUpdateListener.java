/*
 * Receives platform location updates for one provider and, once the push token is confirmed,
 * builds a GeopositionRequest and hands it to LocationService.sendGeoposition. The service is
 * reached by casting the accessor to LocationServiceAccessor, so any other ServiceAccessor
 * implementation fails with ClassCastException at the first position it sends. Every update is
 * also copied into lastLocation.
 */
package com.bs.ecommerce.service;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.bs.ecommerce.model.GeopositionRequest;

import core.LocationServiceAccessor;
import preferences.PreferenceStore;

import app.location.LocationJobUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Listner for location updates.
 *
 */
public class LocationUpdateListener implements LocationListener {

    /**
     * Application context.
     */
    public final Context context;

    /**
     * Last known location.
     */
    public final Location lastLocation;

    /**
     * Accessor to the Service.
     */
    public final ServiceAccessor serviceAccessor;

    /**
     * Preference store.
     */
    public final PreferenceStore prefs;

    /**
     * Location Listener, for events of location updates.
     *
     * @param context         Application context.
     * @param provider        Location provider.
     * @param prefs           Preference store.
     * @param serviceAccessor Accessor to the location service.
     */
    public LocationUpdateListener(final Context context, final String provider, final PreferenceStore prefs, final ServiceAccessor serviceAccessor) {
        this.context = context;
        // Starts as an empty Location named after the provider; onLocationChanged overwrites its
        // values in place, because the field itself is final.
        this.lastLocation = new Location(provider);
        this.prefs = prefs;
        this.serviceAccessor = serviceAccessor;
    }

    @Override
    public void onLocationChanged(final Location location) {
        //Sending the location once the push token has been registered
        if(prefs.preferences.getBoolean("tokenSent", false)) {
            // Locale.US keeps the date digits ASCII whatever the device locale; only the day is
            // sent, without a time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = new Date();
            String androidId = LocationJobUtils.getAndroidId(context);
            boolean isLoggedIn = prefs.preferences.getBoolean("isLoggedIn", false);

            GeopositionRequest data;

            // The last argument is the Android id when logged out and the stored customerId when
            // logged in; both cases send the token stored under firebaseToken.
            if (!isLoggedIn)
                data = new GeopositionRequest(androidId, prefs.preferences.getString("firebaseToken", null),
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), dateFormat.format(date),
                        androidId, "Android");
            else
                data = new GeopositionRequest(androidId, prefs.preferences.getString("firebaseToken", null),
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), dateFormat.format(date),
                        prefs.preferences.getString("customerId", null), "Android");

            LocationService service = ((LocationServiceAccessor) serviceAccessor).service;
            service.sendGeoposition(data);
        }

        // Runs whether or not the position was sent.
        this.lastLocation.set(location);
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * A marker type with no methods; callers must still pass a LocationServiceAccessor.
     */
    public interface ServiceAccessor {
    }
}
