/*
 * Handles the result of a multi-permission request. It counts as granted only if there is at least
 * one answer and every answer is true. It saves that to the fragment's preferences, tells the
 * settings listener, then reads the switch back from the saved value.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

import com.bs.ecommerce.ui.fragment.SettingsFragment;

import java.util.Map;

/**
 * Result of the location permission request made from the settings switch. Background location
 * is stored as allowed only when every permission was granted; otherwise it is stored as off and
 * the switch is read back.
 */
public class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final SettingsFragment fragment;

    public PermissionResultCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // An empty map, as when the request is cancelled, counts as denied. For example, fine true
        // and background false also gives false.
        boolean granted = !result.isEmpty();
        for (Boolean value : result.values()) {
            if (!value) {
                granted = false;
            }
        }
        // The value is stored before the listener and the switch run, so both read the new
        // setting.
        fragment.preferences.put("allowBackgroundLocation", granted);
        if (fragment.settingsListener != null) {
            fragment.settingsListener.onLocationPreferenceChanged();
        }
        // The switch is refreshed last so it shows the stored result, not the position the user
        // tapped.
        fragment.refreshLocationSwitch();
    }
}
