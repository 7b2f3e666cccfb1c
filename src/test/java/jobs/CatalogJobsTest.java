/*
 * Exercises the catalog from the started app: banners and featured products on home, the web tabs
 * reached after a travel login, the promotions menu and the category grid with paging and back
 * navigation, a category banner, search with its length rule and call cancelling, the product
 * detail counters and the product request form. start logs nothing in but opens home, so main is
 * set before any test body runs. Helpers find views and text through AppDriver and wait with
 * until; served fetches a category's first page straight from the server, so the grid is compared
 * with the server's own answer rather than with fixed names.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.click;
import static start.AppDriver.findText;
import static start.AppDriver.filled;
import static start.AppDriver.shown;
import static start.AppDriver.until;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.data.network.response.CategoryResponseProm;
import com.bs.ecommerce.ui.activity.MainActivity;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.InfiniteViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.pfcti.clubpromerica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import java.util.ArrayList;
import java.util.List;

import config.AppInfo;
import retrofit2.Call;
import start.AppDriver;

/**
 * The catalog's jobs from the started app against the backend stand-in: home with banners and featured
 * products, its web tabs, the promotions menu, category browsing, the banner category, search, product
 * detail and product request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CatalogJobsTest {

    private final AppDriver driver = new AppDriver();
    private MainActivity main;

    @Before
    public void start() throws Exception {
        driver.start();
        // main is set for every test here, so the helpers can use it at once.
        main = driver.home();
    }

    @After
    public void stop() {
        // Runs after every test, failed ones included.
        driver.stop();
    }

    private View root() {
        // The decor view holds the whole window, toolbar and content alike, so searches from it
        // find text anywhere on the screen.
        return main.getWindow().getDecorView();
    }

    private TextView text(String text) throws Exception {
        // Waits until findText finds the text in the window and returns that view.
        return until("\"" + text + "\" on screen", () -> findText(root(), text));
    }

    private String title() {
        // String.valueOf turns a missing title into the text null, so an equals check fails
        // instead of throwing.
        return String.valueOf(main.getSupportActionBar().getTitle());
    }

    /** Promotions menu, then the category with the given parent and child names. */
    private void openCategory(String parent, String child) throws Exception {
        AppDriver.tab(main, R.id.im_promotions);
        click(text(parent));
        AppDriver.settle(main); // as a user waits for the parent's screen before choosing a child
        click(text(child));
    }

    private void type(String query) throws Exception {
        SearchView search = until("the search box", () -> (SearchView) shown(main, R.id.sv_search));
        // setQuery with submit false only changes the text; the tests rely on the app reacting to
        // the text as it changes, without a submit.
        search.setQuery(query, false);
    }

    @Test
    public void homeShowsTheBannersAndFeaturedProductsAndOpensTheTappedOne() throws Exception {
        SliderLayout slider = until("the banner slider", () -> (SliderLayout) shown(main, R.id.slider));
        InfiniteViewPager pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // The adapter repeats its pages endlessly, so getRealCount gives the number of banners,
        // two here, rather than the pager's page count.
        assertEquals(2, ((InfinitePagerAdapter) pager.getAdapter()).getRealCount());
        click(text("Teléfono Alfa"));
        // The spec text appearing shows that the detail has loaded before its name is checked.
        text("6 GB, 128 GB");
        assertEquals("Teléfono Alfa", ((TextView) until("the detail", () -> shown(main, R.id.tv_product_name))).getText().toString());
    }

    @Test
    public void marketTravelAndMultiStoreTabsLoadTheirPagesWithTheSession() throws Exception {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_Home);
        // Tab 2 asks for a travel login before anything loads; logging in there fills
        // AppInfo.sessionId, which the pages then carry.
        tabs.getTabAt(2).select();
        EditText email = until("the travel login", () -> (EditText) shown(main, R.id.et_email));
        email.setText("ana@example.com");
        ((EditText) main.findViewById(R.id.et_password)).setText("Clave123");
        click(main.findViewById(R.id.btn_login));
        until("a session", () -> !AppInfo.sessionId.isEmpty());
        String session = AppInfo.sessionId;
        int[] webViews = {R.id.wv_market, R.id.wv_travel, R.id.wv_multi};
        String[] paths = {"/web/market", "/web/travel", "/web/multistore"};
        // Tabs 1 to 3 are paired with the web view ids and paths by index i.
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i + 1).select();
            int id = webViews[i];
            // A null from the lambda means the web view is not shown yet or has not loaded
            // anything.
            String url = until("the page of tab " + (i + 1), () -> {
                WebView web = (WebView) shown(main, id);
                return web == null ? null : shadowOf(web).getLastLoadedUrl();
            });
            // Each URL must use http, hold its own path and carry the session id; the URL is the
            // failure message.
            assertTrue(url, url.startsWith("http://") && url.contains(paths[i]) && url.contains(session));
        }
    }

    /** The names the category grid shows once the app's calls have ended. */
    private List<String> grid() throws Exception {
        // Settling first means the grid holds the server's answer rather than a partial one.
        AppDriver.settle(main);
        RecyclerView grid = (RecyclerView) shown(main, R.id.rv_products);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so names of rows off screen are not included.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_cardLastDigits)).getText().toString());
        }
        return names;
    }

    /** The names of the server's first page of the category's products. */
    private List<String> served(int categoryId) throws Exception {
        List<String> names = new ArrayList<>();
        // The URL is the api_url resource formatted with the country path code, then
        // Category/<id>?pagenumber=1; the Name of each entry in Products gives the list, in the
        // server's order.
        for (JsonElement p : AppDriver.get(String.format(main.getString(R.string.api_url), AppInfo.countryPathCode)
                + "Category/" + categoryId + "?pagenumber=1").getAsJsonArray("Products")) {
            names.add(p.getAsJsonObject().get("Name").getAsString());
        }
        return names;
    }

    @Test
    public void promotionsMenuFromAnotherTabOpensTheChosenCategorysProducts() throws Exception {
        AppDriver.tab(main, R.id.im_more);
        AppDriver.settle(main);
        AppDriver.tab(main, R.id.im_promotions);
        AppDriver.settle(main);
        View menu = until("the promotions menu", () -> shown(main, R.id.eph_promotions_list));
        // the arrow expands a parent; its sub-category opens that category
        click(((View) findText(menu, "Hogar").getParent()).findViewById(R.id.iv_toggle));
        click(until("the sub-category", () -> findText(menu, "Cocina")));
        // Cocina is category 21: the grid must list exactly its served first page in order, and
        // both the title and the category strip name it.
        assertEquals(served(21), grid());
        assertEquals("Cocina", title());
        assertNotNull(findText(shown(main, R.id.rv_categories), "Cocina"));

        // Back returns to the menu, where one click on a category without sub-categories, category
        // 3, opens its grid directly.
        main.onBackPressed();
        View shownMenu = until("the promotions menu again", () -> shown(main, R.id.eph_promotions_list));
        click(until("the category without sub-categories", () -> findText(shownMenu, "Viajes")));
        assertEquals(served(3), grid());
        assertEquals("Viajes", title());
    }

    @Test
    public void aSubCategoryDrillsDownAndBackReturnsToTheParent() throws Exception {
        openCategory("Electrónica", "Celulares");
        RecyclerView grid = until("the grid", () -> (RecyclerView) shown(main, R.id.rv_products));
        // This sub-category holds three products.
        until("the products", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals("Celulares", title());
        // A sibling sub-category shown on the same screen; clicking it swaps both the grid and the
        // title.
        click(text("Computadoras"));
        until("the other sub-category's products", () -> findText(root(), "Teléfono Alfa") == null && findText(root(), "Laptop Delta") != null);
        assertEquals("Computadoras", title());
        // Back from the second sub-category goes to the parent rather than to the first one: its
        // title and products return, with the sibling still listed.
        main.onBackPressed();
        until("the parent's products", () -> "Electrónica".equals(title()) && findText(root(), "Teléfono Alfa") != null);
        text("Computadoras");
        // A second back leaves the categories for the promotions menu.
        main.onBackPressed();
        until("the promotions menu", () -> findText(root(), "Hogar") != null && shown(main, R.id.rv_products) == null);
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp") // a screen that holds fewer rows than a page
    public void scrollingTheGridLoadsTheNextPageUntilTheLast() throws Exception {
        openCategory("Hogar", "Cocina");
        RecyclerView grid = until("the grid", () -> (RecyclerView) shown(main, R.id.rv_products));
        // The first page holds four products.
        until("the first page", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        AppDriver.settle(main);
        grid.scrollBy(0, 100);
        // A small scroll on a screen shorter than a page reaches the end and requests page 2; the
        // grid then holds five, so page 2 brought one product.
        until("the next page", () -> driver.served("Category/21?pagenumber=2 ") > 0 && grid.getAdapter().getItemCount() == 5);
        // Page 2 must have been requested exactly once; the server's request log is the failure
        // message.
        assertEquals(String.valueOf(driver.server.requests), 1, driver.served("Category/21?pagenumber=2 "));
        grid.scrollBy(0, 1000);
        text("Sartén Lambda");
        AppDriver.settle(main);
        // Scrolling down again reaches the last product, but no page 3 is requested after the page
        // that came back short.
        assertEquals(0, driver.served("pagenumber=3"));
        main.onBackPressed();
        // Back to the parent shows its own products again.
        until("the parent's whole first page", () -> "Hogar".equals(title()) && findText(root(), "Licuadora Zeta") != null);
    }

    @Test
    public void homeBannerOfACategoryOpensItsGrid() throws Exception {
        SliderLayout slider = until("the banner slider", () -> (SliderLayout) shown(main, R.id.slider));
        // Auto-cycling is stopped so the slider stays on the second banner, position 1, while the
        // test finds and clicks it.
        slider.stopAutoCycle();
        slider.setCurrentPosition(1);
        ViewGroup pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        until("the second banner", () -> slider.getCurrentPosition() == 1);
        // currentPage gives null until a child matches the current item, so until keeps trying.
        click(until("its page", () -> currentPage(pager)));
        text("Licuadora Zeta");
        assertEquals("Hogar", title());
    }

    /** The page the pager shows: the child whose layout position is the pager's current item. */
    private static View currentPage(ViewGroup pager) throws Exception {
        // getCurrentItem is called by reflection because the pager is only known here as a
        // ViewGroup.
        int item = (Integer) pager.getClass().getMethod("getCurrentItem").invoke(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            Object params = pager.getChildAt(i).getLayoutParams();
            // The position field of each child's layout params is private, so it is read by
            // reflection after setAccessible.
            java.lang.reflect.Field position = params.getClass().getDeclaredField("position");
            position.setAccessible(true);
            // The child whose position equals the current item is the page on screen; pages the
            // pager keeps beside it carry other positions.
            if (position.getInt(params) == item) {
                return pager.getChildAt(i);
            }
        }
        // null when no child holds the current item yet.
        return null;
    }

    @Test
    public void searchInTheCategoryScreenShowsTheServersProductsOrTheEmptyState() throws Exception {
        openCategory("Hogar", "Cocina");
        text("Licuadora Zeta");
        type("Te");
        // Two letters send nothing; the third brings the server's result, shown by the product
        // that appears next.
        type("Tel");
        text("Teléfono Beta");
        // A query that matches nothing brings up the empty state.
        type("Telx");
        until("the empty state", () -> shown(main, R.id.rl_empty_state));
    }

    @Test
    public void productDetailCountsAViewAndALikeAndBackReturnsToTheList() throws Exception {
        openCategory("Hogar", "Cocina");
        click(text("Cafetera Eta"));
        text("12 tazas");
        text("Con temporizador.");
        TextView likes = until("the counters", () -> filled(main, R.id.tv_likes));
        // Once the likes counter is filled, exactly one InsertEventView request has been served
        // for opening the detail.
        assertEquals(1, driver.served("InsertEventView"));
        String before = likes.getText().toString();
        click(likes);
        until("the like sent", () -> driver.served("events/InsertEvent ") == 1);
        // The like sends one InsertEvent and raises the shown count by one: 4 would become 5.
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(likes.getText().toString()));
        main.onBackPressed();
        // Back hides the detail and shows the list again under the category's title.
        until("the list again", () -> shown(main, R.id.tv_likes) == null && findText(root(), "Licuadora Zeta") != null);
        assertEquals("Cocina", title());
    }

    @Test
    public void productRequestSendsTheFormAndShowsTheServersAnswer() throws Exception {
        openCategory("Electrónica", "Celulares");
        click(text("Teléfono Beta"));
        click(until("the request action", () -> shown(main, R.id.tv_request)));
        EditText name = until("the request form", () -> (EditText) shown(main, R.id.et_name));
        name.setText("Ana Mora");
        ((EditText) main.findViewById(R.id.et_phone)).setText("8888-7777");
        ((EditText) main.findViewById(R.id.et_client_id)).setText("112345678");
        ((EditText) main.findViewById(R.id.et_email)).setText("ana@example.com");
        ((EditText) main.findViewById(R.id.et_card_type)).setText("Visa");
        click(main.findViewById(R.id.btn_request_product));
        // other dialogs (the location permission's) may show before or after it
        until("the server's answer", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && findText(d.getWindow().getDecorView(), "Recibimos su solicitud número 1 de Teléfono Beta. Le contactaremos pronto.") != null));
        // The request body carries the phone typed as 8888-7777 as 88887777, and exactly one such
        // request was served.
        assertEquals("the phone without its dash", 1, driver.served("\"phoneNumber\":\"88887777\""));
    }

    @Test
    public void searchWaitsForThreeCharacters() throws Exception {
        openCategory("Hogar", "Cocina");
        text("Licuadora Zeta");
        type("L");
        type("Li");
        Thread.sleep(800); // past the 500 ms debounce: "Li" has reached the filter
        // Runs the main looper's pending tasks, so any debounced work has been done before the
        // checks.
        ShadowLooper.idleMainLooper();
        // With two characters, searchCall stays null and no search request has been served.
        assertNull(main.searchCall);
        assertEquals(0, driver.served("search"));
        type("Lic");
        // The third character sends exactly one search.
        until("the search sent", () -> driver.served("search") == 1);
    }

    @Test
    public void aNewSearchCancelsThePreviousCall() throws Exception {
        openCategory("Hogar", "Cocina");
        text("Licuadora Zeta");
        type("Lic");
        // The first call is taken only once it has been executed, so the cancel acts on a call
        // already under way.
        Call<CategoryResponseProm> first = until("the first call under way", () -> main.searchCall != null && main.searchCall.isExecuted() ? main.searchCall : null);
        type("Caf");
        // A new query replaces searchCall with a new call.
        until("the second call", () -> main.searchCall != null && main.searchCall != first);
        // The replaced call is cancelled while the new one stays live.
        assertTrue(first.isCanceled());
        assertFalse(main.searchCall.isCanceled());
    }
}
