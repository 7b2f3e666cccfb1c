package activity;

import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import com.bs.ecommerce.ui.activity.BaseMainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.Objects;


/**
 * Resumes an update already in progress; first is the activity and second the update manager.
 */
public final class ContextEventCheck
        implements OnSuccessListener {
    public final Object first;
    public final Object second;

    public ContextEventCheck(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void onSuccess(Object obj) {
        final BaseMainActivity activity = (BaseMainActivity) first;
        final AppUpdateManager updateManager = (AppUpdateManager) second;
        final AppUpdateInfo updateInfo = (AppUpdateInfo)obj;

        int flexible_allowed_days_since_last_update = BaseMainActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);

        // Unlike UpdateCompleteListener, starts the update only when an update is already in
        // progress (3). A failed intent send is only printed.
        if (updateInfo.updateAvailability() == 3) {
            try {
                updateManager.startUpdateFlowForResult(updateInfo, 1, activity, 1992);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
