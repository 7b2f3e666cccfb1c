/*
 * When the timer fires, schedules the move from the splash screen to the main activity on the
 * given handler. It then finishes the splash, so back does not return to it.
 */
package activity;

import android.content.Intent;
import android.os.Handler;

import com.bs.ecommerce.ui.activity.MainActivity;
import com.bs.ecommerce.ui.activity.SplashScreenActivity;

import java.util.TimerTask;

public class SplashDelayTask extends TimerTask {

    public final SplashScreenActivity activity;
    public final Handler handler;

    public SplashDelayTask(SplashScreenActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // postDelayed takes milliseconds, so 3000L adds three seconds on top of the timer's own
        // delay, and the Runnable runs on the handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }, 3000L);
    }
}
