/*
 * Callback for a successful app update check. When the update API reports that an immediate update
 * was already started and is still under way, it opens the full-screen update flow again over the
 * held activity. Every other availability state is ignored.
 */
package activity;

import android.content.IntentSender;

import android.app.Activity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Resumes an immediate update that is already in progress when the activity comes back.
 */
public final class AppUpdateResumeListener implements OnSuccessListener<AppUpdateInfo> {
    public final Activity activity;
    public final AppUpdateManager updateManager;

    public AppUpdateResumeListener(Activity activity, AppUpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo updateInfo) {
        // A failed intent send is only printed.
        if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // This uses request code 1992, the same one AppUpdateStartListener uses, so the
                // activity's result handling treats a resumed flow the same as a new one.
                updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 1992);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
