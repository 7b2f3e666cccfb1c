/*
 * Adds headers to each outgoing OkHttp request and routes API requests by country, reading and
 * updating shared static session values in AppInfo. When no country path code is set, API requests
 * get a local 418 response and never reach the network. A 403 response clears the stored auth
 * token and session id. The request is then rebuilt and sent once more, and that second response
 * is returned whatever its code.
 */
package app.core;

import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.agconnect.apms.instrument.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.Objects;

import app.location.LocationJobUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import config.AppInfo;

@Instrumented
public class AuthInterceptor implements Interceptor {

    public final ApiUrlUtil urlUtil;

    public AuthInterceptor(ApiUrlUtil urlUtil) {
        this.urlUtil = urlUtil;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Objects.requireNonNull(originalRequest);
        Request.Builder newRequestBuilder = originalRequest.newBuilder();
        if(!AppInfo.authToken.isEmpty()) {
            // Attach the current token when one is set
            newRequestBuilder.addHeader("Token", AppInfo.authToken);
        }

        // Non-API URLs pass through unchanged, whether or not a country is set.
        if(!AppInfo.countryPathCode.isEmpty()) {
            if(ApiUrlUtil.isApiUrl(this.urlUtil, originalRequest.url().toString())) {
                newRequestBuilder.url(ApiUrlUtil.rewriteUrl(this.urlUtil, originalRequest.url().toString(), AppInfo.countryPathCode));
            }
        } else {
            if(ApiUrlUtil.isApiUrl(this.urlUtil, originalRequest.url().toString())) {
                return ApiUrlUtil.countryNotSetResponse(this.urlUtil, chain);
            }
        }

        newRequestBuilder.addHeader("Content-Type", "application/json").addHeader("DeviceId", LocationJobUtils.getAndroidId(this.urlUtil.context));

        // The NST value is created on first use and then reused by every later request until
        // something clears it.
        if(AppInfo.nstToken.isEmpty()) {
            AppInfo.nstToken = LocationJobUtils.createAuthToken();
        }
        newRequestBuilder.addHeader("NST", AppInfo.nstToken).method(originalRequest.method(), originalRequest.body());
        Response response = chain.proceed(!(newRequestBuilder instanceof Request.Builder) ? newRequestBuilder.build() : OkHttp3Instrumentation.build(newRequestBuilder));

        // On 403 the stored token is dropped and the request is sent again without it
        if(response.code() == 403) {
            // Both shared values are cleared here, so every later request also goes out without a
            // Token header until a new token is stored.
            AppInfo.authToken = "";
            AppInfo.sessionId = "";

            // The first response is closed before proceeding again, because OkHttp needs the
            // previous response body released before the chain is called a second time.
            ResponseBody body = response.body();
            if(body != null) {
                body.close();
            }
            response.close();
            // Starting again from the original request keeps the headers added above from
            // appearing twice, since addHeader appends rather than replaces.
            newRequestBuilder = originalRequest.newBuilder();

            if(!AppInfo.countryPathCode.isEmpty()) {
                if(ApiUrlUtil.isApiUrl(this.urlUtil, originalRequest.url().toString())) {
                    newRequestBuilder.url(ApiUrlUtil.rewriteUrl(this.urlUtil, originalRequest.url().toString(), AppInfo.countryPathCode));
                }
            } else {
                if(ApiUrlUtil.isApiUrl(this.urlUtil, originalRequest.url().toString())) {
                    return ApiUrlUtil.countryNotSetResponse(this.urlUtil, chain);
                }
            }

            newRequestBuilder.addHeader("Content-Type", "application/json").addHeader("DeviceId", LocationJobUtils.getAndroidId(this.urlUtil.context));

            if(AppInfo.nstToken.isEmpty()) {
                AppInfo.nstToken = LocationJobUtils.createAuthToken();
            }
            newRequestBuilder.addHeader("NST", AppInfo.nstToken).method(originalRequest.method(), originalRequest.body());
            Request newRequest = !(newRequestBuilder instanceof Request.Builder) ? newRequestBuilder.build() : OkHttp3Instrumentation.build(newRequestBuilder);
            try {
                return chain.proceed(newRequest);
            } catch (IllegalStateException e) {
                return ApiUrlUtil.countryNotSetResponse(this.urlUtil, chain);
            }
        }
        return response;
    }
}
