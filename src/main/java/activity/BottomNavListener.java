/*
 * Handles taps on the bottom navigation bar for the main activity. Each tap first asks the
 * activity to run its token-ready step and reports any failure to the crash service that matches
 * the device's services. It then maps the tapped item to an action on the activity. The more tab
 * builds its arguments from app settings and stored login data, and the promotions tab opens a
 * screen only once categories are loaded. Returning true tells the bar to show the item as
 * selected, and unknown ids return false.
 */
package activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bs.ecommerce.ui.activity.BaseMainActivity;
import com.bs.ecommerce.ui.fragment.MoreFragment;
import com.bs.ecommerce.ui.fragment.PromotionsMenuFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.pfcti.clubpromerica.R;

import config.AppInfo;
import util.PrefsUtil;


public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Activity whose fragments, preferences and settings the branches read and change; it is set
     * once in the constructor.
     */
    public final BaseMainActivity activity;

    public BottomNavListener(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Bundle bundle;
        try {
            // A failure here is only reported, so navigation still goes ahead even when the token
            // step throws.
            activity.onTokenReady();
        } catch (Exception e) {
            // useHms picks the crash reporter: the Huawei one when true, Firebase Crashlytics
            // otherwise; both get the same log line before the exception.
            if (!activity.useHms) {
                // Write the message to the crash log, then report the exception
                // The log entry is stamped with the milliseconds since the crash core started. It
                // is written on the background worker before the exception is recorded.
                FirebaseCrashlytics.getInstance().log("E/TAG: cleanNavigation()");
                FirebaseCrashlytics.getInstance().recordException(e);
            } else {
                AGConnectCrash.getInstance().log("E/TAG: cleanNavigation()");
                AGConnectCrash.getInstance().recordException(e);
            }
        }
        switch (item.getItemId()) {
            case R.id.im_close_stores:
                activity.addLocationHelper(true);
                return true;
            case R.id.im_home:
                activity.popFragmentBackStack();
                return true;
            case R.id.im_travel:
                activity.refreshHomeTab();
                return true;
            case R.id.im_more:
                // Both flags fall back to false when the start data or its settings are not loaded
                // yet, so a missing object yields a disabled option and no NullPointerException.
                boolean isSinpeActive = activity.appStart != null && activity.appStart.getSettings() != null && activity.appStart.getSettings().isSinpeInstalled();
                boolean mobileRegisterEnabled = activity.appStart != null && activity.appStart.getSettings() != null && activity.appStart.getSettings().isMobileRegisterEnabled();

                String userName;
                boolean isLocalLoginEnabled = activity.isLocalLoginEnabled();

                // An empty in-memory token while the stored flag still says logged in means the
                // session was lost, so the stored login data is cleared. Example: with authToken
                // "" and isLoggedIn true, userName comes from user_name_default and isLoggedIn is
                // false afterwards.
                if (AppInfo.authToken.isEmpty() && activity.prefs.preferences.getBoolean("isLoggedIn", false)) {
                    PrefsUtil.putString(activity.prefs.preferences, "token", "");
                    activity.prefs.putBoolean("isLoggedIn", Boolean.FALSE);
                    PrefsUtil.putString(activity.prefs.preferences, "username", "");
                    PrefsUtil.putString(activity.prefs.preferences, "customerId", "");
                    PrefsUtil.putString(activity.prefs.preferences, "sessionId", "");
                    activity.prefs.preferences.edit().putString("customerEmail", "").apply();
                    userName = activity.getString(R.string.user_name_default);
                } else if (activity.prefs.preferences.getString("username", null) != null) {
                    if (activity.prefs.preferences.getString("username", null).length() > 0) {
                        userName = activity.prefs.preferences.getString("username", null);
                    } else {
                        userName = activity.getString(R.string.user_name_default);
                    }
                } else {
                    userName = activity.getString(R.string.user_name_default);
                }

                // Key spelling and case differ between entries ("isSinpeActive" against
                // "MobileRegisterEnabled"), so any renamed key must change on the reading side
                // too.
                Fragment fragment = new MoreFragment();
                bundle = new Bundle();
                bundle.putBoolean("isSinpeActive", isSinpeActive);
                bundle.putBoolean("MobileRegisterEnabled", mobileRegisterEnabled);
                bundle.putBoolean("IsLocalLoginEnabled", isLocalLoginEnabled);
                bundle.putString("userName", userName);
                fragment.setArguments(bundle);
                activity.replaceFragment(fragment, "more");
                return true;
            case R.id.im_promotions:
                // With no categories loaded the tap opens nothing but still returns true, so the
                // item is shown as selected.
                if (activity.promotionCategories != null) {
                    fragment = new PromotionsMenuFragment();
                    bundle = new Bundle();
                    bundle.putParcelableArrayList("promotions_categories",
                                                  activity.promotionCategories);
                    fragment.setArguments(bundle);
                    activity.replaceFragment(fragment, "promotions_menu");
                }
                return true;
            // Ids not handled here return false, leaving the current selection unchanged.
            default:
                return false;
        }
    }
}
