// Stand-in for Huawei Mobile Services' analytics kit com.huawei.hms.analytics.HiAnalyticsInstance
// (not served by any registry). Events are written to the log while collection is enabled.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

public class HiAnalyticsInstance {

    private boolean enabled = true;

    HiAnalyticsInstance() {
    }

    public void setAnalyticsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onEvent(String event, Bundle params) {
        if (enabled && HiAnalyticsTools.logEnabled) {
            Log.i("HiAnalytics", event + " " + params);
        }
    }
}
