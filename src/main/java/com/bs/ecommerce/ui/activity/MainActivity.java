/*
 * Hosts the app's main screen and acts as the listener that its fragments call back into. User
 * actions become fragment transactions or requests handed to ApiRequests.enqueue, and the
 * @Subscribe methods, keyed on each reply type, route the replies into the fragments held in the
 * public fields. The usual start runs from the countries reply, through initializeSettings, to the
 * app start reply, which shows either home or a login screen. Flags such as mainFlowReady,
 * registering, bannerCategoryShown and productOpened are shared by the handlers and by
 * onBackPressed, so each handler's effect depends on which of them are set when its reply arrives.
 */
package com.bs.ecommerce.ui.activity;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;

import activity.CancelDialogListener;
import activity.DismissDialogListener;
import activity.InsertEventCallback;
import activity.LocationSettingsDialogListener;
import activity.LogoutCallback;
import activity.LogoutCompleteCallback;

import ui.adapters.AdvantageAdapter;
import ui.adapters.CategoryScrollListener;
import ui.adapters.CustomerCardsAdapter;
import adapters.IdTypeAdapter;

import android.animation.Animator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cards.pay.paycardsrecognizer.sdk.Card;

import com.bs.ecommerce.data.network.ClubPromericaApi;
import com.bs.ecommerce.data.network.response.AppStartResponse;
import com.bs.ecommerce.data.network.response.AppThemeResponse;
import com.bs.ecommerce.data.network.response.CardTypesResponse;
import com.bs.ecommerce.data.network.response.CategoryResponseProm;
import com.bs.ecommerce.data.network.response.CategorySubcategoriesResponse;
import com.bs.ecommerce.data.network.response.CountriesResponse;
import com.bs.ecommerce.data.network.response.CustomerRegisterResponse;
import com.bs.ecommerce.data.network.response.CustomerVerifyOTPResponse;
import com.bs.ecommerce.data.network.response.FailureMessage;
import com.bs.ecommerce.data.network.response.IdentificationResponse;
import com.bs.ecommerce.data.network.response.PasswordRecoveryResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.CreatePaymentMethodResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.DeletePaymentMethodResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.GetPaymentMethodsResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.SetDefaultPaymentMethodResponse;
import com.bs.ecommerce.data.network.response.PaymentMethods.UpdatePaymentMethodResponse;
import com.bs.ecommerce.data.network.response.PrivacyPolicyResponse;
import com.bs.ecommerce.data.network.response.ProductDetailResponse;
import com.bs.ecommerce.data.network.response.ProductRequestResponse;
import com.bs.ecommerce.model.AdvantageData;
import com.bs.ecommerce.model.AdvantageResponse;
import com.bs.ecommerce.model.AppStart;
import com.bs.ecommerce.model.AppStartRequest;
import com.bs.ecommerce.model.AppTheme;
import com.bs.ecommerce.model.CardInfo;
import com.bs.ecommerce.model.Category;
import com.bs.ecommerce.model.Country;
import com.bs.ecommerce.model.CountryData;
import com.bs.ecommerce.model.CustomerVerifyOTPRequest;
import com.bs.ecommerce.model.EventViewRequest;
import com.bs.ecommerce.model.EventViewResponse;
import com.bs.ecommerce.model.Identification;
import com.bs.ecommerce.model.InsertEventRequest;
import com.bs.ecommerce.model.LogOutData;
import com.bs.ecommerce.model.LoginData;
import com.bs.ecommerce.data.network.response.LoginResponse;
import com.bs.ecommerce.model.PasswordRecoveryData;
import com.bs.ecommerce.model.PaymentMethodCreateRequest;
import com.bs.ecommerce.model.PaymentMethodRequest;
import com.bs.ecommerce.model.PaymentMethodUpdateRequest;
import com.bs.ecommerce.model.PrivacyPolicyModel;
import com.bs.ecommerce.model.ProductDetail;
import com.bs.ecommerce.model.ProductProm;
import com.bs.ecommerce.model.ProductRequest;
import com.bs.ecommerce.model.RegisterData;
import com.bs.ecommerce.model.Search;
import com.bs.ecommerce.model.SubCategoryOptionProm;
import com.bs.ecommerce.service.LocationService;
import com.bs.ecommerce.ui.adapter.CategoryProductsAdapter;
import com.bs.ecommerce.ui.adapter.SearchProductsAdapter;
import com.bs.ecommerce.ui.fragment.BannerCategoryFragment;
import com.bs.ecommerce.ui.fragment.CategoryFragment;
import com.bs.ecommerce.ui.fragment.CategoryProducts;
import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.bs.ecommerce.ui.fragment.CloseCommerceSearchFragment;
import com.bs.ecommerce.ui.fragment.CloseCommerceTagsFragment;
import com.bs.ecommerce.ui.fragment.ContactFragment;
import com.bs.ecommerce.ui.fragment.CountrySelectorFragment;
import com.bs.ecommerce.ui.fragment.CustomerCardAddEditFragment;
import com.bs.ecommerce.ui.fragment.CustomerCardsFragment;
import com.bs.ecommerce.ui.fragment.ErrorWithReloadFragment;
import com.bs.ecommerce.ui.fragment.HomeTabFragment;
import com.bs.ecommerce.ui.fragment.LoginFragment;
import com.bs.ecommerce.ui.fragment.MarketFragment;
import com.bs.ecommerce.ui.fragment.MultiStoreFragment;
import com.bs.ecommerce.ui.fragment.PasswordRecoveryFragment;
import com.bs.ecommerce.ui.fragment.PrivacyPolicyFragment;
import com.bs.ecommerce.ui.fragment.ProductFragment;
import com.bs.ecommerce.ui.fragment.ProductRequestFragment;
import com.bs.ecommerce.ui.fragment.RegisterFragment;
import com.bs.ecommerce.ui.fragment.SearchFragment;
import com.bs.ecommerce.ui.fragment.SecurityCodeFragment;
import com.bs.ecommerce.ui.fragment.SettingsFragment;
import com.bs.ecommerce.ui.fragment.SinpeFragment;
import com.bs.ecommerce.ui.fragment.TccFragment;
import com.bs.ecommerce.ui.fragment.TravelFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.agconnect.apms.instrument.AppInstrumentation;
import com.huawei.agconnect.apms.instrument.Instrumented;
import com.huawei.agconnect.apms.instrument.TraceManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;
import com.pfcti.clubpromerica.R;

import common.ApiRequests;
import common.ShareUtils;
import common.TopicUnsubscribeListener;

import config.AppInfo;

import org.greenrobot.eventbus.EventBus;

import app.location.CountryHolder;
import app.location.KeyboardUtils;
import app.location.LocationPermissionFragment;

import agent.AgentCore;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.agconnect.crash.AGConnectCrash;

import listeners.BaseFragmentListener;
import listeners.PaginationListener;

import network.ApiCallback;

import agentsession.VisitSession;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.CardSortComparator;
import app.ui.CardSwipeCallback;
import app.ui.MarketTabFragment;
import app.ui.MultiStoreTabFragment;
import app.ui.RegisterIdTypeSelectListener;
import app.ui.TravelTabFragment;

import util.Util;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The four lifecycle overrides at the end wrap their super calls in AppInstrumentation begin and
 * end calls, and onCreate also opens an activity trace.
 */
@Instrumented
public class MainActivity extends BaseMainActivity
{
    public static final int DEFAULT_PAGE = 0;

    /**
     * Taken from the app start settings and handed to each product screen as "request_product".
     */
    public boolean productRequestEnabled;
    /**
     * Set by openBannerCategory and cleared on back or in onTokenReady. While it is null, category
     * replies meant for the banner screen are dropped.
     */
    public BannerCategoryFragment bannerCategoryFragment;
    /**
     * The category browser. onBackPressed lets it take back presses until its stack of levels is
     * empty and then sets this to null. The category handlers do nothing while it is null.
     */
    public CategoryProducts categoryProductsFragment;
    /**
     * Kept so the identification reply can fill its id type spinner. The reply is ignored while
     * this is null.
     */
    public RegisterFragment registerFragment;
    public CountrySelectorFragment countrySelectorFragment;
    public PrivacyPolicyFragment privacyPolicyFragment;
    public ProductFragment productFragment;
    /**
     * The latest map instance, also added under the "close_commerces" tag, which onTagsDetached
     * and onCloseCommerceResult look up.
     */
    public CloseCommerceMapFragment closeCommerceMapFragment;
    /**
     * The open card list. The payment method replies touch it only while this is set.
     */
    public CustomerCardsFragment customerCardsFragment;
    /**
     * The open card form, which receives scan results, create and update replies, and the hide
     * animation in showAlert.
     */
    public CustomerCardAddEditFragment cardAddEditFragment;
    /**
     * A fresh instance is created only to take its class for the service intents and the running
     * check.
     */
    public LocationService locationService;
    /**
     * Set by the country selector through setSelectedCountry. confirmCountry and
     * saveSelectedCountry do nothing useful while it is null.
     */
    public Country selectedCountry;
    /**
     * The credentials of the latest login or registration. The login reply reads the username from
     * it, and an OTP success logs in again with it.
     */
    public LoginData loginData;
    public Intent serviceIntent;
    /**
     * Passed to the product screen as "isNested": onItemClick sets it to true and selectProduct
     * sets it to false.
     */
    public boolean fromProductDetail;
    /**
     * pendingProductId and pendingUseProduct hold the values of requestProduct until the card
     * types reply builds the request screen from them.
     */
    public long pendingProductId;
    public boolean pendingUseProduct;
    /**
     * Monitor for onTextChanged, so starting a search and cancelling the previous one happen as
     * one step.
     */
    public final Object lock = new Object();
    /**
     * Title handed to the product and product request screens. onItemClick copies the current
     * action bar title into it, and selectProduct uses a fixed string.
     */
    public String previousTitle = "";
    /**
     * Last four digits of the card being created or updated, formatted into the success dialog
     * when the reply arrives.
     */
    public String last4Digits = "";
    /**
     * The latest search request, kept so cancelSearch and onBackPressed can cancel it.
     */
    public Call<CategoryResponseProm> searchCall = null;
    /**
     * True from the product detail reply until back pops a "product" entry. While it is set,
     * onBackPressed skips the category browser.
     */
    public boolean productOpened = false;
    /**
     * Chooses which screen the category products reply goes to: the banner screen when true, the
     * category browser otherwise.
     */
    public boolean bannerCategoryShown = false;
    /**
     * The forceDialog flag of the latest login. It makes processLoginResponse show the success
     * dialog and refresh home instead of taking the registration paths.
     */
    public boolean pendingLoginDialog = false;
    /**
     * Set by onRegister and cleared when the flow restarts. While it is set, a successful login
     * opens the first-card form or returns home, and back on the card form is handled specially.
     */
    public boolean registering = false;
    /**
     * False while a first country selection waits for its settings. In that state the app start
     * reply shows a login screen instead of home, and back may exit the app.
     */
    public boolean mainFlowReady = true;
    /**
     * Together with a false mainFlowReady, makes back finish the whole task. The app start reply
     * and a first country save clear it.
     */
    public boolean exitOnBack = false;
    /**
     * Set when the first-card form opens after registration, so the login reply does not restart
     * the flow over that form.
     */
    public boolean addingFirstCard = false;
    /**
     * tccEnabled and benefitsEnabled come from the app start settings and feed updateMainMenu each
     * time the menu is rebuilt.
     */
    public boolean tccEnabled = false;
    public boolean benefitsEnabled = false;
    /** The last theme reply's data, which applyTheme applies. */
    public AppTheme appTheme;
    /**
     * Counts back presses on the registration card form while the main flow is not ready. The
     * first press shows a toast and increments it, and the next one exits.
     */
    public int backPressCount = 0;

    /**
     * parentCategoryId is left unchanged while a search is running, so the return-to-parent path
     * keeps its parent. The category's first page of products comes with its sub-categories.
     */
    @Override
    public void selectCategory(int categoryId, int parentCategoryId)
    {
        if (categoryProductsFragment == null) return;

        showProgress();

        categoryProductsFragment.categoryId = categoryId;

        if (!categoryProductsFragment.searchStarted) categoryProductsFragment.parentCategoryId = parentCategoryId;

        // Mode 1 makes the featured reply also request page 1 of the category's products, so the
        // grid and the sub-categories load from one call.
        loadCategoryFeatured(categoryId, 1);
    }

    @Override
    public void showTags()
    {
        replaceFragment(new CloseCommerceTagsFragment(), "tags_settings");
    }

    @Override
    public void onCommerceClick(int commerceId)
    {
        // Collapses the expanded search action view before the result screen replaces the current
        // one.
        toolbar.collapseActionView();

        Fragment newF = new CloseCommerceResultFragment();
        Bundle b = new Bundle();
        b.putInt("commerce_id", commerceId);
        newF.setArguments(b);
        replaceFragment(newF, "commerce_result");
    }

    @Override
    public void onCloseCommerceResult()
    {
        // Flag 0 pops every entry above "close_commerces" but keeps the map itself on the stack.
        getSupportFragmentManager().popBackStack("close_commerces", 0);
    }

