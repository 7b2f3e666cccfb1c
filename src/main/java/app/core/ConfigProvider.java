/*
 * Provides either an AuthInterceptor (kind 0) or the RemoteConfigManager singleton (other kinds),
 * and loads string key-value pairs from a content provider into a map. The String constructor sets
 * kind 3, so toString returns that string; other kinds fall back to Object.toString. Each method
 * casts target to what it needs, so the constructor used decides which methods work.
 */
package app.core;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;
import perf.PerformanceModule;
import shared.ContentLoader;
import shared.ValueLoader;

public final class ConfigProvider implements Provider, ValueLoader {

    public final int kind;

    public final Object target;

    public ConfigProvider(String value) {
        this.kind = 3;
        this.target = value;
    }

    @Override // javax.inject.Provider
    public Object get(){
        switch (this.kind) {

            case 0:
                ApiUrlUtil apiUrlUtil = (ApiUrlUtil) this.target;
                Objects.requireNonNull(apiUrlUtil);
                AuthInterceptor authInterceptor = new AuthInterceptor(apiUrlUtil);
                return authInterceptor;
            default:
                Objects.requireNonNull((PerformanceModule) this.target);
                RemoteConfigManager instance = RemoteConfigManager.getInstance();
                Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
                return instance;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return (String) this.target;
            default:
                return super.toString();
        }
    }

    public ConfigProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // shared.ValueLoader
    public Object load() {
        ContentLoader contentLoader = (ContentLoader) this.target;
        // Reads two columns per row: column 0 becomes the key and column 1 the value, and a
        // repeated key keeps the value from its last row.
        Cursor cursorQuery = contentLoader.resolver.query(contentLoader.uri, ContentLoader.projection, null, null, null);
        Object result;
        // A null cursor from the resolver yields an empty map instead of an error.
        if (cursorQuery == null) {
            result = Collections.emptyMap();
        } else {
            Map map;
            try {
                int count = cursorQuery.getCount();
                if (count == 0) {
                    map = Collections.emptyMap();
                } else {
                    // Small results go into an ArrayMap, larger ones into a HashMap
                    if (count <= 256) {
                        map = new ArrayMap<>(count);
                    } else {
                        // A capacity equal to the row count with load factor 1.0 lets all rows fit
                        // without the map resizing.
                        map = new HashMap<>(count, 1.0F);
                    }
                    while (cursorQuery.moveToNext()) {
                        map.put(cursorQuery.getString(0), cursorQuery.getString(1));
                    }
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursorQuery.close();
            }
            result = map;
        }
        return result;
    }
}
