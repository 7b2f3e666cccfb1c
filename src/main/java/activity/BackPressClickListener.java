/*
 * Toolbar back handler that records the click and triggers the activity's back press only while
 * its fragment back stack holds an entry, so at the root it does nothing.
 */
package activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bs.ecommerce.ui.activity.BaseMainActivity;

import app.timing.Analytics;

public class BackPressClickListener implements View.OnClickListener {
    public final BaseMainActivity activity;

    public BackPressClickListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Analytics.trackClick(view);
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            int backStackCount = fm.getBackStackEntryCount();
            if (backStackCount > 0) {
                activity.onBackPressed();
            }
        } finally {
            // Ends the Clicked event even if the back press throws.
            Analytics.endEvent(Analytics.AnalyticsEvent.Clicked);
        }
    }
}
