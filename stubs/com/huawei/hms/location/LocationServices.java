// Stand-in for Huawei Mobile Services' location kit com.huawei.hms.location.LocationServices (not
// served by any registry): hands out clients that work on Android's own LocationManager.
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
