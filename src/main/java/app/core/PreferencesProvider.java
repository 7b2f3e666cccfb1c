/*
 * Supplies one of two preference objects chosen by index: 0 gives the default SharedPreferences of
 * the Application from contextProvider, and any other index wraps what contextProvider yields in a
 * PreferenceStore. contextProvider must therefore yield an Application for 0 and SharedPreferences
 * otherwise.
 */
package app.core;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

import javax.inject.Provider;

import preferences.PreferenceStore;

public final class PreferencesProvider implements Provider {
    public final Provider contextProvider;
    public final int index;

    public PreferencesProvider(Provider contextProvider, int i) {
        this.index = i;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0:
                Application context = (Application) contextProvider.get();
                return Objects.requireNonNull(PreferenceManager.getDefaultSharedPreferences(context),
                        "Cannot return null from a non-@Nullable @Provides method");
            // Every non-zero index, negatives included, lands here.
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) contextProvider.get();
                return new PreferenceStore(sharedPreferences);
        }
    }
}
