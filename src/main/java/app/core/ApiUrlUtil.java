package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.agconnect.apms.instrument.okhttp3.OkHttp3Instrumentation;
import com.pfcti.clubpromerica.R;

import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Instrumented
public class ApiUrlUtil {

    public final String apiUrl;

    public final Context context;

    public ApiUrlUtil(String apiUrl, @NonNull Context context) {
        this.apiUrl = apiUrl;
        this.context = context;
    }

    public static boolean isApiUrl(ApiUrlUtil urlUtil, String url) {
        // Matches by substring against the API URL resource, not by parsing the host.
        return url.contains(urlUtil.context.getString(R.string.api_url));
    }

    // Puts the country into the URL template; the query string is kept as it is
    public static String rewriteUrl(ApiUrlUtil urlUtil, String url, String country) {
        Objects.requireNonNull(urlUtil);
        // In the text before the first '?' each "%s" becomes the country; other '%' escapes stay as
        // they are. The query is appended unchanged, and anything after a second '?' is dropped. For
        // example, "a/%s/b?x=1" with "cr" gives "a/cr/b?x=1".
        String[] urlParts = url.replace("dummy.com/", "").split("\\?");
        return urlParts.length > 1 ? urlParts[0].replace("%s", country) + "?" + urlParts[1] : urlParts[0].replace("%s", country);
    }

    public static Response countryNotSetResponse(ApiUrlUtil urlUtil, Interceptor.Chain chain) {
        Objects.requireNonNull(urlUtil);
        // A locally built 418 response with an empty body, tied to the current request, so callers
        // see a failure without network traffic.
        Response.Builder builder = new Response.Builder().code(418).protocol(Protocol.HTTP_2).message("Country not Set!");
        ResponseBody body = ResponseBody.create(MediaType.parse("text/html; charset=utf-8"), "");
        return (!(builder instanceof Response.Builder) ? builder.body(body) : OkHttp3Instrumentation.body(builder, body)).request(chain.request()).build();
    }
}
