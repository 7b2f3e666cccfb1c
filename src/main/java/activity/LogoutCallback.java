/*
 * On the logout reply, whatever its status, clears the stored login data and the in-memory tokens,
 * reloads the login-needed flags and drops web-view session cookies. It also refreshes the home
 * tab. If the monitoring agent is running it closes the current visit and flushes it, and it hides
 * the progress indicator last.
 */
package activity;

import util.PrefsUtil;

import android.content.Context;
import android.webkit.CookieManager;

import com.bs.ecommerce.ui.activity.MainActivity;

import agent.AgentConfig;
import agent.AgentCore;
import agent.AgentDebug;
import agent.AgentEvent;
import agent.AgentState;
import agent.EndVisitEvent;
import agentlog.AgentLog;
import agentsession.VisitSession;

import network.ApiCallback;
import config.AppInfo;

import retrofit2.Call;
import retrofit2.Response;

public class LogoutCallback extends ApiCallback<Void> {

    public final MainActivity activity;

    public LogoutCallback(MainActivity activity, Context context) {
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
        // Both flags are read back from preferences, with false when a key was never saved.
        AppInfo.needTravelLogin = activity.prefs.getBoolean("needTravelLogin", false);
        AppInfo.needMarketLogin = activity.prefs.getBoolean("needMarketLogin", false);
        // Passing null means no callback reports how the cookie removal went.
        CookieManager.getInstance().removeSessionCookies(null);
        // The home tab may not exist yet, so it is refreshed only when present.
        if (activity.homeTabFragment != null) {
            activity.homeTabFragment.refreshAdapter();
        }
        // End the monitoring agent's current visit
        if (AgentState.isRunning()) {
            // The end event is stamped with the session's elapsed time and added under that same
            // time before the flush is requested with the session's server id.
            VisitSession session = VisitSession.obtain(true, false);
            if (AgentDebug.enabled) {
                AgentLog.debug(AgentCore.TAG, "Ending current visit of session " + session.sessionNumber);
            }
            AgentEvent event = new EndVisitEvent(session, AgentConfig.current.endVisitType);
            event.setTime(session.elapsedTime());
            AgentCore.addEvent(event, event.getTime());
            AgentCore.flush(true,
                    session.serverId);
        }
        // Runs after all clean-up, so the progress indicator stays up until the session data is
        // cleared.
        activity.hideProgress();
    }
}
