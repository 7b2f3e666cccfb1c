// Stand-in for Huawei Mobile Services' location kit com.huawei.hms.location.LocationCallback (not
// served by any registry): receives the updates FusedLocationProviderClient requests.
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
