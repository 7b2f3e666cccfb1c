// Stand-in for Huawei AppGallery Connect's crash service com.huawei.agconnect.crash.AGConnectCrash
// (not served by any registry). While collection is on, recorded exceptions and log lines go to the
// Android log, tagged with the user id.
package com.huawei.agconnect.crash;

import android.util.Log;

public class AGConnectCrash {

    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private volatile boolean enabled = true;
    private volatile String userId = "";

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void log(String message) {
        if (enabled) {
            Log.i("AGConnectCrash", "[" + userId + "] " + message);
        }
    }

    public void recordException(Throwable throwable) {
        if (enabled) {
            // Only writes to the Android log, whereas AppGallery Connect's crash service uploads
            // recorded exceptions as non-fatal reports.
            Log.e("AGConnectCrash", "[" + userId + "] recorded exception", throwable);
        }
    }
}
