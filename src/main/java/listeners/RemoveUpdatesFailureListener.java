/*
 * Failure listener for an hmf location task; it only logs, and the failure is not passed on.
 */
package listeners;

import android.app.Service;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Logs that the location service could not remove its location updates when it was destroyed.
 */
public class RemoveUpdatesFailureListener implements OnFailureListener {

    public final Service service;

    public RemoveUpdatesFailureListener(Service service) {
        this.service = service;
    }

    @Override
    public void onFailure(Exception e) {
        // Logs at error level under the LocationService tag, with the stack trace attached.
        Log.e("LocationService", "removeLocationUpdates failed: " + e.getMessage(), e);
    }
}
