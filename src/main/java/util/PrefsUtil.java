/*
 * Saves one string through apply(), which updates memory at once and writes to disk
 * asynchronously.
 */
package util;

import android.content.SharedPreferences;

/**
 * Writes single values to SharedPreferences.
 */
public class PrefsUtil {

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
