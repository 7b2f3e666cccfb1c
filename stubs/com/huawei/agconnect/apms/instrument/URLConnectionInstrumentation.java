// Stand-in for Huawei AppGallery Connect APM's
// com.huawei.agconnect.apms.instrument.URLConnectionInstrumentation (not served by any registry):
// hands the opened connection back unchanged.
package com.huawei.agconnect.apms.instrument;

import java.net.URLConnection;

public class URLConnectionInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
