/*
 * Wires the app's singletons from an Application: preferences from the application, a Retrofit
 * client from NetworkModule, a DAO, an executor from ExecutorModule, and a CommerceRepository
 * built from the last three. DoubleCheck makes each wrapped provider build on its first get(), so
 * nothing is created until commerceRepository() or another provider is first read.
 */
package di;

import android.app.Application;
import android.content.SharedPreferences;

import com.pfcti.clubpromerica.R;

import java.util.concurrent.Executor;

import app.core.ApiUrlUtil;
import app.core.ApplicationHolder;
import app.core.DaoProvider;
import app.core.DatabaseModule;
import app.core.FcmTokenFetcher;
import app.core.FlagsProvider;
import app.core.PreferencesProvider;
import dagger.internal.DoubleCheck;
import dao.TagSettingDao;
import javax.inject.Provider;
import preferences.PreferenceStore;
import retrofit2.Retrofit;
import commerce.CommerceRepository;

/**
 * The app's object graph, built once by MyApplication. Every provider hands out one shared
 * instance.
 */
public class AppComponent {

    public final Provider<Application> applicationProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<PreferenceStore> preferencesProvider;
    public final Provider<Retrofit> dataManagerProvider;
    public final Provider<Retrofit> apiProviderProvider;
    public final Provider<TagSettingDao> tagSettingDaoProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<CommerceRepository> commerceRepositoryProvider;

    /**
     * Fields are assigned in this order because each provider takes the ones above it as
     * arguments; moving a line up would hand it a null provider.
     */
    public AppComponent(Application application, NetworkModule networkModule, ExecutorModule executorModule) {
        applicationProvider = new FlagsProvider(new ApplicationHolder(application), 0);
        sharedPreferencesProvider = DoubleCheck.provider(new PreferencesProvider(applicationProvider, 0));
        preferenceStoreProvider = DoubleCheck.provider(new PreferencesProvider(sharedPreferencesProvider, 1));
        preferencesProvider = preferenceStoreProvider;
        // The Gson and OkHttp client are built only inside this lambda, so the first get() creates
        // them and DoubleCheck keeps the resulting Retrofit.
        dataManagerProvider = DoubleCheck.provider(() -> networkModule.provideRetrofit(networkModule.provideGson(), networkModule.provideClient()));
        apiProviderProvider = dataManagerProvider;
        tagSettingDaoProvider = DoubleCheck.provider(new DaoProvider(new DatabaseModule(), applicationProvider));
        executorProvider = DoubleCheck.provider(new FcmTokenFetcher(executorModule));
        // The lambda reads the other providers at first get(), so the first repository request
        // also builds Retrofit, the DAO and the executor if they do not exist yet.
        commerceRepositoryProvider = DoubleCheck.provider(() -> new CommerceRepository(dataManagerProvider.get(),
                tagSettingDaoProvider.get(), executorProvider.get()));
    }

    public static AppComponent create(Application application) {
        // The API URL template comes from the app's string resources and reaches NetworkModule
        // through ApiUrlUtil.
        ApiUrlUtil urlUtil = new ApiUrlUtil(application.getString(R.string.api_url), application);
        return new AppComponent(application, new NetworkModule(urlUtil), new ExecutorModule());
    }

    public CommerceRepository commerceRepository() {
        return commerceRepositoryProvider.get();
    }

    public CommerceRepository getCommerceRepository() {
        return commerceRepository();
    }
}
