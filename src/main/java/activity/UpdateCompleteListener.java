package activity;

import android.content.IntentSender;

import com.bs.ecommerce.ui.activity.BaseMainActivity;

import java.util.Date;
import java.util.Objects;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Starts an immediate update when the Play Store reports one; first is the activity and second the
 * update manager.
 */
public final class UpdateCompleteListener
        implements OnSuccessListener {
    public final Object first;

    public final Object second;

    public UpdateCompleteListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess(Object obj) {
        final BaseMainActivity activity = (BaseMainActivity) first;
        final AppUpdateManager updateManager = (AppUpdateManager) second;
        final AppUpdateInfo updateInfo = (AppUpdateInfo)obj;

        int days_since_last_update = BaseMainActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);

        // Starts the update only when an update is available (2) and an immediate update (1) is
        // allowed. A failed intent send is only printed.
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            try {
                updateManager.startUpdateFlowForResult(updateInfo, 1, activity, 1992);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
