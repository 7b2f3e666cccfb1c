// Stand-in for Huawei Map Kit's com.huawei.hms.maps.model.BitmapDescriptor (not served by any
// registry): a marker icon, taken from a drawable resource.
package com.huawei.hms.maps.model;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
