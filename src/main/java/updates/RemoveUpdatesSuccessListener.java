/*
 * When the task that removes location updates succeeds, writes one info line under the
 * LocationService tag; the Void result carries nothing to read.
 */
package updates;

import android.util.Log;

import com.bs.ecommerce.service.LocationService;
import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Logs that the location updates were removed.
 */
public class RemoveUpdatesSuccessListener implements OnSuccessListener<Void> {

    public final LocationService service;

    public RemoveUpdatesSuccessListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Void result) {
        Log.i("LocationService", "location updates removed");
    }
}
