/*
 * Receives Firebase Cloud Messaging pushes, turns each into a local notification, and registers
 * each new push token with the backend. A message with a notification payload is shown from that
 * payload's title, body and image. A data-only message is read from its Title, Body and ImageUrl
 * keys, and its picture is fetched on a new thread. onNewToken stores the token under
 * firebaseToken, clears tokenSent, joins the default EventBus and enqueues the device
 * registration; onEvent sets tokenSent only on HTTP 200, then leaves the bus. tokenSent is shared
 * state: LocationUpdateListener sends positions only while it is true.
 */
package com.bs.ecommerce.service;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import callback.ResponseCallback;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.data.network.ClubPromericaApi;
import com.bs.ecommerce.data.network.response.AppThemeResponse;
import com.bs.ecommerce.model.AppStartRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import preferences.PreferenceStore;

import di.AppComponent;

import app.location.NotificationHelper;

import java.net.HttpURLConnection;
import java.util.Map;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.PrefsUtil;

public class FCMMessagingService extends FirebaseMessagingService {

    public Retrofit apiProvider;
    public PreferenceStore prefs;

    public NotificationHelper notificationHelper;

    public FCMMessagingService() {}

    @Override
    public void onCreate() {
        super.onCreate();

        // DI injection in Service
        AppComponent component = MyApplication.appComponent;
        prefs = component.preferenceStoreProvider.get();
        apiProvider = component.apiProviderProvider.get();

        notificationHelper = new NotificationHelper(this);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Log.i("FCMMessagingService", "onMessageReceived is called");

        if(message.getNotification() != null) {
            // A notification without a title falls back to "Loyalty App"; the body is passed on as
            // given, and it may be null.
            String title = message.getNotification().getTitle() != null ? message.getNotification().getTitle() : "Loyalty App";
            boolean isImageUrl = message.getNotification().getImageUrl() != null;
            if(isImageUrl) {
                // On this path the bitmap is loaded on the thread that delivered the message,
                // before the notification is posted, unlike the data path below.
                Bitmap notificationImage = notificationHelper.loadBitmap(message.getNotification().getImageUrl().toString());
                showImageNotification(title, message.getNotification().getBody(), notificationImage);
            }
            else
                showNotification(title, message.getNotification().getBody());
        }
        else {
            //La notificación está en el Data message -> NO se muestra automáticamente
            Log.i("FCMMessagingService", "Notification is null, Get Data message");

            // A message with neither a notification payload nor any data keys produces no
            // notification.
            if (message.getData().size() == 0) {
                Log.i("FCMMessagingService", "Data Message null");
                return;
            }

            String title = "Loyalty App";
            String body = message.getData().get("Body");

            Map<String, String> messageData = message.getData();
            try {
                if (messageData.containsKey("Title")) {
                    // A Title key mapped to null makes isEmpty throw, and the catch below restores
                    // the default; an empty title keeps the default through the ternary.
                    title = messageData.get("Title").isEmpty() ? title : messageData.get("Title");
                }
            } catch (Exception e) {
                title = "Loyalty App";
            }
            String manualImageUrl = message.getData().get("ImageUrl");
            // A missing ImageUrl key or an empty value gives a text-only notification; only a
            // non-empty URL takes the image path.
            if (manualImageUrl == null)
                showNotification(title, body);
            else {
                if (manualImageUrl.isEmpty())
                    showNotification(title, body);
                else {
                    // These are copied into effectively final locals so the lambda can capture
                    // them, because title may have been reassigned above.
                    String finalBody = body;
                    String finalTitle = title;
                    // The download and the notify run off the calling thread, so onMessageReceived
                    // returns at once; a failure in either is only printed, and then no
                    // notification appears.
                    Thread thread = new Thread(() -> {
                        try{
                            Bitmap notificationImage = notificationHelper.loadBitmap(manualImageUrl);
                            showImageNotification(finalTitle, finalBody, notificationImage);
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                    thread.start();
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Guardo Token in SharedPreferences
        PrefsUtil.putString(prefs.preferences, "firebaseToken", token);
        // Cleared before the request goes out, so location reporting stops until the backend
        // confirms this new token.
        prefs.putBoolean("tokenSent", false);

        // Solicito Registro de Dispositivo en API
        AppStartRequest dev = new AppStartRequest();
        dev.setDeviceTypeId(10);
        dev.setEmailAddress("");
        dev.setSubscriptionId(token);

        // Register only once, because EventBus throws if a subscriber registers twice. onEvent
        // receives the registration response and unregisters.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The call is enqueued asynchronously, so onNewToken returns before the reply; the bus
        // registration above must come first so the reply is not missed.
        apiProvider.create(ClubPromericaApi.class).registerDevice(dev).enqueue(new ResponseCallback<>(this));
    }

    public final void showNotification(String title, String message) {
        // Mostramos la notificación
        NotificationCompat.Builder notificationBuilder = notificationHelper.buildTextNotification(title, message);
        notificationHelper.getNotificationManager().notify(notificationHelper.generateNotificationId(), notificationBuilder.build());
    }

    public final void showImageNotification(String title, String message, Bitmap image) {
        // Mostramos la notificación
        NotificationCompat.Builder notificationBuilder = notificationHelper.buildImageNotification(title, message, image);
        notificationHelper.getNotificationManager().notify(notificationHelper.generateNotificationId(), notificationBuilder.build());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AppThemeResponse response) {
        // Any other status leaves tokenSent false, so positions stay unsent until a later token
        // registration succeeds.
        if(response.getStatusCode() == HttpURLConnection.HTTP_OK) {
            // Guardo el campo tokenSent = true en las SharedPreferences
            prefs.putBoolean("tokenSent", true);
        }
        // The reply has come, so the service leaves the bus. Not at onDestroy: the system stops the
        // service once onNewToken returns, before the reply.
        EventBus.getDefault().unregister(this);
    }
}
