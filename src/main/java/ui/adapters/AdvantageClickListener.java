/*
 * Handles a tap on an advantage icon. It records the tap with Analytics.trackClick and forwards
 * the link, screen id and position to the owning adapter's listener. It then ends the Clicked
 * analytics event.
 */
package ui.adapters;

import android.view.View;

import app.timing.Analytics;

public class AdvantageClickListener implements View.OnClickListener {
    /**
     * Keeps the adapter rather than its listener, so the listener is read when the tap happens,
     * not when the row was bound.
     */
    public final AdvantageAdapter owner;
    public final String link;
    public final String screenId;
    public final int position;

    public AdvantageClickListener(AdvantageAdapter owner, String link, String screenId, int position) {
        this.owner = owner;
        this.link = link;
        this.screenId = screenId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Analytics.trackClick(view);
        try {
            // The Clicked event is ended on both the normal and the failing path before the error is rethrown.
            owner.listener.onAdvantageClick(link, screenId, position);
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
        } catch (Throwable th) {
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
            throw th;
        }
    }
}
