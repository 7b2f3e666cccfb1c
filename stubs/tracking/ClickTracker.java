// Stand-in for the monitoring agent's click hook (the agent's auto-instrumentation calls; no
// registry serves the agent): opens a timed click action through app.timing.Analytics.
package tracking;

import android.view.View;

import app.timing.Analytics;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static void trackClick(View view) {
        Analytics.trackClick(view);
    }
}
