// Stand-in for Huawei Mobile Services' location kit com.huawei.hms.location.SettingsClient (not
// served by any registry). The app only obtains it.
package com.huawei.hms.location;

import android.content.Context;

public class SettingsClient {

    final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }
}
