/*
 * When the location-updates request task succeeds, writes one info line under the LocationService
 * tag; the Void result carries no data.
 */
package updates;

import android.util.Log;

import com.bs.ecommerce.service.LocationService;
import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Logs that the location updates were requested.
 */
public class RequestUpdatesSuccessListener implements OnSuccessListener<Void> {

    public final LocationService service;

    public RequestUpdatesSuccessListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Void result) {
        Log.i("LocationService", "location updates requested");
    }
}
