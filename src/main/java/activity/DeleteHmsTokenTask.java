/*
 * Background task that deletes the Huawei push token for this app, reading the app ID from
 * resources and using the "HCM" scope. Failures raised as ApiException go to AGConnect crash
 * reporting and the log; other exceptions are not caught here.
 */
package activity;

import android.util.Log;

import background.BackgroundTask;

import com.bs.ecommerce.ui.activity.BaseMainActivity;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.pfcti.clubpromerica.R;

public class DeleteHmsTokenTask extends BackgroundTask {
    public final BaseMainActivity activity;

    public DeleteHmsTokenTask(BaseMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doInBackground() {
        try {
            String appId = activity.getString(R.string.huawei_app_id);
            String scope = "HCM";
            HmsInstanceId.getInstance(activity.getApplicationContext()).deleteToken(appId, scope);
            // Logged only when deleteToken returns without throwing.
            Log.i("DeleteToken", "deleteToken success.");
        } catch (ApiException e) {
            AGConnectCrash.getInstance().recordException(e);
            Log.e("DeleteToken", "deleteToken failed." + e.getMessage(), e);
        }
    }
}
