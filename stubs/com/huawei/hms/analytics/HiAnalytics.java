// Stand-in for Huawei Mobile Services' analytics kit com.huawei.hms.analytics.HiAnalytics (not
// served by any registry): one analytics instance per application.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {

    private static HiAnalyticsInstance instance;

    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalyticsInstance();
        }
        return instance;
    }
}
