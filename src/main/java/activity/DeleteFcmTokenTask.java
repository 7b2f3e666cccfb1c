package activity;

import android.util.Log;

import background.BackgroundTask;

import com.bs.ecommerce.ui.activity.BaseMainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import crash.CrashReporter;

import runnables.DispatchRunnable;

import tasks.ResultSource;

import tokens.TokenHolder;

public class DeleteFcmTokenTask extends BackgroundTask {
    /**
     * The activity argument is not kept.
     */
    public DeleteFcmTokenTask(BaseMainActivity baseMainActivity) {
    }

    @Override
    public void doInBackground() {
        // Any exception is reported to the crash reporter and logged, never rethrown.
        try {
            FirebaseMessaging.d().b();
            FirebaseMessaging messaging = FirebaseMessaging.d();
            TokenHolder tokenHolder = messaging.b;
            // With no holder, the work is handed to the messaging executor instead.
            if (tokenHolder != null) {
                tokenHolder.clear();
            } else {
                ResultSource source = new ResultSource<>();
                messaging.h.execute(new DispatchRunnable(messaging, source, 5));
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            Log.e("DeleteToken", "deleteToken failed." + e.getMessage(), e);
        }
    }
}
