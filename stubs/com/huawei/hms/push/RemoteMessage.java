// Stand-in for Huawei Mobile Services' push kit com.huawei.hms.push.RemoteMessage (not served by any
// registry): a data message, its payload as a JSON string and as a map.
package com.huawei.hms.push;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    /** The payload as JSON; "" when the message carries no data. */
    public String getData() {
        return data.isEmpty() ? "" : new JSONObject(data).toString();
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
