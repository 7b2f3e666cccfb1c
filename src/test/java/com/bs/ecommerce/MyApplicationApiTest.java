package com.bs.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.bs.ecommerce.data.network.ClubPromericaApi;
import com.bs.ecommerce.data.network.response.PrivacyPolicyResponse;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.ApiRequests;
import config.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationApiTest {

    private HttpServer server;
    private PrivacyPolicyResponse posted;

    @Subscribe
    public void onEvent(PrivacyPolicyResponse response) {
        posted = response;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Test
    public void apiCallFromTheComponentReachesTheServerWithCountryAndHeadersAndItsReplyIsPosted() throws Exception {
        Map<String, String> seen = new ConcurrentHashMap<>();
        // R.string.api_url points at port 18080 of this machine
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", exchange -> {
            seen.put("path", exchange.getRequestURI().getPath());
            for (String name : new String[]{"Token", "DeviceId", "NST"}) {
                String value = exchange.getRequestHeaders().getFirst(name);
                seen.put(name, value == null ? "" : value);
            }
            byte[] body = "{\"StatusCode\":200,\"Data\":{\"title\":\"Privacidad\",\"body\":\"Texto\",\"version\":\"3\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AppInfo.countryPathCode = "cr";
        AppInfo.authToken = "token-1";
        EventBus.getDefault().register(this);

        assertSame(MyApplication.appComponent, MyApplication.component);
        ApiRequests.enqueue(app, MyApplication.appComponent.dataManagerProvider.get()
                .create(ClubPromericaApi.class).getPrivacyPolicy());
        for (int i = 0; i < 250 && posted == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("/cr/customer/getprivacypolicy", seen.get("path"));
        assertEquals("token-1", seen.get("Token"));
        assertEquals("device-1", seen.get("DeviceId"));
        assertFalse(seen.get("NST").isEmpty());
        assertNotNull("reply not posted", posted);
        assertEquals(200, posted.getStatusCode());
        assertEquals("Privacidad", posted.getData().getTitle());
    }
}
