// Stand-in for the monitoring agent's entry and exit hooks (the agent's auto-instrumentation calls;
// no registry serves the agent). Each user action (a click, an item or page selection, a pull to
// refresh) opens a timed action that endEvent closes, logging how long it took; the web-request
// hooks hand on to the wrapped connection.
package app.timing;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.Deque;

public class Analytics {

    static final Deque<String> ACTIONS = new ArrayDeque<>();
    static final Deque<Long> STARTS = new ArrayDeque<>();

    public static void trackClick(View view) {
        open("click " + describe(view));
    }

    public static void trackItemSelected(View view) {
        open("select " + describe(view));
    }

    public static void trackScreen() {
        open("page");
    }

    public static void startTimer() {
        open("refresh");
    }

    public static void instrument(URLConnection connection) {
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public enum AnalyticsEvent {
        Clicked, ItemSelected, PageSelected, SwipeToRefresh
    }

    public static void endEvent(AnalyticsEvent event) {
        String action;
        long start;
        synchronized (Analytics.class) {
            if (Analytics.ACTIONS.isEmpty()) {
                return;
            }
            action = Analytics.ACTIONS.pop();
            start = Analytics.STARTS.pop();
        }
        Log.d("Analytics", event + " " + action + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
    }

    private static synchronized void open(String action) {
        ACTIONS.push(action);
        STARTS.push(SystemClock.elapsedRealtime());
    }

    private static String describe(View view) {
        if (view == null) {
            return "";
        }
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }
}
