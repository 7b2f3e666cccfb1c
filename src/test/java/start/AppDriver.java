/*
 * Drives the app through its startup screens inside Robolectric and waits on it between steps.
 * start() resets the static state an earlier test in the same JVM left behind, starts the server
 * from seed and lets the HTTP and JWT libraries pick their Android code paths. After that,
 * launcher() and next() build each activity, record its controller in started and point current at
 * it, and main(), home() and loggedIn() chain them. Every wait goes through until(), which runs
 * the main looper and, on timeout, prints the screen of current through describe(). stop() lets
 * MainActivity's calls finish, then ends every recorded activity and the server.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bs.ecommerce.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pfcti.clubpromerica.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

/**
 * Starts the app as its users do, against the backend stand-in, for the tests of its jobs: the server on
 * the port urls.xml names, the launcher activity from the manifest, its delay, MainActivity, and (home())
 * the first country chosen in the selector and the first-time login skipped. Call start() in @Before and
 * stop() in @After.
 */
public final class AppDriver {

    /**
     * A wall-clock limit measured with System.nanoTime, not the looper's clock, so it holds
     * however far until() moves the looper.
     */
    public static final long WAIT_MILLIS = 20_000;

    /** The activity whose screen a failed wait prints. */
    public static Activity current;

    /**
     * Read once when the driver is constructed, so the driver must be built inside the Robolectric
     * test environment.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until start() creates it; stop() checks for null so it also runs after a start() that
     * failed early.
     */
    public BackendServer server;
    /** The activities started here; stop() ends them, as the system does with its process. */
    private final java.util.List<ActivityController<? extends Activity>> started = new java.util.ArrayList<>();
    /** The seed the server starts from; a test may point it at a changed copy before start(). */
    public java.nio.file.Path seed = Paths.get(BackendServer.DEFAULT_SEED);

