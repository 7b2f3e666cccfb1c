// Stand-in for the monitoring agent's action-end hook (the agent's auto-instrumentation calls; no
// registry serves the agent): closes the open action through app.timing.Analytics2.
package tracking;

import app.timing.Analytics2;

public final class EventTracker {
    private EventTracker() {
    }

    public enum EventType {
        Clicked
    }

    public static void track(EventType type) {
        Analytics2.endEvent(Analytics2.AnalyticsEvent.valueOf(type.name()));
    }
}
