/*
 * Reads and writes boolean preferences by key; put is another name for putBoolean.
 */
package preferences;

import android.content.SharedPreferences;

/**
 * Thin wrapper over the app's default SharedPreferences.
 */
public class PreferenceStore {

    public final SharedPreferences sharedPreferences;

    /**
     * The same object as sharedPreferences, read under this name by other callers.
     */
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.preferences = sharedPreferences;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Returns defaultValue when the key is absent.
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }
}