    /**
     * The order matters: static state is reset before anything creates activities, and the server
     * is running before any activity is launched, because the first screens call it at once.
     */
    public void start() throws Exception {
        openClickGuard();
        // The view-model factory keeps the first application it was given; a new test is a new process.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // With the cached factory cleared, the next view-model lookup builds a new one bound to
        // this test's application.
        factory.set(null, null);
        // A new process starts with AppInfo's initial values; an earlier test of the class changed them.
        for (java.lang.reflect.Field f : config.AppInfo.class.getFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                // Booleans become false and Strings empty; fields of any other type are written
                // back with their current value, so only boolean and String fields actually
                // change.
                f.set(null, f.getType() == boolean.class ? (Object) false : f.getType() == String.class ? "" : f.get(null));
            }
        }
        // A device has an id; Robolectric's settings start without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1f0c2a9b7e4f36");
        // Boolean.getBoolean is true only when the system property start.log equals "true",
        // ignoring case.
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        // The port comes from the URL the app itself uses, so app and server agree; URL.getPort
        // gives -1 when that URL names no port.
        server = new BackendServer(new URL(app.getString(R.string.regional_api_url)).getPort(),
                seed);
        server.start();
        // On a device Retrofit hands replies to the main thread and jjwt encodes with android.util.Base64;
        // both decide so by this property, which a JVM reports otherwise. Set only while these two pick
        // their platform (OkHttp's stays the JVM one).
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Loading with initialize set to true runs the static initializers now, while the
            // property reads Dalvik, so each class fixes its platform choice at this point.
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
            Class.forName("io.jsonwebtoken.impl.TextCodec", true, getClass().getClassLoader());
        } finally {
            // Restored in finally, so a missing class still leaves the JVM's real name in place
            // for the rest of the run.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The seed the server starts from, as read from its file. */
    public JsonObject seedData() throws java.io.IOException {
        // Reads the file at seed each time it is called, so after restartWith() it returns the
        // changed copy.
        return new JsonParser().parse(java.nio.file.Files.readString(seed)).getAsJsonObject();
    }

    /** Ends the app and the server, and starts them again from a copy of the seed that the test changes. */
    public void restartWith(java.util.function.Consumer<JsonObject> change) throws Exception {
        // The copy is made from the current seed, so repeated restartWith() calls stack their
        // changes. For example, a second call edits a file that already carries the first call's
        // change.
        java.nio.file.Path copy = java.nio.file.Files.createTempFile("seed", ".json");
        JsonObject json = seedData();
        change.accept(json);
        java.nio.file.Files.writeString(copy, json.toString());
        // stop() comes before the seed is swapped, so the old server shuts down cleanly. start()
        // then builds the new one from the copy.
        stop();
        seed = copy;
        start();
    }

    public void stop() {
        // Controllers are ended in the order they were started, launcher first.
        for (ActivityController<? extends Activity> c : started) {
            try {
                // Only MainActivity has the Retrofit client and error fragment that settle()
                // watches.
                if (c.get() instanceof MainActivity && !c.get().isDestroyed()) {
                    settle((MainActivity) c.get()); // replies still on their way would reach the next test's screen
                }
            } catch (Exception | AssertionError stillBusy) {
                // a failed test may leave calls that never end; the activity ends all the same
            }
            try {
                // Each call moves the activity one step along Robolectric's lifecycle.
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyEnded) {
                // a finished activity may have gone through these already
            }
        }
        // Cleared so that a later stop() does not end the same controllers again.
        started.clear();
        if (server != null) {
            server.stop();
        }
        // Cleared so that a wait in the next test never prints a screen this test has ended.
        current = null;
    }

    /** ButterKnife's click guard is static: a click of an earlier test whose re-enabling runnable never ran leaves it shut. */
    public static void openClickGuard() {
        try {
            // The flag is read and written through reflection. A missing field fails the test with
            // an AssertionError instead of letting it run with clicks ignored.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** How many of the requests the server has taken so far contain the given part (method, path, body). */
    public int served(String part) {
        // Counts requests, not matches: a request containing part twice counts once. The server
        // must have been started, since server is dereferenced here.
        int n = 0;
        // The list's monitor is held while iterating, so the loop reads the list under the same
        // lock that any server code synchronizing on it also holds.
        synchronized (server.requests) {
            for (String r : server.requests) {
                n += r.contains(part) ? 1 : 0;
            }
        }
        return n;
    }

    /** The launcher activity of the manifest, set up as the system starts it. */
    public Activity launcher() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Asks the package manager which activity answers MAIN with LAUNCHER for this package, as
        // a home screen would.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        // Makes the intent explicit, so activityClass() can read its component.
        launch.setClassName(app, launcher.activityInfo.name);
        started.add(Robolectric.buildActivity(activityClass(launch), launch).setup());
        // Updated here so that a later failed wait prints this activity's screen.
        current = started.get(started.size() - 1).get();
        return current;
    }

    /** The activity the given one starts next, set up and visible. */
    public Activity next(String what) throws Exception {
        // The shadow application's getNextStartedActivity gives null until an activity has been
        // started, and it removes the intent it returns. Because of that, until() keeps polling,
        // and a second next() waits for a further start.
        Intent next = until(what, () -> shadowOf(app).getNextStartedActivity());
        started.add(Robolectric.buildActivity(activityClass(next), next).setup().visible());
        current = started.get(started.size() - 1).get();
        return current;
    }

    /** Launcher, splash, MainActivity: the main screen as the splash hands it on. */
    public MainActivity main() throws Exception {
        Activity splash = launcher();
        Activity main = next("the splash to start the next screen");
        // The splash must finish itself when it hands on. If it stayed open, pressing back would
        // return to it.
        assertTrue(splash.isFinishing());
        // Throws ClassCastException if the splash started anything other than MainActivity.
        return (MainActivity) main;
    }

    /** The main screen with the server's first country chosen (where the selector shows) and the home tabs shown. */
    public MainActivity home() throws Exception {
        MainActivity main = main();
        JsonObject countries = get(app.getString(R.string.regional_api_url));
        // The country selector and the first-time login screen are awaited only when the server
        // lists more than one country. With exactly one, the flow goes straight to the tabs.
        if (countries.getAsJsonArray("countries").size() > 1) {
            String name = countries.getAsJsonArray("countries").get(0).getAsJsonObject().get("name").getAsString();
            click(until("the country selector", () -> findText(main.getWindow().getDecorView(), name)));
            click(main.findViewById(R.id.bt_confirm_country));
            // until() returns the view its probe found, so the wait and the tap on that view are a
            // single step.
            click(until("the first-time login screen", () -> shown(main, R.id.txt_skip_login)));
        }
        until("the home tabs", () -> {
            // A tab bar that is shown but still empty counts as not ready, so the probe returns
            // null and the wait goes on.
            TabLayout t = (TabLayout) shown(main, R.id.tl_Home);
            return t != null && t.getTabCount() > 0 ? t : null;
        });
        // Lets replies still in flight land before the test inspects the screen.
        settle(main);
        return main;
    }

    /** The main screen with the server's first country chosen and its seed user logged in on the first-time login screen. */
    public MainActivity loggedIn() throws Exception {
        return loggedIn(0);
    }

    /** As loggedIn(), with the seed's user at that index. */
    public MainActivity loggedIn(int user) throws Exception {
        // Unlike home(), this always waits for the country selector, so it expects a server that
        // lists more than one country.
        MainActivity main = main();
        JsonObject countries = get(app.getString(R.string.regional_api_url));
        String name = countries.getAsJsonArray("countries").get(0).getAsJsonObject().get("name").getAsString();
        click(until("the country selector", () -> findText(main.getWindow().getDecorView(), name)));
        click(main.findViewById(R.id.bt_confirm_country));
        until("the first-time login screen", () -> shown(main, R.id.txt_skip_login));
        // The user index must lie within the seed's users array, or get() throws
        // IndexOutOfBoundsException. The keys Email and Password must be present in that entry.
        JsonObject u = seedData().getAsJsonArray("users").get(user).getAsJsonObject();
        String email = u.get("Email").getAsString();
        String password = u.get("Password").getAsString();
        ((TextView) main.findViewById(R.id.et_email)).setText(email);
        ((TextView) main.findViewById(R.id.et_password)).setText(password);
        click(main.findViewById(R.id.btn_login));
        // The home tabs appear only after the login reply has been handled, so their appearance
        // marks a successful login.
        until("the home tabs after the login", () -> shown(main, R.id.tl_Home));
        settle(main);
        return main;
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; getComponent() returns null for an implicit intent,
        // and this line then throws a NullPointerException.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Runs the main looper (its clock 50 ms a round) while the Timer and OkHttp threads do their work,
     * until probe gives a value other than null or false; fails after WAIT_MILLIS with what the screen shows.
     */
    public static <T> T until(String what, Callable<T> probe) throws Exception {
        // Every round takes at least 10 ms of real time, so there are at most about 2000 rounds.
        // Over those rounds the looper clock moves at most about 100 s, enough for timer delays
        // well beyond WAIT_MILLIS.
        long giveUp = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(WAIT_MILLIS);
        while (true) {
            // Moves the looper clock 50 ms and runs what falls due, so posted and delayed work
            // such as the splash delay progresses without real waiting.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            T value = probe.call();
            // Any non-null value counts except Boolean.FALSE, so probes may return a view, a count
            // or true.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // The deadline is checked after the probe, so a probe that succeeds in the last round
            // still returns its value.
            if (System.nanoTime() > giveUp) {
                StringBuilder screen = new StringBuilder();
                if (current != null) {
                    describe(current.getWindow().getDecorView(), 0, screen);
                }
                fail("waited " + WAIT_MILLIS + " ms for " + what + "; the screen shows:\n" + screen);
            }
            // The short real sleep leaves time for the Timer and OkHttp threads to post their
            // results before the next round.
            Thread.sleep(10);
        }
    }

    /** Waits until the app has no API call in flight or reload pending, and its replies are handled. */
    public static void settle(MainActivity main) throws Exception {
        // Assumes main.retrofit was built on an OkHttpClient; its dispatcher counts the calls
        // running and queued.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) main.retrofit.callFactory()).dispatcher();
        // A one-element array, because the lambda cannot assign to a local variable.
        int[] quiet = {0};
        until("the app's calls to end", () -> {
            boolean idle = calls.runningCallsCount() + calls.queuedCallsCount() == 0
                    && (main.errorFragment == null || main.errorFragment.task == null
                        || main.errorFragment.task.getStatus() == android.os.AsyncTask.Status.FINISHED)
                    && shadowOf(android.os.Looper.getMainLooper()).isIdle();
            // Any busy round resets the count, because a reply handled on the looper may start a
            // new call. For example, idle, idle, busy, idle, idle, idle returns on the sixth
            // round.
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        });
    }

    /** Taps the view, or its nearest parent that takes taps, with the looper run before and after. */
    public static void click(View v) {
        // Running the looper first lets pending layout and re-enabling work happen; running it
        // afterwards handles what the click posted.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        clickable(v).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** Taps the bottom bar's item with that menu id. */
    public static void tab(MainActivity main, int item) {
        click(main.bnMenu.findViewById(item));
    }

    public static View shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        // isShown is true only when this view and all its ancestors are visible and attached to a
        // window, so views on hidden screens give null.
        return v != null && v.isShown() ? v : null;
    }

    /** The shown text view with that id once it holds some text (a server's reply has filled it), else null. */
    public static TextView filled(Activity activity, int id) {
        TextView v = (TextView) shown(activity, id);
        return v != null && v.getText().length() > 0 ? v : null;
    }

    public static TextView findText(View v, String text) {
        // Matches by contains, not equals: searching for "Home" also finds "Home page". The search
        // is depth first, and the first match in child order wins.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        // Hidden containers are still walked, but their children fail the isShown test, so none of
        // them is returned.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View clickable(View v) {
        // Climbs until it finds a view with a click listener or reaches the top, where the parent
        // is no longer a View. If no view on the way has a listener, the topmost view is returned,
        // and clicking it may do nothing.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static JsonObject get(String url) throws Exception {
        // A blocking GET on the calling thread, so the server must be running. The reply must be a
        // JSON object, or getAsJsonObject() throws IllegalStateException.
        try (InputStream in = new URL(url).openStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** One line a visible view that shows a text, a title or (a picture) a description; indented under its shown parent. */
    public static void describe(View v, int depth, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree.
        if (!v.isShown()) {
            return;
        }
        String shows = null;
        // TextView is tested first, so buttons and other TextView subclasses are shown by their
        // text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            shows = "\"" + ((TextView) v).getText() + "\"";
        } else if (v instanceof Toolbar && ((Toolbar) v).getTitle() != null && ((Toolbar) v).getTitle().length() > 0) {
            shows = "title \"" + ((Toolbar) v).getTitle() + "\"";
        } else if (v instanceof TabLayout) {
            shows = ((TabLayout) v).getTabCount() + " tabs";
        } else if (v instanceof ImageView && v.getContentDescription() != null) {
            shows = "picture \"" + v.getContentDescription() + "\"";
        }
        if (shows != null) {
            String id = "";
            try {
                id = v.getId() != View.NO_ID ? "#" + v.getResources().getResourceEntryName(v.getId()) : "";
            } catch (android.content.res.Resources.NotFoundException generated) {
                // an id made at run time has no name
            }
            out.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(id).append(": ").append(shows).append('\n');
            // Depth grows only under views that printed a line. A textless layout holding a
            // TextView therefore leaves the text at the layout's own depth.
            depth++;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                describe(((ViewGroup) v).getChildAt(i), depth, out);
            }
        }
    }
}
