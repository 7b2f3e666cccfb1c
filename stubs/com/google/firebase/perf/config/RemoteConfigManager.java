// Stand-in for firebase-perf's com.google.firebase.perf.config.RemoteConfigManager (not served by any
// registry here): one instance.
package com.google.firebase.perf.config;

public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
