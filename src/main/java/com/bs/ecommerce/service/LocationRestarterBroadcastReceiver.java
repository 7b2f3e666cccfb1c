/*
 * Handles boot completion, and the startService broadcast that LocationService sends from
 * onDestroy, by scheduling the location job with zero latency; that job starts LocationService
 * again. It first sets backgroundService, which makes LocationService use its configured interval
 * and distance without halving them. If allowBackgroundLocation is false, or the action is
 * anything else, LocationJobUtils.cancelJobs is called instead.
 */
package com.bs.ecommerce.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bs.ecommerce.MyApplication;

import preferences.PreferenceStore;

import app.location.LocationJobUtils;

import java.util.Objects;

public class LocationRestarterBroadcastReceiver extends BroadcastReceiver {
    public PreferenceStore prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Objects.equals(action, "startService")) {
            prefs = MyApplication.appComponent.preferenceStoreProvider.get();

            if (prefs.getBoolean("allowBackgroundLocation", true)) {
                if (!prefs.getBoolean("backgroundService", false))
                    prefs.putBoolean("backgroundService", true);

                LocationJobUtils.scheduleLocationJob(context, 0);
            } else
                LocationJobUtils.cancelJobs(context);
        } else {
            LocationJobUtils.cancelJobs(context);
        }
    }
}
