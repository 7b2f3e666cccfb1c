// Stand-in for Huawei Mobile Services' com.huawei.hms.aaid.HmsInstanceId (not served by any
// registry). The push token is made once per install, app id and scope, kept in the SharedPreferences
// file "hms_instance_id" and returned until deleteToken removes it.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {

    private final SharedPreferences store;

    private HmsInstanceId(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        String key = key(appId, scope);
        String token = store.getString(key, null);
        if (token == null) {
            // Made locally from a random UUID with no server call, unlike HMS, whose getToken asks
            // the push service and must not run on the main thread.
            token = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(key, token).apply();
        }
        return token;
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        store.edit().remove(key(appId, scope)).apply();
    }

    private static String key(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("app id is empty");
        }
        return appId + "/" + scope;
    }
}