    /**
     * Each call adds a new map over the current screen under the "close_commerces" tag, instead of
     * replacing it. The argument key "showGPSSettigs" must match the key the map fragment reads.
     */
    public final void showCloseCommerceMap(boolean showGPSDialog)
    {
        showProgress();
        setToolbarTitleRes(R.string.close_commerces);

        closeCommerceMapFragment = new CloseCommerceMapFragment();

        Bundle b = new Bundle();
        b.putBoolean("showGPSSettigs", showGPSDialog);
        closeCommerceMapFragment.setArguments(b);

        addFragment(closeCommerceMapFragment, "close_commerces");
    }

    @Override
    public void showCommerceSearch()
    {
        replaceFragment(new CloseCommerceSearchFragment(), "commerce_search");
    }

    @Override
    public void enableExit()
    {
        exitOnBack = true;
    }

    public void startLocationService()
    {
        // Runs only while background location is allowed, which is the default when the preference
        // is unset. Starts the service only if it is not already running, and on API 26 and later
        // through startForegroundService.
        if (prefs.getBoolean("allowBackgroundLocation", Boolean.TRUE)) {
            locationService = new LocationService();
            serviceIntent = new Intent(getBaseContext(), locationService.getClass());
            serviceIntent.setAction("startService");
            prefs.putBoolean("backgroundService", Boolean.FALSE);
            if (!isServiceRunning(locationService.getClass())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    startForegroundService(serviceIntent);
                else
                    startService(serviceIntent);
            }
        }
    }

    @Override
    public void onLocationPreferenceChanged()
    {
        // Reacts to the settings toggle: allowed starts the service and denied stops it and
        // cancels scheduled jobs.
        if (prefs.getBoolean("allowBackgroundLocation", Boolean.TRUE))
            startLocationService();
        else
            releaseResources();

    }

