/*
 * Settings callbacks; onLocationDeclined passes two flags for what to show.
 */
package listeners;

public interface SettingsListener {
    void openSoftwareLicenses();

    void onLocationPreferenceChanged();

    void onLocationDeclined(boolean showCloseCommerce, boolean showSettings);
}
