// Stand-in for firebase-perf's com.google.firebase.perf.config.RemoteConfigManager (not served by any
// registry here): one instance; a failed config fetch is only logged.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /** Called with the fetch failure of {@code manager}'s remote config. */
    public static void b(RemoteConfigManager manager, Exception exception) {
        Log.w("RemoteConfigManager", "remote config fetch failed", exception);
    }
}
