// Stand-in for Huawei Mobile Services' location kit com.huawei.hms.location.LocationRequest (not
// served by any registry): how often updates are wanted (the accuracy asked for is taken and not used).
package com.huawei.hms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        // Ignores the priority, which HMS's LocationRequest keeps.
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
