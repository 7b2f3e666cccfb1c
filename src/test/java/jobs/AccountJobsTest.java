/*
 * Drives the started app through its account flows under Robolectric on a 360x640 dp screen:
 * country choice, login with and without a security code, registration through two forms, logout,
 * password recovery, session loss, settings and the More menu. Every test starts its own AppDriver
 * and stops it afterwards. Helpers poll with until for views, dialogs or server state, then click
 * or type. The checks read the app's shared preferences, AppInfo's static session fields, the
 * server's pending codes and its request counts.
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

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.ecommerce.service.LocationService;
import com.bs.ecommerce.ui.activity.MainActivity;
import com.bs.ecommerce.ui.fragment.CustomerCardAddEditFragment;
import com.bs.ecommerce.ui.fragment.CustomerCardsFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pfcti.clubpromerica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import config.AppInfo;
import start.AppDriver;

/** The account jobs of the started app against the server stand-in (seed user ana@example.com / Clave123). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AccountJobsTest {

    /**
     * This is the seeded account that the login tests sign in with; both the welcome dialog and
     * password recovery echo it back.
     */
    private static final String EMAIL = "ana@example.com";
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh driver.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void start() throws Exception {
        driver.start();
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Reads the store behind the app's prefs wrapper directly, so checks don't depend on app
     * getters.
     */
    private static SharedPreferences prefs(MainActivity main) {
        return main.prefs.sharedPreferences;
    }

    private static void more(MainActivity main) throws Exception {
        AppDriver.settle(main);
        AppDriver.tab(main, R.id.im_more);
    }

    /** More, then its log-in entry. */
    private static void moreLogIn(MainActivity main) throws Exception {
        more(main);
        click(until("the log-in entry", () -> shown(main, R.id.cv_travelLogIn)));
    }

    /** The register form's id types once the server's have arrived, the first one chosen and its field enabled. */
    private static Spinner firstIdType(MainActivity main) throws Exception {
        // until keeps polling while this returns null. The test treats an adapter with more than
        // one entry as the server's list having loaded.
        Spinner types = until("the id types from the server", () -> {
            Spinner s = (Spinner) shown(main, R.id.sp_id_type);
            return s != null && s.getAdapter() != null && s.getAdapter().getCount() > 1 ? s : null;
        });
        types.setSelection(0);
        // Choosing a type enables the id field, and waiting for that keeps later typing out of a
        // disabled field.
        until("the id field for that type", () -> main.findViewById(R.id.et_id).isEnabled());
        return types;
    }

    /**
     * Waits for the field by id, naming it by its resource entry name in any timeout message, then
     * replaces its text.
     */
    private static void type(MainActivity main, int id, String text) throws Exception {
        ((TextView) until("field " + main.getResources().getResourceEntryName(id), () -> shown(main, id))).setText(text);
    }

    /** The open dialog with this title; OK is pressed after reading it. */
    private static String dialog(String title) throws Exception {
        // Only a showing dialog whose title matches is accepted, so a dialog left over from an
        // earlier step is not read.
        AlertDialog d = until("the dialog \"" + title + "\"", () -> {
            AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
            return a != null && a.isShowing() && title.contentEquals(shadowOf(a).getTitle()) ? a : null;
        });
        // The message is read before OK is pressed, because pressing OK dismisses the dialog.
        String message = String.valueOf(shadowOf(d).getMessage());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        return message;
    }

    private static Set<String> topics(MainActivity main) {
        // Gives an empty set when the push code has stored no topics yet.
        return main.getSharedPreferences("hms_push", Context.MODE_PRIVATE).getStringSet("topics", Set.of());
    }

    /** From home (no session) through More's log-in entry to the login form, filled and sent. */
    private void loginFromMore(MainActivity main, String password) throws Exception {
        moreLogIn(main);
        type(main, R.id.et_email, EMAIL);
        type(main, R.id.et_password, password);
        click(main.findViewById(R.id.btn_login));
    }

    private static void enterCode(MainActivity main, String code) throws Exception {
        // The first box appearing means the whole code screen is up.
        until("the security-code screen", () -> shown(main, R.id.et_code1));
        int[] boxes = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
        // Puts one character in each of the four boxes in order, so code must have at least four
        // characters.
        for (int i = 0; i < 4; i++) {
            ((TextView) main.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void pickedCountryIsSavedSubscribedAndItsSettingsLoaded() throws Exception {
        MainActivity main = driver.main();
        // The first country's name appearing shows that the selector has loaded its list.
        until("the selector's first country", () -> findText(main.getWindow().getDecorView(), "Costa Rica"));
        // The second country is picked, so each stored value must differ from the first country's.
        click(until("the second country", () -> findText(main.getWindow().getDecorView(), "Nicaragua")));
        click(main.findViewById(R.id.bt_confirm_country));
        until("the first-time login after the settings", () -> shown(main, R.id.txt_skip_login));
        // The pick must reach three places: the preference, AppInfo's path code and AppInfo's
        // three-letter code.
        assertEquals("ni", prefs(main).getString("selectedCountry", null));
        assertEquals("ni", AppInfo.countryPathCode);
        assertEquals("NIC", AppInfo.countryCode);
        // Topics are matched by suffix only, and the whole set goes into the failure message.
        assertTrue(topics(main).toString(), topics(main).stream().anyMatch(t -> t.endsWith("_NIC")));
        assertNotNull(main.appStart.getSettings());
    }

    @Test
    public void changingCountryFromMoreLogsOutAndRestartsTheFlow() throws Exception {
        MainActivity main = driver.loggedIn();
        // Dismisses the welcome dialog that login leaves open before going on.
        dialog(main.getString(R.string.success_login_title));
        more(main);
        click(until("the change-country entry", () -> shown(main, R.id.cv_changeCountry)));
        click(until("the selector", () -> findText(main.getWindow().getDecorView(), "Nicaragua")));
        click(main.findViewById(R.id.bt_confirm_country));
        // Waits for both the new country and the logout, since they land asynchronously; the
        // default of true makes a missing key count as still logged in.
        until("the logout and the new country", () -> "ni".equals(AppInfo.countryPathCode)
                && !prefs(main).getBoolean("isLoggedIn", true));
        until("the home tabs again", () -> shown(main, R.id.tl_Home));
        // Logout stores an empty token rather than removing the key, which is why a null default
        // would fail here.
        assertEquals("", prefs(main).getString("token", null));
        assertEquals("", AppInfo.authToken);
        assertTrue(topics(main).stream().anyMatch(t -> t.endsWith("_NIC")));
        // The new country's topic is subscribed and the old country's topic is gone.
        assertFalse(topics(main).stream().anyMatch(t -> t.endsWith("_CRI")));
    }

    @Test
    public void loginStoresTheSessionAndWelcomesTheUser() throws Exception {
        MainActivity main = driver.loggedIn();
        // The welcome dialog's message is the user's email.
        assertEquals(EMAIL, dialog(main.getString(R.string.success_login_title)));
        // The empty default makes a missing token fail the next check instead of throwing.
        String token = prefs(main).getString("token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, AppInfo.authToken);
        assertEquals(prefs(main).getString("sessionId", null), AppInfo.sessionId);
        assertEquals(EMAIL, prefs(main).getString("username", null));
        // This is the seeded account's customer id as the server reports it.
        assertEquals("1001", prefs(main).getString("customerId", null));
        assertTrue(prefs(main).getBoolean("isLoggedIn", false));
    }

    @Test
    public void secondFactorOpensTheSecurityCodeTheServerVerifies() throws Exception {
        // The two-factor setting is enabled before home is opened, so login is routed to the
        // security-code screen.
        driver.server.setting("TwoFactorMobileLoginEnabled", true);
        MainActivity main = driver.home();
        loginFromMore(main, "Clave123");
        // Polls the server for the code it generated for this login.
        String code = until("the code sent", () -> driver.server.pendingOtp(EMAIL));
        // Picks a wrong code that always differs from the real one: 0000, or 1111 when the real
        // code is 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        enterCode(main, wrong);
        assertEquals("El código no es correcto.", dialog(main.getString(R.string.token_val_title)));
        // A rejected code must leave no session behind.
        assertTrue(AppInfo.authToken.isEmpty());
        // The same screen accepts a second try with the real code.
        enterCode(main, code);
        assertEquals(EMAIL, dialog(main.getString(R.string.success_login_title)));
        assertEquals(prefs(main).getString("token", null), AppInfo.authToken);
        assertFalse(AppInfo.authToken.isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        MainActivity main = driver.home();
        // Uses a password other than the seeded one.
        loginFromMore(main, "Clave999");
        // The dialog must show the server's own wording, not a string from the app.
        assertEquals("El usuario o la contraseña no son correctos.", dialog(main.getString(R.string.error_login_title)));
        assertTrue(AppInfo.authToken.isEmpty());
        assertFalse(prefs(main).getBoolean("isLoggedIn", false));
    }

    /** Register from the first-time login, then the first card; the registration's card list, whose skip leads home. */
    @Test
    public void registerCreatesTheUserLogsInAndOpensTheFirstCardForm() throws Exception {
        MainActivity main = register(driver);
        CustomerCardsFragment cards = main.customerCardsFragment;
        // The button reading add another card shows that the card list opened after the first card
        // was saved.
        assertEquals(main.getString(R.string.add_another_card), cards.fabAddCardStart.getText().toString());
        click(cards.tvSkip);
        // Skip must land on the home tab with no card list left on screen.
        until("home", () -> main.bnMenu.getSelectedItemId() == R.id.im_home && shown(main, R.id.rv_card_list) == null);
    }

    /** Id types, birth date picker, security code, then the first-card form's card, which opens the registration's card list. */
    static MainActivity register(AppDriver driver) throws Exception {
        // Shared with other tests, this walks a new user from the country selector to the card
        // list that registration opens, and returns the activity at that point.
        MainActivity main = driver.main();
        click(until("the selector", () -> findText(main.getWindow().getDecorView(), "Costa Rica")));
        click(main.findViewById(R.id.bt_confirm_country));
        click(until("the first-time login", () -> shown(main, R.id.btn_create_account)));
        // The server's first id type must come first in the spinner.
        assertEquals("Cédula física", firstIdType(main).getAdapter().getItem(0).toString());
        type(main, R.id.et_id, "1-5555-6666");
        type(main, R.id.et_fullName, "Sofía");
        type(main, R.id.et_lastName, "Rojas");
        click(main.findViewById(R.id.et_birthdate));
        DialogFragment picker = until("the date picker", () -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("date_frag"));
        DatePickerDialog date = until("its dialog", () -> (DatePickerDialog) picker.getDialog());
        // updateDate takes a zero-based month, so 4 is May, and the field shows day/month/year as
        // 12/05/1990.
        date.updateDate(1990, 4, 12);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("12/05/1990", ((TextView) main.findViewById(R.id.et_birthdate)).getText().toString());
        type(main, R.id.et_phone, "+50670001111");
        type(main, R.id.et_email, "sofia@example.com");
        type(main, R.id.et_password, "Clave1234");
        ((SwitchMaterial) main.findViewById(R.id.sw_accept)).setChecked(true);
        click(main.findViewById(R.id.btn_register));
        // Reads the registration code from the server for the new email and enters it.
        enterCode(main, until("the code sent", () -> driver.server.pendingOtp("sofia@example.com")));
        until("the first-card form", () -> main.getSupportFragmentManager().findFragmentByTag("customer_card_add_edit_frag"));
        // Reaching the first-card form means registration has already logged the user in.
        assertFalse(AppInfo.authToken.isEmpty());
        CustomerCardAddEditFragment form = until("the form's fields", () -> main.cardAddEditFragment.getView() != null ? main.cardAddEditFragment : null);
        // The skip link on the form marks this as the card added during registration.
        assertTrue(form.tvSkipAddCard.isShown());
        form.etCardNumber.setText("4000056655665556");
        form.etCardHolderName.setText("Sofía Rojas");
        CardsJobsTest.pickExpiry(form, 1);
        click(form.btConfirmCard);
        // fromRegister marks the list opened by registration, which is the list callers of
        // register then check.
        until("the registration list", () -> main.customerCardsFragment != null
                && main.customerCardsFragment.fromRegister && main.customerCardsFragment.cardAdapter != null);
        return main;
    }

    @Test
    public void theLoginFormRefusesAMalformedEmailAndAnEmptyPassword() throws Exception {
        MainActivity main = driver.home();
        moreLogIn(main);
        // Without an @ sign the email check fails before any request is made.
        type(main, R.id.et_email, "ana.example.com");
        type(main, R.id.et_password, "");
        click(main.findViewById(R.id.btn_login));
        assertEquals(main.getString(R.string.invalid_login_email), String.valueOf(((TextInputLayout) main.findViewById(R.id.til_email)).getError()));
        assertEquals(main.getString(R.string.invalid_login_empty_pass), String.valueOf(((TextInputLayout) main.findViewById(R.id.til_password)).getError()));
        // Waits briefly, so a login request sent despite the errors would show up in the count.
        Thread.sleep(300);
        assertEquals(0, driver.served("/login "));
    }

    /** Register from More's log-in: the client form (card digits and expiry, no last name or birth date), then the security code. */
    @Test
    public void registerFromMoreWithTheClientFormLogsIn() throws Exception {
        MainActivity main = driver.home();
        moreLogIn(main);
        click(until("create account", () -> shown(main, R.id.btn_create_account)));
        // The client form is identified by its card-digits field and by the missing last-name
        // field.
        until("the client form", () -> shown(main, R.id.et_tc_last_digits));
        assertNull(shown(main, R.id.et_lastName));
        firstIdType(main);
        type(main, R.id.et_id, "1-5555-7777");
        type(main, R.id.et_fullName, "Pablo");
        type(main, R.id.et_phone, "+50670002222");
        type(main, R.id.et_email, "pablo@example.com");
        type(main, R.id.et_password, "Clave1234");
        type(main, R.id.et_tc_last_digits, "4242");
        click(main.findViewById(R.id.et_tc_exp_date));
        DatePickerDialog expiry = until("the expiry picker", () -> (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog());
        // An expiry in June (month 5, zero-based) two years ahead can never be in the past.
        expiry.updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 2, 5, 1);
        click(expiry.getButton(DialogInterface.BUTTON_POSITIVE));
        ((SwitchMaterial) main.findViewById(R.id.sw_accept)).setChecked(true);
        click(main.findViewById(R.id.btn_register));
        enterCode(main, until("the code sent", () -> driver.server.pendingOtp("pablo@example.com")));
        // The token appearing marks the login that follows registration.
        until("the session", () -> !AppInfo.authToken.isEmpty());
        assertTrue(prefs(main).getBoolean("isLoggedIn", false));
    }

    @Test
    public void privacyPolicyLinkShowsTheServersPolicy() throws Exception {
        MainActivity main = driver.home();
        moreLogIn(main);
        click(until("create account", () -> shown(main, R.id.btn_create_account)));
        click(until("the policy link", () -> shown(main, R.id.tv_read_policy)));
        // filled waits for text in the version field before the policy is checked.
        TextView version = until("the policy", () -> filled(main, R.id.tv_version));
        assertEquals("1.0", version.getText().toString());
        assertEquals("Política de privacidad", ((TextView) main.findViewById(R.id.tv_policy_title)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_policy_body)).getText().toString().contains("Sus datos se usan"));
    }

    @Test
    public void passwordRecoveryOfAKnownEmailShowsTheSuccessDialog() throws Exception {
        MainActivity main = driver.home();
        moreLogIn(main);
        click(until("forgot password", () -> shown(main, R.id.txt_forget_pass)));
        type(main, R.id.et_email_recovery, EMAIL);
        click(main.findViewById(R.id.btn_send_recovery));
        // Success is matched by the email appearing in the message, not by the whole text.
        assertTrue(dialog(main.getString(R.string.password_recovery_success_title)).contains(EMAIL));
    }

    @Test
    public void passwordRecoveryOfAnUnknownEmailShowsTheError() throws Exception {
        MainActivity main = driver.home();
        moreLogIn(main);
        click(until("forgot password", () -> shown(main, R.id.txt_forget_pass)));
        type(main, R.id.et_email_recovery, "nadie@example.com");
        click(main.findViewById(R.id.btn_send_recovery));
        // The error text names the unknown email.
        assertEquals("No hay una cuenta con el correo nadie@example.com.",
                dialog(main.getString(R.string.password_recovery_error_title)));
    }

    @Test
    public void logoutFromMoreClearsTheSession() throws Exception {
        MainActivity main = driver.loggedIn();
        dialog(main.getString(R.string.success_login_title));
        more(main);
        click(until("the log-out entry", () -> shown(main, R.id.cv_travelLogOut)));
        // Waits on the static token and the stored flag together, since both are cleared
        // asynchronously.
        until("the session cleared", () -> AppInfo.authToken.isEmpty() && !prefs(main).getBoolean("isLoggedIn", true));
        assertEquals("", prefs(main).getString("token", null));
        assertEquals("", prefs(main).getString("sessionId", null));
        // Logout writes empty strings instead of removing these keys.
        assertEquals("", prefs(main).getString("username", null));
        until("home", () -> shown(main, R.id.tl_Home));
        more(main);
        // The menu for a guest must offer log-in again.
        until("the log-in entry again", () -> shown(main, R.id.cv_travelLogIn));
    }

    @Test
    public void aSessionTheServerEndedIsDroppedOnItsForbiddenAnswer() throws Exception {
        MainActivity main = driver.loggedIn();
        dialog(main.getString(R.string.success_login_title));
        // Ends the session on the server directly, using the app's own token, so the app's next
        // authenticated call gets a 403.
        HttpURLConnection end = (HttpURLConnection) new URL(driver.server.baseUrl() + "/cr/logout").openConnection();
        end.setRequestMethod("POST");
        end.setRequestProperty("Token", AppInfo.authToken);
        end.setDoOutput(true);
        // Writing the body sends the POST, and getResponseCode completes the exchange.
        end.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, end.getResponseCode());
        more(main);
        // The cards entry needs a session, so opening it makes an authenticated request.
        click(until("the cards entry", () -> shown(main, R.id.cv_pay)));
        // The app must clear its token when the server answers 403.
        until("the token dropped on the 403", () -> AppInfo.authToken.isEmpty());
        more(main);
        until("the log-in entry", () -> shown(main, R.id.cv_travelLogIn));
        assertFalse(prefs(main).getBoolean("isLoggedIn", true));
        assertEquals("", prefs(main).getString("token", null));
        assertEquals("", prefs(main).getString("username", null));
    }

    @Test
    public void settingsSwitchStartsAndStopsTheLocationServiceAndOpensTheLicences() throws Exception {
        // Location permissions are granted first so the switch can start the location service.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = driver.home();
        more(main);
        click(until("the settings entry", () -> shown(main, R.id.cv_settings)));
        String appName = driver.seedData().get("appName").getAsString();
        // The app info line must start with the seeded app name followed by (PRO).
        assertTrue(((TextView) until("the app info", () -> shown(main, R.id.tv_app_info))).getText().toString().startsWith(appName + " (PRO)"));
        SwitchMaterial sw = until("the location switch", () -> (SwitchMaterial) shown(main, R.id.swv_allowBackgroundLocationService));
        // Drains every service start queued so far, so later checks see only the starts the switch
        // causes.
        while (shadowOf(driver.app).getNextStartedService() != null) {
            // drop what the start began
        }
        assertTrue(sw.isChecked());
        click(sw);
        // Turning the switch off stores false and starts no service.
        assertFalse(main.prefs.getBoolean("allowBackgroundLocation", true));
        assertNull(shadowOf(driver.app).getNextStartedService());
        click(sw);
        assertTrue(main.prefs.getBoolean("allowBackgroundLocation", false));
        // Turning it on stores true and starts LocationService with the startService action.
        Intent started = shadowOf(driver.app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        assertEquals("startService", started.getAction());
        click(main.findViewById(R.id.txt_software_licenses));
        until("the licences screen", () -> main.getSupportFragmentManager().findFragmentByTag("libraries"));
        assertEquals("Licencias de software", String.valueOf(main.getSupportActionBar().getTitle()));
    }

    @Test
    public void moreMenuEntriesFollowTheSettingsAndOpenTheirScreens() throws Exception {
        MainActivity main = driver.home();
        more(main);
        until("the more menu", () -> shown(main, R.id.cv_sinpe));
        // A guest sees neither the log-out entry nor the cards entry.
        assertNull(shown(main, R.id.cv_travelLogOut));
        assertNull(shown(main, R.id.cv_pay));
        int[] entries = {R.id.cv_changeCountry, R.id.cv_contact, R.id.cv_settings, R.id.cv_sinpe, R.id.cv_travelLogIn};
        // entries and tags pair by index: each entry must open the fragment carrying the tag at
        // the same position.
        String[] tags = {"country_selector_frag", "contact", "settings", "sinpe", "login_frag"};
        for (int i = 0; i < entries.length; i++) {
            // More is reopened each time, since every entry leaves the menu.
            more(main);
            // entry and tag are copied into locals because lambdas can only capture effectively
            // final values.
            int entry = entries[i];
            click(until("the entry " + tags[i], () -> shown(main, entry)));
            String tag = tags[i];
            until("the screen " + tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag));
        }
    }

    @Test
    public void theServersSelectedCountryLooksSelectedOnItsOwnRowOnly() throws Exception {
        // Adds 20 copies of the second country with ids N10 to N29 and names País 0 to País 19, so
        // the selector list has to scroll.
        driver.restartWith(json -> {
            JsonArray countries = json.getAsJsonArray("countries");
            for (int i = 0; i < 20; i++) { // more than a screen holds
                JsonObject country = countries.get(1).getAsJsonObject().deepCopy();
                country.addProperty("id", "N" + (10 + i));
                country.addProperty("name", "País " + i);
                countries.add(country);
            }
        });
        MainActivity main = driver.main();
        until("the selector's first country", () -> findText(main.getWindow().getDecorView(), "Costa Rica"));
        RecyclerView list = main.findViewById(R.id.rv_countries);
        // Ten scrolls of 150 px, each followed by 50 ms of main-looper time, move the first
        // country off screen.
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, 150);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNull("Costa Rica scrolled away", findText(list, "Costa Rica"));
        // Every row still shown, including rows recycled from the first country's view, must be
        // unchecked and in the normal color, so the selection does not follow reused views.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_country);
            assertFalse(name.getText().toString(), ((RadioButton) list.getChildAt(i).findViewById(R.id.cb_country)).isChecked());
            assertEquals(name.getText().toString(), main.getColor(R.color.newPrimaryDark), name.getCurrentTextColor());
        }
    }
}
