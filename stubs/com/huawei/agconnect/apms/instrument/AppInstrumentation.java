// Stand-in for Huawei AppGallery Connect APM's com.huawei.agconnect.apms.instrument.AppInstrumentation
// (not served by any registry): activity lifecycle hooks. Each begin/end pair is timed and, while
// APMS collection is on, logged.
package com.huawei.agconnect.apms.instrument;

import android.os.SystemClock;
import android.util.Log;

import com.huawei.agconnect.apms.APMS;

public class AppInstrumentation {

    private static volatile String phase;
    private static volatile long phaseStart;

    public static void onActivityCreateEnd() {
        end("create", TraceManager.activityName, TraceManager.activityStart);
    }

    public static void onActivityStartBegin(String name) {
        begin("start " + name);
    }

    public static void onActivityStartEnd() {
        end();
    }

    public static void onActivityRestartBegin(String name) {
        begin("restart " + name);
    }

    public static void onActivityRestartEnd() {
        end();
    }

    public static void onActivityResumeBegin(String name) {
        begin("resume " + name);
    }

    public static void onActivityResumeEnd() {
        end();
    }

    private static void begin(String what) {
        phase = what;
        phaseStart = SystemClock.elapsedRealtime();
    }

    private static void end() {
        end(phase, "", phaseStart);
    }

    /**
     * This stub only writes each timing to the debug log, unlike Huawei's APM SDK, which reports
     * performance data to AppGallery Connect.
     */
    private static void end(String what, String name, long start) {
        if (APMS.getInstance().isCollectionEnabled()) {
            Log.d("APMS", what + " " + name + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
