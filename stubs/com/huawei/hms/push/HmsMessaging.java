// Stand-in for Huawei Mobile Services' push kit com.huawei.hms.push.HmsMessaging (not served by any
// registry). Topic subscriptions and the push switch are recorded in this install's
// SharedPreferences file "hms_push" (keys "topics" and "pushOn"); every call completes its task.
package com.huawei.hms.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;

import java.util.HashSet;
import java.util.Set;

public class HmsMessaging {

    private final SharedPreferences store;

    private HmsMessaging(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("hms_push", Context.MODE_PRIVATE);
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public Task<Void> subscribe(String topic) {
        Set<String> topics = new HashSet<>(store.getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        store.edit().putStringSet("topics", topics).apply();
        return Task.forResult(null);
    }

    public Task<Void> unsubscribe(String topic) {
        Set<String> topics = new HashSet<>(store.getStringSet("topics", new HashSet<>()));
        topics.remove(topic);
        store.edit().putStringSet("topics", topics).apply();
        return Task.forResult(null);
    }

    public Task<Void> turnOffPush() {
        store.edit().putBoolean("pushOn", false).apply();
        return Task.forResult(null);
    }
}
