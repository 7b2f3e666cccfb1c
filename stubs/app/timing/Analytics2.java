// Stand-in for the monitoring agent's exit hook (the agent's auto-instrumentation calls; no registry
// serves the agent): closes the action Analytics opened and logs how long it took.
package app.timing;

import android.os.SystemClock;
import android.util.Log;

public class Analytics2 {

    public enum AnalyticsEvent {
        Clicked, ItemSelected, PageSelected, SwipeToRefresh
    }

    public static void endEvent(AnalyticsEvent event) {
        String action;
        long start;
        synchronized (Analytics.class) {
            if (Analytics.ACTIONS.isEmpty()) {
                return;
            }
            action = Analytics.ACTIONS.pop();
            start = Analytics.STARTS.pop();
        }
        Log.d("Analytics", event + " " + action + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
