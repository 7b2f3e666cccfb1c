/*
 * Drives the logged-in app through its payment-card screens, the card form with its date picker
 * and scanner hand-off, the SINPE contact picker, the benefits sheet and the home web tabs,
 * checking both what the screens show and which requests the server received. Every test gets a
 * freshly started driver in start and a stopped one in stop; most then log in and reach a screen
 * through the helpers at the end, which click, wait with until for a view or fragment to appear,
 * and return it. Each test (or openSinpe) sets main before any helper runs, because openCards,
 * shownList, dialog and page all look views up through it. Server side effects are checked through
 * sent, which asks the driver how many matching requests it has served.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.click;
import static start.AppDriver.shown;
import static start.AppDriver.until;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.ui.activity.MainActivity;
import com.bs.ecommerce.ui.fragment.CustomerCardAddEditFragment;
import com.bs.ecommerce.ui.fragment.CustomerCardsFragment;
import com.bs.ecommerce.ui.fragment.SinpeFragment;
import com.bs.ecommerce.ui.fragment.TccFragment;
import com.google.android.material.tabs.TabLayout;
import com.pfcti.clubpromerica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cards.pay.paycardsrecognizer.sdk.Card;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;
import start.AppDriver;

/** Cards, card form and scan, SINPE, benefits and TCC, and the web pages, from the started app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CardsJobsTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver and
     * nothing carries over between tests.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * The activity under test; it stays null until a test assigns it, and the helpers below use it
     * without checking.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Runs before every test, so each one begins from a newly started driver; tests that need
        // other seed data call restartWith with a change to the seed JSON afterwards.
        driver.start();
    }

    @After
    public void stop() {
        // Runs after every test, failed ones included, so the driver is always stopped.
        driver.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void cardsListShowsTheDefaultFirstAndASwipeRightMakesACardTheDefault() throws Exception {
        main = driver.loggedIn();
        RecyclerView list = openCards(2);
        CustomerCardsFragment f = main.customerCardsFragment;
        // The seed's default card is listed first: it ends in 1111 and carries the default flag.
        assertEquals("1111", f.cards.get(0).getLast4digits());
        assertTrue(f.cards.get(0).isDefaultCard());

        // Swiping the second row to the right makes that card the default; the fragment reorders
        // its local list at once, so position 0 now holds the card ending 4444 and the old default
        // loses its flag.
        swipe(f.cardList, 1, ItemTouchHelper.RIGHT);
        assertEquals("4444", f.cards.get(0).getLast4digits());
        assertTrue(f.cards.get(0).isDefaultCard() && !f.cards.get(1).isDefaultCard());
        // The local reorder alone proves nothing about the server, so the test waits for a
        // SetCustomerDefaultCard request and then reopens the list to see the order from a fresh
        // load.
        until("the server to take the new default", () -> sent("SetCustomerDefaultCard"));
        reopenCards(2);
        // The cards are read through main after the reopen, so the check is on the list the
        // reopened screen shows.
        assertEquals("4444", main.customerCardsFragment.cards.get(0).getLast4digits());
    }

    @Test
    public void cardFormAddsACardAndItsDialogHidesTheForm() throws Exception {
        main = driver.loggedIn();
        openCards(2);
        click(main.findViewById(R.id.fab_add_Card));
        // The lambda yields null until the form fragment has a view, so until hands back the form
        // only once it is laid out.
        CustomerCardAddEditFragment form = until("the card form", () -> main.cardAddEditFragment.getView() != null ? main.cardAddEditFragment : null);
        for (char digit : "4242424242424242".toCharArray()) {
            form.etCardNumber.append(String.valueOf(digit)); // typed, so the mask spaces the groups
        }
        // Sixteen digits gain a space after every group of four, 19 characters in all.
        assertEquals("4242 4242 4242 4242", form.etCardNumber.getText().toString());
        form.etCardHolderName.setText("Ana Mora");
        // Chooses month 3 two years ahead through the form's date dialog.
        pickExpiry(form, 3);
        click(form.btConfirmCard);

        // The dialog is taken only once it carries the created title; its message fills the format
        // with the new card's last four digits, here 4242.
        AlertDialog dialog = dialog(R.string.card_created_dialog_title);
        assertEquals(String.format(main.getString(R.string.card_created_dialog_desc), "4242"), shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The fragment's tag leaving the manager shows that the positive button removed the form.
        until("the form to shrink away", () -> main.getSupportFragmentManager().findFragmentByTag("customer_card_add_edit_frag") == null);
        // The list must now report three items: the two seeded cards plus the new one.
        RecyclerView list = until("the list with the new card", () -> shownList(3));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void cardFormEditsACardsHolderAndExpiry() throws Exception {
        main = driver.loggedIn();
        RecyclerView list = openCards(2);
        // Tapping the second row opens the same form in edit mode, filled from that card: the
        // holder in upper case and the expiry as MM/YYYY.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        CustomerCardAddEditFragment form = until("the edit form", () -> main.cardAddEditFragment.getView() != null ? main.cardAddEditFragment : null);
        assertEquals("ANA MORA", form.etCardHolderName.getText().toString());
        assertEquals("08/2028", form.etCardExpDate.getText().toString());
        form.etCardHolderName.setText("Ana Mora Solís");
        // Month 5 two years ahead replaces the card's expiry.
        pickExpiry(form, 5);
        click(form.btConfirmCard);
        AlertDialog dialog = dialog(R.string.card_updated_dialog_title);
        // The UpdateCard request has been served by the time the success dialog is up, so no wait
        // is needed here.
        assertTrue(sent("UpdateCard"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        until("the form to shrink away", () -> main.getSupportFragmentManager().findFragmentByTag("customer_card_add_edit_frag") == null);
        reopenCards(2);
        // The row is read after a fresh load of the list, so it shows what the server kept.
        View row = shownList(2).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("ANA MORA SOLÍS", ((TextView) row.findViewById(R.id.tv_card_holder_name)).getText().toString());
        // The row upper-cases the holder typed in the form, accents kept, and shows the expiry as
        // MM/YY: month 5 two years ahead reads 05/ followed by the last two digits of the current
        // year plus two.
        assertEquals("05/" + String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2).substring(2),
                ((TextView) row.findViewById(R.id.tv_card_exp_date)).getText().toString());
    }

    @Test
    public void aScannedCardFillsTheForm() throws Exception {
        main = driver.loggedIn();
        openCards(2);
        click(main.findViewById(R.id.fab_add_Card));
        CustomerCardAddEditFragment form = until("the card form", () -> main.cardAddEditFragment.getView() != null ? main.cardAddEditFragment : null);
        // Only an ACTION_UP is dispatched, one pixel inside the field's right edge at y 5; the
        // next lines show that this alone starts the scanner for a result.
        float x = form.etCardNumber.getRight() - 1;
        form.etCardNumber.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        // getNextStartedActivityForResult returns the intent together with its request code, so
        // the same intent can be handed back through receiveResult below.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanCardActivity.class.getName(), scan.getComponent().getClassName());

        // year is the last two digits of the current year plus two.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2).substring(2);
        // The card goes into the scan intent's extras and the scanner activity is really built
        // from that intent; whatever result code and intent it sets are fed back to main as the
        // scan's result.
        scan.putExtra(ScanCardActivity.EXTRA_CARD, new Card("5105105105105100", "ANA MORA", "07/" + year));
        Activity scanner = Robolectric.buildActivity(ScanCardActivity.class, scan).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The form spaces the number in fours, keeps the holder, and widens the two-digit year by
        // prefixing 20, so 07/YY becomes 07/20YY.
        assertEquals("5105 1051 0510 5100", form.etCardNumber.getText().toString());
        assertEquals("ANA MORA", form.etCardHolderName.getText().toString());
        assertEquals("07/20" + year, form.etCardExpDate.getText().toString());
    }

    @Test
    public void sinpeContactFillsTheNameAndTheLastEightDigits() throws Exception {
        // Registers the Contacts provider below under the contacts authority, so the app's queries
        // for the picked contact and its phones reach it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // The contacts permission is granted before the button is clicked, so the button goes
        // straight to the picker the next line waits for.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_CONTACTS);
        SinpeFragment sinpe = openSinpe();
        click(sinpe.requireView().findViewById(R.id.btn_go_contacts));
        Intent pick = until("the contact picker", () -> shadowOf(main).getNextStartedActivityForResult()).intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back contact 7 as the picked one; the provider answers with its name and its
        // number in international format, from which the fragment keeps the last eight digits:
        // +506 8877-6655 gives 88776655.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("Marta Solís", sinpe.etPhoneTo.getText().toString());
        assertEquals("88776655", sinpe.phone);
    }

    @Test
    public void fabOpensTheBenefitsSheetWhoseBenefitOpensItsPage() throws Exception {
        main = driver.loggedIn();
        click(main.fabTcc);
        // The grid is taken only once it has two children, one per benefit.
        RecyclerView grid = until("the benefits grid", () -> main.rvAdvantage.getChildCount() == 2 ? main.rvAdvantage : null);
        assertEquals("Beneficios activos", main.tvAdvantageTitle.getText().toString());
        // Tapping the second benefit's icon opens its page under the tag
        // advantages_frag_position1, the position counting from zero, and that page loads benefit
        // 2.
        click(grid.getChildAt(1).findViewById(R.id.im_advantage_icon));
        TccFragment page = until("the benefit page", () -> (TccFragment) main.getSupportFragmentManager().findFragmentByTag("advantages_frag_position1"));
        assertEquals(driver.server.baseUrl() + "/web/benefit/2", shadowOf(page.wvTcc).getLastLoadedUrl());
    }

    @Test
    public void fabOpensTheTccPageWhenBenefitsAreOffAndBackGoesBackInIt() throws Exception {
        // The seed is changed before the app restarts: with BenefitsMobileEnabled false the same
        // button opens the TCC page directly instead of the benefits sheet.
        driver.restartWith(json -> json.getAsJsonObject("settings").addProperty("BenefitsMobileEnabled", false));
        main = driver.home();
        click(main.fabTcc);
        TccFragment tcc = until("the TCC page", () -> (TccFragment) main.getSupportFragmentManager().findFragmentByTag("tcc_frag"));
        // wvTcc may still be null just after the fragment is found, so the test waits for it as
        // well.
        WebView web = until("its web view", () -> tcc.wvTcc);
        assertEquals(driver.server.baseUrl() + "/web/tcc", shadowOf(web).getLastLoadedUrl());
        // Two history entries give the web view a page to go back to: the one it loaded and one
        // after it.
        shadowOf(web).pushEntryToHistory(driver.server.baseUrl() + "/web/tcc");
        shadowOf(web).pushEntryToHistory(driver.server.baseUrl() + "/web/tcc/2"); // a link followed
        // onKeyDown returns true when the activity handled the back key itself, here by going back
        // inside the page rather than leaving the screen.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse("back went to the first page", web.canGoBack());
    }

    @Test
    public void marketTravelAndMultiStoreLoadTheSessionsUrls() throws Exception {
        main = driver.loggedIn();
        String base = driver.server.baseUrl();
        String site = base.replace("127.0.0.1", "localhost"); // the market and travel sites, not the app's own
        // The session the login set up; all three pages carry it as a query parameter.
        String session = config.AppInfo.sessionId;
        // The tcc value the travel page receives is whatever the seed's IsTccEnabled holds, read
        // as a string.
        String tcc = driver.seedData().getAsJsonObject("settings").get("IsTccEnabled").getAsString();
        // page moves the home pager to tab 1 and waits until that tab's web view has been asked to
        // load a URL.
        WebView market = page(1, R.id.wv_market);
        assertEquals(site + "/web/market?sessionid=" + session + "&source=clubpromerica&language=" + config.AppInfo.getLanguage(), shadowOf(market).getLastLoadedUrl());
        WebView travel = page(2, R.id.wv_travel);
        // Travel sends its own source value and the tcc flag instead of the language.
        assertEquals(site + "/web/travel?sessionid=" + session + "&source=acmeAndroid&tcc=" + tcc, shadowOf(travel).getLastLoadedUrl());
        WebView multi = page(3, R.id.wv_multi);
        String url = shadowOf(multi).getLastLoadedUrl();
        // The multi-store page differs: it uses the app's own host with a /cr prefix, the session
        // id in lower case, store id 0, the logged-in user's customer id and frommobile=true.
        assertEquals(base + "/cr/web/multistore?sessionid=" + session.toLowerCase() + "&storeid=0&customerid=1001&frommobile=true", url);
        // Opening the loaded URL for real checks that the server answers it with 200, so the URL
        // the app built is one the server serves.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void webLinksGoToOtherAppsAndTheCardRedirectOpensTheCards() throws Exception {
        main = driver.loggedIn();
        WebView market = page(1, R.id.wv_market);
        WebViewClient client = shadowOf(market).getWebViewClient();
        // The client keeps mailto and tel links out of the page: it returns true and starts an
        // activity with SENDTO or DIAL instead.
        assertTrue(client.shouldOverrideUrlLoading(market, "mailto:ayuda@example.com"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(driver.app).getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(market, "tel:22223333"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(driver.app).getNextStartedActivity().getAction());
        // A link to another page of the same site returns false, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(market, driver.server.baseUrl() + "/web/market/2"));

        // The first entry is the URL the tab loaded and the second a followed link, so back has
        // one step to undo.
        shadowOf(market).pushEntryToHistory(shadowOf(market).getLastLoadedUrl());
        shadowOf(market).pushEntryToHistory(driver.server.baseUrl() + "/web/market/2"); // a link followed
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse("back went to the first page", market.canGoBack());

        WebView multi = page(3, R.id.wv_multi);
        String link = driver.server.baseUrl() + "/web/Tienda/Oferta?token=Ab3Xy";
        // On the store page the client returns true for a tapped link but loads it itself,
        // unchanged, as the next assert shows.
        assertTrue(shadowOf(multi).getWebViewClient().shouldOverrideUrlLoading(multi, linkTap(link)));
        assertEquals("a link of the store page loads as given", link, shadowOf(multi).getLastLoadedUrl());
        String redirect = driver.server.baseUrl() + "/web/cardredirect";
        multi.loadUrl(redirect);
        // The shadow web view only records loadUrl and does not call the client, so onPageFinished
        // is called by hand; the finished redirect page alone brings up the cards list of two.
        shadowOf(multi).getWebViewClient().onPageFinished(multi, redirect);
        until("the cards list", () -> shownList(2));
    }

    @Test
    public void marketAndTravelHandTheCardRedirectOnAndAnotherPageOfTheAppsSiteEndsTheSession() throws Exception {
        main = driver.loggedIn();
        String redirect = driver.server.baseUrl() + "/web/cardredirect";
        // the page as a device gives it: the script the client runs in it keeps the page's original URL
        WebView page = new WebView(main) {
            @Override public String getOriginalUrl() { return redirect; }
        };
        // web and client keep the last pass's view and client for the session check after the
        // loop.
        WebView web = null;
        WebViewClient client = null;
        for (int tab = 2; tab >= 1; tab--) { // the travel page, then the market page
            // After the travel pass the cards list is showing, so the market pass first goes back
            // to the home tab.
            if (tab == 1) {
                AppDriver.tab(main, R.id.im_home); // home again
            }
            web = page(tab, tab == 2 ? R.id.wv_travel : R.id.wv_market);
            client = shadowOf(web).getWebViewClient();
            // Each pass reports the tab's own page as finished before the redirect page, and it is
            // the second call, made with the view whose original URL is the redirect, that opens
            // the cards.
            client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            client.onPageFinished(page, redirect);
            until("the cards list", () -> shownList(2));
            // Handing the redirect on keeps the session: sessionId is still filled after each
            // pass.
            assertFalse(config.AppInfo.sessionId.isEmpty());
        }

        // Another page of the app's own site, finished in the same web view, ends the session.
        String home = driver.server.baseUrl() + "/web/home";
        web.loadUrl(home);
        client.onPageFinished(web, home);
        // sessionId is cleared at once, while the logout request is only waited for on the next
        // line.
        assertTrue(config.AppInfo.sessionId.isEmpty());
        until("the logout sent", () -> sent("logout"));
    }

    @Test
    public void contactPageLoadsTheContactUrl() throws Exception {
        main = driver.home();
        click(main.findViewById(R.id.im_more));
        // until hands back the more screen's contact entry once it is shown, and the click opens
        // the contact page.
        click(until("the contact entry", () -> shown(main, R.id.cv_contact)));
        WebView web = until("the contact page", () -> (WebView) shown(main, R.id.wv_contact));
        // The URL is the base_url resource followed by //contactus, the doubled slash included.
        assertEquals(main.getString(R.string.base_url) + "//contactus", shadowOf(web).getLastLoadedUrl());
        shadowOf(driver.app).checkActivities(true); // a device with no mail app
        // With checkActivities on, starting an activity that nothing resolves fails instead of
        // being recorded; the client still returns true, no failure escapes it, and nothing is
        // started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:ayuda@example.com"));
        assertNull(shadowOf(driver.app).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void anUndoneDeleteTellsTheServerNothingAndOneNotUndoneReachesIt() throws Exception {
        main = driver.loggedIn();
        openCards(2);
        CustomerCardsFragment f = main.customerCardsFragment;
        // Swiping the default card left removes it from the local list at once and gives the
        // default flag to the card left, before any request is sent.
        swipe(f.cardList, 0, ItemTouchHelper.LEFT);
        assertEquals(1, f.cards.size());
        assertTrue("the next card became the default", f.cards.get(0).isDefaultCard());
        // The snackbar's undo puts the card back at its old place with the old flags and turns
        // swiping back on.
        click(until("the undo action", () -> shown(main, com.google.android.material.R.id.snackbar_action)));
        assertEquals(2, f.cards.size());
        assertEquals("1111", f.cards.get(0).getLast4digits());
        assertFalse(f.cards.get(1).isDefaultCard());
        assertTrue(f.swipeEnabled);
        // After settle, still no UnsubscribeCard request has been served, so a delete that was
        // undone never reaches the server.
        AppDriver.settle(main);
        assertFalse(sent("UnsubscribeCard"));

        swipe(f.cardList, 0, ItemTouchHelper.LEFT); // this time the snackbar is left to end
        // Only when the snackbar ends on its own is the delete sent, followed by a default request
        // for the remaining card.
        until("the snackbar to time out and the delete sent", () -> sent("UnsubscribeCard"));
        until("the next card made the default", () -> sent("SetCustomerDefaultCard"));
        // With a card gone, the add button is offered again.
        assertTrue(f.fabAddCard.isOrWillBeShown());
        reopenCards(1);
        // A fresh load shows that the server kept one card, ending 4444, as the default.
        assertEquals("4444", main.customerCardsFragment.cards.get(0).getLast4digits());
        assertTrue(main.customerCardsFragment.cards.get(0).isDefaultCard());
    }

    @Test
    public void aSingleCardBecomesTheDefault() throws Exception {
        // A seed user holding a single card, as openCards(1) confirms.
        main = driver.loggedIn(1);
        openCards(1);
        // Opening the list is enough for the app to send SetCustomerDefaultCard for the lone card;
        // no swipe is made.
        until("the default card sent", () -> sent("SetCustomerDefaultCard"));
        reopenCards(1);
        assertTrue(main.customerCardsFragment.cards.get(0).isDefaultCard());
    }

    @Test
    public void atFiveCardsNoAddIsOfferedAndTheRegistrationButtonContinues() throws Exception {
        // register leaves the app at a created-card dialog, which the loop's first pass dismisses.
        main = AccountJobsTest.register(driver);
        // Each pass dismisses the pending created dialog and then adds the next number; the final
        // null only dismisses the fifth card's dialog and ends the loop, so the list holds the
        // registration's card plus four more.
        for (String number : new String[] {"4242424242424242", "5555555555554444", "4012888888881881", "5105105105105100", null}) {
            AlertDialog added = dialog(R.string.card_created_dialog_title);
            click(added.getButton(DialogInterface.BUTTON_POSITIVE));
            if (number == null) {
                break;
            }
            click(until("the registration list's add button", () -> shown(main, R.id.fab_add_Card_start)));
            CustomerCardAddEditFragment form = until("the card form", () -> main.cardAddEditFragment.getView() != null ? main.cardAddEditFragment : null);
            // The number is set whole rather than typed digit by digit; the form accepts it
            // unspaced too.
            form.etCardNumber.setText(number);
            form.etCardHolderName.setText("Sofía Rojas");
            pickExpiry(form, 2);
            click(form.btConfirmCard);
        }
        until("the registration list of five", () -> shownList(5));
        CustomerCardsFragment f = main.customerCardsFragment;
        // At five cards the registration button reads as continue and the skip text is made
        // invisible, so it still takes its space.
        assertEquals(main.getString(R.string.continue_text), f.fabAddCardStart.getText().toString());
        assertEquals(View.INVISIBLE, f.tvSkip.getVisibility());
        click(f.fabAddCardStart);
        // Waits until home is the selected tab and the registration list's button is no longer on
        // screen.
        until("home", () -> main.bnMenu.getSelectedItemId() == R.id.im_home && shown(main, R.id.fab_add_Card_start) == null);
        openCards(5);
        // The regular list offers no add button once five cards are held.
        assertFalse(main.customerCardsFragment.fabAddCard.isOrWillBeShown());
    }

    @Test
    public void theFormRefusesAShortNumberAndAMissingExpiry() throws Exception {
        main = driver.loggedIn();
        openCards(2);
        click(main.findViewById(R.id.fab_add_Card));
        CustomerCardAddEditFragment form = until("the card form", () -> main.cardAddEditFragment.getView() != null ? main.cardAddEditFragment : null);
        // Fifteen digits, one fewer than the number accepted below, so confirm shows the number
        // error.
        form.etCardNumber.setText("424242424242424");
        form.etCardHolderName.setText("Ana Mora");
        click(form.btConfirmCard);
        assertEquals(main.getString(R.string.card_number_required_error), form.tilCardNumber.getError().toString());
        form.etCardNumber.setText("4242424242424242");
        click(form.btConfirmCard);
        // Once the number is right its error clears, and the same confirm reports the missing
        // expiry instead.
        assertNull(form.tilCardNumber.getError());
        assertEquals(main.getString(R.string.card_exp_date_required_error), form.tilCardExpDate.getError().toString());
        // A short pause gives any stray InsertCard request time to arrive before checking that
        // none was served.
        Thread.sleep(300);
        assertFalse(sent("InsertCard"));
    }

    @Test
    public void sinpeRefusesANumberThatIsNotEightDigits() throws Exception {
        SinpeFragment sinpe = openSinpe();
        // Only six digits, with a dash, where eight are required.
        sinpe.etPhoneTo.setText("8888-12");
        click(sinpe.requireView().findViewById(R.id.btn_generate_sms));
        assertEquals(main.getString(R.string.sinpe_invalid_phone_number), String.valueOf(sinpe.tilPhoneTo.getError()));
        // Nothing is started when the number is refused.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ steps

    private SinpeFragment openSinpe() throws Exception {
        // openSinpe sets main itself, so SINPE tests need no login call of their own.
        main = driver.loggedIn();
        AppDriver.tab(main, R.id.im_more);
        click(until("the SINPE entry", () -> shown(main, R.id.cv_sinpe)));
        // The fragment is found by its tag once it has been added.
        return until("SINPE", () -> (SinpeFragment) main.getSupportFragmentManager().findFragmentByTag("sinpe"));
    }

    private RecyclerView openCards(int count) throws Exception {
        // Settling first lets earlier calls end before the more tab is chosen.
        AppDriver.settle(main);
        AppDriver.tab(main, R.id.im_more);
        click(until("the payment methods entry", () -> shown(main, R.id.cv_pay)));
        // Returns only when the adapter reports exactly count items and a row is laid out, so a
        // list still holding another count is not taken.
        return until("the cards list", () -> shownList(count));
    }

    /** Back to the more screen (the device's back key), whose payment methods entry opens the list again. */
    private void reopenCards(int count) throws Exception {
        // A full key press, down then up, goes through dispatchKeyEvent so the activity's usual
        // back handling runs.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        click(until("the payment methods entry", () -> shown(main, R.id.cv_pay)));
        until("the cards list", () -> shownList(count));
    }

    /** The shown alert dialog once it carries that title. */
    private AlertDialog dialog(int title) throws Exception {
        return until("the dialog \"" + main.getString(title) + "\"", () -> {
            // The latest alert may be an earlier one or not yet showing, so it is taken only when
            // it is showing and its title matches.
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a null title into the text null, so a dialog without a title
            // never matches and never throws.
            return d != null && d.isShowing() && main.getString(title).equals(String.valueOf(shadowOf(d).getTitle())) ? d : null;
        });
    }

    private RecyclerView shownList(int count) {
        // shown gives null when the list is not on screen.
        RecyclerView rv = (RecyclerView) shown(main, R.id.rv_card_list);
        // A child count above zero means rows are laid out, so callers can use
        // findViewHolderForAdapterPosition right away.
        return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0 ? rv : null;
    }

    /** A finger drawn across the row from one side of the list to the other, then the list left to settle. */
    private static void swipe(RecyclerView list, int position, int direction) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch runs along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        // A right swipe runs from 10% to 90% of the list's width and a left one the other way; on
        // a list 1000 pixels wide a right swipe goes from x 100 to x 900.
        float from = list.getWidth() * (direction == ItemTouchHelper.RIGHT ? 0.1f : 0.9f);
        float to = list.getWidth() * (direction == ItemTouchHelper.RIGHT ? 0.9f : 0.1f);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves carry the finger across in equal tenths, each after 16 ms of main-looper time,
        // so the drag unfolds over time instead of in one jump.
        for (int step = 1; step <= 10; step++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from + (to - from) * step / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
        // A second of looper time lets the swipe animation and its callback finish before the
        // caller checks the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The picker's month (1-12) two years ahead, confirmed. */
    static void pickExpiry(CustomerCardAddEditFragment form, int month) {
        click(form.etCardExpDate);
        // Clicking the field is expected to open the date dialog; the cast fails if the latest
        // dialog is anything else.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from 0, hence month - 1: month 3 is set as index 2, on the first
        // day, two years ahead.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) + 2, month - 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private boolean sent(String op) {
        // true once the driver has served at least one request matching the operation's text.
        return driver.served("/" + op + " ") > 0;
    }

    /** The web view of that home tab, once it has been asked to load a page. */
    private WebView page(int tab, int id) throws Exception {
        // Moves the home pager to the tab; the web view is taken only once it is shown and its
        // shadow records a loaded URL.
        main.homeTabFragment.vpHome.setCurrentItem(tab);
        return until("the page of tab " + tab, () -> {
            WebView web = (WebView) shown(main, id);
            return web != null && shadowOf(web).getLastLoadedUrl() != null ? web : null;
        });
    }

    /** The device's contacts, two people with foreign-format numbers: a contact's URI or a phone query names one by its id. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row is id, display name, number.
         */
        private static final String[][] PEOPLE = {{"6", "Luis Vega", "+506 8811-2233"}, {"7", "Marta Solís", "+506 8877-6655"}};

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A query on the phones path names the contact by the first selection argument, any
            // other URI by its last path segment; an id with no match gives an empty cursor.
            String id = uri.getPath().startsWith("/data/phones") ? args[0] : uri.getLastPathSegment();
            // Every row carries all three columns whatever projection was asked for.
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "_id", "data1"});
            for (String[] person : PEOPLE) {
                if (person[0].equals(id)) {
                    c.addRow(new Object[]{person[1], person[0], person[2]});
                }
            }
            return c;
        }
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A tap on a link of the page, as the web view hands it to its client. */
    private static WebResourceRequest linkTap(String url) {
        // Describes a main-frame GET with a user gesture, not a redirect and with no headers,
        // pointing at the given URL.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    @Config(qualifiers = "w360dp-h320dp") // a screen that holds a card or two
    public void aCreditCardShowsItsRewardsInARowAnotherCardShowedBefore() throws Exception {
        // Entry 7 of the seed's cards array is marked as a credit account before the restart.
        driver.restartWith(json -> json.getAsJsonArray("cards").get(7).getAsJsonObject().addProperty("AccountType", "CREDITO")); // marta's last card
        main = driver.loggedIn(2);
        // This user holds five cards.
        RecyclerView list = openCards(5);
        // Five scrolls of 400 pixels, each followed by 100 ms of looper time, bring the last row
        // into view on the short screen, bound into a row that showed another card before.
        for (int i = 0; i < 5; i++) {
            list.scrollBy(0, 400);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View row = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("0002", main.customerCardsFragment.cards.get(4).getLast4digits());
        // Both rewards views are visible for the credit card, whatever the reused row showed
        // before.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_card_rewards).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_card_rewards_label).getVisibility());
    }

    @Test
    public void aTabTitleTheServerLeavesEmptyStillShowsTheHomeTabs() throws Exception {
        // The Market entry has nothing after its colon, so its title is empty.
        driver.restartWith(json -> json.getAsJsonObject("settings").addProperty("MobileHeaderMenu", "Home:Promociones,Market:,Travel:Viajes,MultiStore:Tiendas"));
        main = driver.home();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_Home);
        // All four tabs still appear, and the others keep their places: tab 2 reads Viajes.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Viajes", String.valueOf(tabs.getTabAt(2).getText()));
    }
}
