// Stand-in for Huawei AppGallery Connect APM's
// com.huawei.agconnect.apms.instrument.FragmentInstrumentation (not served by any registry):
// fragment lifecycle hooks. Each begin/end pair is timed and, while APMS collection is on, logged.
package com.huawei.agconnect.apms.instrument;

import android.os.SystemClock;
import android.util.Log;

import com.huawei.agconnect.apms.APMS;

import java.util.HashMap;
import java.util.Map;

public class FragmentInstrumentation {

    private static final Map<String, Long> STARTS = new HashMap<>();

    public static void onCreateViewFragmentBegin(String fragment, String method) {
        begin(fragment, method);
    }

    public static void onCreateViewFragmentEnd(String fragment, String method) {
        end(fragment, method);
    }

    public static void onResumeFragmentBegin(String fragment, String method) {
        begin(fragment, method);
    }

    public static void onResumeFragmentEnd(String fragment, String method) {
        end(fragment, method);
    }

    public static void onStartFragmentBegin(String fragment, String method) {
        begin(fragment, method);
    }

    public static void onStartFragmentEnd(String fragment, String method) {
        end(fragment, method);
    }

    private static synchronized void begin(String fragment, String method) {
        STARTS.put(fragment + "#" + method, SystemClock.elapsedRealtime());
    }

    /**
     * This stub only writes the fragment timing to the debug log, unlike Huawei's APM SDK, which
     * reports it to AppGallery Connect.
     */
    private static synchronized void end(String fragment, String method) {
        Long start = STARTS.remove(fragment + "#" + method);
        if (start != null && APMS.getInstance().isCollectionEnabled()) {
            Log.d("APMS", fragment + "#" + method + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
