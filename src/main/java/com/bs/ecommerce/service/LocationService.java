/*
 * Foreground service that requests periodic location updates and forwards each position to the
 * backend through sendGeoposition. onCreate computes the update interval and distance from
 * preferences and shows the ongoing notification. It then uses either the platform LocationManager
 * with a GPS listener and a network LocationUpdateListener or, when useHMSCore is set, the Huawei
 * fused location client with LocationCallbackImpl. onStartCommand keeps the service running for
 * the startService action, and for stopService or a missing action it stops the service and
 * cancels the app's scheduled jobs. onDestroy removes the updates and, while background location
 * is allowed, broadcasts to LocationRestarterBroadcastReceiver so the job starts the service
 * again.
 */
package com.bs.ecommerce.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import callback.ResponseCallback;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.data.network.ClubPromericaApi;
import com.bs.ecommerce.model.GeopositionRequest;
import com.bs.ecommerce.model.GeopositionResponse;
import com.bs.ecommerce.ui.activity.MainActivity;
import updates.RequestUpdatesFailureListener;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationServices;
import com.pfcti.clubpromerica.R;

import util.Util;

import core.LocationCallbackImpl;
import core.LocationServiceAccessor;
import preferences.PreferenceStore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import di.AppComponent;

import listeners.RemoveUpdatesFailureListener;

import com.huawei.hmf.tasks.Task;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import updates.RemoveUpdatesSuccessListener;

import updates.RequestUpdatesSuccessListener;

public class LocationService extends Service {
    public Retrofit apiProvider;
    public PreferenceStore prefs;
    //hms
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * fusedLocationClient and this callback are set only on the HMS path, and they are kept so
     * onDestroy can remove the same callback.
     */
    public LocationCallback locationCallback;

    /**
     * Returned to any client that binds; LocationBinder adds no methods, so binding gives no
     * access to the service itself.
     */
    public final IBinder binder = new LocationBinder();

    /**
     * List of location updates listeners.
     */
    public LocationUpdateListener[] locationListeners;

    /**
     * The location manager.
     */
    public LocationManager locationManager = null;

    /**
     * Read once from useHMSCore in onCreate; it picks the location backend and the crash reporter
     * for the life of this instance.
     */
    public boolean useHmsCore = false;

    /**
     * Request code of the PendingIntent built in showForegroundNotification; with
     * FLAG_UPDATE_CURRENT, reusing it replaces the extras of an existing matching intent.
     */
    public static final int REQUEST_CODE = 0;

    public static class LocationBinder extends Binder {

    }

    /**
     * LocationUpdateListener calls this for each position while tokenSent holds; it returns
     * without a request when Util.isLocationAvailable is false.
     */
    public final void sendGeoposition(GeopositionRequest data) {
        if (!Util.isLocationAvailable(this)) {
            return;
        }
        // Registered before the first request so the response event can reach onEvent; the check
        // avoids EventBus throwing when positions are sent repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        apiProvider.create(ClubPromericaApi.class).validateGeoposition(data).enqueue(new ResponseCallback<>(this));
    }

