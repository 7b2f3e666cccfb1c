/*
 * Holds what the close-commerce view models share: one API proxy made from the Retrofit instance,
 * the tag DAO, an executor for the Runnables that touch the database, and the search call in
 * flight. Tasks and callbacks in this package read these public fields directly.
 */
package commerce;

import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;

import com.bs.ecommerce.data.network.ClubPromericaApi;
import com.bs.ecommerce.model.CommerceSearchResponse;

import java.util.concurrent.Executor;

import app.location.LocationLiveData;
import dao.TagSettingDao;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * What the close-commerce view models work with: the API, the tag cache and the executor for
 * database work.
 */
public class CommerceRepository {

    // Guards searchCall, so a new search cancels the one before it
    public static final Object searchLock = new Object();

    public final Retrofit retrofit;
    public final ClubPromericaApi apiService;
    public final TagSettingDao tagDao;
    public final Executor executor;
    /**
     * Null until a search has been started.
     */
    public Call<CommerceSearchResponse> searchCall;

    public CommerceRepository(Retrofit retrofit, TagSettingDao tagDao, Executor executor) {
        this.retrofit = retrofit;
        // The proxy is built once here, so every caller shares it.
        this.apiService = retrofit.create(ClubPromericaApi.class);
        this.tagDao = tagDao;
        this.executor = executor;
    }

    // Last known location from the Huawei provider when the app runs on HMS, else from Google's
    public LiveData<Location> getCurrentLocation(Context context) {
        // false when the key was never stored, so Google's provider is the default.
        boolean useHms = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("useHMSCore", false);
        // Each call makes a separate LiveData, so repeated calls don't share one location source.
        return new LocationLiveData(context, useHms);
    }
}
