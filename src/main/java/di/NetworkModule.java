package di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.core.ApiUrlUtil;
import app.core.AuthInterceptor;
import app.location.LiveDataCallAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client: Gson that also writes nulls, OkHttp with AuthInterceptor, and Retrofit
 * on the API URL template (AuthInterceptor puts the country into it), with LiveData calls
 * adapted ahead of the plain ones.
 */
public class NetworkModule {

    public final ApiUrlUtil urlUtil;

    public NetworkModule(ApiUrlUtil urlUtil) {
        this.urlUtil = urlUtil;
    }

    public Gson provideGson() {
        return new GsonBuilder().serializeNulls().create();
    }

    public OkHttpClient provideClient() {
        return new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(urlUtil)).build();
    }

    public Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(urlUtil.apiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build();
    }
}
