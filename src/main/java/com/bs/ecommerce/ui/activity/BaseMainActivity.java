/*
 * Provides the shared shell for the app's main screen. It binds the layout, chooses between Google
 * and Huawei services at start-up, copies the stored session values into AppInfo, and then hands
 * control to the subclass through addLocationHelper and setupData. The other methods swap
 * fragments in the container, show or hide the loading overlay, toolbar, bottom menu and
 * advantages bottom sheet, and anchor the two floating buttons to whichever bar is showing. The
 * service choice is kept both in the useHms field and in the "useHMSCore" preference, and later
 * steps branch on one or the other: topic subscription, token tasks, update checks and crash
 * reporting. The errorShown, lastBackPressTime and backPressArmed fields carry state between
 * calls, which keeps error screens from being shown twice and makes the app close only on a quick
 * second back press.
 */
package com.bs.ecommerce.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.AppStart;
import com.bs.ecommerce.model.PromotionCategory;
import com.bs.ecommerce.ui.fragment.CountrySelectorFragment;
import com.bs.ecommerce.ui.fragment.ErrorFragment;
import com.bs.ecommerce.ui.fragment.ErrorWithReloadFragment;
import com.bs.ecommerce.ui.fragment.HomeTabFragment;
import com.bs.ecommerce.ui.fragment.TccFragment;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.agconnect.apms.APMS;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.pfcti.clubpromerica.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import listeners.ActivityHost;
import listeners.AppInitializationListener;
import listeners.MoreOptionsListener;
import listeners.ProductClickListener;
import listeners.RegisterFragmentListener;
import listeners.BannerCategoryListener;
import listeners.BaseFragmentListener;
import listeners.CardActionListener;
import listeners.CategoryProductsListener;
import listeners.CloseCommercesListener;
import listeners.CountrySelectionListener;
import listeners.ErrorListener;
import listeners.FabListener;
import listeners.HomeListener;
import listeners.LoginListener;
import listeners.MainMenuListener;
import listeners.MarketListener;
import listeners.NavigationListener;
import listeners.PaginationListener;
import listeners.PasswordRecoveryListener;
import listeners.PrivacyPolicyListener;
import listeners.ProductDetailListener;
import listeners.ProductRequestListener;
import listeners.ProfileListener;
import listeners.SecurityCodeListener;
import listeners.SettingsListener;
import listeners.SinpeFragmentListener;

import app.location.DeferredCall;
import app.location.KeyboardUtils;
import app.location.LocationPermissionFragment;

import activity.AdvantageSheetCallback;
import activity.BackPressClickListener;
import activity.BackStackListener;
import activity.BottomNavListener;
import activity.ActivityClickListener;
import activity.ClearFlagRunnable;
import activity.AppUpdateResumeListener;
import activity.DeleteFcmTokenTask;
import activity.DeleteHmsTokenTask;
import activity.MenuClickListener;
import activity.AppUpdateStartListener;

import di.AppComponent;

import config.AppInfo;

import preferences.PreferenceStore;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.TaskExecutors;

/**
 * Esta clase contiene la información de todas las variables y eventos usados
 * directamente por la clase {@link MainActivity}
 */
