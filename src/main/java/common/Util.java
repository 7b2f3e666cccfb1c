package common;

import android.util.Log;

import com.bs.ecommerce.service.HMSMessagingService;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Logs how subscribing the push token to the country topic ended.
 */
public class Util implements OnCompleteListener<Void> {

    public final HMSMessagingService service;

    public Util(HMSMessagingService service) {
        this.service = service;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i("HMSMessagingService", "subscribe to country topic complete");
        } else {
            Log.e("HMSMessagingService", "subscribe to country topic failed: " + task.getException());
        }
    }
}
