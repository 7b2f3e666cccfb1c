/*
 * On the logout reply clears the same stored login entries and in-memory tokens as LogoutCallback,
 * then has the activity save the selected country. Unlike LogoutCallback, it leaves cookies, the
 * home tab, the agent and the progress indicator alone, and it does not check the response.
 */
package activity;

import util.PrefsUtil;

import android.content.Context;

import com.bs.ecommerce.ui.activity.MainActivity;

import network.ApiCallback;
import config.AppInfo;

import retrofit2.Call;
import retrofit2.Response;

public class LogoutCompleteCallback extends ApiCallback<Void> {

    public final MainActivity activity;

    public LogoutCompleteCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        PrefsUtil.putString(activity.prefs.preferences, "token", "");
        activity.prefs.putBoolean("isLoggedIn", Boolean.FALSE);
        PrefsUtil.putString(activity.prefs.preferences, "username", "");
        PrefsUtil.putString(activity.prefs.preferences, "customerId", "");
        PrefsUtil.putString(activity.prefs.preferences, "sessionId", "");
        PrefsUtil.putString(activity.prefs.preferences, "customerEmail", "");
        AppInfo.authToken = "";
        AppInfo.authData = "";
        // Called after the clean-up, so the country is saved once no login data is left in
        // preferences.
        activity.saveSelectedCountry();
    }
}
