/*
 * Receives Huawei Push Kit data messages and shows them as local notifications, and keeps the HMS
 * push token registered with the backend. Messages are read only from their data map (Title, Body,
 * ImageUrl), and a non-empty ImageUrl is fetched and shown on a new thread. onNewToken compares
 * the token with the one stored under huaweiPushToken. It calls sendTokenToServer when the token
 * is new or when the last registration was not confirmed. That method clears tokenSent, joins the
 * default EventBus and enqueues the registration; onEvent, on HTTP 200, sets tokenSent and
 * subscribes to a regional topic and a country topic, then always leaves the bus.
 */
package com.bs.ecommerce.service;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import callback.ResponseCallback;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.data.network.ClubPromericaApi;
import com.bs.ecommerce.data.network.response.AppThemeResponse;
import com.bs.ecommerce.model.AppStartRequest;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.push.RemoteMessage;
import com.pfcti.clubpromerica.R;

import common.CountrySubscribeListener;

import config.AppInfo;

import preferences.PreferenceStore;

import di.AppComponent;

import app.location.NotificationHelper;

import java.net.HttpURLConnection;
import java.util.Map;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import push.RegionalSubscribeListener;

/**
 * Clase que maneja los eventos del servicio de PushNotifications de Huawei Mobile Services (HMS)
 */
public class HMSMessagingService extends HmsMessageService {
    public Retrofit apiProvider;
    public PreferenceStore prefs;
    public NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        // The dependencies come from MyApplication.appComponent, which must already be set when
        // the system creates this service.
        super.onCreate();

        // DI injection in Service
        AppComponent component = MyApplication.appComponent;
        prefs = component.preferenceStoreProvider.get();
        apiProvider = component.apiProviderProvider.get();

        //Instancia de la clase para ejecutar las funciones
        notificationHelper = new NotificationHelper(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i("HMSMessagingService", "onMessageReceived is called");

        // A null message is logged and dropped before any of its fields is read.
        if (message == null) {
            Log.e("HMSMessagingService", "Received message entity is null!");
            return;
        }

        Log.i("HMSMessagingService", "Get Data message");

        String title = "Loyalty App";

        // Only the data map is read, so a message whose data is empty shows nothing, whatever else
        // it carries.
        if (message.getData().isEmpty()) {
            Log.i("HMSMessagingService", "Data Message isEmpty");
            return;
        }

        //Parseamos la información
        String body = message.getDataOfMap().get("Body");
        Map<String, String> messageData = message.getDataOfMap();
        try {
            if (messageData.containsKey("Title")) {
                // A Title key mapped to null throws at isEmpty, and the catch restores the
                // default; an empty title also gets the default.
                title = messageData.get("Title").isEmpty() ? "Loyalty App" : messageData.get("Title");
            }
        } catch (Exception e) {
            title = "Loyalty App";
        }

        String manualImageUrl = message.getDataOfMap().get("ImageUrl");

        // A null or empty ImageUrl gives a text notification; only a non-empty URL takes the image
        // path.
        if (manualImageUrl == null)
            showNotification(title, body);
        else {
            if (manualImageUrl.isEmpty())
                showNotification(title, body);
            else {
                String finalBody = body;
                String finalTitle = title;
                // The download, build and notify all run off the calling thread, doing
                // showNotification's notify step with the image builder; any exception is printed,
                // and then the message shows nothing.
                Thread thread = new Thread(() -> {
                    try {
                        Bitmap notificationImage = notificationHelper.loadBitmap(manualImageUrl);
                        NotificationCompat.Builder notificationBuilder =
                                notificationHelper.buildImageNotification(finalTitle, finalBody, notificationImage);
                        notificationHelper.getNotificationManager().notify(notificationHelper.generateNotificationId(), notificationBuilder.build());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                thread.start();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // A token equal to the stored one is sent again only while tokenSent is false, so an
        // unconfirmed registration is retried on the next token callback and a confirmed one is
        // not repeated.
        if (!token.equals(prefs.preferences.getString("huaweiPushToken", null))) {
            // The token is stored before the reply arrives, so after a failed registration the
            // same token is later retried through the tokenSent branch, not the new-token branch.
            prefs.preferences.edit().putString("huaweiPushToken", token).apply();
            sendTokenToServer(token);
        } else {
            boolean sent = prefs.getBoolean("tokenSent", false);
            if (!sent) {
                sendTokenToServer(token);
            }
        }
    }

    public final void showNotification(String title, String message) {
        // Mostramos la notificacion
        NotificationCompat.Builder notificationBuilder = notificationHelper.buildTextNotification(title, message);
        notificationHelper.getNotificationManager().notify(notificationHelper.generateNotificationId(), notificationBuilder.build());
    }

    public final void sendTokenToServer(String token) {
        // Cleared first so that, until onEvent sees HTTP 200, location reports pause and the next
        // onNewToken with the same token sends it again.
        prefs.putBoolean("tokenSent", false);

        //Envio del token a la API para suscribirse
        AppStartRequest dev = new AppStartRequest();
        dev.setDeviceTypeId(15);
        dev.setEmailAddress("");
        dev.setSubscriptionId(token);

        // Registering only when absent avoids EventBus throwing on a second registration when two
        // sends overlap.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        apiProvider.create(ClubPromericaApi.class).registerDevice(dev).enqueue(new ResponseCallback<>(this));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AppThemeResponse response) {
        //Suscripcion a los topicos
        if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
            // Topic subscriptions happen only after a confirmed registration; each has its own
            // try, so a failed regional subscription still lets the country one run.
            prefs.putBoolean("tokenSent", true);
            Log.d("HMSMessagingService", "Uni\u00e9ndose al topic regional");
            try {
                HmsMessaging.getInstance(this).subscribe(getString(R.string.default_notification_channel_id)).addOnCompleteListener(new RegionalSubscribeListener(this));
            } catch (Exception e) {
                Log.e("HMSMessagingService", "regional subscribe failed: exception=" + e.getMessage(), e);
            }

            //Unirse al topic del país
            String countryCode = AppInfo.countryCode;
            Log.d("HMSMessagingService", "Uni\u00e9ndose al topic del pa\u00eds: " + countryCode);
            try {
                // The country topic is the regional topic name plus an underscore and
                // AppInfo.countryCode: with channel id C and code CC, the topic is C_CC.
                HmsMessaging.getInstance(this).subscribe(getString(R.string.default_notification_channel_id) + "_" + countryCode).addOnCompleteListener(new CountrySubscribeListener(this));
            } catch (Exception e) {
                Log.e("HMSMessagingService", "country subscribe failed: exception=" + e.getMessage(), e);
            }
        }
        // The reply has come, so the service leaves the bus. Not at onDestroy: the system may stop the
        // service once onNewToken returns, before the reply.
        EventBus.getDefault().unregister(this);
    }
}
