// Stand-in for Huawei Mobile Services' push kit com.huawei.hms.push.HmsMessageService (not served by
// any registry): the service base the push kit delivers messages and new tokens to.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
