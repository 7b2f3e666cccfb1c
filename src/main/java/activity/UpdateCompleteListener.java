package activity;

import android.content.IntentSender;

import com.bs.ecommerce.ui.activity.BaseMainActivity;

import java.util.Date;
import java.util.Objects;

import listeners.SuccessListener;

import remote.RemoteFetchException;

import tasks.TaskCompletionHandler;
import tasks.TaskResult;

/**
 * One class for two callbacks: first and second hold different types in each use, and each method
 * casts them to the types it expects.
 */
public final class UpdateCompleteListener
        implements TaskCompletionHandler, SuccessListener {
    public final Object first;

    public final Object second;

    public UpdateCompleteListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object onComplete(TaskResult task) {
        final com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) first;
        final Date date = (Date) second;
        int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        Objects.requireNonNull(fetchHandler);
        // Success stores status -1 with the fetch time. A RemoteFetchException stores 2, and any
        // other exception stores 1. A null exception writes nothing. Every write holds the
        // metadata lock.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b metadata = fetchHandler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof RemoteFetchException) {
                    com.google.firebase.remoteconfig.internal.b metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the task unchanged for the next step in the chain.
        return task;
    }

    @Override
    public void onSuccess(Object obj) {
        final BaseMainActivity activity = (BaseMainActivity) first;
        final com.google.android.play.core.appupdate.b updateManager = (com.google.android.play.core.appupdate.b) second;
        final com.google.android.play.core.appupdate.a_2 updateInfo = (com.google.android.play.core.appupdate.a_2)obj;

        int days_since_last_update = BaseMainActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);

        // Starts the update only when updateInfo.a is 2 and c(1) gives a non-null result. A failed
        // intent send is only printed.
        if (updateInfo.a == 2 && (updateInfo.a(com.google.android.play.core.appupdate.c_2.c(1)) != null)) {
            try {
                updateManager.b(updateInfo, 1, activity, 1992);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
