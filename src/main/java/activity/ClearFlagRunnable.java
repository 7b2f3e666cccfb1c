/*
 * Runnable that disarms the activity's back-press flag by setting backPressArmed to false when
 * run.
 */
package activity;

import com.bs.ecommerce.ui.activity.BaseMainActivity;

public class ClearFlagRunnable implements Runnable {
    public final BaseMainActivity activity;

    public ClearFlagRunnable(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressArmed = false;
    }
}
