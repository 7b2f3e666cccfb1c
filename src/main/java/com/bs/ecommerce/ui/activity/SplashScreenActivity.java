/*
 * Starts the app: it shows the splash layout and logs one screen_view event, to Firebase when
 * Google Play services reports success and to HiAnalytics otherwise. It then stores a fresh auth
 * token in AppInfo and hands control to a SplashDelayTask that runs on a Timer thread. onCreate is
 * bracketed by TraceManager at its start and onActivityCreateEnd at its end. The other lifecycle
 * overrides only wrap the superclass call in matching AppInstrumentation begin and end calls.
 */
package com.bs.ecommerce.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.agconnect.apms.instrument.AppInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.agconnect.apms.instrument.TraceManager;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.pfcti.clubpromerica.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Timer;
import java.util.concurrent.CancellationException;

import activity.SplashDelayTask;

import app.location.LocationJobUtils;

import config.AppInfo;

@Instrumented
public class SplashScreenActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Started before super.onCreate so that the trace covers the whole creation, including
        // inflating the layout.
        TraceManager.startActivityTrace(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        // Bind views using ButterKnife library
        ButterKnife.bind(this);

        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        // Checks against the minimum version that the Play services client library itself
        // requires.
        int googleService = instance.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        boolean isGmsAvailable = false;
        // Only a result of 0 counts as available. A CancellationException from
        // makeGooglePlayServicesAvailable also leaves isGmsAvailable false, and that selects the HiAnalytics
        // branch.
        if(googleService == 0) {
            try {
                // isGmsAvailable is set only after this call returns, so a CancellationException
                // thrown here keeps the flag false.
                instance.makeGooglePlayServicesAvailable(this);
                isGmsAvailable = true;
            } catch (CancellationException ignored) {

            }
        }

        if(isGmsAvailable){
            // Crash collection is turned on only in this branch; the HiAnalytics branch leaves
            // Crashlytics untouched.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            Bundle bundle = new Bundle();
            bundle.putString("screen_name",SplashScreenActivity.class.getName());
            mFirebaseAnalytics.logEvent("screen_view",bundle);
        } else{
            // Enables the HiAnalytics SDK's own logging before the instance is fetched.
            HiAnalyticsTools.enableLog();
            HiAnalyticsInstance instanceAnalytics = HiAnalytics.getInstance(getApplicationContext());
            Bundle bundleAnalytics = new Bundle();
            // The same parameter and event names as in the Firebase branch, so both backends receive
            // the same keys.
            bundleAnalytics.putString("screen_name",SplashScreenActivity.class.getName());
            instanceAnalytics.onEvent("screen_view",bundleAnalytics);
        }

        // Set before the task is scheduled, so the token is already in AppInfo when
        // SplashDelayTask runs.
        AppInfo.authToken = LocationJobUtils.createAuthToken();
        // Run the splash delay task right away
        Handler handler = new Handler();
        // The Handler is built here on the main thread, so it is bound to the main looper, while
        // the Timer runs the task on its own thread. The task receives both the activity and that
        // handler, and a delay of 0 schedules it at once.
        Timer timer = new Timer();
        timer.schedule(new SplashDelayTask(this, handler), 0);
        // Closes the trace opened at the top of onCreate. It runs right after scheduling, not
        // after the task finishes.
        AppInstrumentation.onActivityCreateEnd();
    }

    @Override
    public void onStart() {
        // Each lifecycle override brackets only the superclass call, so the timing covers just
        // that call.
        AppInstrumentation.onActivityStartBegin(getClass().getName());
        super.onStart();
        AppInstrumentation.onActivityStartEnd();
    }

    @Override
    public void onRestart() {
        AppInstrumentation.onActivityRestartBegin(getClass().getName());
        super.onRestart();
        AppInstrumentation.onActivityRestartEnd();
    }

    @Override
    public void onResume() {
        AppInstrumentation.onActivityResumeBegin(getClass().getName());
        super.onResume();
        AppInstrumentation.onActivityResumeEnd();
    }
}
