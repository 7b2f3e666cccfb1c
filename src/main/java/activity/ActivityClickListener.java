/*
 * Click handler that records the click, then calls BaseMainActivity.openTccOrBenefits for the held
 * activity.
 */
package activity;

import android.view.View;

import com.bs.ecommerce.ui.activity.BaseMainActivity;

import app.timing.Analytics;

public class ActivityClickListener implements View.OnClickListener {
    public final BaseMainActivity activity;

    public ActivityClickListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackClick(v);
        try {
            BaseMainActivity.openTccOrBenefits(activity);
        } finally {
            // Runs in finally, so the Clicked event ends even if opening throws.
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
        }
    }
}
