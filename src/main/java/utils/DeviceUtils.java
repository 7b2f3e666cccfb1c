package utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity used as the customer id of anonymous events.
 */
public class DeviceUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
