// Stand-in for Huawei Mobile Services' com.huawei.hms.api.HuaweiApiAvailability (not served by any
// registry): reports the services available (0) when the HMS Core package is installed, else 1.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            // Checks installation only, whereas HMS also answers 2 when HMS Core is too old.
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
