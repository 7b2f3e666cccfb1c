/*
 * Starts a stored resolution intent when its button is clicked and records the click for
 * analytics. A missing target activity is logged rather than thrown, and finally ends the click
 * event whether or not the launch succeeded.
 */
package app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.timing.Analytics;

public final class ResolutionClickListener implements View.OnClickListener {

    public final Context context;

    public final Intent intent;

    public ResolutionClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        Analytics.trackClick(view);
        try {
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException e) {
            Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
        } finally {
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
        }
    }
}
