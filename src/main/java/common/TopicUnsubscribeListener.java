package common;

import android.util.Log;

import android.app.Activity;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Logs how leaving a country's push topic through HMS ended.
 */
public class TopicUnsubscribeListener implements OnCompleteListener<Void> {

    public final Activity activity;

    public TopicUnsubscribeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.i("CountryTopic", "unsubscribe Complete");
        } else {
            Log.e("CountryTopic", "unsubscribe failed: ret=" + task.getException().getMessage());
        }
    }
}
