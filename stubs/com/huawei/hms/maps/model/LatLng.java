// Stand-in for Huawei Map Kit's com.huawei.hms.maps.model.LatLng (not served by any registry).
package com.huawei.hms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Stored unchanged in this stub, unlike Map Kit's LatLng, which clamps latitude and wraps
     * longitude into range.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
