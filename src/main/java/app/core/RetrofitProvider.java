package app.core;

import android.content.Context;

import app.location.LiveDataCallAdapterFactory;

import com.google.android.play.core.assetpacks.n2_2;
import com.google.android.play.core.assetpacks.p2_2;
import com.google.android.play.core.assetpacks.r2_2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import md.z_2;

import playcore.c0_2;
import playcore.e0_2;
import playcore.f0_2;

import ze.r_2;
import ze.v_2;

/**
 * One instance serves two provider interfaces, and the three fields change type between them:
 * get() casts them to URL settings, a Gson provider and a client provider, while zza() casts all
 * three to f0_2.
 */
public final class RetrofitProvider implements qc.a_2, f0_2{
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
        ApiUrlUtil urlUtil = (ApiUrlUtil) config;
        Gson gson = (Gson) ((qc.a_2) gsonProvider).get();
        z_2 client = (z_2) ((qc.a_2) clientProvider).get();
        Objects.requireNonNull(urlUtil);
        v_2 platform = v_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(gson, "gson == null");
        converterFactories.add(new af.a_2(gson));
        callAdapterFactories.add(new LiveDataCallAdapterFactory());
        String baseUrl = urlUtil.baseUrl;
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        md.v_2.a_2 urlBuilder = new md.v_2.a_2();
        urlBuilder.g(null, baseUrl);
        md.v_2 url = urlBuilder.c();
        // The check below reads only the last parsed path segment, so an empty segment list fails
        // with an index error, not the message.
        List<String> pathSegments = url.g;
        // The base URL has to end with a slash, i.e. its last path segment is empty
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        Objects.requireNonNull(client, "client == null");
        Executor executor = platform.a();
        // LiveDataCallAdapterFactory stays ahead of the defaults. When platform.a is true, two
        // defaults follow it, otherwise only ze.g_2.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        ze.g_2 defaultAdapterFactory = new ze.g_2(executor);
        adapterFactories.addAll(platform.a
                ? Arrays.asList(new ze.c_2.a_2[]{ze.e_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        // Capacity is the added factories, plus the leading built-in one, plus one when platform.a
        // is true. With one Gson factory on such a platform, that is 3.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        converters.add(new ze.a_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(r_2.a) : Collections.emptyList());
        // Both lists are wrapped read-only, so later changes to the local lists cannot reach the
        // built object.
        return new ze.z_2(client, url, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor, false);
    }

    @Override
    public Object zza() {
        Context context = ((p2_2) (f0_2) config).a();
        c0_2 firstProvider = e0_2.a((f0_2) gsonProvider);
        c0_2 secondProvider = e0_2.a((f0_2) clientProvider);
        r2_2 result;
        // A null from n2_2.a picks the first provider, anything else the second. A null result is
        // rejected either way.
        if (n2_2.a(context) == null) {
            result = (r2_2) firstProvider.zza();
        } else {
            result = (r2_2) secondProvider.zza();
        }
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
