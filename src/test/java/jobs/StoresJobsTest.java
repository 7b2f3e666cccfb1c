/*
 * Runs the started app with AppDriver against the local backend and checks the stores map, the
 * store search and its detail, the tag filter, background location with its restart job, push
 * registration and messages, and the permission and GPS dialogs. Location is controlled through
 * the shadow LocationManager: start enables the GPS provider, allowLocation grants the
 * permissions, deviceAt feeds a fix, and storesMap chains these before opening the stores tab.
 * Fragments are found by tag and waited on until resumed, and maps are judged by their marker
 * count, so helpers return null while a screen is not ready. The backend's recorded requests and
 * device registrations show what the app sent.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.click;
import static start.AppDriver.shown;
import static start.AppDriver.until;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.MyApplication;
import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.service.HMSMessagingService;
import com.bs.ecommerce.service.LocationJobService;
import com.bs.ecommerce.service.LocationRestarterBroadcastReceiver;
import com.bs.ecommerce.service.LocationService;
import com.bs.ecommerce.ui.activity.MainActivity;
import com.bs.ecommerce.ui.activity.SplashScreenActivity;
import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.bs.ecommerce.ui.fragment.CloseCommerceSearchFragment;
import com.bs.ecommerce.ui.fragment.CloseCommerceTagsFragment;
import com.google.gson.JsonObject;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.push.RemoteMessage;
import com.pfcti.clubpromerica.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import config.AppInfo;
import start.AppDriver;

/**
 * Stores, location and push jobs of the started app. Without Google Play services the app takes its
 * Huawei paths: the map, the fused location (on Android's LocationManager, set here through
 * Robolectric) and push kit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StoresJobsTest {

    /**
     * Latitude first, then longitude, as deviceAt reads them by index.
     */
    private static final double[] SAN_JOSE = {9.9333, -84.0833};
    private static final double[] CARTAGO = {9.8644, -83.9194};

    private final AppDriver driver = new AppDriver();
    /**
     * Set anew in start for each test; deviceAt and the GPS switch act on its shadow.
     */
    private LocationManager locations;

    @Before
    public void start() throws Exception {
        driver.start();
        locations = (LocationManager) driver.app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is on for every test, so only gpsOffShowsTheSettingsDialog has to turn it off.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stop() {
        driver.stop();
    }

    private void allowLocation() {
        // Both fine and coarse are granted. Tests that skip this reach the permission explanation
        // instead, as deniedLocationShowsTheDeniedDialog relies on.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void deviceAt(double[] at) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(at[0]);
        here.setLongitude(at[1]);
        // The fix is stamped with the current time rather than left at zero.
        here.setTime(System.currentTimeMillis());
        // The shadow hands the fix to the GPS provider, so every fix given here comes from GPS.
        shadowOf(locations).simulateLocation(here);
    }

    private static void storesTab(MainActivity main) {
        AppDriver.tab(main, R.id.im_close_stores);
    }

    /** The started app's stores tab, location allowed and the device at the place, once its map shows the markers. */
    private MainActivity storesMap(double[] at) throws Exception {
        // The permission and the fix come before home opens, so the stores tab finds both at once.
        allowLocation();
        deviceAt(at);
        MainActivity main = driver.home();
        storesTab(main);
        // Three markers is the count these tests expect with every tag on, near either place.
        map(main, 3);
        return main;
    }

    /** The store search opened from the map's menu, once it knows the device's location. */
    private static CloseCommerceSearchFragment search(MainActivity main) throws Exception {
        menu(main, R.id.action_search_commerce);
        // Null until the fragment tagged commerce_search exists and is resumed.
        CloseCommerceSearchFragment search = until("the store search", () -> {
            CloseCommerceSearchFragment f = (CloseCommerceSearchFragment) main.getSupportFragmentManager().findFragmentByTag("commerce_search");
            return f != null && f.isResumed() ? f : null;
        });
        // Results are listed by distance, so the search is of no use to the tests until its
        // location is set.
        until("the search to know the location", () -> search.location);
        return search;
    }

    private static CloseCommerceMapFragment map(MainActivity main, int markers) throws Exception {
        return until("the stores map with " + markers + " markers", () -> {
            CloseCommerceMapFragment f = (CloseCommerceMapFragment) main.getSupportFragmentManager().findFragmentByTag("close_commerces");
            // Requires an exact marker count, so a map still adding markers does not pass early.
            return f != null && f.isResumed() && f.huaweiMap != null && f.huaweiMap.getMarkers().size() == markers ? f : null;
        });
    }

    private static List<String> names(CloseCommerceMapFragment map) {
        List<String> names = new ArrayList<>();
        for (Marker m : map.huaweiMap.getMarkers()) {
            // Each marker's tag holds its Commerce. Sorting the names makes the comparison
            // independent of the order the markers were added.
            names.add(((Commerce) m.getTag()).getName());
        }
        Collections.sort(names);
        return names;
    }

    private static void menu(MainActivity main, int id) {
        // Clicks the toolbar item through the activity's shadow, then drains the main looper so
        // whatever the click posts runs before returning.
        shadowOf(main).clickMenuItem(id);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        TextView v = root.findViewById(id);
        // Returns null for a view not on screen, so asserting a text also asserts that it shows.
        return v.isShown() ? v.getText().toString() : null;
    }

    private static SearchView searchField(MainActivity main) throws Exception {
        return until("the store search field", () -> {
            // The search field is the menu item's action view; this is null until the menu is
            // built with it.
            MenuItem item = main.toolbar.getMenu().findItem(R.id.action_search_commerce);
            return item != null && item.getActionView() instanceof SearchView ? (SearchView) item.getActionView() : null;
        });
    }

    /** The names the search list shows, top to bottom, once it shows some. */
    private static List<String> results(CloseCommerceSearchFragment search) throws Exception {
        // Only rows laid out as children are read, so the list holds the rows on screen in display
        // order.
        RecyclerView list = until("the search results", () -> search.rvResults.getChildCount() > 0 ? search.rvResults : null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tv_commerce_name));
        }
        return names;
    }

    private static double distance(View row) {
        // Keeps only digits and dots; for example, "1.5 km" becomes 1.5. The unit is dropped, so
        // rows compared this way must share one unit.
        return Double.parseDouble(text(row, R.id.tv_distance).replaceAll("[^0-9.]", ""));
    }

    private String html(int id) {
        // Titles are HTML strings, so the markup is stripped to compare them with the text a
        // dialog shows.
        return android.text.Html.fromHtml(driver.app.getString(id)).toString();
    }

    /** The app's own preference store, as its settings screen writes it. */
    private static preferences.PreferenceStore prefs() {
        // Read from the app's component graph, so the test reads the store the app itself writes.
        return MyApplication.appComponent.preferenceStoreProvider.get();
    }

    @Test
    public void nearbyStoresShowAsMarkersAroundTheDeviceWithTheirSheet() throws Exception {
        // storesMap already waited for the markers; map is called again to get the fragment.
        CloseCommerceMapFragment map = map(storesMap(SAN_JOSE), 3);
        assertEquals(List.of("Restaurante Cartago", "Soda La Esquina", "Super Compras Escazú"), names(map));
        // The position may come after the markers; the map centres on it then.
        until("the map centred on the device", () -> map.huaweiMap.getCameraPosition() != null
                && Math.abs(map.huaweiMap.getCameraPosition().target.latitude - SAN_JOSE[0]) < 1e-6
                && Math.abs(map.huaweiMap.getCameraPosition().target.longitude - SAN_JOSE[1]) < 1e-6);

        // Clicks the view of the marker whose store name starts with Super, which opens that
        // store's sheet.
        for (Marker m : map.huaweiMap.getMarkers()) {
            if (((Commerce) m.getTag()).getName().startsWith("Super")) {
                click(m.view);
            }
        }
        View sheet = map.commerceBottomSheet;
        assertEquals("Super Compras Escazú", text(sheet, R.id.tv_business_name));
        assertEquals("Abierto", text(sheet, R.id.tv_business_status));
        assertEquals("Escazú centro", text(sheet, R.id.tv_address));
        assertEquals("TODO", text(sheet, R.id.tv_monday_schedule));
        assertEquals("2288-2222", text(sheet, R.id.tv_phone));

        click(map.fabDirections);
        Intent chooser = until("the navigation apps", () -> {
            Intent i = shadowOf(driver.app).getNextStartedActivity();
            // Any started activity that is not a chooser is dropped and the queue is read again,
            // until a chooser turns up.
            return i == null || Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : null;
        });
        // The chooser's main intent targets the com.huawei.maps.app package with the store's
        // coordinates as destination, and a com.waze intent is the first of its initial intents.
        Intent petal = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.huawei.maps.app", petal.getPackage());
        assertEquals("petalmaps://navigation?daddr=9.9189,-84.14", petal.getDataString());
        Intent waze = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("com.waze", waze.getPackage());
    }

    @Test
    public void storeSearchListsTheMatchingStoresNearestFirst() throws Exception {
        MainActivity main = storesMap(CARTAGO);
        CloseCommerceSearchFragment search = search(main);
        // With submit false only the text changes, as when typing, and no search is submitted.
        searchField(main).setQuery("centro", false);
        assertEquals(2, results(search).size());
        double nearer = distance(search.rvResults.getChildAt(0));
        double farther = distance(search.rvResults.getChildAt(1));
        // Parsed distances must not decrease from the first row to the second; the message prints
        // both.
        assertTrue(nearer + " before " + farther, nearer <= farther);
    }

    @Test
    public void aSearchResultOpensItsDetailAsOneMarkerAndCloseReturnsToTheMap() throws Exception {
        MainActivity main = storesMap(SAN_JOSE);
        CloseCommerceSearchFragment search = search(main);
        // A query matching one store, so the list has a single row to open.
        searchField(main).setQuery("Heredia", false);
        assertEquals(List.of("Farmacia Heredia"), results(search));
        click(search.rvResults.getChildAt(0));

        FragmentManager screens = main.getSupportFragmentManager();
        // Ready once resumed with a single marker, the chosen store's.
        CloseCommerceResultFragment detail = until("the store's detail", () -> {
            CloseCommerceResultFragment f = (CloseCommerceResultFragment) screens.findFragmentByTag("commerce_result");
            return f != null && f.isResumed() && f.huaweiMap != null && f.huaweiMap.getMarkers().size() == 1 ? f : null;
        });
        assertEquals("Farmacia Heredia", text(detail.commerceBottomSheet, R.id.tv_business_name));
        assertEquals("Frente al parque, Heredia", text(detail.commerceBottomSheet, R.id.tv_address));
        // The detail's map is kept so it can be checked after its fragment is gone.
        HuaweiMap detailMap = detail.huaweiMap;

        // Close pops the detail and the search under it at once (no looper turn in between).
        shadowOf(main).clickMenuItem(R.id.action_close);
        // Runs the pending pops now, so the checks below see the resulting back stack.
        screens.executePendingTransactions();
        assertTrue(screens.findFragmentByTag("close_commerces").isVisible());
        assertNull(screens.findFragmentByTag("commerce_result"));
        assertNull(screens.findFragmentByTag("commerce_search"));
        // An empty marker list on the kept map shows the detail cleared its map on close.
        assertTrue("the detail's map released", detailMap.getMarkers().isEmpty());
        AppDriver.settle(main);
        // Back on the stores map, all three markers come back.
        map(main, 3);
    }

    @Test
    public void aTagSwitchedOffIsKeptInRoomAndTheMapAsksForTheOthersOnly() throws Exception {
        MainActivity main = storesMap(SAN_JOSE);
        LiveData<List<Integer>> on = MyApplication.appComponent.tagSettingDaoProvider.get().getTagsOnList();
        // An empty observer that is never removed keeps the LiveData active, so getValue keeps
        // following Room's changes.
        on.observeForever(ids -> { });
        menu(main, R.id.action_tags);
        CloseCommerceTagsFragment tags = until("the server's tags", () -> {
            CloseCommerceTagsFragment f = (CloseCommerceTagsFragment) main.getSupportFragmentManager().findFragmentByTag("tags_settings");
            // Four rows means the server's tag list is bound.
            return f != null && f.rvTags != null && f.rvTags.getChildCount() == 4 ? f : null;
        });
        // Tags 1 and 2 are the ones on by default once the server's tags are stored.
        until("the server's default tags in Room", () -> List.of(1, 2).equals(on.getValue()));

        // Clicks the view showing Supermercados, which switches that tag off.
        AppDriver.findText(tags.rvTags, "Supermercados").performClick();
        until("the switch in Room", () -> List.of(1).equals(on.getValue()));
        main.onBackPressed();
        // Requests are matched on method, path and JSON body. After going back, only tag 1 may be
        // asked for.
        until("the map to ask for the stores of the tags left on", () -> driver.server.requests.contains(
                "POST /cr/geolocationcommerce/getallcommercebytags {\"identifiers\":[1]}"));
        AppDriver.settle(main);
        // Only the two stores under the remaining tag stay on the map.
        assertEquals(List.of("Restaurante Cartago", "Soda La Esquina"), names(map(main, 2)));
    }

    @Test
    public void backgroundLocationPostsPositionsAndRestartsWithItsJob() throws Exception {
        allowLocation();
        deviceAt(SAN_JOSE);
        MainActivity main = driver.home();
        // The same token the app obtained, used to look up its record at the server.
        String token = HmsInstanceId.getInstance(driver.app).getToken(driver.app.getString(R.string.huawei_app_id), "HCM");
        // Waits for both the server's record and the tokenSent flag the app stores after sending.
        until("the device registration", () -> driver.server.device(token) != null && prefs().getBoolean("tokenSent", false));
        Intent start = until("the location service to start", () -> {
            Intent i = shadowOf(driver.app).getNextStartedService();
            // Other started services are dropped until LocationService's start intent turns up.
            return i == null || LocationService.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        assertEquals("startService", start.getAction());

        // Built with the app's own start intent and given start id 1.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
        // A foreground notification shows the service went to the foreground on startService.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        JsonObject settings = AppDriver.get(String.format(driver.app.getString(R.string.api_url), "cr") + "inicialization")
                .getAsJsonObject("Data").getAsJsonObject("Settings");
        // The request interval is half the server's LocationIntervalMinutes, in ms; 10 minutes
        // gives 10 * 60 * 1000 / 2 = 300000. The 1000L makes the product a long.
        long interval = settings.get("LocationIntervalMinutes").getAsInt() * 60 * 1000L / 2;
        assertEquals(interval, shadowOf(locations).getLegacyLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());

        // A new fix at CARTAGO must reach the server as the device's LastPosition.
        deviceAt(CARTAGO);
        JsonObject position = until("the position at the server", () -> driver.server.device(token).getAsJsonObject("LastPosition"));
        assertEquals(CARTAGO[0], position.get("Latitude").getAsDouble(), 1e-6);

        // After a boot the receiver schedules the job; the job starts the service again.
        new LocationRestarterBroadcastReceiver().onReceive(driver.app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        JobScheduler jobs = driver.app.getSystemService(JobScheduler.class);
        // Job id 0 is the one the boot receiver scheduled.
        JobInfo job = jobs.getPendingJob(0);
        assertEquals(new ComponentName(driver.app, LocationJobService.class), job.getService());
        // onStartJob returns false, so the job ends at once after starting the service again.
        assertFalse(Robolectric.buildService(LocationJobService.class).create().get().onStartJob(null));
        assertEquals(LocationService.class.getName(), shadowOf(driver.app).getNextStartedService().getComponent().getClassName());

        // The settings switch turned off: the running service is told to stop and no job is left.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(driver.app, LocationService.class);
        // The shadow ActivityManager reports LocationService as running, so switching the setting
        // off finds a service to stop.
        shadowOf(driver.app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        AppDriver.settle(main);
        AppDriver.tab(main, R.id.im_more);
        click(until("the settings entry", () -> shown(main, R.id.cv_settings)));
        // Clicking the switch turns background location off, which sends stopService to the
        // running service.
        click(until("the location switch", () -> shown(main, R.id.swv_allowBackgroundLocationService)));
        Intent stop = shadowOf(driver.app).getNextStartedService();
        assertEquals("stopService", stop.getAction());
        // The stop intent is delivered to the same service with start id 2.
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // Once destroyed, the service must no longer be registered on the EventBus.
        assertFalse(EventBus.getDefault().isRegistered(service.get()));
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        new LocationRestarterBroadcastReceiver().onReceive(driver.app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the switch off, even a new boot schedules no job.
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void pushRegistersItsTokenJoinsTheTopicsAndShowsMessages() throws Exception {
        driver.home();
        String token = HmsInstanceId.getInstance(driver.app).getToken(driver.app.getString(R.string.huawei_app_id), "HCM");
        JsonObject device = until("the device registration", () -> driver.server.device(token));
        assertEquals(15, device.get("DeviceTypeId").getAsInt());
        String channel = driver.app.getString(R.string.default_notification_channel_id);
        // Both the channel topic and the channel topic suffixed with the country code must appear
        // among the topics kept in the hms_push preferences.
        Set<String> topics = until("the topics", () -> {
            Set<String> t = driver.app.getSharedPreferences("hms_push", Context.MODE_PRIVATE).getStringSet("topics", Set.of());
            return t.contains(channel) && t.contains(channel + "_" + AppInfo.countryCode) ? t : null;
        });
        assertNotNull(topics);

        ServiceController<HMSMessagingService> pushService = Robolectric.buildService(HMSMessagingService.class).create();
        HMSMessagingService push = pushService.get();
        push.onNewToken("a-new-token");
        // A token passed to onNewToken is registered at the server as well.
        until("the new token's registration", () -> driver.server.device("a-new-token"));

        Map<String, String> data = new HashMap<>();
        data.put("Title", "Oferta");
        data.put("Body", "2x1 hoy");
        // The Title and Body data keys must become the notification's title and text.
        push.onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = driver.app.getSystemService(NotificationManager.class);
        Notification shown = null;
        // If more than one notification is titled Oferta, the last one in the list is the one
        // checked.
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if ("Oferta".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                shown = n;
            }
        }
        assertNotNull("no notification titled Oferta", shown);
        assertEquals("2x1 hoy", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Opening the notification starts SplashScreenActivity.
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        pushService.destroy();
        // Gives true once the destroyed service has left the bus and null before, so until waits
        // for it.
        until("the service leaving the bus", () -> EventBus.getDefault().isRegistered(push) ? null : true);
    }

    @Test
    public void deniedLocationShowsTheDeniedDialog() throws Exception {
        MainActivity main = driver.home();
        storesTab(main);
        AlertDialog ask = until("the permission explanation", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && String.valueOf(shadowOf(d).getTitle())
                    .equals(html(R.string.location_permission_title)) ? d : null;
        });
        // The positive button leads to the permission request read just below.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Every requested permission is denied, in request order, through the activity's own
        // callback.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AlertDialog shownDialog = until("the denied dialog", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // A different dialog from the explanation, and showing.
            return d != ask && d.isShowing() ? d : null;
        });
        assertEquals(html(R.string.location_denied_title), String.valueOf(shadowOf(shownDialog).getTitle()));
        // The default is true, so this fails unless a denial writes false.
        assertFalse(prefs().getBoolean("allowBackgroundLocation", true));
    }

    @Test
    public void gpsOffShowsTheSettingsDialog() throws Exception {
        allowLocation();
        // Permission is granted but GPS is off, so the stores tab asks for the location settings
        // instead.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = driver.home();
        storesTab(main);
        AlertDialog gps = until("the GPS dialog", () -> ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(html(R.string.gps_required_title), String.valueOf(shadowOf(gps).getTitle()));
        click(gps.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button must open the system location-source settings.
        Intent settings = until("the location settings", () -> shadowOf(driver.app).getNextStartedActivity());
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
    }

    @Test
    public void aSearchUnderThreeCharactersSendsNothing() throws Exception {
        MainActivity main = storesMap(SAN_JOSE);
        CloseCommerceSearchFragment search = search(main);
        // Two characters, under the three a search needs.
        searchField(main).setQuery("So", false);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // No query was recorded, so the view model was never asked to search.
        assertNull(search.viewModel.getLastQuery());
        // The info text stays shown in place of the result list.
        assertTrue(search.tvInfoState.isShown());
        assertFalse(search.rvResults.isShown());
    }

    @Test
    public void leavingTheStoresMapReleasesItsMap() throws Exception {
        MainActivity main = storesMap(SAN_JOSE);
        // The map is kept so it can be checked after the stores tab is left.
        HuaweiMap stores = map(main, 3).huaweiMap;
        AppDriver.tab(main, R.id.im_home);
        AppDriver.settle(main);
        // Leaving the tab must clear the kept map's markers.
        assertTrue("the map released", stores.getMarkers().isEmpty());
    }
}
