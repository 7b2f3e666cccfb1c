/*
 * Background task that deletes the app's Firebase instance ID through FirebaseInstanceId.
 */
package activity;

import android.util.Log;

import background.BackgroundTask;

import com.bs.ecommerce.ui.activity.BaseMainActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


public class DeleteFcmTokenTask extends BackgroundTask {
    public DeleteFcmTokenTask(BaseMainActivity baseMainActivity) {
    }

    @Override
    public void doInBackground() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (Exception e) {
            // Any Exception is swallowed after being recorded in Crashlytics and logged with its
            // message, so a failed deletion does not end the task abnormally.
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("DeleteToken", "deleteToken failed." + e.getMessage(), e);
        }
    }
}
