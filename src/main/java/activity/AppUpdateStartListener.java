/*
 * Callback for a successful app update check that opens the full-screen update flow over the held
 * activity. AppUpdateResumeListener handles an update that is already running, and both listeners
 * report back under the same request code.
 */
package activity;

import android.content.IntentSender;

import android.app.Activity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Starts an immediate update (request code 1992) when the Play Store reports one available and
 * allows it.
 */
public final class AppUpdateStartListener implements OnSuccessListener<AppUpdateInfo> {
    public final Activity activity;
    public final AppUpdateManager updateManager;

    public AppUpdateStartListener(Activity activity, AppUpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        // A failed intent send is only printed.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            try {
                // startUpdateFlowForResult starts the update screen through the activity, so the
                // outcome comes back to that activity's onActivityResult with code 1992. If the
                // update is not available, or immediate updates are not allowed, nothing is
                // started.
                updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 1992);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
