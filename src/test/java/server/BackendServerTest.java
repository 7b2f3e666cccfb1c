package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bs.ecommerce.data.network.response.AppStartResponse;
import com.bs.ecommerce.data.network.response.CategoryResponseProm;
import com.bs.ecommerce.data.network.response.CountriesResponse;
import com.bs.ecommerce.data.network.response.CustomerVerifyOTPResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

/**
 * The backend stand-in on the loopback port the app's settings (res/values/urls.xml) name, asked
 * the way the app asks: api_url resolved by OkHttp as Retrofit does, then filled with the
 * country's path code as AuthInterceptor does.
 */
public class BackendServerTest {

    private static BackendServer server;
    private static String apiUrl;
    private static String regionalUrl;
    private static String cardsUrl;
    private static String eventsUrl;
    private static final Gson GSON = new Gson();

    static int status;
    static String token;

    @BeforeClass
    public static void start() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/urls.xml")), StandardCharsets.UTF_8);
        apiUrl = resource(xml, "api_url");
        regionalUrl = resource(xml, "regional_api_url");
        cardsUrl = resource(xml, "cards_api_url");
        eventsUrl = resource(xml, "events_api_url");
        server = new BackendServer(new URL(regionalUrl).getPort(), Paths.get(BackendServer.DEFAULT_SEED));
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static String resource(String xml, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"[^>]*>([^<]*)<").matcher(xml);
        assertTrue(name, m.find());
        return m.group(1);
    }

    /** The URL a call to this relative path reaches once AuthInterceptor put the country in. */
    private static String api(String country, String path) {
        String url = HttpUrl.get(apiUrl).resolve(path).toString();
        assertTrue(url.contains(apiUrl));
        String[] parts = url.replace("dummy.com/", "").split("\\?");
        return parts.length > 1 ? String.format(parts[0], country) + "?" + parts[1] : String.format(parts[0], country);
    }

    private static JsonElement call(String method, String url, Object body, String... headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write((body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) {
                in.transferTo(buf);
            }
        }
        return new JsonParser().parse(buf.toString("UTF-8"));
    }

    private static JsonObject post(String url, Object body, String... headers) throws Exception {
        return call("POST", url, body, headers).getAsJsonObject();
    }

    private static JsonObject get(String url, String... headers) throws Exception {
        return call("GET", url, null, headers).getAsJsonObject();
    }

    private static JsonObject json(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static String login(String email, String password) throws Exception {
        JsonObject o = post(api("cr", "login"), json("email", email, "password", password, "Username", email));
        return o.has("Token") ? o.get("Token").getAsString() : null;
    }

    @Test
    public void countriesThenSettingsOfTheChosenCountry() throws Exception {
        CountriesResponse countries = GSON.fromJson(get(regionalUrl), CountriesResponse.class);
        assertEquals(200, countries.getStatusCode());
        assertEquals(2, countries.getCountriesCount());
        String pathCode = countries.getFirstCountry().getPathCode();

        AppStartResponse start = GSON.fromJson(get(api(pathCode, "inicialization")), AppStartResponse.class);
        assertEquals("local-subscription-key", start.getData().getSettings().getOcpApimKey());
        assertEquals(6, start.getData().getCategories().size());
        assertEquals(3, start.getData().getProducts().size());
        assertEquals(404, get(api("xx", "inicialization")).get("StatusCode").getAsInt());
    }

    @Test
    public void loginIssuesATokenThatLogoutEnds() throws Exception {
        JsonObject wrong = post(api("cr", "login"), json("email", "ana@example.com", "password", "nope"));
        assertEquals(400, wrong.get("StatusCode").getAsInt());
        assertEquals("El usuario o la contraseña no son correctos.", wrong.getAsJsonArray("ErrorList").get(0).getAsString());
        assertNull(login("nadie@example.com", "Clave123"));

        String t = login("ana@example.com", "Clave123");
        assertNotNull(t);
        assertEquals(200, post(api("cr", "logout"), json("Username", "ana@example.com"), "Token", t).get("StatusCode").getAsInt());
        post(api("cr", "logout"), json("Username", "ana@example.com"), "Token", t);
        assertEquals(403, status);
        get(api("cr", "inicialization"), "Token", t);
        assertEquals(403, status);
        post(api("cr", "logout"), json("Username", "ana@example.com"));
        assertEquals(403, status);
    }

    @Test
    public void registeredUserVerifiesTheCodeThenLogsIn() throws Exception {
        JsonObject types = get(api("cr", "customer/identification"));
        assertEquals("N-NNNN-NNNN", types.getAsJsonArray("Data").get(0).getAsJsonObject().get("IdentificationMask").getAsString());
        JsonObject reg = json("Email", "pedro@example.com", "FirstName", "Luis", "LastName", "Soto", "Password", "Secreta1",
                "IdentificationType", "1", "Identification", "1-2345-678", "Phone", "+50677776666", "AcceptPrivacyPolicyEnabled", "true");
        assertEquals("La identificación no tiene el formato N-NNNN-NNNN.",
                post(api("cr", "customer/register"), reg).getAsJsonArray("ErrorList").get(0).getAsString());
        reg.addProperty("Identification", "1-2345-6789");
        JsonObject created = post(api("cr", "customer/register"), reg);
        assertEquals(200, created.get("StatusCode").getAsInt());
        assertEquals("Luis Soto", created.get("FullName").getAsString());
        assertEquals(400, post(api("cr", "customer/register"), reg).get("StatusCode").getAsInt());

        JsonObject otpLogin = json("email", "pedro@example.com", "password", "Secreta1");
        otpLogin.addProperty("requireOTP", true);
        JsonObject asked = post(api("cr", "login"), otpLogin);
        assertEquals(401, asked.get("StatusCode").getAsInt());
        assertFalse(asked.has("Token"));
        String phone = asked.get("Phone").getAsString();
        JsonObject verify = json("CustomerEmail", "pedro@example.com", "Token", server.pendingOtp("pedro@example.com"),
                "AreaCode", phone.substring(1, 4), "PhoneNumber", phone.substring(4));
        CustomerVerifyOTPResponse verified = GSON.fromJson(post(api("cr", "customer/CustomerVerifyOTP"), verify),
                CustomerVerifyOTPResponse.class);
        assertTrue(verified.getMessage(), verified.isSucceeded());
        assertEquals(200, post(api("cr", "login"), otpLogin).get("StatusCode").getAsInt());
    }

    @Test
    public void passwordRecoveryKnowsOnlyRegisteredMail() throws Exception {
        assertEquals(200, post(api("cr", "customer/passwordrecovery"), json("Email", "ana@example.com")).get("StatusCode").getAsInt());
        assertNotNull(server.recoveries.get("ana@example.com"));
        JsonObject unknown = post(api("cr", "customer/passwordrecovery"), json("Email", "x@example.com"));
        assertEquals(404, unknown.get("StatusCode").getAsInt());
        assertEquals(1, unknown.getAsJsonArray("ErrorList").size());
    }

    @Test
    public void categoryPagesEndAtTheLastPage() throws Exception {
        CategoryResponseProm first = GSON.fromJson(get(api("cr", "Category/1?pagenumber=1")), CategoryResponseProm.class);
        assertEquals(2, first.getTotalPages());
        assertEquals(4, first.getProducts().size());
        CategoryResponseProm last = GSON.fromJson(get(api("cr", "Category/1?pagenumber=2")), CategoryResponseProm.class);
        assertEquals(1, last.getProducts().size());
        assertEquals("Tableta Épsilon", last.getProducts().get(0).getName());
        assertEquals(999999, get(api("cr", "Category/1?pagenumber=3")).get("StatusCode").getAsInt());

        JsonObject subs = get(api("cr", "categoryfeaturedproductandsubcategory/1"));
        assertEquals(2, subs.getAsJsonArray("SubCategories").size());
        assertEquals(2, subs.getAsJsonArray("FeaturedProducts").size());
    }

    @Test
    public void searchMatchesNamesIgnoringCaseAndAccents() throws Exception {
        CategoryResponseProm found = GSON.fromJson(post(api("cr", "catalog/search"), json("q", "TELEFONO")), CategoryResponseProm.class);
        assertEquals(3, found.getProducts().size());
        assertEquals(0, post(api("cr", "catalog/search"), json("q", "bicicleta")).getAsJsonArray("Products").size());
    }

    @Test
    public void storeSearchIsOrderedByDistanceWithinTheCountry() throws Exception {
        JsonArray found = get(api("cr", "geolocationcommerce/search?key=&latitude=9.92&longitude=-84.14")).getAsJsonArray("Data");
        assertEquals(4, found.size());
        assertEquals(502, found.get(0).getAsJsonObject().get("Id").getAsInt());
        for (int i = 1; i < found.size(); i++) {
            assertTrue(found.get(i - 1).getAsJsonObject().get("Distance").getAsDouble()
                    <= found.get(i).getAsJsonObject().get("Distance").getAsDouble());
        }
        assertEquals(1, get(api("ni", "geolocationcommerce/search?key=farmacia&latitude=12.1&longitude=-86.2")).getAsJsonArray("Data").size());
        assertEquals(3, get(api("cr", "geolocationcommerce/getdefaultcommerce")).getAsJsonArray("Data").size());
    }

    @Test
    public void cardsKeepOneDefaultAndTheAppsLimit() throws Exception {
        String t = login("ana@example.com", "Clave123");
        String[] auth = {"Token", t, "Ocp-Apim-Subscription-Key", "local-subscription-key", "Ocp-Apim-Trace", "false"};
        JsonObject list = json("customerEmail", "ana@example.com", "country", "CRI", "system", "clubpro");
        assertEquals(2, post(cardsUrl + "Cards/GetCustomerCards", list, auth).getAsJsonArray("data").size());

        String[] numbers = {"5555555555554444", "4012888888881881", "378282246310005", "6011111111111117", "4242424242424242"};
        int[] types = {2, 1, 4, 3, 1};
        JsonObject reply = null;
        for (int i = 0; i < numbers.length; i++) {
            JsonObject card = json("customerEmail", "ana@example.com", "cardHolderName", "Ana Mora", "cardHash", numbers[i],
                    "last4Digits", numbers[i].substring(numbers[i].length() - 4), "expirationMonth", "08", "expirationYear", "35",
                    "isDefaultCard", "0");
            card.addProperty("cardType", types[i]);
            reply = post(cardsUrl + "Cards/InsertCard", card, auth);
        }
        assertEquals("000010", reply.get("errorCode").getAsString());
        JsonArray cards = reply.getAsJsonArray("data");
        assertEquals(5, cards.size());

        JsonObject choose = json("customerEmail", "ana@example.com");
        choose.addProperty("cardId", cards.get(2).getAsJsonObject().get("Id").getAsInt());
        JsonArray after = post(cardsUrl + "Cards/SetCustomerDefaultCard", choose, auth).getAsJsonArray("data");
        int defaults = 0;
        for (JsonElement c : after) {
            defaults += c.getAsJsonObject().get("IsDefaultCard").getAsInt();
        }
        assertEquals(1, defaults);
        assertEquals("1", after.get(2).getAsJsonObject().get("IsDefaultCard").getAsString());
        assertEquals(4, post(cardsUrl + "Cards/UnsubscribeCard", choose, auth).getAsJsonArray("data").size());

        post(cardsUrl + "Cards/GetCustomerCards", list, "Ocp-Apim-Subscription-Key", "local-subscription-key");
        assertEquals(403, status);
        post(cardsUrl + "Cards/GetCustomerCards", list, "Token", t);
        assertEquals(401, status);
    }

    @Test
    public void viewsAndLikesAreCountedPerProduct() throws Exception {
        JsonObject view = json("customerId", "dev-1", "productId", "104", "channelId", "Android");
        JsonArray first = call("POST", eventsUrl + "events/InsertEventView", view).getAsJsonArray();
        assertEquals(0, first.get(0).getAsJsonObject().get("total").getAsInt());
        JsonObject like = json("customerId", "dev-1", "productId", "104", "eventId", "Like", "statusId", "True");
        post(eventsUrl + "events/InsertEvent", like);
        JsonArray second = call("POST", eventsUrl + "events/InsertEventView", view).getAsJsonArray();
        assertEquals("True", second.get(0).getAsJsonObject().get("liked").getAsString());
        assertEquals(1, second.get(0).getAsJsonObject().get("total").getAsInt());
        assertEquals(2, second.get(1).getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void geopositionNeedsARegisteredDevice() throws Exception {
        JsonObject position = json("token", "push-1", "latitude", "9.99", "longitude", "-84.11", "deviceId", "dev-1");
        assertEquals(404, post(api("cr", "geolocationcommerce/validategeoposition"), position).get("StatusCode").getAsInt());
        JsonObject device = json("SubscriptionId", "push-1", "EmailAddress", "");
        device.addProperty("DeviceTypeId", 10);
        assertEquals(200, post(api("cr", "deviceregistration"), device).get("StatusCode").getAsInt());
        assertEquals("push-1", server.device("push-1") != null ? "push-1" : null);
        JsonObject ok = post(api("cr", "geolocationcommerce/validategeoposition"), position);
        assertEquals(200, ok.get("StatusCode").getAsInt());
        assertTrue(ok.get("SuccessMessage").getAsString(), ok.get("SuccessMessage").getAsString().contains("Farmacia Heredia"));
    }

    @Test
    public void productRequestsOnlyForRequestableProducts() throws Exception {
        JsonObject request = json("customerFullName", "Ana Mora", "identification", "1-1234-5678", "phoneNumber", "88887777",
                "emailAddress", "ana@example.com");
        request.addProperty("productId", 103);
        assertEquals(403, post(api("cr", "product/request"), request).get("StatusCode").getAsInt());
        request.addProperty("productId", 101);
        JsonObject ok = post(api("cr", "product/request"), request);
        assertEquals(200, ok.get("StatusCode").getAsInt());
        assertTrue(ok.get("UserMessage").getAsString().contains("Teléfono Alfa"));
    }
}
