/*
 * Runs as a scheduled job that starts LocationService with the startService action and then
 * schedules its own next run. On Android O and later it uses the foreground start, and
 * LocationService then calls startForeground itself. A failed start is recorded to Huawei or
 * Firebase crash reporting, chosen by the useHMSCore preference. The next run depends on the
 * jobLatencyMinutes preference, so the job only repeats while that value is stored.
 */
package com.bs.ecommerce.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import androidx.work.Configuration;

import com.bs.ecommerce.MyApplication;
import com.huawei.agconnect.crash.AGConnectCrash;

import preferences.PreferenceStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.location.LocationJobUtils;

public class LocationJobService extends JobService {
    public PreferenceStore prefs;

    public LocationJobService() {
        Configuration.Builder builder = new Configuration.Builder();
        builder.setJobSchedulerJobIdRange(0, 1000);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        prefs = MyApplication.appComponent.preferenceStoreProvider.get();

        Intent serviceIntent = new Intent(getApplicationContext(), LocationService.class);
        serviceIntent.setAction("startService");

        //Start Service
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                getApplicationContext().startForegroundService(serviceIntent);
            else
                getApplicationContext().startService(serviceIntent);

        } catch (Exception e) {
            if (prefs.preferences.getBoolean("useHMSCore", false))
                AGConnectCrash.getInstance().recordException(e);
            else
                FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Update automatically every X minutes
        int jobLatencyMinutes = prefs.preferences.getInt("jobLatencyMinutes", -1);
        // The default of -1 means no stored value, and then no further job is scheduled; a value
        // of 0 or more, say 15, is passed as the latency to scheduleLocationJob.
        if (jobLatencyMinutes > -1) {
            LocationJobUtils.scheduleLocationJob(getApplicationContext(), jobLatencyMinutes);
        }
        // The work is done once the service is started and the next run scheduled, so returning
        // false ends the job here; onStopJob returning true asks for a reschedule.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
