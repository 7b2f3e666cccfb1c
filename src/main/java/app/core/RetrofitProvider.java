/*
 * Each get() builds a new Retrofit instance with nothing cached: it reads the base URL from the
 * ApiUrlUtil in config, pulls Gson and OkHttpClient from their providers, and registers one Gson
 * converter and one LiveData call adapter. A null gson, client or URL, or a URL not ending in a
 * slash, stops the build with an exception.
 */
package app.core;

import app.location.LiveDataCallAdapterFactory;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit from the URL settings, a Gson provider and a client provider.
 */
public final class RetrofitProvider implements Provider {
    public final Object gsonProvider;
    public final Object clientProvider;
    public final Object config;

    public RetrofitProvider(Object apiUrlUtil, Object gson, Object client) {
        this.config = apiUrlUtil;
        this.gsonProvider = gson;
        this.clientProvider = client;
    }

    @Override
    public Object get() {
        // config is used directly as an ApiUrlUtil, while the other two fields are Providers
        // queried on every get().
        ApiUrlUtil urlUtil = (ApiUrlUtil) config;
        Gson gson = (Gson) ((Provider) gsonProvider).get();
        OkHttpClient client = (OkHttpClient) ((Provider) clientProvider).get();
        Objects.requireNonNull(urlUtil);
        Retrofit.Builder builder = new Retrofit.Builder();
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(gson, "gson == null");
        converterFactories.add(GsonConverterFactory.create(gson));
        callAdapterFactories.add(new LiveDataCallAdapterFactory());
        String baseUrl = urlUtil.apiUrl;
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a malformed or non-http(s) URL.
        HttpUrl url = HttpUrl.get(baseUrl);
        List<String> pathSegments = url.pathSegments();
        // The base URL has to end with a slash, i.e. its last path segment is empty
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        Objects.requireNonNull(client, "client == null");
        builder.client(client).baseUrl(url);
        // LiveDataCallAdapterFactory stays ahead of Retrofit's own defaults.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        for (Object factory : adapterFactories) {
            builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        // The copied lists keep insertion order, so the Gson converter is the only custom
        // converter and is registered once.
        ArrayList converters = new ArrayList<>(converterFactories.size());
        converters.addAll(converterFactories);
        for (Object factory : converters) builder.addConverterFactory((Converter.Factory) factory);
        return builder.build();
    }
}
