/*
 * Runs one end-to-end check of startup through AppDriver, with a fresh driver and server for each
 * test. The expected tab titles are worked out from the server's own replies, with no help from
 * the app, and are then compared with what the tab bar shows. print() and buildDir() are reached
 * only when the start.print property is set.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static start.AppDriver.shown;
import static start.AppDriver.until;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bs.ecommerce.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.pfcti.clubpromerica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Set;
import java.util.TreeSet;

/**
 * The app starts as its users start it: the launcher activity from the manifest, its delay, MainActivity,
 * the countries and settings from the backend stand-in (started on the port urls.xml names), a country
 * chosen in the selector, the first-time login screen skipped, and the home tabs titled as the settings
 * reply says. With -Dstart.print=true it prints what the screen shows and, where Robolectric's native
 * graphics run (-Drobolectric.graphicsMode=NATIVE, Linux x86_64 / macOS / Windows), saves it as
 * app-start.png in the build folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppStartTest {

    /**
     * JUnit creates a new instance for every test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() throws Exception {
        driver.start();
    }

    @After
    public void stopServer() {
        driver.stop();
    }

    @Test
    public void launcherReachesTheHomeTabsOfTheServersSettings() throws Exception {
        MainActivity main = driver.home();

        JsonObject country = AppDriver.get(driver.app.getString(R.string.regional_api_url))
                .getAsJsonArray("countries").get(0).getAsJsonObject();
        // The first country's pathCode fills the api_url format, and inicialization is appended.
        // The test reads Data.Settings from that reply, the same request the app makes.
        JsonObject settings = AppDriver.get(String.format(driver.app.getString(R.string.api_url),
                country.get("pathCode").getAsString()) + "inicialization").getAsJsonObject("Data").getAsJsonObject("Settings");
        Set<String> expected = new TreeSet<>();
        for (String pair : settings.get("MobileHeaderMenu").getAsString().split(",")) {
            // MobileHeaderMenu holds comma-separated key:title pairs, and the title is the part
            // after the first colon. For example, "1:Home,2:Offers" gives {Home, Offers}. A pair
            // without a colon throws ArrayIndexOutOfBoundsException.
            expected.add(pair.split(":")[1]);
        }
        TabLayout tabs = until("the home tabs", () -> (TabLayout) shown(main, R.id.tl_Home));
        Set<String> titles = new TreeSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Both sides are sorted sets, so the comparison ignores tab order and duplicate titles.
        assertEquals(expected, titles);
        // The main screen must stay open after startup, not hand on to another activity.
        assertFalse(main.isFinishing());

        if (Boolean.getBoolean("start.print")) {
            print(main);
        }
    }

    /** The texts and titles of the visible views, by depth, then the screenshot where it can be drawn. */
    private static void print(MainActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("=== " + activity.getClass().getSimpleName() + " shows ===\n");
        AppDriver.describe(root, 0, out);
        System.out.print(out);
        // Drawing needs Robolectric's native graphics. Without them the test only prints the text
        // tree and explains why there is no picture.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("(no screenshot: Robolectric's native graphics are off; they run with"
                    + " -Drobolectric.graphicsMode=NATIVE on Linux x86_64, macOS and Windows, not on "
                    + System.getProperty("os.name") + " " + System.getProperty("os.arch") + ")");
            return;
        }
        // The bitmap takes the decor view's laid-out size, which follows the screen qualifiers in
        // @Config.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(buildDir(), "app-start.png");
        try (OutputStream file = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality argument for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** The build folder (target/, or -Dbuild.dir's) holding test-classes. */
    private static File buildDir() throws Exception {
        URL config = AppStartTest.class.getClassLoader().getResource("com/android/tools/test_config.properties");
        if (config != null && "file".equals(config.getProtocol())) {
            // Five parents up from the properties file give the build folder. For example,
            // target/test-classes/com/android/tools/test_config.properties yields target.
            return new File(config.toURI()).getParentFile().getParentFile().getParentFile().getParentFile().getParentFile();
        }
        // Used when the resource is missing or sits inside a jar; the path is resolved against the
        // working directory.
        return new File("target");
    }
}
