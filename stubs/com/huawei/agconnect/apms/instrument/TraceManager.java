// Stand-in for Huawei AppGallery Connect APM's com.huawei.agconnect.apms.instrument.TraceManager
// (not served by any registry): opens the trace of an activity's start-up.
package com.huawei.agconnect.apms.instrument;

import android.os.SystemClock;

public class TraceManager {

    static volatile String activityName;
    static volatile long activityStart;

    public static void startActivityTrace(String name) {
        activityName = name;
        activityStart = SystemClock.elapsedRealtime();
    }
}