    @Override
    public void onCreate() {
        // DI injection in Service
        AppComponent component = MyApplication.appComponent;
        prefs = component.preferenceStoreProvider.get();
        apiProvider = component.apiProviderProvider.get();

        useHmsCore = prefs.preferences.getBoolean("useHMSCore", false);

        //Default update interval (milliseconds) and distance (meters)
        int locationIntervalMillis = 1800000;
        float locationIntervalMeters = 500;
        boolean backgroundServiceStatus = false;
        try
        {
            float locationIntervalMetersFloat;
            int locationIntervalMinutes;
            backgroundServiceStatus = prefs.getBoolean("backgroundService", false);
            locationIntervalMetersFloat = prefs.preferences.getFloat("locationIntervalMeters", -1);
            locationIntervalMinutes = prefs.preferences.getInt("locationIntervalMinutes", -1);

            // With backgroundService set, the configured values are used as they are; otherwise
            // both are halved. For 20 min and 800 m: 1,200,000 ms and 800 m, or 600,000 ms and 400
            // m. Minutes are halved after the conversion to milliseconds, so 5 gives 150,000 ms and
            // 1 gives 30,000 ms. Above 35791 minutes the int product overflows.
            if (backgroundServiceStatus) {
                if (locationIntervalMetersFloat > 0) {
                    locationIntervalMeters = locationIntervalMetersFloat;
                }
                if (locationIntervalMinutes > 0) {
                    locationIntervalMillis = locationIntervalMinutes * 60 * 1000; //minutes to milliseconds
                }
            } else {
                if (locationIntervalMetersFloat > 0) {
                    locationIntervalMeters = locationIntervalMetersFloat / 2.0F;
                }
                if (locationIntervalMinutes > 0) {
                    locationIntervalMillis = locationIntervalMinutes * 60 * 1000 / 2; //minutes to milliseconds
                }
            }
        }
        catch (Exception e){
            if(!useHmsCore)
                FirebaseCrashlytics.getInstance().recordException(e);
            else
                AGConnectCrash.getInstance().recordException(e);
        }

        // Called before any updates are requested: after startForegroundService the platform
        // requires startForeground soon, and on Android O and later this call is where it happens.
        showForegroundNotification();

        if (!useHmsCore) {
            if (locationManager == null)
                locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

            // Both listeners share one accessor that carries this service, which they use to call
            // sendGeoposition.
            LocationServiceAccessor serviceAccessor = new LocationServiceAccessor(this);
            //Reinitialize the location listeners.
            locationListeners = new LocationUpdateListener[]{
                    new LocationUpdateListener(getApplicationContext(), LocationManager.GPS_PROVIDER, prefs, serviceAccessor),
                    new LocationUpdateListener(getApplicationContext(), LocationManager.NETWORK_PROVIDER, prefs, serviceAccessor)
            };

            //Request location updates.
            try {
                // Each provider is requested in its own try, so a missing network provider or a
                // denied permission does not stop the GPS request below; both listeners get the
                // same interval and distance.
                if (locationIntervalMillis > 0 && locationIntervalMeters > 0)
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, locationIntervalMillis,
                            locationIntervalMeters, locationListeners[1]);
                else
                    Log.i("LocationService", "fail to request location update, ignore");
            } catch (SecurityException e) {
                Log.i("LocationService", "fail to request location update, ignore", e);
            } catch (IllegalArgumentException e) {
                Log.d("LocationService", "network provider does not exist, " + e.getMessage());
            }

            try {
                if (locationIntervalMillis > 0 && locationIntervalMeters > 0)
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, locationIntervalMillis,
                            locationIntervalMeters, locationListeners[0]);
                else
                    Log.i("LocationService", "fail to request location update, ignore");
            } catch (SecurityException e) {
                Log.i("LocationService", "fail to request location update, ignore", e);
            } catch (IllegalArgumentException e) {
                Log.d("LocationService", "gps provider does not exist " + e.getMessage());
            }
        } else {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            LocationServices.getSettingsClient(this);
            // Only the interval is set on the HMS request; locationIntervalMeters is used on the
            // platform path alone.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(locationIntervalMillis);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationCallback = new LocationCallbackImpl(this);

            // Callbacks are delivered on the main looper, and the success and failure listeners
            // receive this service.
            Task<Void> locationUpdatesTask = fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            locationUpdatesTask.addOnSuccessListener(new RequestUpdatesSuccessListener(this));
            locationUpdatesTask.addOnFailureListener(new RequestUpdatesFailureListener(this));
        }
    }

    public final void showForegroundNotification() {
        // Below Android O there are no notification channels, and the service is not moved to the
        // foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        //Variables
        String channelId = getString(R.string.default_notification_channel_id) + "_Location";
        String channelDescription = getString(R.string.notification_channel_geofences_desc);
        // A fixed id, so repeated calls from onCreate and onStartCommand update one notification
        // rather than adding more.
        int notificationId = 111;

        //Ajustamos el channel
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel mChannel = notificationManager.getNotificationChannel(channelId);
        // The channel is created only when absent; a channel that already exists keeps its
        // user-visible settings, so changes to importance or visibility here do not reach it.
        if (mChannel == null) {
            mChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(mChannel);
        }

        //Construir el start activity
        Intent startActIntent = new Intent(this, MainActivity.class);
        startActIntent.putExtra("settings", "tags_settings");
        // FLAG_IMMUTABLE gives the mutability flag that Android 12 requires; tapping the
        // notification opens MainActivity with the settings extra set to tags_settings.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, startActIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //Creamos el builder
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText(getString(R.string.service_near_promo_message))
                .setContentIntent(pendingIntent)
                .setColor(this.getColor(R.color.primaryLight))
                .setCategory(Notification.CATEGORY_SERVICE);

        // Moves the service to the foreground with the ongoing notification, which lets it keep
        // running while the app is in the background.
        startForeground(notificationId, notificationBuilder.build());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The broadcast makes the receiver schedule the job that starts this service again, so a
        // destroyed service comes back while allowBackgroundLocation holds.
        if (prefs.getBoolean("allowBackgroundLocation", true)) {
            Intent broadcastIntent = new Intent(this, LocationRestarterBroadcastReceiver.class);
            broadcastIntent.setAction("startService");
            sendBroadcast(broadcastIntent);
        }

        if (!useHmsCore) {
            if (locationManager != null) {
                //Remove the listeners.
                for (final LocationUpdateListener locationListener : locationListeners) {
                    try {
                        locationManager.removeUpdates(locationListener);
                    } catch (final Exception ex) {
                        Log.i("LocationService", "fail to remove location listners, ignore", ex);
                    }
                }
            }
        } else {
            try {
                // Removal is asynchronous, and any exception thrown while starting it is ignored.
                Task<Void> locationUpdatesTask = fusedLocationClient.removeLocationUpdates(locationCallback);
                locationUpdatesTask.addOnSuccessListener(new RemoveUpdatesSuccessListener(this));
                locationUpdatesTask.addOnFailureListener(new RemoveUpdatesFailureListener(this));
            } catch (Exception ignored) {

            }
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        try {
            // When the system recreates this sticky service it passes a null intent; getAction
            // then throws, the catch records it and the action becomes stopService, so a recreated
            // service shuts itself down.
            action = intent.getAction() != null ? intent.getAction() : "stopService";
        } catch (NullPointerException ex) {
            if (!useHmsCore)
                FirebaseCrashlytics.getInstance().recordException(ex);
            else
                AGConnectCrash.getInstance().recordException(ex);
            action = "stopService";
        }

        // Any action other than these two changes nothing, and the service keeps running.
        if (action.equals("startService")) {
            // The superclass result is discarded; START_STICKY is returned on every path.
            super.onStartCommand(intent, flags, startId);
            showForegroundNotification();
        } else if (action.equals("stopService")) {
            // Passing true also removes the ongoing notification.
            stopForeground(true);
            stopSelf();

            // getSystemService(Class) needs API 23; cancelAll cancels every job this app has
            // scheduled through JobScheduler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                JobScheduler jobScheduler = getBaseContext().getSystemService(JobScheduler.class);
                if (jobScheduler != null) {
                    jobScheduler.cancelAll();
                }
            }
        }

        return START_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(GeopositionResponse response) {
    }
}
