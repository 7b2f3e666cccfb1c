/*
 * When the location-updates request task fails, writes one error line under the LocationService
 * tag and passes the exception, so its stack trace appears in the log.
 */
package updates;

import android.util.Log;

import com.bs.ecommerce.service.LocationService;
import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Logs that the location updates request failed.
 */
public class RequestUpdatesFailureListener implements OnFailureListener {

    public final LocationService service;

    public RequestUpdatesFailureListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("LocationService", "location updates request failed", e);
    }
}
