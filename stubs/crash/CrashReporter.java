// Stand-in for the app's crash reporting service (Firebase Crashlytics, not in the served set):
// keeps the recorded exceptions of this run and logs them.
package crash;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public final List<Throwable> recorded = new ArrayList<>();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.e("CrashReporter", "recorded", throwable);
    }

    public void record(Throwable throwable) {
        recordException(throwable);
    }
}
