/*
 * Turns the end of an asynchronous push topic task into one log line under a tag and action label
 * fixed at construction: an info line on success, or an error line carrying the task's exception
 * otherwise.
 */
package push;

import android.util.Log;

import com.bs.ecommerce.service.HMSMessagingService;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Logs how subscribing the push token to the regional topic ended; with another tag and action,
 * how any push topic request ended.
 */
public class RegionalSubscribeListener implements OnCompleteListener<Void> {

    public final String tag;
    public final String action;

    /**
     * Fixes the tag and the action label used for the regional topic subscription.
     */
    public RegionalSubscribeListener(HMSMessagingService service) {
        this("HMSMessagingService", "subscribe to regional topic");
    }

    public RegionalSubscribeListener(String tag, String action) {
        this.tag = tag;
        this.action = action;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i(tag, action + " complete");
        } else {
            Log.e(tag, action + " failed: " + task.getException());
        }
    }
}
