/*
 * Drives the started app through AppDriver against a local backend and checks that failed loads
 * end on the reload or error screen, and that retrying brings home back. Before each test, start
 * routes every thread's uncaught exceptions into crashes and only then starts the driver. After
 * each test, stop shuts the driver down, restores the default handler and fails the test if
 * anything crashed. The server-failure test swaps the backend for a bare HttpServer on the same
 * port that answers 500 to every path, then puts a fresh BackendServer back on that port before
 * tapping Reintentar. The offline test instead clears the active network in the shadow
 * ConnectivityManager and restores it before retrying.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.click;
import static start.AppDriver.findText;
import static start.AppDriver.shown;
import static start.AppDriver.until;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bs.ecommerce.ui.activity.MainActivity;
import com.pfcti.clubpromerica.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.BackendServer;
import start.AppDriver;

/**
 * Failures from Inicio and their reload, from the started app: the server answering errors (the reload
 * screen retries by itself, then "Reintentar" once the server is back) and the network off (the error screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReloadJobsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver and crash
     * list.
     */
    private final AppDriver driver = new AppDriver();
    /** What ended a thread of the app (on a device, the app with it). */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        // Installed before the driver starts, so a crash during app start-up is collected too
        // rather than lost.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        driver.start();
    }

    @After
    public void stop() {
        driver.stop();
        // Cleared before the assertion, so a failing assertion still leaves no handler pointing at
        // this test's list for later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Comparing against an empty list makes a failure print every collected throwable.
        assertEquals(Collections.emptyList(), crashes);
    }

    /** A finger's tap at the middle of the view, sent to the window as the screen sends it. */
    private static void tap(MainActivity main, View v) {
        // Coordinates are window-relative because the events go to the decor view. For example, a
        // view at (20, 600) that is 120 by 48 px is tapped at (80, 624).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        // Unlike a direct click, this passes through the window's touch dispatch, so anything that
        // handles touches on the way takes part.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, which makes a short press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Moves the main looper 50 ms ahead so the click posted by the up event is delivered
        // before the caller goes on.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aColdStartWithTheServerDownShowsTheReloadScreenAndItsButton() throws Exception {
        // The backend is stopped before the activity exists, so the very first load fails.
        driver.server.stop();
        MainActivity main = driver.main();
        until("the reload screen", () -> shown(main, R.id.tv_error_text));
        // The button shows only after the screen's own retries end, so this waits past all of
        // them.
        until("\"Reintentar\" once the screen's own tries are used up", () -> shown(main, R.id.btn_reload));
        // The progress overlay must be gone once the reload screen and its button are up.
        assertNull("the progress overlay over the reload screen", shown(main, R.id.rl_main_root));
    }

    @Test
    public void aProductTappedWhileTheServerFailsShowsTheReloadScreenAndReintentarBringsHomeBack() throws Exception {
        MainActivity main = driver.home();
        // The port is kept so that the failing server, and later the fresh backend, sit at the
        // address the app already calls.
        int port = new URL(driver.server.baseUrl()).getPort();
        driver.server.stop();
        AtomicInteger settings = new AtomicInteger();
        // Bound to loopback on that port. A backlog of 0 leaves the queue size to the system
        // default.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        failing.createContext("/", ex -> {
            // Only settings requests are counted, matched by the end of the path; every path still
            // gets the 500.
            if (ex.getRequestURI().getPath().endsWith("/inicialization")) {
                settings.incrementAndGet();
            }
            byte[] body = "{\"StatusCode\":500,\"Message\":\"Error interno\"}".getBytes(StandardCharsets.UTF_8);
            // The length is sent up front so the body is read whole, then close ends the exchange.
            ex.sendResponseHeaders(500, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        failing.start();
        // Declared outside the try so the tap made after the backend returns can reach the button
        // found inside.
        View reload;
        try {
            click(until("a featured product", () -> findText(main.getWindow().getDecorView(), "Teléfono Alfa")));
            until("the reload screen", () -> shown(main, R.id.tv_error_text));
            reload = until("\"Reintentar\" once the screen's own tries are used up", () -> shown(main, R.id.btn_reload));
            // Exactly three settings requests must arrive before the button appears; more or fewer
            // fails.
            assertEquals("the settings asked again by each of the screen's own tries", 3, settings.get());
        } finally {
            // Stopped in finally with no delay, so the port is freed even when a wait fails, and
            // is free for the new backend below.
            failing.stop(0);
        }
        // The new backend reuses the driver's seed, so the home data can again contain the product
        // looked for below.
        driver.server = new BackendServer(port, driver.seed);
        driver.server.start();
        tap(main, reload);
        until("home again", () -> shown(main, R.id.tl_Home));
        AppDriver.settle(main);
        until("the featured products again", () -> findText(main.getWindow().getDecorView(), "Teléfono Alfa"));
    }

    @Test
    public void aProductTappedOfflineShowsTheErrorScreenAndReintentarBringsHomeBack() throws Exception {
        MainActivity main = driver.home();
        // The current network info is kept so it can be put back; setting it to null leaves the
        // app with no active network.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        click(until("a featured product", () -> findText(main.getWindow().getDecorView(), "Teléfono Alfa")));
        TextView message = until("the error screen", () -> (TextView) shown(main, R.id.tv_error_text));
        // The text must be the app's error_internet_generic string, not a server message.
        assertEquals(main.getString(R.string.error_internet_generic), message.getText().toString());
        // Restored before Reintentar, so the retry finds a network.
        network.setActiveNetworkInfo(online);
        tap(main, until("\"Reintentar\"", () -> shown(main, R.id.btn_reload)));
        until("home again", () -> shown(main, R.id.tl_Home));
        AppDriver.settle(main);
        until("the featured products again", () -> findText(main.getWindow().getDecorView(), "Teléfono Alfa"));
    }
}
