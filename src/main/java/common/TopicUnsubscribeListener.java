package common;

import android.util.Log;

import com.bs.ecommerce.ui.activity.MainActivity;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

/**
 * Logs how leaving a country's push topic through HMS ended.
 */
public class TopicUnsubscribeListener implements OnCompleteListener<Void> {

    public final MainActivity activity;

    public TopicUnsubscribeListener(MainActivity activity) {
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
