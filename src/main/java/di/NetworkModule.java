/*
 * Supplies the three parts of the API client; AppComponent calls provideRetrofit once, inside a
 * DoubleCheck, with the results of the other two methods.
 */
package di;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.core.ApiUrlUtil;
import app.core.AuthInterceptor;
import app.core.ComponentProvider;
import app.core.ConfigProvider;
import app.core.RetrofitProvider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the API client through the providers in app.core: Gson that also writes nulls
 * (ComponentProvider), OkHttp with AuthInterceptor (ConfigProvider), and Retrofit on the API URL
 * template (RetrofitProvider; AuthInterceptor puts the country into it), with LiveData calls
 * adapted ahead of the plain ones.
 */
public class NetworkModule {

    public final ApiUrlUtil urlUtil;

    public NetworkModule(ApiUrlUtil urlUtil) {
        this.urlUtil = urlUtil;
    }

    public Gson provideGson() {
        // A new ComponentProvider is made on every call; caching is left to the caller, here
        // AppComponent's DoubleCheck.
        return (Gson) new ComponentProvider(urlUtil, 0).get();
    }

    public OkHttpClient provideClient() {
        AuthInterceptor authInterceptor = (AuthInterceptor) new ConfigProvider(urlUtil, 0).get();
        return new OkHttpClient.Builder().addInterceptor(authInterceptor).build();
    }

    public Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        // The ready-made Gson and client are wrapped in providers that return the same objects
        // every time, to fit RetrofitProvider's constructor.
        Provider<Gson> gsonProvider = () -> gson;
        Provider<OkHttpClient> clientProvider = () -> client;
        return (Retrofit) new RetrofitProvider(urlUtil, gsonProvider, clientProvider).get();
    }
}