    @Override
    public void addLocationHelper(boolean showCloseCommerce)
    {
        // A headless fragment with no container that handles the location permission flow.
        // removeLocationHelper finds it again by the "LOCATIONHLPR" tag, and
        // commitAllowingStateLoss lets it be added even after the activity state was saved.
        Fragment fragment = new LocationPermissionFragment();
        Bundle b = new Bundle();
        b.putBoolean("showCloseCommerce", showCloseCommerce);
        fragment.setArguments(b);
        getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, "LOCATIONHLPR")
                .commitAllowingStateLoss();
    }

    @Override
    public void releaseResources()
    {
        // Sends the "stopService" action only when the service is running. On API 23 and later it
        // also cancels every job this app has scheduled with JobScheduler.
        locationService = new LocationService();
        serviceIntent = new Intent(getBaseContext(), locationService.getClass());
        serviceIntent.setAction("stopService");
        if (isServiceRunning(locationService.getClass())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundService(serviceIntent);
            else
                stopService(serviceIntent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getBaseContext().getSystemService(JobScheduler.class).cancelAll();
        }
    }

    public final boolean isServiceRunning(Class<?> serviceClass)
    {
        // Matches the service class name against getRunningServices. On current platforms that
        // call lists only the caller's own services, which is all this check needs.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : runningServices) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public final void showAlert(String title, String message, boolean popBackStack)
    {
        // A dialog that cannot be cancelled. With popBackStack true, OK pops one entry. When a
        // card form is open, its view is first shrunk by a circular hide, and the pop runs when
        // the hide ends.
        new AlertDialog.Builder(this)
                .setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        if (popBackStack) {
                            CustomerCardAddEditFragment cardFragment = cardAddEditFragment;
                            if (cardFragment != null) {
                                View view = cardFragment.getView();
                                final Animator anim;
                                if (view != null) {
                                    // circular hide from the touch point, sized to reach the farthest corner
                                    int left = view.getLeft();
                                    int right = view.getRight();
                                    int top = view.getTop();
                                    int bottom = view.getBottom();
                                    int centerX = cardFragment.touchX + left;
                                    int centerY = cardFragment.touchY + top;
                                    double toLeft = centerX - left;
                                    double toTop = centerY - top;
                                    int topLeft = (int) Math.hypot(toLeft, toTop);
                                    double toRight = right - centerX;
                                    int topRight = (int) Math.hypot(toRight, toTop);
                                    double toBottom = bottom - centerY;
                                    int bottomLeft = (int) Math.hypot(toLeft, toBottom);
                                    int bottomRight = (int) Math.hypot(toRight, toBottom);
                                    // Example: a view spanning 0..1080 by 0..1920 touched at (200,
                                    // 300) gives corner distances 360, 929, 1632 and 1843, so the
                                    // hide starts at radius 1843 and covers the whole form.
                                    int radius = Collections.max(Arrays.asList(topLeft, topRight, bottomLeft,
                                            bottomRight));
                                    // Shrinks from that radius to 0 over one second, speeding up
                                    // as it closes (accelerate factor 2).
                                    anim = ViewAnimationUtils.createCircularReveal(view, cardFragment.touchX,
                                            cardFragment.touchY, radius, 0.0F);
                                    anim.setInterpolator(new AccelerateInterpolator(2.0F));
                                    anim.setDuration(1000L);
                                }
                                else {
                                    anim = null;
                                }
                                if (anim != null) {
                                    anim.addListener(new Animator.AnimatorListener()
                                    {
                                        @Override
                                        public void onAnimationStart(Animator animation) {}

                                        @Override
                                        public void onAnimationEnd(Animator animation)
                                        {
                                            // Hides the form once the clip reaches zero, so it
                                            // does not show again at full size before the pop
                                            // removes the fragment.
                                            ViewGroup clCardForm = cardAddEditFragment.clCardForm;
                                            if (clCardForm != null)
                                                clCardForm.setVisibility(View.GONE);

                                            getSupportFragmentManager().popBackStack();
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {}

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {}
                                    });
                                    anim.start();
                                }
                                else
                                    getSupportFragmentManager().popBackStack();
                            }
                            else
                                getSupportFragmentManager().popBackStack();
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onItemClick(View sharedImageView, ProductProm product)
    {
        // Remembers the current action bar title for the product screen and marks the product as
        // nested. The detail reply then opens the product screen.
        showProgress();
        int productId = product.getId();

        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
        }
        else {
            fromProductDetail = true;
            previousTitle = getSupportActionBar() != null && getSupportActionBar().getTitle() != null
                    ? getSupportActionBar().getTitle().toString()
                    : "";
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getProductDetails(productId));
        }
    }

    @Override
    public void selectProduct(long productId)
    {
        // Checks the network before showing progress, and labels the product screen with the fixed
        // featured product title.
        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
            return;
        }
        showProgress();
        previousTitle = getString(R.string.feature_product);
        fromProductDetail = false;
        ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getProductDetails(productId));
    }

    @Override
    public void openSettings()
    {
        // Opened nested, then progress is hidden here, because no request follows.
        Fragment newF = new SettingsFragment();
        Bundle b = new Bundle();
        b.putBoolean("isNested", true);
        newF.setArguments(b);
        replaceFragment(newF, "settings");
        hideProgress();
    }

    @Override
    public void openChangeCountry()
    {
        showCountrySelector(false);
    }

    @Override
    public void onSkipRegister()
    {
        // Skipping registration behaves like a back press, so the register screen is popped
        // through the same checks.
        onBackPressed();
    }

    @Override
    public void openTravelLogIn()
    {
        openLogin();
    }

    @Override
    public void resetHomeAfterLogin()
    {
        // Pops the back stack and rebuilds the toolbar and menu with the current feature flags. It
        // also clears errorShown so onBackPressed handles the category browser again.
        popFragmentBackStack();

        showProgress();

        showToolbar();

        updateMainMenu(tccEnabled, benefitsEnabled);

        errorShown = false;

        hideProgress();
    }

    /**
     * skipLogin and reloadApp both return the activity to the main flow before restarting.
     */
    @Override
    public void skipLogin()
    {
        mainFlowReady = true;
        registering = false;
        restartFlow();
    }

    @Override
    public void reloadApp()
    {
        mainFlowReady = true;
        registering = false;
        restartFlow();
    }

    /**
     * Starts the app start request after hiding the action bar and resetting the menu. The reply
     * lands in onAppStartResponse. Offline, the reload error is shown instead.
     */
    public void initializeSettings()
    {
        // show progress bar and get app settings
        showProgress();
        hideActionBar();
        resetMainMenu();
        // The stored "cookies" preference is removed before the settings are requested.
        prefs.sharedPreferences.edit().remove("cookies").apply();

        if (!Util.isNetworkAvailable(this)) {
            showErrorWithReload();
        }
        else {
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getInitialSettings());
        }

        // tokenSent stays false until the theme reply handler sets it, and registerPushToken
        // resets it. So the device is registered again on each settings load until that reply
        // arrives.
        if (!prefs.getBoolean("tokenSent", Boolean.FALSE)) {
            registerPushToken();
        }
    }

    /**
     * Home calls this on each of its starts; the settings are requested only while none have
     * arrived, so a later start leaves the screen opened over home in place.
     */
    @Override
    public void initializeApp()
    {
        if (appStart == null) {
            initializeSettings();
        }
    }

    @Override
    public void skip()
    {
        // Restarts the flow as skipLogin does, then selects home. registering was cleared just
        // above, so the welcome dialog built from a stored username never pops the back stack.
        mainFlowReady = true;
        registering = false;
        restartFlow();
        bnMenu.setSelectedItemId(R.id.im_home);
        String username = prefs.sharedPreferences.getString("username", null);
        if (username != null) {
            showAlert(getString(R.string.success_login_title), username, registering);
        }
    }

    @Override
    public void openCreateAccount(boolean fromInitialSettings)
    {
        // The birthday field stays off until app start settings are present.
        boolean localRegister = isLocalLoginEnabled();

        boolean isBirthDayEnabled = false;

        if (appStart != null && appStart.getSettings() != null) {
            isBirthDayEnabled = appStart.getSettings().isRegistBirthDayTextFieldEnable();
        }

        // Kept in registerFragment so onRegisterViewCreated and the identification reply can reach
        // it.
        registerFragment = new RegisterFragment();
        Bundle b = new Bundle();
        b.putBoolean("IsLocalLoginEnabled", localRegister);
        b.putBoolean("BirthDayTextFieldEnable", isBirthDayEnabled);
        b.putBoolean("isFirstTime", fromInitialSettings);

        registerFragment.setArguments(b);

        replaceFragment(registerFragment, "register_frag");

        showToolbar();
    }

    @Override
    public void onRegister(RegisterData registerData)
    {
        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
        }
        else {
            showProgress();
            // Logs a "Register" event, then keeps the email and password as loginData, because the
            // registration reply logs in with them. registering steers that login to the
            // first-card form.
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.firebase_username), registerData.getUsername());
            logAnalyticsEvent("Register", bundle);
            registering = true;
            loginData = new LoginData(registerData.getEmail(), registerData.getPassword(), false);
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).customerRegister(registerData));
        }
    }

    @Override
    public void openLogin()
    {
        replaceFragment(LoginFragment.newInstance(false, false), "login_frag");
    }

    @Override
    public void openForgetPassword()
    {
        replaceFragment(new PasswordRecoveryFragment(), "recovery_pass_frag");
    }

    @Override
    public void openCardForm(int x, int y, CardInfo cardInfo, boolean isNewCard)
    {
        // Opened from the card list, so fromRegister is false and reloadPending stays unchanged.
        openCustomerCardForm(x, y, cardInfo, isNewCard, false);
    }

    @Override
    public void requestProduct(long productId, boolean use_product)
    {
        // The values are kept for the card types reply, which builds the request screen from them.
        // The card types are fetched first because that screen needs them.
        pendingProductId = productId;
        pendingUseProduct = use_product;
        if (!Util.isNetworkAvailable(this)) {
            showErrorWithReload();
        }
        else {
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getCardTypes());
        }
    }

    @Override
    public void openContact()
    {
        showProgress();
        // Added over the current screen, so back returns to it unchanged.
        Fragment newF = new ContactFragment();
        Bundle b = new Bundle();
        b.putBoolean("isNested", true);
        newF.setArguments(b);
        addFragment(newF, "contact");
    }

    @Override
    public void onContactPicked(Uri contactUri)
    {
        // Three queries: the display name from the picked contact, its "_id", then the first phone
        // number whose contact_id matches. An empty cursor or a missing column leaves the value as
        // "".
        Cursor nameCursor = getContentResolver().query(contactUri, null, null, null, null);
        int nameIndex;
        String contactName;
        if (nameCursor.moveToFirst() && (nameIndex = nameCursor.getColumnIndex("display_name")) >= 0) {
            contactName = nameCursor.getString(nameIndex);
        }
        else {
            contactName = "";
        }
        nameCursor.close();

        Cursor idCursor = getContentResolver().query(contactUri, new String[]{"_id"}, null, null, null);
        int idIndex;
        String contactId;
        if (idCursor.moveToFirst() && (idIndex = idCursor.getColumnIndex("_id")) >= 0) {
            contactId = idCursor.getString(idIndex);
        }
        else {
            contactId = "";
        }
        idCursor.close();

        Cursor phoneCursor = getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, "contact_id = ?",
                        new String[]{contactId}, null);
        int phoneIndex;
        String phone;
        if (phoneCursor.moveToFirst() && (phoneIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) >= 0) {
            phone = phoneCursor.getString(phoneIndex);
        }
        else {
            phone = "";
        }
        phoneCursor.close();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("sinpe");
        if (fragment instanceof SinpeFragment) {
            SinpeFragment sinpeFragment = (SinpeFragment) fragment;
            sinpeFragment.contactSelected = true;
            sinpeFragment.phone = phone;
            sinpeFragment.formattedPhone = contactName;
            sinpeFragment.phone = phone.trim();
            // Keeps digits only. Example: "+12 3456-7890" becomes "1234567890".
            sinpeFragment.phone = sinpeFragment.phone.replaceAll("[^\\d]", "");
            // The branch below runs when validatePhone returns false. For "1234567890" it keeps
            // the last eight digits, "34567890".
            if (!sinpeFragment.validatePhone()) {
                // keep only the last 8 digits of the number
                if (sinpeFragment.phone.length() > 8) {
                    String number = sinpeFragment.phone;
                    sinpeFragment.phone = number.substring(number.length() - 8);
                }
                // Filters also apply to setText, so the length limit is first widened to fit the
                // contact name. The nine-character limit is put back afterwards for later typing.
                InputFilter[] nameFilters = {new InputFilter.LengthFilter(contactName.length() + 1)};
                sinpeFragment.etPhoneTo.setFilters(nameFilters);
                sinpeFragment.etPhoneTo.setText(contactName);
                InputFilter[] phoneFilters = {new InputFilter.LengthFilter(9)};
                sinpeFragment.etPhoneTo.setFilters(phoneFilters);
            }
            else {
                // A number rejected by validatePhone clears the whole contact selection and the
                // field.
                sinpeFragment.contactSelected = false;
                sinpeFragment.phone = "";
                sinpeFragment.formattedPhone = "";
                sinpeFragment.etPhoneTo.setText("");
            }
        }
    }

    @Override
    public void openSoftwareLicenses()
    {
        LibsBuilder libsBuilder = new LibsBuilder();
        // The names of every string resource are handed to the license library, which finds its
        // own library entries among them.
        Field[] fields = R.string.class.getFields();
        libsBuilder.fields = Libs.toStringArray(fields);
        libsBuilder.showLicense = true;
        libsBuilder.showVersion = true;
        libsBuilder.showLicenseDialog = true;

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", libsBuilder);
        Fragment fragment = new LibsSupportFragment();
        fragment.setArguments(bundle);

        replaceFragment(fragment, "libraries");
        // Settings' view, gone with the swap, has put back its parent's title
        getSupportFragmentManager().executePendingTransactions();
        setToolbarTitleRes(R.string.software_licenses);
    }

    @Override
    public void onReadPolicy()
    {
        privacyPolicyFragment = new PrivacyPolicyFragment();
        replaceFragment(privacyPolicyFragment, "privacy_frag");
    }

    @Override
    public void requestPrivacyPolicy()
    {
        // Requests the text only while the policy screen exists, because the reply writes straight
        // into its views. Offline, nothing happens.
        if (privacyPolicyFragment != null && Util.isNetworkAvailable(this)) {
            showProgress();
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getPrivacyPolicy());
        }
    }

    @Override
    public void onCommerceTagChanged(int tagId, boolean allow)
    {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tags_settings");
        if (fragment instanceof CloseCommerceTagsFragment) {
            CloseCommerceTagsFragment tagSettings = (CloseCommerceTagsFragment)fragment;
            if (tagSettings.rvTags.getLayoutManager() != null) {
                // The list's scroll position is saved before the switch update, so the rebuilt
                // list can return to it.
                tagSettings.listState = tagSettings.rvTags.getLayoutManager().onSaveInstanceState();
            }
            tagSettings.viewModel.updateTagSwitch(tagId, allow);
        }
    }

    @Override
    public void onTagsDetached()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("close_commerces");
        if (fragment instanceof CloseCommerceMapFragment) {
            // Reloads the commerces filtered by the new tags, but only once the map in use (Huawei
            // or Google) is ready. The title is reset either way.
            CloseCommerceMapFragment map = (CloseCommerceMapFragment) fragment;
            if (map.useHuaweiMaps) {
                if (map.huaweiMap != null) {
                    map.listener.showLoading();
                    map.viewModel.loadCommercesFilteredByTags();
                }
            }
            else if (map.googleMap != null) {
                map.listener.showLoading();
                map.viewModel.loadCommercesFilteredByTags();
            }
        }

        setToolbarTitleRes(R.string.close_commerces);
    }

    @Override
    public void openTravelLogOut()
    {
        // Acts only when logged in. It logs out with the stored username, selects home and shows a
        // toast without waiting for the reply.
        if (prefs.sharedPreferences.getBoolean("isLoggedIn", false)) {
            LogOutData logOutData = new LogOutData(prefs.sharedPreferences.getString("username", null));
            performLogout(logOutData);
            bnMenu.setSelectedItemId(R.id.im_home);
            Toast.makeText(this, R.string.logout_toast_text, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setSelectedCountry(Country selectedCountry)
    {
        // Stored only. confirmCountry is what applies the choice.
        this.selectedCountry = selectedCountry;
    }

    @Override
    public void applyCountrySelection(String countryName)
    {
        // Despite its name, this sets the toolbar title. The banner category screen passes
        // category names here.
        setToolbarTitle(countryName);
    }

    @Override
    public void openCardList()
    {
        openCustomerCardsList(false);
    }

    public final void openCustomerCardsList(boolean isFromRegister)
    {
        // The stored email is passed as "userName". A failure while opening the list goes to the
        // crash reporter of the active push stack and is not rethrown.
        try {
            String username = prefs.sharedPreferences.getString("customerEmail", null);
            CustomerCardsFragment fragment = new CustomerCardsFragment();
            Bundle b = new Bundle();
            b.putString("userName", username);
            b.putBoolean("fromRegister", isFromRegister);
            fragment.setArguments(b);
            customerCardsFragment = fragment;
            replaceFragment(fragment, "customer_cards_list_frag");
        }
        catch(Exception e) {
            if (!useHms)
                FirebaseCrashlytics.getInstance().recordException(e);
            else
                AGConnectCrash.getInstance().recordException(e);
        }
    }

    public final void openCustomerCardForm(int x, int y, CardInfo cardInfo, boolean newCard, boolean fromRegister)
    {
        // A card form opened during registration, before the main flow is ready, sets
        // reloadPending.
        if (fromRegister && !mainFlowReady)
            reloadPending = true;

        String usr = prefs.sharedPreferences.getString("customerEmail", null);
        // Precondition: "customerId" must hold an integer string, which processLoginResponse
        // stores after a login. A missing value makes Integer.parseInt throw.
        int customerId = Integer.parseInt(prefs.sharedPreferences.getString("customerId", null));
        CustomerCardAddEditFragment fragment = new CustomerCardAddEditFragment();
        Bundle b = new Bundle();
        b.putSerializable("cardInfo", cardInfo);
        b.putString("customerEmail", usr);
        b.putInt("cx", x);
        b.putInt("cy", y);
        b.putBoolean("defaultCard", newCard);
        b.putInt("customerId", customerId);
        b.putBoolean("fromRegister", fromRegister);
        fragment.setArguments(b);
        cardAddEditFragment = fragment;
        replaceFragment(fragment, "customer_card_add_edit_frag");
    }

    public final void showProductRequestResult(String message)
    {
        // The dialog cannot be cancelled. OK pops one entry, the request screen that
        // onCardTypesResponse added.
        new AlertDialog.Builder(this)
                .setTitle(R.string.product_request_response_title).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        getSupportFragmentManager().popBackStack();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onLocationReady(boolean showCloseCommerce)
    {
        // The helper has done its work once location is granted. The service starts only if the
        // background preference still allows it.
        removeLocationHelper();
        if (showCloseCommerce)
            showCloseCommerceMap(false);
        startLocationService();
    }

    @Override
    public void onLocationDeclined(boolean showCloseCommerce, boolean showSettings)
    {
        hideProgress();
        if (showSettings) {
            // A denied permission also sets the background preference to false, so later
            // startLocationService calls do nothing until the user turns it back on.
            DismissDialogListener listener = new DismissDialogListener(this);
            new AlertDialog.Builder(this)
                    .setTitle(Html.fromHtml(getString(R.string.location_denied_title))).setMessage(R.string.no_location_permission)
                    .setPositiveButton(R.string.ok, listener)
                    .show();
        }
        removeLocationHelper();
        if (showCloseCommerce)
            showCloseCommerceMap(false);
        prefs.putBoolean("allowBackgroundLocation", Boolean.FALSE);
        releaseResources();
    }

    @Override
    public void onLocationError()
    {
        hideProgress();
        showNoInternetError();
    }

    @Override
    public void onGpsDisabled(boolean showCloseCommerce, boolean showSettings)
    {
        // The settings and cancel listeners receive showCloseCommerce so they can still open the
        // map afterwards. The helper is removed whether or not the dialog is shown.
        hideProgress();
        if (showSettings) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(Html.fromHtml(getString(R.string.gps_required_title)));
            builder.setMessage(getString(R.string.gps_required_message));
            builder.setPositiveButton(getString(R.string.gps_required_btn_ok), new LocationSettingsDialogListener(this, showCloseCommerce));
            builder.setNegativeButton(getString(R.string.gps_required_btn_cancel), new CancelDialogListener(this, showCloseCommerce));
            builder.show();
        }
        removeLocationHelper();
    }

    @Override
    public void setupData()
    {
        // Offline, it returns silently. Otherwise the countries are requested only when the
        // regional URL resource is non-empty, and their reply chooses between settings and the
        // country selector.
        if (!Util.isNetworkAvailable(this)) {
            return;
        }
        if (!getString(R.string.regional_api_url).isEmpty()) {
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getCountries(getString(R.string.regional_api_url)));
        }
    }

    public final void openSecurityCode(LoginResponse response)
    {
        String customerEmail = response.getEmail();
        String customerPhone = response.getPhone();

        // Opens the OTP screen with the email and phone from the login reply, which verifyOtp
        // later sends.
        Fragment newF = new SecurityCodeFragment();
        Bundle b = new Bundle();
        b.putString("customerEmail", customerEmail);
        b.putString("customerPhone", customerPhone);
        newF.setArguments(b);
        replaceFragment(newF, "security_code_frag");

        hideProgress();
    }

    @Override
    public void showLoading()
    {
        showProgress();
    }

    @Override
    public void hideLoading()
    {
        hideProgress();
    }

    @Override
    public void showErrorReload()
    {
        // Only reveals the reload button and marks the error screen as retried. Without an error
        // screen it does nothing, and progress stays as it is.
        if (this.errorFragment == null) return;

        hideProgress();

        ErrorWithReloadFragment fragment = errorFragment;
        Button btnReload = fragment.btnReload;
        if (btnReload != null) {
            fragment.hasRetried = true;
            btnReload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearBannerLoading()
    {
        hideProgress();
        if (this.bannerCategoryFragment == null) return;
        // Resetting loaded makes the next non-paged reply rebuild the banner grid instead of
        // appending to it.
        bannerCategoryFragment.loaded = false;
    }

    @Override
    public void loadCategory(int categoryId)
    {
        // Page 1 of products only. The sub-categories are not fetched again.
        loadCategoryDetails(categoryId, 1);
    }

    /**
     * A home banner that points to a category opens that category's grid; its replies go to the
     * banner screen while bannerCategoryShown is set.
     */
    @Override
    public void openBannerCategory(int categoryId)
    {
        BannerCategoryFragment fragment = new BannerCategoryFragment();
        Bundle b = new Bundle();
        b.putInt("category_id", categoryId);
        fragment.setArguments(b);
        bannerCategoryFragment = fragment;
        bannerCategoryShown = true;
        replaceFragment(fragment, "banner_category");
    }

    @Override
    public void onCategorySelected(int categoryId, int level)
    {
        // The chosen sub-category is shown as a new level of the category screen, over the level
        // that lists its parent's sub-categories (which back returns to) or in place of a sibling.
        CategoryProducts browser = categoryProductsFragment;
        CategoryFragment shown = browser == null ? null : browser.getCurrentFragment();
        if (shown != null) {
            browser.categoryId = categoryId;
            // A level whose categoryId equals its parentId lists that parent's sub-categories and
            // stays on the stack. Any other level is a sibling and is replaced.
            if (shown.categoryId != shown.parentId) {
                browser.fragmentStack.remove(shown);
            }
            CategoryFragment subCategory = browser.createFragment();
            // not a first level: its products come from the load below
            subCategory.getArguments().putBoolean("first", false);
            browser.fragmentStack.add(subCategory);
        }
        // Mode 1 also requests the new category's first products page once the featured reply
        // arrives.
        loadCategoryFeatured(categoryId, 1);
    }

    @Override
    public void onRegisterViewCreated()
    {
        // Identification types are fetched only when the register screen exists and local login is
        // off.
        if (registerFragment == null) return;

        if (Util.isNetworkAvailable(this) && !isLocalLoginEnabled()) {
            showProgress();
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getIdentifications());
        }
    }

    @Override
    public void loadCategoryPage(int categoryId)
    {
        if (this.categoryProductsFragment == null) return;

        showProgress();

        // Mode 0 fetches only the sub-categories, without a products page. The sub-categories
        // handler uses it to return to a parent.
        loadCategoryFeatured(categoryId, 0);
    }

    @Override
    public void onCategorySelected(Integer categoryId, Integer parentCatId)
    {
        // A boxed overload, distinct from the int version above, that opens a fresh category
        // browser. A null argument fails when unboxed into the Bundle.
        categoryProductsFragment = new CategoryProducts();
        Bundle b = new Bundle();
        b.putInt("parent_cat_id", parentCatId);
        b.putInt("cat_id", categoryId);
        categoryProductsFragment.setArguments(b);
        replaceFragment(categoryProductsFragment, "category_prods");
    }

    /**
     * Marks which screen takes the next category reply. The banner screen appends the page; the
     * category screen gets loadMorePending, which is passed to bindResponse.
     */
    @Override
    public void onLoadMore(int categoryId, int page)
    {
        // Sets the append marker for whichever screen is showing, then requests the page. The
        // marker matters only to the category products handler.
        showProgress();

        if (bannerCategoryShown) {
            if (this.bannerCategoryFragment == null) return;
            this.bannerCategoryFragment.loaded = true;
        } else {
            if (this.categoryProductsFragment == null) return;
            this.categoryProductsFragment.loadMorePending = true;
        }

        loadCategoryDetails(categoryId, page);
    }

    public final void loadCategoryDetails(int categoryId, int page)
    {
        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
            return;
        }
        showProgress();
        // The reply is a CategoryResponseProm, which onEvent routes by bannerCategoryShown.
        ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getCategoryDetails(categoryId, page));
    }

    public final void loadCategoryFeatured(final int categoryId, final int mode)
    {
        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
            return;
        }
        showProgress();
        // Uses its own callback instead of ApiRequests. With mode 1, any non-null body triggers
        // the page 1 products request, even when the status is not 200. The body is posted to the
        // bus only on 200.
        retrofit.create(ClubPromericaApi.class).getCategoryFeaturedProductAndSubcategory(categoryId)
                .enqueue(new ApiCallback<CategorySubcategoriesResponse>(this)
                {
                    @Override
                    public void onResponse(Call<CategorySubcategoriesResponse> call, Response<CategorySubcategoriesResponse> response)
                    {
                        if (response.body() != null) {
                            if (mode == 1) {
                                MainActivity.this.loadCategoryDetails(categoryId, 1);
                            }
                            if (response.body().getStatusCode() == 200) {
                                EventBus.getDefault().post(response.body());
                            }
                        }
                    }
                });
    }

    @Override
    public void openCardsOnStart()
    {
        // When the card core flag is on, the first-card form opens as part of registration.
        if (AppInfo.isMobilePPCoreEnabled) {
            openCustomerCardForm(0, 0, null, true, true);
        }
    }

    @Override
    public void loadCards(PaymentMethodRequest paymentMethodRequest)
    {
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            // The endpoint is the cards base URL plus "Cards/GetCustomerCards". When the base is
            // empty no request is sent, and progress stays shown.
            if (!ShareUtils.getCardsApiUrl(this).isEmpty()) {
                String url = ShareUtils.getCardsApiUrl(this) + "Cards/GetCustomerCards";
                ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getPaymentMethods(
                        url, String.valueOf(false), AppInfo.getAuthorization(), paymentMethodRequest
                ));
            }

        }
    }

    @Override
    public void addPaymentMethod(PaymentMethodCreateRequest paymentMethodCreateRequest)
    {
        if (!Util.isNetworkAvailable(this)) {
            showErrorWithReload();
        }
        else {
            // The digits are kept for the success dialog built from the create reply.
            last4Digits = paymentMethodCreateRequest.getLast4Digits();
            showProgress();
            if (!ShareUtils.getCardsApiUrl(this).isEmpty()) {
                String url = ShareUtils.getCardsApiUrl(this) + "Cards/InsertCard";
                ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).createPaymentMethod(
                        url, String.valueOf(false), AppInfo.getAuthorization(), paymentMethodCreateRequest
                ));
            }

        }
    }

    @Override
    public void deletePaymentMethod(PaymentMethodRequest card)
    {
        if (!Util.isNetworkAvailable(this)) {
            showErrorWithReload();
        }
        else {
            showProgress();
            // The request is sent only when the cards base URL is non-empty. The reply shows an
            // alert only when its status is not 200.
            if (!ShareUtils.getCardsApiUrl(this).isEmpty()) {
                String url = ShareUtils.getCardsApiUrl(this) + "Cards/UnsubscribeCard";
                ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).deletePaymentMethod(
                        url, String.valueOf(false), AppInfo.getAuthorization(), card
                ));
            }
        }
    }

    @Override
    public void updatePaymentMethod(PaymentMethodUpdateRequest paymentMethodUpdateRequest)
    {
        if (!Util.isNetworkAvailable(this)) {
            showErrorWithReload();
        }
        else {
            // Same URL and header scheme as create, with "Cards/UpdateCard". last4Digits feeds the
            // update success dialog.
            last4Digits = paymentMethodUpdateRequest.getLast4Digits();
            showProgress();
            if (!ShareUtils.getCardsApiUrl(this).isEmpty()) {
                String url = ShareUtils.getCardsApiUrl(this) + "Cards/UpdateCard";
                ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).modifyPaymentMethod(
                        url, String.valueOf(false), AppInfo.getAuthorization(), paymentMethodUpdateRequest
                ));
            }

        }
    }

    @Override
    public void setDefaultPaymentMethod(PaymentMethodRequest card)
    {
        if (!Util.isNetworkAvailable(this)) {
            showErrorWithReload();
        }
        else {
            showProgress();
            // The reply handler shows an alert only on a non-200 status.
            if (!ShareUtils.getCardsApiUrl(this).isEmpty()) {
                String url = ShareUtils.getCardsApiUrl(this) + "Cards/SetCustomerDefaultCard";
                ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).setDefaultPaymentMethod(
                        url, String.valueOf(false), AppInfo.getAuthorization(), card
                ));
            }
        }
    }

    @Override
    public void onTextChanged(String searchTerm)
    {
        // A null or empty term does nothing, so clearing the query leaves the last results in
        // place. Each new term cancels the previous call before a new one is started and kept.
        synchronized (lock) {
            if (!Util.isNetworkAvailable(this)) {
                showNoInternetError();
            } else if (searchTerm != null && !searchTerm.equals("")) {
                showProgress();
                cancelSearch();
                searchCall = retrofit.create(ClubPromericaApi.class).searchProduct(new Search(searchTerm));
                searchCall.enqueue(new ApiCallback<>(this));
            }
        }
    }

    public final void cancelSearch()
    {
        // Only a call that has started running is cancelled and forgotten. Any other call is left
        // untouched.
        Call<CategoryResponseProm> call = this.searchCall;
        if (call == null) {
            return;
        }
        if (call.isExecuted()) {
            this.searchCall.cancel();
            this.searchCall = null;
        }
    }

    @Override
    public void handleException(final Exception e)
    {
        // Sent to the crash reporter of whichever push stack is in use and not rethrown.
        if (!useHms) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } else {
            AGConnectCrash.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The name of the top back stack entry, or "" when the stack is empty, decides the special
        // cases below.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        String top = "";

        if (count > 0) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(count - 1);
            top = entry.getName();
        }
        // The category browser takes back first, unless a product or an error screen covers it.
        // Closing the search clears its query. Otherwise the current level is dropped, and the
        // level below is shown if it is hidden.
        if (categoryProductsFragment != null && !productOpened && !errorShown) {
            KeyboardUtils.hideKeyboard(categoryProductsFragment.getContext());
            boolean emptied = false;
            Fragment currentFragment = categoryProductsFragment.getCurrentFragment();
            if (currentFragment == null) {
                emptied = true;
            } else {
                if (categoryProductsFragment.searchShown) {
                    categoryProductsFragment.searchShown = false;
                    categoryProductsFragment.searchFragment = null;
                    categoryProductsFragment.svSearchProduct.setQuery("", false);
                } else {
                    categoryProductsFragment.fragmentStack.remove(currentFragment);
                    currentFragment = categoryProductsFragment.getCurrentFragment();
                }
                if (currentFragment != null && !currentFragment.isVisible()) {
                    categoryProductsFragment.showFragment(currentFragment);
                }
                emptied = categoryProductsFragment.fragmentStack.isEmpty();
            }
            // While levels remain, the press is consumed and any running search is cancelled. Once
            // the last level is gone, the browser is dropped and back continues to the normal pop.
            if (!emptied) {
                if (searchCall != null) {
                    cancelSearch();
                    searchCall = null;
                }
                return;
            } else {
                categoryProductsFragment = null;
                setToolbarTitleRes(R.string.promotions_frag_title);
            }
        }

        if (top.equalsIgnoreCase("product")) {
            productOpened = false;
        }

        if (bannerCategoryShown) {
            bannerCategoryFragment = null;
            bannerCategoryShown = false;
        }

        // Leaving the country selector rebuilds the menu that the selector had changed.
        if (top.equalsIgnoreCase("country_selector_frag")) {
            updateMainMenu(tccEnabled, benefitsEnabled);
        }

        hideProgress();

        if (exitOnBack && !mainFlowReady) {
            finishAffinity();
        } else if (top.equalsIgnoreCase("customer_card_add_edit_frag") && registering) {
            if (mainFlowReady) {
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().popBackStack();
            } else {
                if (backPressCount > 0) {
                    mainFlowReady = true;
                    finishAffinity();
                } else {
                    Toast.makeText(getBaseContext(), R.string.back_button_click_msg, Toast.LENGTH_SHORT).show();
                    backPressCount++;
                }
            }
        } else {
            super.onBackPressed();
        }

        // Whenever the back stack ends up empty, the home item is reselected. With benefits on,
        // the advantage sheet is also set back to collapsed.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            bnMenu.setSelectedItemId(R.id.im_home);
            if (benefitsEnabled)
                advantageSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void resetCategoryState()
    {
        hideProgress();
        if (categoryProductsFragment != null) {
            // Marks the browser as past its first load and with no page pending, so the next
            // sub-categories reply pushes a new level.
            categoryProductsFragment.first = false;
            categoryProductsFragment.loadMorePending = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean buttonPressed = false;

        // Only the first visible home tab or Tcc screen is checked. If its WebView can go back,
        // the key is consumed by that back navigation, and otherwise the platform handles it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null && f.isVisible() && f instanceof HomeTabFragment) {
                HomeTabFragment homeTabFragment = (HomeTabFragment) f;

                List<Fragment> homeTabFragments = homeTabFragment.getChildFragmentManager().getFragments();
                boolean marketWentBack = false;
                boolean travelWentBack = false;
                boolean multiStoreWentBack = false;
                for (Fragment homeTabFragmentChild : homeTabFragments) {
                    if (homeTabFragmentChild != null && homeTabFragmentChild.isVisible() && homeTabFragmentChild instanceof MarketTabFragment) {
                        MarketFragment marketFragment = ((MarketTabFragment) homeTabFragmentChild).marketFragment;
                        marketWentBack = false;
                        if (marketFragment != null) {
                            WebView wvMarket = marketFragment.wvMarket;
                            if (wvMarket != null && keyCode == KeyEvent.KEYCODE_BACK && wvMarket.canGoBack()) {
                                marketFragment.wvMarket.goBack();
                                marketWentBack = true;
                            }
                        }
                    }

                    if (homeTabFragmentChild != null && homeTabFragmentChild.isVisible() && homeTabFragmentChild instanceof TravelTabFragment) {
                        TravelFragment travelFragment = ((TravelTabFragment) homeTabFragmentChild).travelFragment;
                        travelWentBack = false;
                        if (travelFragment != null) {
                            WebView wvTravel = travelFragment.wvTravel;
                            if (wvTravel != null && keyCode == KeyEvent.KEYCODE_BACK && wvTravel.canGoBack()) {
                                travelFragment.wvTravel.goBack();
                                travelWentBack = true;
                            }
                        }
                    }

                    if (homeTabFragmentChild != null && homeTabFragmentChild.isVisible() && homeTabFragmentChild instanceof MultiStoreTabFragment) {
                        MultiStoreFragment multiStoreFragment = ((MultiStoreTabFragment) homeTabFragmentChild).multiStoreFragment;
                        multiStoreWentBack = false;
                        if (multiStoreFragment != null) {
                            WebView wvMulti = multiStoreFragment.wvMulti;
                            if (wvMulti != null && keyCode == KeyEvent.KEYCODE_BACK && wvMulti.canGoBack()) {
                                multiStoreFragment.wvMulti.goBack();
                                multiStoreWentBack = true;
                            }
                        }
                    }
                }
                // the visible home tab alone decides whether the key was consumed
                buttonPressed = marketWentBack || travelWentBack || multiStoreWentBack;
                break;
            }

            if (f != null && f.isVisible() && f instanceof TccFragment) {
                TccFragment tccFragment = (TccFragment) f;
                if (tccFragment.wvTcc != null && keyCode == KeyEvent.KEYCODE_BACK && tccFragment.wvTcc.canGoBack()) {
                    tccFragment.wvTcc.goBack();
                    buttonPressed = true;
                }
                break;
            }
        }

        if (buttonPressed) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onCardRedirect()
    {
        // Switches the bottom menu to the more item before the list opens, so the list belongs to
        // that item's back stack.
        bnMenu.setSelectedItemId(R.id.im_more);
        openCustomerCardsList(false);
    }

    @Override
    public void onTokenReady()
    {
        // Pops the whole back stack, including the first entry, and resets every flag that refers
        // to a popped screen. With benefits off, the advantage sheet is hidden.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        categoryProductsFragment = null;
        productOpened = false;
        errorShown = false;
        bannerCategoryShown = false;
        bannerCategoryFragment = null;
        if (benefitsEnabled)
            advantageSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else
            advantageSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onSessionEnded()
    {
        // Logs out on the server only if logged in, then refreshes home so it shows the logged-out
        // state.
        if (prefs.sharedPreferences.getBoolean("isLoggedIn", false)) {
            LogOutData logOutData = new LogOutData(prefs.sharedPreferences.getString("username", null));
            performLogout(logOutData);
        }
        refreshHomeTab();
    }

    @Override
    public void onSessionExpired()
    {
        showProgress();
        restartFlow();
    }

    @Override
    public void onProductClosed()
    {
        // The menu is restored only once no "product" screen remains, so closing one product over
        // another keeps the product layout.
        if (getSupportFragmentManager().findFragmentByTag("product") == null) {
            updateMainMenu(tccEnabled, benefitsEnabled);
        }
        hideProgress();
    }

    @Override
    public void openSinpe()
    {
        replaceFragment(new SinpeFragment(), "sinpe");
    }

    /**
     * Fills the card form from a scan result. It is skipped without the form, without data, or
     * unless resultCode is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (cardAddEditFragment == null) return;

        if (data != null) {
            if (resultCode == RESULT_OK) {
                // The scan result arrives as a parcelable Card under "RESULT_PAYCARDS_CARD".
                Card card = data.getParcelableExtra("RESULT_PAYCARDS_CARD");
                if (card != null) {
                    if (card.cardNumber != null && !card.cardNumber.isEmpty()) {
                        // Groups the number in fours, with the remaining digits after the third
                        // group. Example: "1234567812345678" becomes "1234 5678 1234 5678".
                        String formattedNumber = card.cardNumber.substring(0, 4) + " "
                                + card.cardNumber.substring(4, 8) + " "
                                + card.cardNumber.substring(8, 12) + " "
                                + card.cardNumber.substring(12);
                        EditText etCardNumber = cardAddEditFragment.etCardNumber;
                        if (etCardNumber != null) {
                            etCardNumber.setText(formattedNumber);
                        }
                    }
                    if (card.expirationDate != null && !card.expirationDate.isEmpty()) {
                        try {
                            // "07/27" gives month 7 and year 2027, with today's day of the month.
                            // Input that does not parse is ignored.
                            String[] parts = card.expirationDate.split("/");
                            int expiryMonth = Integer.parseInt(parts[0]);
                            int expiryYear = Integer.parseInt(parts[1]) + 2000;
                            if (cardAddEditFragment.etCardExpDate != null && expiryMonth > 0 && expiryYear > 0) {
                                cardAddEditFragment.setExpDate(expiryYear, expiryMonth,
                                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                            }
                        }
                        catch (Exception ignored) {}
                    }
                    if (card.cardHolderName != null && !card.cardHolderName.isEmpty()) {
                        EditText etCardHolderName = cardAddEditFragment.etCardHolderName;
                        if (etCardHolderName != null) {
                            etCardHolderName.setText(card.cardHolderName);
                        }
                    }
                }
            }
        }
    }

    public final void sendLikeEvent(InsertEventRequest eventRequest)
    {
        // Does nothing while events are disabled. Otherwise it logs an analytics event named after
        // the event id, and posts it to the events API when that base URL is set.
        if (isEventsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", eventRequest.getProductId());
            bundle.putString("statusId", eventRequest.getStatusId());
            logAnalyticsEvent(eventRequest.getEventId(), bundle);
            if (!ShareUtils.getEventsApiUrl(this).isEmpty()) {
                String url = ShareUtils.getEventsApiUrl(this) + "events/InsertEvent";
                ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).performEventLike(url, eventRequest));
            }
        }
    }

    @Override
    public void insertEvent(InsertEventRequest eventRequest)
    {
        sendLikeEvent(eventRequest);
    }

    @Override
    public void registerProductView(EventViewRequest eventRequest)
    {
        if (isEventsEnabled()) {
            // Shows progress, which the counters reply hides. With an empty events URL only the
            // analytics event is logged.
            showProgress();
            Bundle bundle = new Bundle();
            bundle.putString("productId", eventRequest.getProductId());
            logAnalyticsEvent("View", bundle);
            if (!ShareUtils.getEventsApiUrl(this).isEmpty()) {
                String url = ShareUtils.getEventsApiUrl(this) + "events/InsertEventView";
                    ApiRequests.enqueue(this,
                            retrofit.create(ClubPromericaApi.class).getInsertEventView(url, eventRequest)
                    );
            }
        }
    }

    /**
     * A non-empty url wins and opens a Tcc page under a tag that includes the position. Otherwise
     * screenId must parse as an int, and only positive values count as configured. The sheet is
     * hidden in every case.
     */
    public void onAdvantageClick(String url, String screenId, int position)
    {
        advantageSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        if (url != null && !url.isEmpty()) {
            Fragment fragment = new TccFragment();
            Bundle bundle = new Bundle();
            bundle.putString("urlTcc", url);
            fragment.setArguments(bundle);
            replaceFragment(fragment, "advantages_frag_position" + position);
        } else if (screenId != null && !screenId.isEmpty()) {
            try {
                if (Integer.parseInt(screenId) > 0) {
                    Toast.makeText(getApplicationContext(), "ScreenID: " + screenId, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "ScreenID no configurado", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "ScreenID mal configurado", Toast.LENGTH_SHORT).show();
                Log.e("onAdvantagesClick", e.getMessage(), e);
            }
        } else {
            Toast.makeText(getApplicationContext(), "Problema con la url o screenId", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAppStartResponse(AppStartResponse response)
    {
        String multiStoreUrl = "";
        // Without an auth token, the stored session is cleared, so this start runs logged out.
        if (AppInfo.authToken.isEmpty()) {
            prefs.sharedPreferences.edit().putString("token", "").apply();
            prefs.putBoolean("isLoggedIn", Boolean.FALSE);
            prefs.sharedPreferences.edit().putString("username", "").apply();
            prefs.sharedPreferences.edit().putString("customerId", "").apply();
            prefs.sharedPreferences.edit().putString("sessionId", "").apply();
            prefs.sharedPreferences.edit().putString("customerEmail", "").apply();
        }
        AppStart data = response.getData();
        // A reply without data keeps the previous appStart and changes nothing else.
        if (data == null) {
            return;
        }
        appStart = data;
        // Menu items are addressed by position: item 2 is disabled and item 4 is shown and
        // enabled.
        bnMenu.getMenu().getItem(2).setEnabled(false);
        productRequestEnabled = data.getSettings().isProductRequestInstalled();
        bnMenu.getMenu().getItem(4).setVisible(true);
        bnMenu.getMenu().getItem(4).setEnabled(true);
        promotionCategories.clear();
        promotionCategories.addAll(appStart.getCategories());
        tccEnabled = data.getSettings().isTccEnabled();
        benefitsEnabled = data.getSettings().isBenefitsMobileEnabled();
        prefs.putBoolean("isTccEnabled", tccEnabled);
        AppInfo.tccEnabled = tccEnabled;
        prefs.putBoolean("isBenefitsEnabled", benefitsEnabled);
        // The Tcc URL is stored only while Tcc is on, so a disabled feature leaves an empty URL.
        if (tccEnabled) {
            prefs.sharedPreferences.edit().putString("tccMobileUrl", data.getSettings().getTccMobileUrl()).apply();
        } else {
            prefs.sharedPreferences.edit().putString("tccMobileUrl", "").apply();
        }
        // In the main flow, the chrome comes back and the back stack is popped before home is
        // shown.
        if (mainFlowReady) {
            hideProgress();
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            showToolbar();
            updateMainMenu(tccEnabled, benefitsEnabled);
            popFragmentBackStack();
        }
        boolean needMobileMarketLogin = data.getSettings().isNeedMobileMarketLogin();
        boolean needMobileTravelLogin = data.getSettings().isNeedMobileTravelLogin();
        int jobLatencyMinutes = data.getSettings().getJobLatencyMinutes();
        int locationIntervalMinutes = data.getSettings().getLocationIntervalMinutes();
        float locationIntervalMeters = data.getSettings().getLocationIntervalMeters();
        // Zero means unset: 30 minutes, 500 metres and 1440 minutes are used instead. Example: a
        // job latency of 20 with an interval of 30 gives 35, and the defaults keep 1440.
        if (locationIntervalMinutes == 0) {
            locationIntervalMinutes = 30;
        }
        if (locationIntervalMeters == 0.0F) {
            locationIntervalMeters = 500.0F;
        }
        if (jobLatencyMinutes == 0) {
            jobLatencyMinutes = 1440;
        }
        // the job must run less often than the location updates
        int jobLatency = jobLatencyMinutes <= locationIntervalMinutes ? locationIntervalMinutes + 5 : jobLatencyMinutes;
        prefs.putBoolean("needMarketLogin", needMobileMarketLogin);
        prefs.putBoolean("needTravelLogin", needMobileTravelLogin);
        prefs.sharedPreferences.edit().putInt("jobLatencyMinutes", jobLatency).apply();
        prefs.sharedPreferences.edit().putInt("locationIntervalMinutes", locationIntervalMinutes).apply();
        prefs.sharedPreferences.edit().putFloat("locationIntervalMeters", locationIntervalMeters).apply();
        AppInfo.needMarketLogin = needMobileMarketLogin;
        AppInfo.needTravelLogin = needMobileTravelLogin;
        AppInfo.ocpApimKey = data.getSettings().getOcpApimKey();
        AppInfo.host = Uri.parse(ShareUtils.getBaseUrl(this)).getHost(); // the app's own site, which the web pages return to
        AppInfo.isMobileRewardBalanceEnabled = data.getSettings().isMobileRewardBalanceEnabled();
        AppInfo.isMobilePPCoreEnabled = data.getSettings().isMobilePPCoreEnabled();
        // First selection path: the stack is cleared, a login screen opens with the extra flag
        // set, and exitOnBack is cleared.
        if (!mainFlowReady) {
            hideProgress();
            prepareLogin();
            hideActionBar();
            resetMainMenu();
            replaceFragment(LoginFragment.newInstanceWithFlags(false, false, true), "login_frag");
            exitOnBack = false;
        } else {
            List bannerItems = appStart.getBannerItems();
            List products = appStart.getProducts();
            boolean travelInstalled = data.getSettings().isTravelInstalled();
            boolean marketMobileEnabled = data.getSettings().isMarketMobileEnabled();
            boolean multiStoreEnabled = data.getSettings().isMultiStoreEnabled();
            String mobileHeaderMenu = appStart.getSettings().getMobileHeaderMenu();
            String travelMarketExternalUrl;
            // Each tab URL is passed only when its feature is on, and "" otherwise.
            if (travelInstalled && appStart != null && appStart.getSettings() != null) {
                travelMarketExternalUrl = appStart.getSettings().getTravelMarketExternalUrl();
            } else {
                travelMarketExternalUrl = "";
            }
            String externalMarketUrl;
            if (marketMobileEnabled && appStart != null && appStart.getSettings() != null) {
                externalMarketUrl = appStart.getSettings().getExternalMarketUrl();
            } else {
                externalMarketUrl = "";
            }
            if (multiStoreEnabled) {
                // Precondition: "selectedCountry" is set, as the countries reply or a saved
                // country ensures. The multi store URL is that path code followed by the
                // configured mobile URL.
                String selectedCountryCode = prefs.sharedPreferences.getString("selectedCountry", null);
                if (!selectedCountryCode.isEmpty()) {
                    if (appStart != null && appStart.getSettings() != null) {
                        multiStoreUrl = selectedCountryCode + appStart.getSettings().getMultiStoreMobileUrl();
                    }
                }
            }
            Fragment home = homeTabFragment;
            // Home is built only when missing or detached, so a repeated settings reply does not
            // replace it. Its arguments carry the tab titles, the three URLs, the featured
            // products and the banners.
            if (home == null || !home.isAdded()) {
                HomeTabFragment fragment = new HomeTabFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tabsTitles", mobileHeaderMenu);
                bundle.putString("urlMarket", externalMarketUrl);
                bundle.putString("urlTravel", travelMarketExternalUrl);
                bundle.putString("urlMulti", multiStoreUrl);
                bundle.putParcelableArrayList("featuredPromotions", new ArrayList<>(products));
                bundle.putParcelableArrayList("bannerImages", new ArrayList<>(bannerItems));
                fragment.setArguments(bundle);
                homeTabFragment = fragment;
                showFragmentOnce(fragment);
            }
            bnMenu.setSelectedItemId(R.id.im_home);
            // A launch intent whose "settings" extra is "tags_settings" opens settings right after
            // home.
            String settingsExtra = getIntent().getStringExtra("settings");
            if (settingsExtra != null && settingsExtra.equals("tags_settings")) {
                Fragment fragment = new SettingsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNested", true);
                fragment.setArguments(bundle);
                replaceFragment(fragment, "settings");
                hideProgress();
            }
            // With benefits on, the advantage grid is requested and shown when its reply arrives.
            // Otherwise the sheet is hidden and the button gets the other icon.
            if (benefitsEnabled) {
                fabTcc.setImageResource(R.drawable.ic_beneficios);
                showProgress();
                if (!Util.isNetworkAvailable(this)) {
                    showErrorWithReload();
                } else {
                    ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getActiveBenefits());
                }
            } else {
                fabTcc.setImageResource(R.drawable.ic_action_diferirpagos);
                advantageSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onCardTypesResponse(CardTypesResponse response)
    {
        // Added over the product screen with the pending id and flag from requestProduct. A reply
        // without data does nothing.
        if (response != null && response.getData() != null) {
            List data = response.getData();
            Fragment fragment = new ProductRequestFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("productId", pendingProductId);
            bundle.putParcelableArrayList("cardTypes", new ArrayList<>(data));
            bundle.putString("previous_title", previousTitle);
            bundle.putBoolean("use_product", pendingUseProduct);
            fragment.setArguments(bundle);
            addFragment(fragment, "product_request");
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(AppThemeResponse response)
    {
        // Runs on a background thread. A 200 reply marks the push token as sent, applies the theme
        // data and subscribes to the current country's topic.
        if (response.getStatusCode() == 200) {
            if (!prefs.getBoolean("tokenSent", Boolean.FALSE)) {
                prefs.putBoolean("tokenSent", Boolean.TRUE);
            }
            appTheme = response.getData();
            applyTheme();
            subscribeCountryTopic(AppInfo.countryCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onResponseFail(FailureMessage message)
    {
        // Any failure message posted on the bus replaces the screen with the reload error.
        showErrorWithReload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(FailureMessage message)
    {
        showErrorWithReload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(List<EventViewResponse> list)
    {
        // The counters are written into the open product screen. If it is gone, the reply is
        // dropped and progress stays shown.
        ProductFragment fragment = productFragment;
        if (fragment == null) {
            return;
        }
        if (list != null) {
            for (EventViewResponse response : list) {
                String eventId = response.getEventId();
                switch (eventId) {
                    // "Like" sets the count, the liked flag and a full or outline heart, tinted
                    // with likeMe. "View" sets only its count. Other ids are skipped, and a null
                    // list hides both counters.
                    case "Like":
                        fragment.tvLikes.setText(KeyboardUtils.formatCount(response.getTotal()));
                        fragment.liked = Boolean.valueOf(response.getLiked());
                        if (fragment.liked) {
                            fragment.tvLikes.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_heart_full, 0, 0);
                        } else {
                            fragment.tvLikes.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_heart_outline, 0, 0);
                        }
                        TextView tvLikes = fragment.tvLikes;
                        fragment.tintCompoundDrawables(tvLikes, ContextCompat.getColor(tvLikes.getContext(), R.color.likeMe));
                        break;
                    case "View":
                        fragment.tvViews.setText(KeyboardUtils.formatCount(response.getTotal()));
                        break;
                }
            }
        } else {
            fragment.tvLikes.setVisibility(View.GONE);
            fragment.tvViews.setVisibility(View.GONE);
        }
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(ProductDetailResponse response)
    {
        ProductDetail data = response.getData();
        boolean eventsEnabled = isEventsEnabled();
        // Builds the product screen from the detail data and the title and nesting recorded by the
        // caller. The advantage sheet is hidden, and productOpened makes back skip the category
        // browser.
        ProductFragment fragment = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("productDetailArg", data);
        bundle.putString("fragmentTitle", previousTitle);
        bundle.putBoolean("isNested", fromProductDetail);
        bundle.putBoolean("request_product", productRequestEnabled);
        bundle.putBoolean("EventsMobileEnable", eventsEnabled);
        fragment.setArguments(bundle);
        productFragment = fragment;
        addFragment(fragment, "product");
        advantageSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        hideProgress();
        productOpened = true;
    }

    /**
     * Category products reply. On the banner screen, an already loaded screen appends the page.
     * Otherwise the grid is built from scratch, and status 999999 or a reply without a product list
     * is shown as empty. On the category screen, a pending search fills the search list; otherwise
     * the current level shows the products.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryResponseProm categoryResponse)
    {
        if (bannerCategoryShown) {
            BannerCategoryFragment fragment = bannerCategoryFragment;
            if (fragment != null) {
                String name = categoryResponse.getName();
                BaseFragmentListener listener = fragment.listener;
                if (listener != null) {
                    // The category name goes to applyCountrySelection, which in this activity sets
                    // the toolbar title.
                    listener.applyCountrySelection(name);
                }
                if (fragment.loaded) {
                    CategoryProductsAdapter adapter = fragment.productsAdapter;
                    if (adapter != null) {
                        adapter.appendProducts(categoryResponse.getProducts());
                        fragment.productsAdapter.isLoading = false;
                    }
                } else if (categoryResponse.getStatusCode() != 999999 && categoryResponse.getProducts() != null) {
                    List<ProductProm> products = categoryResponse.getProducts();
                    int totalPages = categoryResponse.getTotalPages();
                    // The first page goes into a two-column grid. The adapter keeps the total
                    // pages, pages are counted from 1, and a scroll listener asks for the
                    // following pages.
                    GridLayoutManager manager = new GridLayoutManager(fragment.getActivity(), 2);
                    fragment.rvProducts.setLayoutManager(manager);
                    if (products != null) {
                        fragment.productsAdapter = new CategoryProductsAdapter(products, fragment.rvProducts,
                                totalPages, fragment.categoryId, fragment.getActivity());
                        fragment.productsAdapter.itemClickListener = (PaginationListener) fragment.getActivity();
                    } else {
                        fragment.updateEmptyState(false);
                    }
                    fragment.rvProducts.setAdapter(fragment.productsAdapter);
                    CategoryProductsAdapter adapter = fragment.productsAdapter;
                    RecyclerView rvProducts = fragment.rvProducts;
                    adapter.totalPages = categoryResponse.getTotalPages();
                    adapter.currentPage = 1;
                    adapter.products = categoryResponse.getProducts();
                    rvProducts.addOnScrollListener(new CategoryScrollListener(adapter, fragment.categoryId));
                    adapter.notifyDataSetChanged();
                    fragment.updateEmptyState(!categoryResponse.getProducts().isEmpty());
                } else {
                    fragment.updateEmptyState(false);
                }
                // The banner listener's clearBannerLoading, which in this activity hides progress
                // and resets loaded, so the next reply is read as a fresh load unless onLoadMore
                // sets it again.
                fragment.bannerCategoryListener.clearBannerLoading();
                hideProgress();
            }
        } else {
            CategoryProducts categoryFragment = categoryProductsFragment;
            if (categoryFragment != null) {
                if (categoryFragment.searchShown) {
                    SearchFragment searchFragment = categoryFragment.searchFragment;
                    // Search results replace the whole search grid, and the empty state shows when
                    // the list is empty. resetCategoryState then clears the browser's pending
                    // markers.
                    GridLayoutManager manager = new GridLayoutManager(searchFragment.getActivity(), 2);
                    searchFragment.listProduct.setLayoutManager(manager);
                    SearchProductsAdapter adapter = new SearchProductsAdapter(categoryResponse.getProducts(),
                            (PaginationListener) searchFragment.getActivity(), searchFragment.getActivity());
                    searchFragment.listProduct.setAdapter(adapter);
                    searchFragment.listProduct.setVisibility(View.VISIBLE);
                    if (categoryResponse.getProducts().size() <= 0) {
                        searchFragment.rlEmptyState.setVisibility(View.VISIBLE);
                    } else {
                        searchFragment.rlEmptyState.setVisibility(View.GONE);
                    }
                    searchFragment.listener.resetCategoryState();
                } else {
                    CategoryFragment current = categoryFragment.getCurrentFragment();
                    if (current != null) {
                        current.bindResponse(categoryResponse, categoryFragment.loadMorePending);
                    }
                    // a next page is appended once; the replies after it are whole lists again
                    categoryFragment.loadMorePending = false;
                }
                hideProgress();
            }
        }
        // Also covers replies that arrive after both screens are gone.
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategorySubcategoriesResponse response)
    {
        if (response.getSubCategories() != null) {
            CategoryProducts categoryFragment = categoryProductsFragment;
            if (categoryFragment != null) {
                List<Category> subCategories = response.getSubCategories();
                // Example: a leaf with parent 12 reloads 12's sub-categories in mode 0. That reply
                // keeps the parent, loads the leaf's products and shows 12's list with the leaf
                // selected. A parent of 0 leaves the screen as it is.
                if (subCategories.isEmpty()) {
                    // no deeper level: go back to the parent category
                    int parentId = categoryFragment.parentCategoryId;
                    if (parentId != 0) {
                        categoryFragment.searchStarted = true;
                        categoryFragment.returningToParent = true;
                        categoryFragment.categoryProductsListener.loadCategoryPage(parentId);
                    }
                } else {
                    // A normal reply makes the current category the parent of the level about to
                    // be pushed. A return to the parent keeps the old parent.
                    if (!categoryFragment.returningToParent) {
                        categoryFragment.searchStarted = false;
                        categoryFragment.parentCategoryId = categoryFragment.categoryId;
                    }
                    categoryFragment.returningToParent = false;
                    // After the first load, a fresh reply pushes a new level and returns. After a
                    // return to the parent, it loads the leaf's products and rebinds the current
                    // level instead.
                    if (!categoryFragment.first) {
                        if (!categoryFragment.searchStarted) {
                            categoryFragment.subCategories = subCategories;
                            CategoryFragment newFragment = categoryFragment.createFragment();
                            newFragment.parentId = categoryFragment.parentCategoryId;
                            newFragment.subCategoryOption = new SubCategoryOptionProm(categoryFragment.subCategories, 0);
                            categoryFragment.fragmentStack.add(newFragment);
                            return;
                        }
                        categoryFragment.categoryProductsListener.loadCategory(categoryFragment.categoryId);
                    } else {
                        categoryFragment.subCategories = subCategories;
                    }
                    CategoryFragment current = categoryFragment.getCurrentFragment();
                    if (current != null) {
                        // The selected id is the current category under a parent, and 0 at the top
                        // level. The option is stored only when it has entries, but it is bound
                        // either way.
                        SubCategoryOptionProm option = new SubCategoryOptionProm(categoryFragment.subCategories,
                                categoryFragment.parentCategoryId != 0 ? categoryFragment.categoryId : 0);
                        current.categoryId = categoryFragment.categoryId;
                        current.parentId = categoryFragment.parentCategoryId;
                        if (option.getSubCategories().size() > 0) {
                            current.subCategoryOption = option;
                        }
                        current.bindSubCategories(option);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(ProductRequestResponse response)
    {
        // A 200 reply with a message, or a 403 reply with errors, shows that text, and OK pops the
        // request screen. Any other reply only hides progress.
        if (response.getUserMessage() != null && response.getStatusCode() == 200) {
            showProductRequestResult(response.getUserMessage());
        } else if (response.getStatusCode() == 403 && response.getErrorList().length > 0) {
            showProductRequestResult(response.getErrorList()[0]);
        }
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginResponse response)
    {
        int statusCode = response.getStatusCode();
        if (statusCode == 200) {
            String username = loginData.getUsername();
            // identify the user for session analytics
            if (agent.AgentState.isRunning()) {
                VisitSession config = VisitSession.obtain(false, false);
                if (config.allows(agent.AgentEvent.Kind.IDENTIFY_USER)) {
                    config.userTag = username == null || username.isEmpty() ? null : username;
                }
                AgentCore.identifyUser(config);
            }
            // Home is selected first: selecting it clears the back stack, which must not take away
            // the first-card form that processLoginResponse opens after a registration.
            bnMenu.setSelectedItemId(R.id.im_home);
            refreshHomeTab();
            processLoginResponse(response);
            // A login outside the main flow restarts it, except while the first-card form is open.
            if (!mainFlowReady && !addingFirstCard) {
                restartFlow();
                mainFlowReady = true;
                registering = false;
            }
        } else if (statusCode == 401) {
            // A 401 reply goes to the OTP screen when two-factor registration is on, and a 402
            // reply does the same when two-factor login is on. Otherwise the reply is processed as
            // a normal login.
            if (isTwoFactorRegisterEnabled()) {
                openSecurityCode(response);
            } else {
                processLoginResponse(response);
            }
            hideProgress();
        } else if (statusCode == 402) {
            if (isTwoFactorLoginEnabled()) {
                openSecurityCode(response);
            } else {
                processLoginResponse(response);
            }
            hideProgress();
        } else {
            // Other statuses show the first error, or a generic message, then replace the screen
            // with a new login.
            if (response.getErrorList().length > 0) {
                showAlert(getString(R.string.error_login_title), response.getErrorList()[0], true);
            } else {
                showAlert(getString(R.string.error_login_title), getString(R.string.error_customer_generic_message),
                        true);
            }
            replaceFragment(LoginFragment.newInstance(false, false), "login_frag");
        }
        // Progress is hidden here only for a plain login outside the main flow. The dialog and
        // main-flow paths manage it themselves.
        if (!pendingLoginDialog && !mainFlowReady) {
            hideProgress();
        }
    }

    public final void processLoginResponse(LoginResponse response)
    {
        // A session needs both a token and a session id. They are stored in preferences and in
        // AppInfo together with the user, id and email, and the device is registered again for
        // push under this user.
        if (response.getToken() != null && !response.getToken().isEmpty() && response.getSessionId() != null
                && !response.getSessionId().isEmpty()) {
            prefs.sharedPreferences.edit().putString("token", response.getToken()).apply();
            prefs.putBoolean("isLoggedIn", Boolean.TRUE);
            prefs.sharedPreferences.edit().putString("username", response.getUsername()).apply();
            prefs.sharedPreferences.edit().putString("customerId", response.getCustomerId()).apply();
            prefs.sharedPreferences.edit().putString("sessionId", response.getSessionId()).apply();
            prefs.sharedPreferences.edit().putString("customerEmail", response.getEmail()).apply();
            AppInfo.authToken = response.getToken();
            AppInfo.sessionId = response.getSessionId();
            registerPushToken();
            String username;
            if (response.getUsername() != null) {
                username = response.getUsername();
            } else {
                username = "";
            }
            if (!useHms) {
                // set the crash reporting user id
                FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                String customerId = response.getCustomerId();
                crashReporter.setUserId(customerId);
            } else {
                AGConnectCrash.getInstance().setUserId(response.getCustomerId());
            }
            // A forced dialog wins over registration. A registration opens the first-card form
            // when the card core is on, and otherwise returns home only in the main flow.
            if (pendingLoginDialog) {
                showAlert(getString(R.string.success_login_title), username, false);
                refreshHomeTab();
            } else if (registering) {
                if (AppInfo.isMobilePPCoreEnabled) {
                    openCustomerCardForm(0, 0, null, true, true);
                    addingFirstCard = true;
                } else if (mainFlowReady) {
                    popFragmentBackStack();
                    bnMenu.setSelectedItemId(R.id.im_home);
                }
            } else {
                popFragmentBackStack();
                // registering is false on this branch, so the welcome dialog also pops a screen
                // when dismissed.
                showAlert(getString(R.string.success_login_title), username, !registering);
            }
        } else {
            if (response.getErrorList().length > 0) {
                showAlert(getString(R.string.error_login_title), response.getErrorList()[0], true);
            } else {
                showAlert(getString(R.string.error_login_title), getString(R.string.error_customer_generic_message), true);
            }
            replaceFragment(LoginFragment.newInstance(false, false), "login_frag");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(CustomerRegisterResponse response)
    {
        // A success needs a full name and status 200, and then logs in with the kept credentials,
        // asking for OTP when either two-factor flag is on.
        if (response.getFullName() != null && response.getStatusCode() == 200) {
            login(loginData, false, isTwoFactorLoginEnabled() || isTwoFactorRegisterEnabled());
        } else if (response.getErrorList().length > 0) {
            showAlert(getString(R.string.error_customer_register_title), response.getErrorList()[0], false);
        } else {
            showAlert(getString(R.string.error_customer_register_title), getString(R.string.error_customer_generic_message),
                    false);
        }
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrivacyPolicyResponse response)
    {
        if (this.privacyPolicyFragment != null && response.getData() != null) {
            PrivacyPolicyFragment fragment = this.privacyPolicyFragment;
            PrivacyPolicyModel data = response.getData();
            fragment.tvPolicyTitle.setText(data.getTitle());
            // On API 24 and later the compact HTML mode is used, and the single-argument form on
            // older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragment.tvPolicyBody.setText(Html.fromHtml(data.getBody(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                fragment.tvPolicyBody.setText(Html.fromHtml(data.getBody()));
            }
            fragment.tvVersion.setText(data.getVersion());
            hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordRecoveryResponse response)
    {
        // Success and the generic error pop the recovery screen when dismissed. A specific error
        // keeps it open for another try.
        if (response.getStatusCode() == 200) {
            showAlert(getString(R.string.password_recovery_success_title), response.getSuccessMessage(), true);
        } else if (response.getErrorList().length > 0) {
            showAlert(getString(R.string.password_recovery_error_title), response.getErrorList()[0], false);
        } else {
            showAlert(getString(R.string.password_recovery_error_title), getString(R.string.error_customer_generic_message),
                    true);
        }
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdentificationResponse identificationResponse)
    {
        if (registerFragment == null || identificationResponse.getIdentification() == null) return;

        RegisterFragment fragment = registerFragment;
        List<Identification> identification = identificationResponse.getIdentification();
        // Runs only while the spinner and the id field exist.
        if (fragment.spIdType != null && fragment.etUserId != null) {
            // empty entry used as the "no selection" option
            identification.add(new Identification("-1", "", "D"));
            AppCompatSpinner spIdType = fragment.spIdType;
            ArrayAdapter<Identification> adapter = new IdTypeAdapter(fragment.getContext(), R.layout.simple_id_item,
                    android.R.id.text1, identification);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spIdType.setAdapter(adapter);
            fragment.spIdType.setOnItemSelectedListener(new RegisterIdTypeSelectListener(fragment));
            fragment.spIdType.setBackground(ContextCompat.getDrawable(fragment.getContext(), R.drawable.abc_edit_text_material));
            // A previously typed id restores its saved position and text. Otherwise the last entry
            // is selected, which is the placeholder, so three types give index 3.
            if (!TextUtils.isEmpty(fragment.userIdValue)) {
                fragment.spIdType.setSelection(fragment.idTypePosition);
                fragment.etUserId.setText(fragment.userIdValue);
            } else {
                fragment.spIdType.setSelection(identification.size() - 1);
            }
        }

        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CountriesResponse countriesResponse)
    {
        if (countriesResponse.getStatusCode() == 200) {
            // Runs on the posting thread. The shared holder is cast to ArrayList, so it must be
            // one, and it is refilled from scratch.
            ArrayList<Country> countries = (ArrayList<Country>) CountryHolder.countries;
            countries.clear();
            if (countriesResponse.getCountriesCount() > 1) {
                for (CountryData countryData : countriesResponse.getCountryData()) {
                    Country country = new Country(countryData.getId(), countryData.getName(),
                            countryData.isSelected(), countryData.getPathCode(),
                            countryData.getCloudPathCode(), countryData.getPromericaPayPathCode());
                    countries.add(country);
                }
                boolean hasSelectedCountry = false;
                // A saved country is loaded from preferences into AppInfo, and its push topic is
                // subscribed. Without one, the country fields are blanked and the selector opens.
                if (prefs.sharedPreferences.getString("selectedCountry", null) != null &&
                        !prefs.sharedPreferences.getString("selectedCountry", null).equals("")) {
                    AppInfo.countryPathCode = prefs.sharedPreferences.getString("selectedCountry", null);
                    AppInfo.cloudCountryPathCode = prefs.sharedPreferences.getString("selectedCloudCountry", null);
                    AppInfo.countryName = prefs.sharedPreferences.getString("selectedCountryName", null);
                    AppInfo.countryCode = prefs.sharedPreferences.getString("selectedCountryCode", null);
                    AppInfo.promericaPayUrl = prefs.sharedPreferences.getString("promericaPayUrl", null);
                    subscribeCountryTopic(AppInfo.countryCode);
                    hasSelectedCountry = true;
                } else {
                    AppInfo.countryPathCode = "";
                    AppInfo.cloudCountryPathCode = "";
                    AppInfo.countryName = "";
                    AppInfo.countryCode = "";
                    AppInfo.promericaPayUrl = "";
                }
                if (hasSelectedCountry) {
                    // If the pay URL was never saved, it is taken from the entry whose id matches
                    // the saved country code.
                    if (prefs.sharedPreferences.getString("promericaPayUrl", null) == null) {
                        for (CountryData data : countriesResponse.getCountryData()) {
                            if (data.getId().equals(AppInfo.countryCode)) {
                                prefs.sharedPreferences.edit().putString("promericaPayUrl", data.getPromericaPayPathCode()).apply();
                                AppInfo.promericaPayUrl = data.getPromericaPayPathCode();
                            }
                        }
                    }
                    initializeSettings();
                } else {
                    showCountrySelector(true);
                }
            } else if (countriesResponse.getFirstCountry() != null) {
                CountryData countryData = countriesResponse.getFirstCountry();
                Country country = new Country(countryData.getId(), countryData.getName(),
                        countryData.isSelected(), countryData.getPathCode(),
                        countryData.getCloudPathCode(), countryData.getPromericaPayPathCode());
                countries.add(country);
                prefs.sharedPreferences.edit().putString("selectedCountry", countriesResponse.getFirstCountry().getPathCode()).apply();
                AppInfo.countryPathCode = countriesResponse.getFirstCountry().getPathCode();
                prefs.sharedPreferences.edit().putString("selectedCloudCountry", countriesResponse.getFirstCountry().getCloudPathCode()).apply();
                AppInfo.cloudCountryPathCode = countriesResponse.getFirstCountry().getCloudPathCode();
                prefs.sharedPreferences.edit().putString("selectedCountryCode", countriesResponse.getFirstCountry().getId()).apply();
                AppInfo.countryCode = countriesResponse.getFirstCountry().getId();
                prefs.sharedPreferences.edit().putString("selectedCountryName", countriesResponse.getFirstCountry().getName()).apply();
                AppInfo.countryName = countriesResponse.getFirstCountry().getName();
                prefs.sharedPreferences.edit().putString("promericaPayUrl", countriesResponse.getFirstCountry().getPromericaPayPathCode()).apply();
                AppInfo.promericaPayUrl = countriesResponse.getFirstCountry().getPromericaPayPathCode();
                initializeSettings();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerVerifyOTPResponse response)
    {
        if (response.isSucceeded()) {
            LoginData data = loginData;
            // A verified code logs in again with the kept credentials and OTP off. Without
            // credentials, or on failure, the reply's message is shown.
            if (data != null) {
                login(data, pendingLoginDialog, false);
                return;
            }
        }
        showAlert(getString(R.string.token_val_title), response.getMessage(), false);
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(GetPaymentMethodsResponse response)
    {
        if (this.customerCardsFragment != null) {
            if (response.getData() != null) {
                CustomerCardsFragment cardsFragment = this.customerCardsFragment;
                cardsFragment.cards = response.getData();
                List<CardInfo> cards = cardsFragment.cards;
                if (cardsFragment.cardList != null) {
                    if (!cards.isEmpty()) {
                        // Non-empty lists are sorted with CardSortComparator.defaultCardOrder. The
                        // swipe icons and backgrounds are set up and a new adapter is attached,
                        // with drag starts routed to the list's ItemTouchHelper.
                        Collections.sort(cardsFragment.cards, CardSortComparator.defaultCardOrder);
                        cardsFragment.cardList.setVisibility(View.VISIBLE);
                        cardsFragment.tvEmptyCardList.setVisibility(View.GONE);
                        Context context = cardsFragment.getContext();
                        cardsFragment.deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_white_24dp);
                        cardsFragment.archiveIcon = ContextCompat.getDrawable(context, R.drawable.ic_check_bold_white_24dp);
                        cardsFragment.deleteBackground = new ColorDrawable(Color.RED);
                        cardsFragment.archiveBackground = (ColorDrawable) cardsFragment.getResources().getDrawable(R.color.secondaryDark);
                        cardsFragment.cardList.setLayoutManager(new LinearLayoutManager(context));
                        CustomerCardsAdapter adapter = new CustomerCardsAdapter(cardsFragment.cards,
                                cardsFragment.cardActionListener, holder -> cardsFragment.itemTouchHelper.startDrag(holder));
                        cardsFragment.cardAdapter = adapter;
                        cardsFragment.cardList.setAdapter(adapter);
                        // at most 5 cards can be registered
                        if (cardsFragment.cards.size() >= 5) {
                            if (cardsFragment.fromRegister) {
                                cardsFragment.fabAddCardStart.setText(R.string.continue_text);
                                cardsFragment.tvSkip.setVisibility(View.INVISIBLE);
                            } else {
                                cardsFragment.fabAddCard.hide();
                            }
                        } else if (cardsFragment.fromRegister) {
                            cardsFragment.fabAddCardStart.setText(R.string.add_another_card);
                            cardsFragment.tvSkip.setVisibility(View.VISIBLE);
                        } else {
                            cardsFragment.fabAddCard.show();
                        }
                        // Cards can be dragged up or down and swiped left or right. The helper is
                        // created after the adapter, which reads it when a drag starts.
                        cardsFragment.itemTouchHelper = new ItemTouchHelper(new CardSwipeCallback(cardsFragment, ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT));
                        cardsFragment.itemTouchHelper.attachToRecyclerView(cardsFragment.cardList);
                        // a single card becomes the default one
                        if (cardsFragment.cards.size() == 1) {
                            CardInfo info = cardsFragment.cards.get(0);
                            if (!info.isDefaultCard()) {
                                cardsFragment.setDefaultCardAtServer(info);
                                cardsFragment.showSetDefaultMessage(info.getLast4digits());
                            }
                        }
                    } else {
                        // An empty list shows the empty text. During registration the add button
                        // reads "add another card" and skip is offered.
                        cardsFragment.cardList.setVisibility(View.GONE);
                        cardsFragment.tvEmptyCardList.setVisibility(View.VISIBLE);
                        if (cardsFragment.fromRegister) {
                            cardsFragment.fabAddCardStart.setText(R.string.add_another_card);
                            cardsFragment.tvSkip.setVisibility(View.VISIBLE);
                        } else {
                            cardsFragment.fabAddCard.show();
                        }
                    }
                }
            } else if (response.getStatusCode() != 200) {
                // A reply without data shows its error only when the status is not 200.
                showAlert("", response.getErrorMessage(), false);
            }
        }
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(SetDefaultPaymentMethodResponse response)
    {
        if (customerCardsFragment != null && response.getStatusCode() != 200) {
            showAlert("", response.getErrorMessage(), false);
        }
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(DeletePaymentMethodResponse response)
    {
        if (customerCardsFragment != null && response.getStatusCode() != 200) {
            showAlert("", response.getErrorMessage(), false);
        }
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(CreatePaymentMethodResponse response)
    {
        if (cardAddEditFragment != null) {
            // Success needs status 200 and error code "000000". During registration the dialog
            // stays and the card list opens, and otherwise dismissing the dialog hides the form
            // and pops it.
            if (response.getStatusCode() == 200 && response.getErrorCode().equals("000000")) {
                if (cardAddEditFragment.isFromRegister) {
                    showAlert(getString(R.string.card_created_dialog_title),
                            String.format(getString(R.string.card_created_dialog_desc), last4Digits), false);
                    openCustomerCardsList(true);
                } else {
                    showAlert(getString(R.string.card_created_dialog_title),
                            String.format(getString(R.string.card_created_dialog_desc), last4Digits), true);
                }
            } else if (!response.getErrorCode().isEmpty()) {
                showAlert(getString(R.string.card_created_error_dialog_title), response.getErrorMessage(), false);
            } else {
                showAlert(getString(R.string.card_created_error_dialog_title),
                        getString(R.string.error_customer_generic_message), false);
            }
        }
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(AdvantageResponse response)
    {
        String title = response.getTitle();
        // The title is shown only when non-empty. The grid has three columns, and the sheet opens
        // collapsed.
        if (!title.isEmpty()) {
            tvAdvantageTitle.setText(title);
            tvAdvantageTitle.setVisibility(View.VISIBLE);
        }
        List<AdvantageData> data = response.getData();
        rvAdvantage.setLayoutManager(new GridLayoutManager(this, 3));
        AdvantageAdapter adapter = new AdvantageAdapter(getBaseContext(), data);
        rvAdvantage.setAdapter(adapter);
        advantageSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The adapter reports clicks to this activity.
        adapter.listener = this;
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(UpdatePaymentMethodResponse response)
    {
        if (cardAddEditFragment != null) {
            // Same rules as create, except that success always pops the form when dismissed.
            if (response.getStatusCode() == 200 && response.getErrorCode().equals("000000")) {
                showAlert(getString(R.string.card_updated_dialog_title),
                        String.format(getString(R.string.card_updated_dialog_desc), last4Digits), true);
            } else if (!response.getErrorCode().isEmpty()) {
                showAlert(getString(R.string.card_updated_error_dialog_title), response.getErrorMessage(), false);
            } else {
                showAlert(getString(R.string.card_updated_error_dialog_title),
                        getString(R.string.error_customer_generic_message), false);
            }
        }
        hideProgress();
    }

    /**
     * Looks up the helper by the same "LOCATIONHLPR" tag that addLocationHelper uses. When none is
     * attached, nothing happens.
     */
    public final void removeLocationHelper()
    {
        Fragment locHelper = getSupportFragmentManager()
                .findFragmentByTag("LOCATIONHLPR");
        if (locHelper != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(locHelper)
                    .commit();
        }
    }

    @Override
    public boolean confirmCountry()
    {
        // A logged-in user is logged out first, and the logout callback carries on. Otherwise the
        // country is saved at once. It returns true whenever a country was chosen, even offline,
        // and false after the missing-country alert.
        if (selectedCountry != null) {
            if (prefs.getBoolean("isLoggedIn", Boolean.FALSE)) {
                LogOutData logOutData = new LogOutData(prefs.sharedPreferences.getString("username", null));
                if (!Util.isNetworkAvailable(MainActivity.this)) {
                    showNoInternetError();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(getString(R.string.firebase_username), logOutData.getUsername());
                    logAnalyticsEvent("Logout", bundle);
                    retrofit.create(ClubPromericaApi.class).performLogout(logOutData).enqueue(new LogoutCompleteCallback(this, this));
                }
            }
            else {
                saveSelectedCountry();
            }
            return true;
        }

        showAlert(getString(R.string.app_name), getString(R.string.country_missing), false);
        return false;
    }

    public final void saveSelectedCountry()
    {
        if (selectedCountry != null) {
            // The previous code is kept, and tokenSent is cleared so the device registers again
            // for the new country.
            String lastSelectedCountry = "";
            if (!AppInfo.countryCode.isEmpty())
                lastSelectedCountry = AppInfo.countryCode;

            prefs.putBoolean("tokenSent", Boolean.FALSE);
            prefs.sharedPreferences.edit().putString("selectedCountry", selectedCountry.vPathCode).apply();
            AppInfo.countryPathCode = selectedCountry.vPathCode;
            prefs.sharedPreferences.edit().putString("selectedCloudCountry", selectedCountry.vCloudPathCode).apply();
            AppInfo.cloudCountryPathCode = selectedCountry.vCloudPathCode;
            prefs.sharedPreferences.edit().putString("selectedCountryCode", selectedCountry.vId).apply();
            AppInfo.countryCode = selectedCountry.vId;
            prefs.sharedPreferences.edit().putString("selectedCountryName", selectedCountry.vName).apply();
            AppInfo.countryName = selectedCountry.vName;
            prefs.sharedPreferences.edit().putString("promericaPayUrl", selectedCountry.vPromericaPayURL).apply();
            AppInfo.promericaPayUrl = selectedCountry.vPromericaPayURL;

            // Changing country in the main flow leaves the old push topic and joins the new one,
            // then restarts. Example: channel "main" and previous code "X1" give the topic
            // "main_X1".
            if (!lastSelectedCountry.isEmpty() && mainFlowReady) {
                // leave the previous country's push topic
                if (!prefs.sharedPreferences.getBoolean("useHMSCore", false)) {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    String topic = getDefaultChannelId() + "_" + lastSelectedCountry;
                    messaging.unsubscribeFromTopic(topic);
                }
                else {
                    try {
                        HmsMessaging.getInstance(this)
                                .unsubscribe(getDefaultChannelId() + "_" + lastSelectedCountry)
                                .addOnCompleteListener(new TopicUnsubscribeListener(this));
                    }
                    catch (Exception e) {
                        Log.e("CountryTopic","unsubscribe failed: exception=" + e.getMessage(),e);
                    }
                }
                subscribeCountryTopic(selectedCountry.vId);
                restartFlow();
            } else {
                // A first selection requests settings directly with mainFlowReady false, so the
                // app start reply opens the login screen.
                mainFlowReady = false;
                subscribeCountryTopic(selectedCountry.vId);
                showProgress();
                prefs.sharedPreferences.edit().remove("cookies").apply();
                ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).getInitialSettings());
                exitOnBack = false;
            }
        }
    }

    public final void restartFlow()
    {
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            showToolbar();
            // Both features stay off in the menu until the new settings reply sets them.
            updateMainMenu(false, false);
            initializeSettings();
        }
        else {
            showNoInternetError();
        }
    }

    /**
     * Clears the back stack and the flags that describe it before a login screen is shown.
     */
    public void prepareLogin()
    {
        onTokenReady();
    }

    /**
     * The theme reply carries only the app name, which Settings shows (AppInfo.displayName) when
     * it is a text. It runs on a background thread and must not touch views.
     */
    public void applyTheme()
    {
        if (appTheme != null && appTheme.getAppName() instanceof String) {
            AppInfo.displayName = (String) appTheme.getAppName();
        }
    }

    public void registerPushToken()
    {
        prefs.putBoolean("tokenSent", Boolean.FALSE);
        String token;
        int deviceTypeId;
        // Firebase and HMS read different stored tokens and send different device type ids. A
        // stored token is sent to the device registration API with the customer email.
        if (!useHms) {
            token = prefs.sharedPreferences.getString("firebaseToken", null);
            deviceTypeId = 10;
        } else {
            token = prefs.sharedPreferences.getString("huaweiPushToken", null);
            deviceTypeId = 15;
        }
        if (token != null && !token.isEmpty()) {
            AppStartRequest request = new AppStartRequest();
            request.setDeviceTypeId(deviceTypeId);
            request.setEmailAddress(prefs.sharedPreferences.getString("customerEmail", null));
            request.setSubscriptionId(token);
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).registerDevice(request));
        } else if (useHms) {
            // the push token has to be fetched off the main thread
            new Thread()
            {
                @Override
                public void run()
                {
                    try {
                        String appId = MainActivity.this.getString(R.string.huawei_app_id);
                        String pushToken = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                        if (!TextUtils.isEmpty(pushToken)) {
                            MainActivity.this.prefs.sharedPreferences.edit().putString("huaweiPushToken", pushToken).apply();
                            MainActivity.this.registerPushToken();
                        }
                    } catch (ApiException e) {
                        Log.e("home", "get huawei token failed, " + e);
                    }
                }
            }.start();
        }
    }

    @Override
    public void verifyOtp(CustomerVerifyOTPRequest customerVerifyActivationCodeRequest)
    {
        // The OTP is sent for verification, and the reply either logs in again or shows its
        // message.
        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
        }
        else {
            showProgress();
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).customerVerifyOTP(customerVerifyActivationCodeRequest));
        }
    }

    @Override
    public void recoverPassword(PasswordRecoveryData passwordRecoveryData)
    {
        // Offline, this does nothing and no error is shown.
        if (Util.isNetworkAvailable(this)) {
            showProgress();
            ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).passwordRecovery(passwordRecoveryData));
        }
    }

    @Override
    public void onProductRequested(ProductRequest productRequest, InsertEventRequest eventRequest)
    {
        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
        }
        else {
            showProgress();
            // The product request uses InsertEventCallback, which receives the event request along
            // with the reply.
            retrofit.create(ClubPromericaApi.class).requestProduct(productRequest).enqueue(new InsertEventCallback(this, this, eventRequest));
        }
    }

    public final void logAnalyticsEvent(String event, Bundle bundle)
    {
        if (!useHms) {
            // Goes to Firebase or HMS analytics, whichever push stack is active.
            firebaseAnalytics.logEvent(event, bundle);
        } else {
            hiAnalytics.onEvent(event, bundle);
        }
    }

    public void performLogout(LogOutData logOutData)
    {
        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.firebase_username), logOutData.getUsername());
            logAnalyticsEvent("Logout", bundle);
            showProgress();
            // The back stack is popped right away, without waiting for the logout reply that
            // LogoutCallback handles.
            retrofit.create(ClubPromericaApi.class).performLogout(logOutData).enqueue(new LogoutCallback(this,this)
        );
            popFragmentBackStack();
        }
    }

    @Override
    public void login(LoginData loginData, boolean forceDialog)
    {
        // OTP is requested when either two-factor flag is on.
        login(loginData, forceDialog, isTwoFactorLoginEnabled() || isTwoFactorRegisterEnabled());
    }

    public void login(LoginData loginData, boolean forceDialog, boolean enableMFA)
    {
        if (!Util.isNetworkAvailable(this)) {
            showNoInternetError();
            return;
        }
        // Stores the credentials and the dialog flag before sending, because the login reply
        // handlers read both.
        loginData.setRequireOTP(enableMFA);
        this.loginData = loginData;
        pendingLoginDialog = forceDialog;
        showProgress();
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.firebase_username), loginData.getUsername());
        logAnalyticsEvent("Login", bundle);
        ApiRequests.enqueue(this, retrofit.create(ClubPromericaApi.class).performLogin(loginData));
    }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            // The trace starts before super.onCreate so it also covers the base class setup.
            TraceManager.startActivityTrace(this.getClass().getName());
            super.onCreate(savedInstanceState);
            AppInstrumentation.onActivityCreateEnd();
        }

        @Override
        public void onRestart()
        {
            // Each of onRestart, onStart and onResume reports its begin and end around super,
            // named by this class.
            AppInstrumentation.onActivityRestartBegin(this.getClass().getName());
            super.onRestart();
            AppInstrumentation.onActivityRestartEnd();
        }

        @Override
        public void onStart()
        {
            AppInstrumentation.onActivityStartBegin(this.getClass().getName());
            super.onStart();
            AppInstrumentation.onActivityStartEnd();
        }

        @Override
        public void onResume()
        {
            AppInstrumentation.onActivityResumeBegin(this.getClass().getName());
            super.onResume();
            AppInstrumentation.onActivityResumeEnd();
        }
}
