// Stand-in for firebase-perf's com.google.firebase.perf.session.gauges.GaugeManager (not served by
// any registry here): one instance, collecting nothing.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {

    private static final GaugeManager INSTANCE = new GaugeManager();

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