public abstract class BaseMainActivity extends AppCompatActivity implements MainMenuListener, FabListener, ErrorListener, HomeListener, BannerCategoryListener, SettingsListener, LocationPermissionFragment.LocationFragmentListener, BaseFragmentListener, CategoryProductsListener, PaginationListener, NavigationListener,
        SinpeFragmentListener, ProductDetailListener, ProductRequestListener, CloseCommercesListener, LoginListener, ProfileListener, PrivacyPolicyListener, PasswordRecoveryListener, CountrySelectionListener, MarketListener, SecurityCodeListener, CardActionListener, ActivityHost,
        AppInitializationListener, MoreOptionsListener, RegisterFragmentListener, ProductClickListener {

    /**
     * Used as the toolbar's start content inset in onCreate, so the title sits flush with the
     * navigation area.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are null until
     * that call returns.
     */
    @BindView(R.id.cl_main_root) public ConstraintLayout clMainRoot;
    /**
     * The loading overlay that holds progressWheel; showProgress and setMainRootVisible raise it
     * to Z 1000 to cover the content, and hideProgress sets it back to 0 and GONE.
     */
    @BindView(R.id.rl_main_root) public RelativeLayout rlMainRoot;
    @BindView(R.id.progress_wheel) public ProgressBar progressWheel;
    @BindView(R.id.bn_menu) public BottomNavigationView bnMenu;
    @BindView(R.id.bab_menu) public BottomAppBar babMenu;
    @BindView(R.id.fab_tcc) public FloatingActionButton fabTcc;
    @BindView(R.id.fab_advantages) public FloatingActionButton fabAdvantages;
    @BindView(R.id.advantage_menu_shadow) public View advantageMenuShadow;
    @BindView(R.id.fl_advantage_menu) public FrameLayout flAdvantageMenu;
    @BindView(R.id.tv_advantage_title) public TextView tvAdvantageTitle;
    @BindView(R.id.rv_advantage) public RecyclerView rvAdvantage;
    @BindView(R.id.main_toolbar) public Toolbar toolbar;
    /**
     * This field and prefs are taken from MyApplication.appComponent in onCreate, right after the
     * views are bound.
     */
    public Retrofit retrofit;
    public PreferenceStore prefs;
    /**
     * Stays null until a subclass sets it; each is...Enabled check returns false while it or its
     * settings are null.
     */
    public AppStart appStart;
    /**
     * Only set when Google Play services are available; otherwise hiAnalytics is set instead, so
     * at most one of the two is non-null.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public boolean reloadPending = false;
    /**
     * Kept so retryErrorFragment can restart loading on the same instance instead of creating a
     * new one.
     */
    public ErrorWithReloadFragment errorFragment;
    /**
     * Set to true once an error screen is placed. showNoInternetError then does nothing more, and
     * showErrorWithReload retries instead of stacking a second error fragment.
     */
    public boolean errorShown;
    @BindView(R.id.iv_toolbar_logo) public ImageView ivToolbarLogo;
    public HiAnalyticsInstance hiAnalytics;
    /**
     * Created at the end of onCreate from flAdvantageMenu; resetMainMenu, updateMainMenu and
     * toggleAdvantages all drive its state.
     */
    public BottomSheetBehavior advantageSheet;
    public HomeTabFragment homeTabFragment = null;
    public ArrayList<PromotionCategory> promotionCategories = new ArrayList<>();
    public AppUpdateManager appUpdateManager;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onBackPressed
     * compares it with a 2000 ms window.
     */
    public long lastBackPressTime;
    public boolean backPressArmed = false;
    /**
     * Mirrors the "useHMSCore" preference written in onCreate; showFragmentOnce reads this field,
     * while the topic and token code read the preference.
     */
    public boolean useHms = false;

    /**
     * Ordering matters here: views must be bound before showProgress and the menu setup touch
     * them, and "useHMSCore" must be written before onResume, subscribeRegionalTopic and the token
     * tasks read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds against the decor view, so every @BindView field is resolved from the full window,
        // toolbar included.
        ButterKnife.bind(this, getWindow().getDecorView());
        AppComponent appComponent = MyApplication.appComponent;
        this.retrofit = appComponent.dataManagerProvider.get();
        this.prefs = appComponent.preferenceStoreProvider.get();

        //mustra el loading al inicio
        showProgress();

        //se verifica si se cuenta con los servicios de google
        int verifyGMS = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        // True only when the installed Play services meet the version this app was built against;
        // any other result, such as missing or outdated, sends the device down the Huawei branch.
        boolean isGmsAvailable = (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, verifyGMS) == ConnectionResult.SUCCESS);
        Log.i("verifyGMS", "isGmsAvailable: " + isGmsAvailable);

        // Stores the negation, so a device without usable Google services is recorded as using
        // Huawei services for every later check.
        this.prefs.putBoolean("useHMSCore", !isGmsAvailable);
        this.useHms = !isGmsAvailable;

        if (isGmsAvailable) {

            //habilita firebase
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

            //habilita firebase analytics
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());

            //habilita o autotifica la app para posible actualizacion
            // appUpdateManager is only set on devices with Google services. onResume calls
            // checkAppUpdate only when "useHMSCore" is false, which matches that case.
            appUpdateManager = AppUpdateManagerFactory.create(this);
            //Verifica y realiza la solicitud de actualizacion si aplica
            checkAppUpdate(appUpdateManager, false);

            //se verifica si se cuenta con los servicios de hms y se apagan las notificaciones de hms
            boolean isHmsAvailable = (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) == 0);
            // The Huawei check runs only inside the Google branch, to switch off Huawei push on
            // devices that have both services, so notifications arrive through one channel.
            Log.i("verifyHMS", "isHmsAvailable: " + isHmsAvailable);
            if (isHmsAvailable) {
                // turnOffPush runs asynchronously; the listener only logs the outcome and does not
                // block start-up.
                HmsMessaging.getInstance(BaseMainActivity.this).turnOffPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.i(BaseMainActivity.class.getCanonicalName(), "HmsMessaging turnOffPush Complete");
                        } else {
                            Log.e(BaseMainActivity.class.getCanonicalName(), "HmsMessaging turnOffPush failed: ret=" + task.getException().getMessage());
                        }
                    }
                });
            }

            //apaga telemetria Huawei, los estadisticos se tienen solo en firebase
            HiAnalytics.getInstance(BaseMainActivity.this.getApplicationContext()).setAnalyticsEnabled(false);
            // All three Huawei collectors (analytics, performance monitoring, crash reports) are
            // switched off, which leaves Firebase as the only reporter in this branch.
            Log.i(BaseMainActivity.class.getCanonicalName(), "Huawei HiAnalytics Disable");
            APMS.getInstance().enableCollection(false);
            Log.i(BaseMainActivity.class.getCanonicalName(), "Huawei APM Disable");
            AGConnectCrash.getInstance().enableCrashCollection(false);
            Log.i(BaseMainActivity.class.getCanonicalName(), "Huawei AGConnectCrash Disable");
        }else{
            //habilita las estadisticas de Huawei
            HiAnalyticsTools.enableLog();
            // On devices without Google services firebaseAnalytics stays null and Huawei analytics
            // is enabled, with its debug logging turned on just before.
            this.hiAnalytics = HiAnalytics.getInstance(this.getApplicationContext());
        }

        //le quita el fondo al menu de navegacion
        bnMenu.setBackground(null);

        //Agrega los eventos onClick a los botones
        bnMenu.setOnNavigationItemSelectedListener(new BottomNavListener(BaseMainActivity.this));
        // Each listener receives the activity itself, so the handlers can call back into methods
        // such as openTccOrBenefits or toggleAdvantages.
        fabTcc.setOnClickListener(new ActivityClickListener(BaseMainActivity.this));
        fabAdvantages.setOnClickListener(new MenuClickListener(BaseMainActivity.this));

        //configura el toolbar superior
        showToolbar();
        // The toolbar becomes the support action bar here; before this call getSupportActionBar
        // returns null, and the title methods return early.
        this.setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            toolbar.setContentInsetStartWithNavigation(DEFAULT_VALUE);
            // The toolbar's navigation arrow goes through BackPressClickListener, so it can follow
            // the same double-press exit rule as the hardware back button.
            toolbar.setNavigationOnClickListener(new BackPressClickListener(BaseMainActivity.this));
        }

        //selecciona la barra superior y pone el texto del titulo
        setToolbarTitle(getString(R.string.home));
        // requireNonNull fails fast if the action bar was not installed; setSupportActionBar above
        // normally guarantees it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        //para no mostrar el icono de regresar
        toolbar.setNavigationIcon(null);

        //agrega un listener para los eventos de pila
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(BaseMainActivity.this));

        //verifica si se tiene un token y arregla el valor en la app desde las preferencias
        if (prefs.sharedPreferences.getBoolean("isLoggedIn", false)) {
            // The stored token is used only while "isLoggedIn" is true; a logged-out user gets an
            // empty string even when a token remains in the preferences.
            AppInfo.authToken = prefs.sharedPreferences.getString("token", null);
        } else {
            AppInfo.authToken = "";
        }

        //obtiene el session id desde las preferencias y arregla el valor en la app
        if (prefs.sharedPreferences.getString("sessionId", null) != null && !prefs.sharedPreferences.getString("sessionId", null).isEmpty()) {
            // An absent or empty stored session id both end as "", so later code sees the empty
            // string and never null.
            AppInfo.sessionId = prefs.sharedPreferences.getString("sessionId", null);
        } else {
            AppInfo.sessionId = "";
        }

        // AppInfo.authToken and sessionId are filled in above, so addLocationHelper and setupData see
        // the stored values.
        addLocationHelper(false);

        // Abstract hook in which the subclass loads its start-up data; it runs after the session
        // values and location helper are in place.
        setupData();

        //si no se ha enviado el token se ejecuta la tarea correspondiente en otro hilo
        if (!prefs.sharedPreferences.getBoolean("tokenSent", false)) {
            // The preference chosen above decides which provider's token task runs. The task runs
            // on a new thread, wrapped in DeferredCall, so it does not block onCreate; it is
            // skipped once "tokenSent" is true.
            if(!prefs.sharedPreferences.getBoolean("useHMSCore", false)){
                new Thread(new DeferredCall(new DeleteFcmTokenTask(BaseMainActivity.this))).start();
            }else{
                new Thread(new DeferredCall(new DeleteHmsTokenTask(BaseMainActivity.this))).start();
            }
        }

        //se une al topic regional
        subscribeRegionalTopic();

        //configura el bottom sheet
        advantageSheet = BottomSheetBehavior.from(flAdvantageMenu);
        // The sheet is created last in onCreate, and its callback receives the activity so it can
        // react to state changes.
        advantageSheet.addBottomSheetCallback(new AdvantageSheetCallback(BaseMainActivity.this));
    }

    /**
     * Called once from onCreate after the session values are restored; the subclass fetches or
     * prepares the home content here.
     */
    public abstract void setupData();

    /**
     * The flag is forwarded to the subclass; onCreate passes false.
     */
    public abstract void addLocationHelper(boolean showCloseCommerce);

    /**
     * Works like setToolbarTitle but takes a string resource: the home title resource shows the
     * logo with an empty title, any other resource hides the logo. Without a logo view the
     * resource is always used as plain text.
     */
    public void setToolbarTitleRes(@StringRes int title) {
        if (getSupportActionBar() == null)
            return;
        if (ivToolbarLogo != null) {
            if (title == R.string.im_home_title) {
                ivToolbarLogo.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("");
                setTitle("");
            } else {
                ivToolbarLogo.setVisibility(View.GONE);
                getSupportActionBar().setTitle(title);
                setTitle(title);
            }
        } else {
            getSupportActionBar().setTitle(title);
            setTitle(title);
        }
    }

    /**
     * Does the reverse of showProgress: the Z is set back to 0 and the overlay to GONE, so it no
     * longer covers or intercepts the content beneath.
     */
    public void hideProgress() {
        progressWheel.setVisibility(View.INVISIBLE);
        rlMainRoot.setZ(0.0f);
        rlMainRoot.setVisibility(View.GONE);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void popFragmentBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE clears every entry, leaving only fragments
        // that were placed without the back stack, such as those from showFragmentOnce.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void hideActionBar() {
        if (getSupportActionBar() == null)
            return;
        getSupportActionBar().hide();
    }

    public void resetMainMenu() {
        // Un-anchoring both buttons also hides them, so the screen is left with no bottom menu, no
        // floating buttons and no advantages sheet; error and selector screens use this.
        anchorFabToAdvantages(fabAdvantages, false);
        anchorFabToMenu(fabTcc, false);
        advantageSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bnMenu.setVisibility(View.GONE);
        babMenu.setVisibility(View.GONE);
    }

    public void showProgress() {
        // Checks for null because the bound views may not be there yet; once bound, it raises the
        // overlay to Z 1000 so it covers the fragment container.
        if (progressWheel != null && rlMainRoot != null) {
            progressWheel.setVisibility(View.VISIBLE);
            rlMainRoot.bringToFront();
            rlMainRoot.setZ(1000.0f);
            rlMainRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless showErrorWithReload has created the fragment. The overlay and menu are
     * cleared first, and loading restarts only while the fragment's hasRetried flag is false.
     */
    public void retryErrorFragment() {
        if (errorFragment == null)
            return;
        hideProgress();
        resetMainMenu();
        if (!errorFragment.hasRetried) {
            errorFragment.startLoading();
        }
    }

    public final String getDefaultChannelId() {
        // The notification channel id resource also serves as the base topic name: the regional
        // topic uses it as is, and country topics append "_" and a code.
        return getString(R.string.default_notification_channel_id);
    }

    /**
     * Keyboard is hidden first so it does not stay over the new screen. The replaced fragment is
     * kept on the back stack under the same tag, so back returns to it.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        KeyboardUtils.hideKeyboard(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Unlike replaceFragment, the current fragment stays in the container beneath the new one, and
     * the new fragment is still recorded on the back stack.
     */
    public void addFragment(Fragment fragment, String tag) {
        KeyboardUtils.hideKeyboard(this);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, tag).addToBackStack(tag).commit();
    }

    public boolean isEventsEnabled() {
        // Each of these checks returns false while appStart or its settings are missing, so
        // features stay off until the start-up data arrives.
        return appStart != null && appStart.getSettings() != null && appStart.getSettings().isEventsMobileEnable();
    }

    public boolean isLocalLoginEnabled() {
        return appStart != null && appStart.getSettings() != null && appStart.getSettings().isLocalLoginEnabled();
    }

    public boolean isTwoFactorLoginEnabled() {
        return appStart != null && appStart.getSettings() != null && appStart.getSettings().isTwoFactorMobileLoginEnabled();
    }

    public boolean isTwoFactorRegisterEnabled() {
        return appStart != null && appStart.getSettings() != null && appStart.getSettings().isTwoFactorMobileRegisterEnabled();
    }

    /**
     * With inStart true the selector is the first screen: the overlay, toolbar, action bar and
     * bottom menu are all cleared, and exitOnBack is set so back leaves the app instead of
     * returning.
     */
    public void showCountrySelector(boolean inStart) {
        if (inStart) {
            hideProgress();

            hideToolbar();
            hideActionBar();
            resetMainMenu();
        }

        // Assumes the concrete activity is MainActivity, whose exitOnBack and
        // countrySelectorFragment fields are written below.
        MainActivity activity = (MainActivity) this;

        activity.exitOnBack = inStart;
        activity.countrySelectorFragment = new CountrySelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("in_start", inStart);
        activity.countrySelectorFragment.setArguments(bundle);
        activity.advantageSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.replaceFragment(activity.countrySelectorFragment, "country_selector_frag");
    }

    /**
     * Does nothing until homeTabFragment is assigned; otherwise it brings the tab back through
     * showFragmentOnce and then refreshes its adapter.
     */
    public void refreshHomeTab() {
        if (homeTabFragment == null)
            return;
        showFragmentOnce(homeTabFragment);
        homeTabFragment.refreshAdapter();
    }

    /**
     * Builds a tag from the class name plus the "home" argument, so one fragment class can occupy
     * several slots. For example, a HomeTabFragment with home "2" gets the class name followed by
     * "2". Fragments placed here are never added to the back stack.
     */
    public void showFragmentOnce(Fragment fragment) {
        String tag = fragment.getClass().getName();
        if (fragment.getArguments() != null && fragment.getArguments().containsKey("home")) {
            tag = tag + fragment.getArguments().getString("home");
        }
        FragmentManager fManager = getSupportFragmentManager();
        Fragment currFragment = fManager.findFragmentByTag(tag);
        // When a fragment with that tag already exists, it is not added again. If it is the single
        // back stack entry, one pop uncovers the fragment beneath; otherwise nothing changes.
        if (currFragment != null && (getSupportFragmentManager().getBackStackEntryCount() == 1 || currFragment.isAdded())) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            try {
                FragmentTransaction fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.container, fragment, tag);
                // While the activity is alive, the commit may run after state was saved without
                // throwing. Any IllegalStateException still raised is recorded by the crash
                // reporter matching useHms, not rethrown.
                if (!this.isFinishing()) {
                    fTransaction.commitAllowingStateLoss();
                } else {
                    fTransaction.commit();
                }
            } catch (IllegalStateException exception) {
                if(!useHms){
                    FirebaseCrashlytics.getInstance().recordException(exception);
                }else{
                    AGConnectCrash.getInstance().recordException(exception);
                }
            }
        }
    }

    /**
     * A title equal to the home title text, or an empty title, shows the logo and clears the text
     * title. Any other title hides the logo. Without a logo view the text is set as given.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() == null)
            return;
        if (ivToolbarLogo != null) {
            if (title.equals(getString(R.string.im_home_title)) || title.isEmpty()) {
                ivToolbarLogo.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("");
                setTitle("");
            } else {
                ivToolbarLogo.setVisibility(View.GONE);
                getSupportActionBar().setTitle(title);
                setTitle(title);
            }
        } else {
            getSupportActionBar().setTitle(title);
            setTitle(title);
        }
    }

    /**
     * The bottom bar is made visible first because anchorFabToMenu only anchors while it is
     * visible. Menu item at index 2 shows only when travel or advantages is enabled, and the sheet
     * is collapsed only when advantages is enabled. For example, (true, false) shows item 2 and
     * the travel button, and hides the sheet and advantages button.
     */
    public void updateMainMenu(boolean tccEnabled, boolean advantagesEnabled) {
        bnMenu.setVisibility(View.VISIBLE);
        babMenu.setVisibility(View.VISIBLE);
        if (tccEnabled || advantagesEnabled) {
            bnMenu.getMenu().getItem(2).setVisible(true);
            anchorFabToMenu(fabTcc, true);
            if (advantagesEnabled) {
                advantageSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                anchorFabToAdvantages(fabAdvantages, true);
            } else {
                anchorFabToAdvantages(fabAdvantages, false);
                advantageSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            anchorFabToMenu(fabTcc, false);
            bnMenu.getMenu().getItem(2).setVisible(false);
            anchorFabToAdvantages(fabAdvantages, false);
            advantageSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Shown once: the first call places the error on the back stack and sets errorShown; later
     * calls only hide the overlay. The image id is 0.
     */
    public void showNoInternetError() {
        hideProgress();
        if (!errorShown) {
            hideToolbar();
            hideActionBar();
            resetMainMenu();

            String message = getString(R.string.error_internet_generic);
            ErrorFragment fragment = new ErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            bundle.putInt("imageId", 0);
            fragment.setArguments(bundle);
            replaceFragment(fragment, "error");
            errorShown = true;
        }
    }

    /**
     * The first call shows the overlay and places a reload fragment allowed 3 tries through
     * showFragmentOnce, so it is not on the back stack. Each later call goes to retryErrorFragment
     * instead.
     */
    public void showErrorWithReload() {
        if (!errorShown) {
            showProgress();
            hideToolbar();
            hideActionBar();
            resetMainMenu();

            String message = getString(R.string.error_internet_generic);
            errorFragment = new ErrorWithReloadFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            bundle.putInt("imageId", 0);
            bundle.putInt("numberOfTries", 3);
            errorFragment.setArguments(bundle);

            showFragmentOnce(errorFragment);
            errorShown = true;
        } else {
            retryErrorFragment();
        }
    }

    /**
     * Ancla el botón a la barra inferior si está visible, o lo oculta
     */
    @Override
    public void anchorFabToMenu(FloatingActionButton fab, boolean anchored) {
        // Assumes the button sits directly in a CoordinatorLayout, since anchoring is done through
        // its layout params.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        if (anchored) {
            // When asked to anchor while the bottom bar is hidden, nothing changes: the anchor and
            // visibility stay as they were.
            if (babMenu.getVisibility() == View.VISIBLE) {
                params.setAnchorId(R.id.bab_menu);
                fab.setLayoutParams(params);
                fab.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing the anchor with NO_ID detaches the button before hiding it, so a later
            // anchor starts fresh.
            params.setAnchorId(View.NO_ID);
            fab.setLayoutParams(params);
            fab.setVisibility(View.GONE);
        }
    }

    /**
     * Ancla el botón al menú de ventajas, o lo oculta
     */
    @Override
    public void anchorFabToAdvantages(FloatingActionButton fab, boolean anchored) {
        // Anchors to the sheet container whatever the sheet's state, so the button follows the
        // sheet when it moves.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        if (anchored) {
            params.setAnchorId(R.id.fl_advantage_menu);
            fab.setLayoutParams(params);
            fab.setVisibility(View.VISIBLE);
        } else {
            params.setAnchorId(View.NO_ID);
            fab.setLayoutParams(params);
            fab.setVisibility(View.GONE);
        }
    }
    /**
     * se une al topic del pais al que pertenece
     */
    public void subscribeCountryTopic(String countryCode){
        // The topic is the channel id, an underscore and the country code, for example "<channel
        // id>_CR" for code "CR".
        Log.d("CountryTopic", "Uniendose al topic del país: " + countryCode);
        //se usa firebase o hms segun el servicio disponible
        if(!prefs.sharedPreferences.getBoolean("useHMSCore", false)){
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            String topic = getDefaultChannelId() + "_" + countryCode;
            messaging.subscribeToTopic(topic);
        }else{
            try {
                HmsMessaging.getInstance(BaseMainActivity.this).subscribe(getDefaultChannelId() + "_" + countryCode).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.i("CountryTopic", "subscribe Complete");
                        } else {
                            Log.e("CountryTopic", "subscribe failed: ret=" + task.getException().getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("CountryTopic", "subscribe failed: exception=" + e.getMessage(), e);
            }
        }
    }
    /**
     * Se une al topic regional
     */
    public void subscribeRegionalTopic(){
        // Same flow as subscribeCountryTopic but with the bare channel id as topic. onCreate calls
        // it after "useHMSCore" is written, so it picks the right provider.
        Log.d("RegionalTopic", "Uniendose al topic regional");
        //se usa firebase o hms segun el servicio disponible
        if(!prefs.sharedPreferences.getBoolean("useHMSCore", false)){
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            String topic = getDefaultChannelId();
            messaging.subscribeToTopic(topic);
        }else{
            try {
                HmsMessaging.getInstance(BaseMainActivity.this).subscribe(getDefaultChannelId()).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.i("RegionalTopic", "subscribe Complete");
                        } else {
                            Log.e("RegionalTopic", "subscribe failed: ret=" + task.getException().getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("RegionalTopic", "subscribe failed: exception=" + e.getMessage(), e);
            }
        }
    }
    /**
     * Alterna el menu de ventajas
     */
    public final void toggleAdvantages() {
        // Any state other than expanded (collapsed, hidden or settling) leads to expanding. The
        // travel button hides while the sheet is open and returns when it collapses.
        if (advantageSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            fabTcc.hide();
            advantageSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            anchorFabToAdvantages(fabAdvantages, true);
        } else {
            anchorFabToAdvantages(fabAdvantages, false);
            advantageSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            fabTcc.show();
        }
    }
    /**
     * Oculta o muestra el layout de carga de las vistas fragmentos
     */
    public void setMainRootVisible(boolean visible) {
        // Like showProgress and hideProgress, except the wheel's visibility is left unchanged when
        // showing; it is set to invisible only when hiding.
        if (rlMainRoot != null) {
            if (visible) {
                rlMainRoot.bringToFront();
                rlMainRoot.setZ(1000);
                rlMainRoot.setVisibility(View.VISIBLE);
            } else {
                progressWheel.setVisibility(View.INVISIBLE);
                rlMainRoot.setZ(0);
                rlMainRoot.setVisibility(View.GONE);
            }
        }
    }
    /**
     * abre el tcc si solo ese esta activo, o alterna el menu de beneficios si este esta activo
     */
    public static void openTccOrBenefits(BaseMainActivity activity) {
        // Both flags default to false, so with neither stored the method does nothing.
        boolean isTccEnabled = activity.prefs.getBoolean("isTccEnabled", Boolean.FALSE);
        boolean isBenefitsEnabled = activity.prefs.getBoolean("isBenefitsEnabled", Boolean.FALSE);

        // Travel opens directly only when it is the single enabled feature; with benefits enabled,
        // the advantages sheet toggles whatever the travel flag holds.
        if (isTccEnabled && !isBenefitsEnabled) {
            String urlTcc = activity.prefs.sharedPreferences.getString("tccMobileUrl", null);
            // The travel menu item is selected before the URL is checked, so it stays selected
            // even when only the retry toast is shown.
            activity.bnMenu.setSelectedItemId(R.id.im_travel);

            if (urlTcc != null && !urlTcc.isEmpty()) {
                // Hides the travel button while the travel screen is open; the URL reaches
                // TccFragment as the "urlTcc" argument.
                activity.anchorFabToMenu(activity.fabTcc, false);
                Fragment fragment = new TccFragment();
                Bundle bundle = new Bundle();
                bundle.putString("urlTcc", urlTcc);
                fragment.setArguments(bundle);
                activity.replaceFragment(fragment, "tcc_frag");
            } else {
                Toast.makeText(activity, "Intentar más tarde", Toast.LENGTH_LONG).show();
            }
        } else if (isBenefitsEnabled) {
            activity.toggleAdvantages();
        }
    }

    /**
     * Se verifica si hay actualizaciones disponibles en el Play Store
     * @param appUpdateManager Administrador de actualizaciones
     * @param twoWays indica cual listener se usa para procesar la informacion de la actualizacion
     */
    public final void checkAppUpdate(AppUpdateManager appUpdateManager, boolean twoWays) {
        // true is used from onResume with AppUpdateResumeListener. false is used from onCreate with
        // AppUpdateStartListener.
        if (twoWays) {
            // Both branches request the same update info; only the success listener differs, and
            // it runs on the main thread so it can interact with the UI.
            com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateResumeListener(this, appUpdateManager));
        } else {
            com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateStartListener(this, appUpdateManager));
        }
    }

    //se sobrecarga el evento onBackPressed para que solo se salga de la app si se toca el boton de regresar dos veces en menos de 2 segundos
    @Override
    public void onBackPressed() {

        //si no hay fragmentos aun o sino se ejcuta el metodo original
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Runs only when no fragment is on the back stack. A press within 2000 ms of the
            // previous toast exits. Example: the toast at 10000 ms sets the time, and a press at
            // 11500 ms passes because 12000 > 11500.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {

                // On a slow second press the toast shows again and the time resets. If the flag is
                // still armed from an earlier press the activity still exits; otherwise it is
                // armed and ClearFlagRunnable is posted to run 2000 ms later.
                Toast.makeText(getBaseContext(), R.string.back_button_click_msg, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();

                if (backPressArmed) {
                    super.onBackPressed();
                } else {
                    backPressArmed = true;
                    new Handler().postDelayed(new ClearFlagRunnable(this), 2000);
                }
            }
        } else {
            // With fragments on the back stack, back pops the top one as usual instead of asking
            // to confirm.
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The subclass frees its resources before the framework tears down the activity.
        releaseResources();
        super.onDestroy();
    }

    /**
     * Declared for the subclass to implement and invoked from elsewhere.
     */
    public abstract void onTokenReady();

    @Override
    public void onResume()
    {
        super.onResume();
        // Only devices recorded as using Google services check for updates, and they use the
        // resume listener, whereas onCreate uses the start listener.
        if(!prefs.sharedPreferences.getBoolean("useHMSCore", false)){
            checkAppUpdate(appUpdateManager, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice if onStart runs again without a matching onStop;
        // EventBus rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering in onStop means events are delivered only while the activity is visible.
        super.onStop();
        //desregistra la actividad del bus de eventos
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called from onDestroy before super.onDestroy.
     */
    public abstract void releaseResources();
}
