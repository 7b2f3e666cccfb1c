// Stand-in for Huawei AppGallery Connect APM's
// com.huawei.agconnect.apms.instrument.okhttp3.OkHttp3Instrumentation (not served by any registry):
// runs the wrapped OkHttp builder call.
package com.huawei.agconnect.apms.instrument.okhttp3;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttp3Instrumentation {

    public static Request build(Request.Builder builder) {
        return builder.build();
    }

    public static Response.Builder body(Response.Builder builder, ResponseBody body) {
        return builder.body(body);
    }
}
