// Stand-in for Huawei Map Kit's com.huawei.hms.maps.MapsInitializer (not served by any registry):
// keeps the API key the maps are created with.
package com.huawei.hms.maps;

public class MapsInitializer {

    static volatile String apiKey;

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
