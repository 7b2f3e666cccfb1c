/*
 * Click handler that records the click, then calls the activity's toggleAdvantages; the Clicked
 * event is ended in finally even if the toggle throws.
 */
package activity;

import android.view.View;

import com.bs.ecommerce.ui.activity.BaseMainActivity;

import app.timing.Analytics;

public class MenuClickListener implements View.OnClickListener {
    public final BaseMainActivity activity;

    public MenuClickListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.trackClick(view);
        try {
            activity.toggleAdvantages();
        } finally {
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
        }
    }
}
