/*
 * Combines a provider that creates the network API interface from a Retrofit instance with helpers
 * for a marker file and for choosing between two maps. The two fields change meaning with the
 * constructor: a NetworkModule and a Retrofit provider for get, a file name and a FileStore for
 * the marker methods, or two HashMaps for selectMap.
 */
package app.core;

import android.util.Log;

import com.bs.ecommerce.data.network.ClubPromericaApi;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import crashlytics.FileStore;
import javax.inject.Provider;
import di.NetworkModule;
import retrofit2.Retrofit;

public class CrashMarkerProvider implements Provider {

    public final Object first;

    public final Object second;

    public CrashMarkerProvider(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // javax.inject.Provider
    public Object get(){
        NetworkModule networkModule = (NetworkModule) this.first;
        Retrofit serviceFactory = (Retrofit) ((Provider) this.second).get();
        Objects.requireNonNull(networkModule);
        ClubPromericaApi instance = (ClubPromericaApi) serviceFactory.create(ClubPromericaApi.class);
        Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    public CrashMarkerProvider() {
        this.first = new HashMap();
        this.second = new HashMap();
    }

    public boolean createMarker() {
        boolean created;
        try {
            // createNewFile returns false when the marker already exists, so true means this call
            // created it.
            created = markerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.first), e);
            created = false;
        }
        return created;
    }

    /**
     * true selects the second map and false the first.
     */
    public Map selectMap(boolean z) {
        Map map;
        if (z) {
            map = (Map) this.second;
        } else {
            map = (Map) this.first;
        }
        return map;
    }

    public File markerFile() {
        return new File(((FileStore) this.second).getRootDir(), (String) this.first);
    }
}
