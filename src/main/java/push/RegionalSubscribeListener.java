package push;

import android.util.Log;

import com.bs.ecommerce.service.HMSMessagingService;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Logs how subscribing the push token to the regional topic ended.
 */
public class RegionalSubscribeListener implements OnCompleteListener<Void> {

    public final HMSMessagingService service;

    public RegionalSubscribeListener(HMSMessagingService service) {
        this.service = service;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i("HMSMessagingService", "subscribe to regional topic complete");
        } else {
            Log.e("HMSMessagingService", "subscribe to regional topic failed: " + task.getException());
        }
    }
}
