// Stand-in for Huawei Mobile Services' analytics kit com.huawei.hms.analytics.HiAnalyticsTools (not
// served by any registry): switches on the logging of analytics events.
package com.huawei.hms.analytics;

public class HiAnalyticsTools {

    static volatile boolean logEnabled = false;

    public static void enableLog() {
        logEnabled = true;
    }
}
