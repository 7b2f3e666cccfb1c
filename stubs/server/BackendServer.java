/*
 * Stands in for the app's backend server, which cannot be had here. A small HTTP server on this
 * machine's loopback (127.0.0.1, port 18080 unless told otherwise) that answers every endpoint of
 * com.bs.ecommerce.data.network.ClubPromericaApi from the data of seed.json, kept and changed in
 * memory while it runs:
 *   GET  /regional/countries                 countries (R.string.regional_api_url)
 *   ANY  /{pathCode}/...                     the country API (R.string.api_url = http://127.0.0.1:18080/%s/,
 *                                            %s filled by AuthInterceptor with the country's pathCode)
 *   POST .../Cards/{GetCustomerCards|InsertCard|UpdateCard|UnsubscribeCard|SetCustomerDefaultCard}
 *                                            payment cards (under /pp/, the countries' promericaPayPathCode)
 *   POST .../events/{InsertEvent|InsertEventView}   like/share/request/view counters (under /insights/)
 *   GET  /images/{name}?size=N, /web/{page}  pictures and web pages the replies point at
 *   GET  /{pathCode}/web/{page}              a country's web pages (the multi-store site, R.string.multi_store_url)
 * JSON names are the @SerializedName names of the app's models; for the models not in the first
 * commit it speaks: LoginResponse "Token","SessionId","CustomerId","Username","Email","Phone";
 * LogOutData "Username"; PasswordRecoveryData "Email"; Search "q"; cards replies (PPCoreBaseResponse)
 * "statusCode","errorCode" ("000000" = ok),"errorMessage"; CommerceSearchResult "Id","Name","Distance" (km).
 * Request bodies are read with keys matched regardless of case.
 * A "Token" header the server does not know (never issued, or ended) gets HTTP 403, as does a request
 * without one where a customer's session is needed (logout, cards); AuthInterceptor then drops it.
 * Start (from the repository root, JDK 11+ runs the one source file):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar stubs/server/BackendServer.java [port] [seed.json]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public final class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** Every request served, as "METHOD path body", for tests that check what the app sent. */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());
    static final String OK_CODE = "000000";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String base;
    private final JsonObject seed;
    private final JsonObject settings;
    private final int pageSize;
    private final int cardLimit;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, User> users = new LinkedHashMap<>();           // by lower-case e-mail
    private final Map<String, Session> sessions = new HashMap<>();           // by token
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();   // by push token
    private final Map<String, List<Card>> cards = new HashMap<>();           // by lower-case e-mail
    private final Map<String, String> otps = new HashMap<>();                // code by lower-case e-mail
    final List<JsonObject> productRequests = new ArrayList<>();
    private final Map<Long, Counters> counters = new HashMap<>();            // by product id
    private int nextCustomerId = 1;
    private int nextCardId = 1;

    static final class User {
        int customerId;
        String email, password, firstName, lastName, phone, idType, id;
        boolean verified;
    }

    static final class Session {
        String token, sessionId;
        User user;
    }

    static final class Card {
        int id, cardType;
        String hash, last4, holder, expiration, accountType, promo;
        float rewardBalance;
        boolean isDefault;
    }

    static final class Counters {
        final Set<String> likes = new HashSet<>();
        final Map<String, Integer> totals = new HashMap<>();
    }

    /** A reply that ends a request early with its own HTTP status. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;

        HttpError(int status, JsonObject body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Req {
        String method, path;
        List<String> segments = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        String token, deviceId;
        String rawBody;

        JsonObject body() {
            if (rawBody == null || rawBody.trim().isEmpty()) {
                return new JsonObject();
            }
            try {
                JsonElement e = new JsonParser().parse(rawBody);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new HttpError(400, base(400, "El cuerpo de la solicitud no es un objeto JSON."));
        }
    }

    public BackendServer(int port, Path seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8).replace("{base}", base)
                .replace("{site}", base.replace("127.0.0.1", "localhost"));
        seed = new JsonParser().parse(text).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        pageSize = seed.get("pageSize").getAsInt();
        cardLimit = seed.get("cardLimit").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(num(u, "CustomerId", 0), str(u, "Email"), str(u, "Password"), str(u, "FirstName"),
                    str(u, "LastName"), str(u, "Phone"), str(u, "IdentificationType"), str(u, "Identification"));
            user.verified = flag(u, "Verified");
        }
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            Card card = new Card();
            card.id = nextCardId++;
            card.cardType = num(c, "CardType", 0);
            card.hash = sha256(str(c, "Number"));
            card.last4 = str(c, "Number").substring(str(c, "Number").length() - 4);
            card.holder = str(c, "CardHolderName");
            card.expiration = str(c, "ExpirationDate");
            card.accountType = str(c, "AccountType");
            card.promo = str(c, "PromotionalCode");
            card.rewardBalance = c.get("RewardBalance").getAsFloat();
            card.isDefault = "1".equals(str(c, "IsDefaultCard"));
            cardsOf(str(c, "Customer")).add(card);
        }
        http.createContext("/", this::handle);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    /** The code last sent by "SMS" to the user with this e-mail, or null. */
    public synchronized String pendingOtp(String email) {
        return otps.get(email.toLowerCase(Locale.ROOT));
    }

    /** Sets one flag of the settings reply (as an operator changes it on the real server). */
    public synchronized void setting(String name, boolean value) {
        settings.addProperty(name, value);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED);
        BackendServer server = new BackendServer(port, seedFile);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        server.start();
        System.out.println("Backend stand-in listening on " + server.baseUrl() + " (seed " + seedFile + ")");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = read(ex);
            requests.add(req.method + " " + ex.getRequestURI() + " " + req.rawBody);
            synchronized (this) {
                reply = route(req);
            }
        } catch (HttpError e) {
            reply = json(e.status, e.body);
        } catch (RuntimeException e) {
            reply = json(500, base(500, "Error interno: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getRawPath();
        for (String s : r.path.split("/")) {
            if (!s.isEmpty()) {
                r.segments.add(URLDecoder.decode(s, "UTF-8"));
            }
        }
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                r.query.put(URLDecoder.decode(k, "UTF-8").toLowerCase(Locale.ROOT), URLDecoder.decode(v, "UTF-8"));
            }
        }
        r.token = ex.getRequestHeaders().getFirst("Token");
        r.deviceId = ex.getRequestHeaders().getFirst("DeviceId");
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            r.rawBody = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
        return r;
    }

    private Reply route(Req r) {
        List<String> seg = r.segments;
        if (seg.isEmpty()) {
            return notFound(r);
        }
        String first = seg.get(0).toLowerCase(Locale.ROOT);
        if (first.equals("images") && seg.size() == 2) {
            return image(seg.get(1), r.query.get("size"));
        }
        if (first.equals("web") || seg.size() > 2 && seg.get(1).equalsIgnoreCase("web")) {
            return page(r);
        }
        if (first.equals("regional") && seg.size() == 2 && seg.get(1).equalsIgnoreCase("countries")) {
            return countries();
        }
        Session session = session(r);
        int n = seg.size();
        if (n >= 2 && seg.get(n - 2).equalsIgnoreCase("Cards")) {
            return cardsApi(r, session, seg.get(n - 1).toLowerCase(Locale.ROOT));
        }
        if (n >= 2 && seg.get(n - 2).equalsIgnoreCase("events")) {
            return eventsApi(r, seg.get(n - 1).toLowerCase(Locale.ROOT));
        }
        JsonObject country = null;
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            if (str(c.getAsJsonObject(), "pathCode").equalsIgnoreCase(first)) {
                country = c.getAsJsonObject();
            }
        }
        if (country == null || n < 2) {
            return notFound(r);
        }
        return api(r, session, str(country, "pathCode"), String.join("/", seg.subList(1, n)).toLowerCase(Locale.ROOT));
    }

    /** The session of the request's Token header; an unknown token is answered with 403. */
    private Session session(Req r) {
        if (r.token == null || r.token.isEmpty()) {
            return null;
        }
        Session s = sessions.get(r.token);
        if (s == null) {
            throw new HttpError(403, base(403, "La sesión venció. Inicie sesión de nuevo."));
        }
        return s;
    }

    private static Session needSession(Session s) {
        if (s == null) {
            throw new HttpError(403, base(403, "Debe iniciar sesión."));
        }
        return s;
    }

    private static Reply notFound(Req r) {
        return json(404, base(404, "No existe " + r.path));
    }

    private Reply api(Req r, Session session, String country, String path) {
        String[] p = path.split("/");
        String last = p[p.length - 1];
        String head = p.length > 1 ? path.substring(0, path.length() - last.length() - 1) : "";
        switch (head) {
            case "productdetails":
                return ok(productDetails(parseLong(last)));
            case "categoryfeaturedproductandsubcategory":
                return ok(categoryFeatured(parseLong(last)));
            case "category":
                return ok(categoryPage(parseLong(last), parseInt(r.query.getOrDefault("pagenumber", "1"))));
            case "geolocationcommerce/getgeolocationcommercebycountry":
                return ok(storesByCountry(last));
            default:
                break;
        }
        switch (path) {
            case "login": return ok(login(r.body()));
            case "logout": return ok(logout(r, needSession(session)));
            case "customer/register": return ok(register(r.body()));
            case "customer/passwordrecovery": return ok(passwordRecovery(r.body()));
            case "customer/customerverifyotp": return ok(verifyOtp(r.body()));
            case "customer/identification": return ok(list("Data", seed.getAsJsonArray("identificationTypes")));
            case "customer/getprivacypolicy": return ok(data(seed.get("privacyPolicy")));
            case "inicialization": return ok(inicialization());
            case "appstart": return ok(registerDevice(r, country, true));
            case "deviceregistration": return ok(registerDevice(r, country, false));
            case "creditcardtypes/search": return ok(list("Data", seed.getAsJsonArray("cardTypes")));
            case "homepagebanner": return ok(homeBanner(r.query.get("thumbpicturesize")));
            case "homepageproducts": return ok(homeProducts());
            case "categories": return ok(list("Data", categoryOptions()));
            case "product/request": return ok(productRequest(r.body(), session));
            case "catalog/search": return ok(search(str(r.body(), "q")));
            case "geolocationcommerce/getdefaultcommerce": return ok(commerces(country, defaultTags()));
            case "geolocationcommerce/getallcommercebytags": return ok(commerces(country, ids(r.body(), "identifiers")));
            case "geolocationcommerce/validategeoposition": return ok(validateGeoposition(r.body(), country));
            case "geolocationcommerce/detail": return ok(commerceDetail(parseLong(r.query.get("id"))));
            case "geolocationcommerce/getalltags": return ok(list("Data", sorted(seed.getAsJsonArray("tags"), "Order")));
            case "geolocationcommerce/search": return ok(searchCommerce(country, r.query));
            case "getactivebenefits": return ok(activeBenefits());
            default: return notFound(r);
        }
    }

    // ------------------------------------------------------------------ customer

    private User newUser(int customerId, String email, String password, String firstName, String lastName,
                         String phone, String idType, String id) {
        User u = new User();
        u.customerId = customerId;
        u.email = email;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.phone = phone;
        u.idType = idType;
        u.id = id;
        users.put(email.toLowerCase(Locale.ROOT), u);
        nextCustomerId = Math.max(nextCustomerId, customerId + 1);
        return u;
    }

    private JsonObject login(JsonObject b) {
        String name = str(b, "Username") != null && !str(b, "Username").isEmpty() ? str(b, "Username") : str(b, "email");
        String password = str(b, "password");
        User u = name == null ? null : users.get(name.trim().toLowerCase(Locale.ROOT));
        if (u == null || password == null || !u.password.equals(password)) {
            return base(400, "El usuario o la contraseña no son correctos.");
        }
        boolean secondFactor = flag(b, "requireOTP");
        int status = 200;
        if (secondFactor && !u.verified && flag(settings, "TwoFactorMobileRegisterEnabled")) {
            status = 401;
        } else if (secondFactor && flag(settings, "TwoFactorMobileLoginEnabled")) {
            status = 402;
        }
        JsonObject o = base(status);
        o.addProperty("CustomerId", String.valueOf(u.customerId));
        o.addProperty("FirstName", u.firstName);
        o.addProperty("LastName", u.lastName);
        o.addProperty("Username", u.email);
        o.addProperty("Email", u.email);
        o.addProperty("Phone", u.phone);
        if (status != 200) {
            sendOtp(u);
            return o;
        }
        Session s = new Session();
        s.token = newCode(24);
        s.sessionId = UUID.randomUUID().toString();
        s.user = u;
        sessions.put(s.token, s);
        o.addProperty("Token", s.token);
        o.addProperty("SessionId", s.sessionId);
        return o;
    }

    private void sendOtp(User u) {
        // four digits: the app's security-code screen has four boxes
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        otps.put(u.email.toLowerCase(Locale.ROOT), code);
        System.out.println("[sms " + u.phone + "] Su código de verificación es " + code);
    }

    private JsonObject logout(Req r, Session s) {
        String name = str(r.body(), "Username");
        if (name != null && !name.equalsIgnoreCase(s.user.email)) {
            return base(400, "El usuario no corresponde a la sesión.");
        }
        sessions.remove(s.token);
        return base(200);
    }

    private JsonObject register(JsonObject b) {
        String email = trim(str(b, "Email"));
        List<String> errors = new ArrayList<>();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("El correo electrónico no es válido.");
        } else if (users.containsKey(email.toLowerCase(Locale.ROOT))) {
            errors.add("Ya existe una cuenta con ese correo electrónico.");
        }
        // The client form (a card's last four digits and expiry, no last name) or the full form
        boolean clientForm = !trim(str(b, "CreditCardLastFourDigits")).isEmpty();
        if (trim(str(b, "FirstName")).isEmpty() || !clientForm && trim(str(b, "LastName")).isEmpty()) {
            errors.add("El nombre y el apellido son obligatorios.");
        }
        if (clientForm && (!str(b, "CreditCardLastFourDigits").matches("\\d{4}")
                || expiration(str(b, "DateOfExpiredMonth"), str(b, "DateOfExpiredYear")) == null)) {
            errors.add("Los datos de la tarjeta no son válidos.");
        }
        String password = str(b, "Password");
        if (password == null || password.length() < 6) {
            errors.add("La contraseña debe tener al menos 6 caracteres.");
        }
        JsonObject type = null;
        for (JsonElement t : seed.getAsJsonArray("identificationTypes")) {
            if (str(t.getAsJsonObject(), "IdentificationId").equals(str(b, "IdentificationType"))) {
                type = t.getAsJsonObject();
            }
        }
        String id = trim(str(b, "Identification"));
        if (type == null) {
            errors.add("El tipo de identificación no es válido.");
        } else if (!fitsMask(id, str(type, "IdentificationMask"))) {
            errors.add("La identificación no tiene el formato " + str(type, "IdentificationMask") + ".");
        }
        if (!flag(b, "AcceptPrivacyPolicyEnabled")) {
            errors.add("Debe aceptar la política de privacidad.");
        }
        JsonObject o = new JsonObject();
        if (!errors.isEmpty()) {
            o.addProperty("StatusCode", 400);
            o.add("ErrorList", strings(errors));
            return o;
        }
        User u = newUser(nextCustomerId, email, password, trim(str(b, "FirstName")), trim(str(b, "LastName")),
                trim(str(b, "Phone")), str(type, "IdentificationId"), id);
        o.addProperty("StatusCode", 200);
        o.add("ErrorList", new JsonArray());
        o.addProperty("SuccessMessage", "Cuenta creada.");
        o.addProperty("FullName", u.firstName + " " + u.lastName);
        return o;
    }

    /** N is a digit, A a letter, any other mask character stands for itself. */
    static boolean fitsMask(String value, String mask) {
        if (value.length() != mask.length()) {
            return false;
        }
        for (int i = 0; i < mask.length(); i++) {
            char m = mask.charAt(i);
            char c = value.charAt(i);
            boolean fits = m == 'N' ? Character.isDigit(c) : m == 'A' ? Character.isLetter(c) : m == c;
            if (!fits) {
                return false;
            }
        }
        return true;
    }

    private JsonObject passwordRecovery(JsonObject b) {
        String email = trim(str(b, "Email"));
        JsonObject o = new JsonObject();
        User u = users.get(email.toLowerCase(Locale.ROOT));
        if (u == null) {
            o.addProperty("StatusCode", 404);
            o.add("ErrorList", strings(Arrays.asList(email.isEmpty() ? "Escriba su correo electrónico."
                    : "No hay una cuenta con el correo " + email + ".")));
            return o;
        }
        System.out.println("[mail " + u.email + "] Instrucciones para recuperar su contraseña");
        o.addProperty("StatusCode", 200);
        o.add("ErrorList", new JsonArray());
        o.addProperty("SuccessMessage", "Enviamos a " + u.email + " las instrucciones para recuperar su contraseña.");
        return o;
    }

    private JsonObject verifyOtp(JsonObject b) {
        String email = trim(str(b, "CustomerEmail")).toLowerCase(Locale.ROOT);
        User u = users.get(email);
        String code = otps.get(email);
        String message;
        boolean ok = false;
        if (u == null || code == null) {
            message = "El código no fue solicitado. Inicie sesión de nuevo.";
        } else if (!u.phone.equals("+" + trim(str(b, "AreaCode")) + trim(str(b, "PhoneNumber")))) {
            message = "El teléfono no corresponde a la cuenta.";
        } else if (!code.equals(trim(str(b, "Token")))) {
            message = "El código no es correcto.";
        } else {
            otps.remove(email);
            u.verified = true;
            ok = true;
            message = "Código verificado.";
        }
        JsonObject o = base(ok ? 200 : 400);
        o.addProperty("succeeded", ok);
        o.addProperty("message", message);
        return o;
    }

    // ------------------------------------------------------------------ settings, devices

    private JsonObject inicialization() {
        JsonObject d = new JsonObject();
        d.add("Categories", categoryOptions());
        d.add("Products", homeProductList());
        d.add("Banner", seed.getAsJsonArray("banners").deepCopy());
        d.add("Settings", settings.deepCopy());
        return data(d);
    }

    private JsonObject registerDevice(Req r, String country, boolean appStart) {
        JsonObject b = r.body();
        String pushToken = trim(str(b, "SubscriptionId"));
        if (pushToken.isEmpty()) {
            return base(400, "Falta el token del dispositivo.");
        }
        JsonObject d = devices.computeIfAbsent(pushToken, k -> new JsonObject());
        d.addProperty("DeviceTypeId", num(b, "DeviceTypeId", 0));
        d.addProperty("EmailAddress", trim(str(b, "EmailAddress")));
        d.addProperty("DeviceId", r.deviceId);
        d.addProperty("Country", country);
        d.addProperty("Starts", num(d, "Starts", 0) + (appStart ? 1 : 0));
        JsonObject theme = new JsonObject();
        theme.add("AppName", seed.get("appName"));
        return data(theme);
    }

    /** The push token kept for a device registration, or null. */
    public synchronized JsonObject device(String pushToken) {
        return devices.get(pushToken);
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject category(long id) {
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("Id").getAsLong() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> children(long parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("ParentCategoryId").getAsLong() == parent) {
                out.add(c.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparingInt(c -> c.get("DisplayOrder").getAsInt()));
        return out;
    }

    private Set<Long> subtree(long id) {
        Set<Long> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject c : children(id)) {
            ids.addAll(subtree(c.get("Id").getAsLong()));
        }
        return ids;
    }

    private List<JsonObject> productsIn(long categoryId) {
        Set<Long> ids = subtree(categoryId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (ids.contains(p.getAsJsonObject().get("CategoryId").getAsLong())) {
                out.add(p.getAsJsonObject());
            }
        }
        return out;
    }

    /** Every category, each parent before its children. */
    private JsonArray categoryOptions() {
        JsonArray out = new JsonArray();
        addOptions(out, 0);
        return out;
    }

    private void addOptions(JsonArray out, long parent) {
        for (JsonObject c : children(parent)) {
            JsonObject o = new JsonObject();
            o.add("Id", c.get("Id"));
            o.add("Name", c.get("Name"));
            o.add("ParentCategoryId", c.get("ParentCategoryId"));
            out.add(o);
            addOptions(out, c.get("Id").getAsLong());
        }
    }

    private JsonObject categoryNode(JsonObject c) {
        JsonObject o = new JsonObject();
        long id = c.get("Id").getAsLong();
        o.add("Id", c.get("Id"));
        o.add("Name", c.get("Name"));
        o.add("Description", c.get("Description"));
        o.add("DisplayOrder", c.get("DisplayOrder"));
        o.add("ParentCategoryId", c.get("ParentCategoryId"));
        o.addProperty("IconPath", base + "/images/category-" + id + ".png");
        o.addProperty("ProductCount", productsIn(id).size());
        JsonArray kids = new JsonArray();
        for (JsonObject k : children(id)) {
            kids.add(categoryNode(k));
        }
        o.add("Children", kids);
        return o;
    }

    private String picture(JsonObject p) {
        return base + "/images/product-" + p.get("Id").getAsLong() + ".png";
    }

    private JsonObject productSummary(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("Id", p.get("Id"));
        o.add("Name", p.get("Name"));
        o.add("ShortDescription", p.get("ShortDescription"));
        JsonObject pic = new JsonObject();
        pic.addProperty("ImageUrl", picture(p));
        o.add("DefaultPictureModel", pic);
        return o;
    }

    private JsonObject product(long id) {
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("Id").getAsLong() == id) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray homeProductList() {
        JsonArray out = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (flag(p.getAsJsonObject(), "ShowOnHome")) {
                out.add(productSummary(p.getAsJsonObject()));
            }
        }
        return out;
    }

    private JsonObject homeProducts() {
        return list("Data", homeProductList());
    }

    private JsonObject homeBanner(String size) {
        JsonArray banners = seed.getAsJsonArray("banners").deepCopy();
        if (size != null && !size.isEmpty()) {
            for (JsonElement b : banners) {
                JsonObject o = b.getAsJsonObject();
                o.addProperty("ImageUrl", str(o, "ImageUrl") + "?size=" + parseInt(size));
            }
        }
        JsonObject o = list("Data", banners);
        o.addProperty("IsEnabled", flag(settings, "BannerIsEnabled"));
        return o;
    }

    private JsonObject productDetails(long id) {
        JsonObject p = product(id);
        if (p == null) {
            JsonObject o = base(404, "El producto " + id + " no existe.");
            o.add("Data", JsonNull.INSTANCE);
            return o;
        }
        JsonObject d = productSummary(p);
        d.add("FullDescription", p.get("FullDescription"));
        d.addProperty("IsProductRequestAvailabled", flag(p, "RequestAvailable"));
        d.addProperty("ProductRequestUseExistingProduct", flag(p, "UseExistingProduct"));
        JsonArray pictures = new JsonArray();
        JsonObject pic = new JsonObject();
        pic.addProperty("ImageUrl", picture(p));
        pic.addProperty("ProdOrCatId", id);
        pic.addProperty("IsProduct", 1);
        pictures.add(pic);
        d.add("PictureModels", pictures);
        d.addProperty("Url", base + "/web/product/" + id);
        return data(d);
    }

    private JsonObject categoryFeatured(long id) {
        JsonObject c = category(id);
        if (c == null) {
            return base(404, "La categoría " + id + " no existe.");
        }
        JsonObject o = base(200);
        o.add("Name", c.get("Name"));
        JsonArray subs = new JsonArray();
        for (JsonObject k : children(id)) {
            subs.add(categoryNode(k));
        }
        o.add("SubCategories", subs);
        JsonArray featured = new JsonArray();
        for (JsonObject p : productsIn(id)) {
            if (flag(p, "Featured")) {
                featured.add(productSummary(p));
            }
        }
        o.add("FeaturedProducts", featured);
        return o;
    }

    /** Pages start at 1; a category without products or a page past the last gets status 999999. */
    private JsonObject categoryPage(long id, int page) {
        JsonObject c = category(id);
        if (c == null) {
            JsonObject o = base(404, "La categoría " + id + " no existe.");
            o.add("Products", new JsonArray());
            return o;
        }
        List<JsonObject> all = productsIn(id);
        int totalPages = (all.size() + pageSize - 1) / pageSize;
        boolean inRange = page >= 1 && page <= totalPages;
        JsonObject o = inRange ? base(200) : base(999999, "No hay productos en esta página.");
        o.add("Name", c.get("Name"));
        JsonArray products = new JsonArray();
        if (inRange) {
            for (JsonObject p : all.subList((page - 1) * pageSize, Math.min(all.size(), page * pageSize))) {
                products.add(productSummary(p));
            }
        }
        o.add("Products", products);
        o.addProperty("TotalPages", totalPages);
        return o;
    }

    private JsonObject search(String term) {
        String t = fold(trim(term));
        if (t.isEmpty()) {
            JsonObject o = base(400, "Escriba qué producto busca.");
            o.add("Products", new JsonArray());
            return o;
        }
        JsonArray products = new JsonArray();
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (fold(str(p.getAsJsonObject(), "Name")).contains(t)) {
                products.add(productSummary(p.getAsJsonObject()));
            }
        }
        JsonObject o = base(200);
        o.addProperty("Name", trim(term));
        o.add("Products", products);
        o.addProperty("TotalPages", products.size() == 0 ? 0 : 1);
        return o;
    }

    private JsonObject productRequest(JsonObject b, Session session) {
        long id = num(b, "productId", 0);
        JsonObject p = product(id);
        if (p == null) {
            return base(404, "El producto " + id + " no existe.");
        }
        if (!flag(p, "RequestAvailable")) {
            return base(403, "El producto " + str(p, "Name") + " no se puede solicitar.");
        }
        List<String> errors = new ArrayList<>();
        if (trim(str(b, "customerFullName")).isEmpty()) {
            errors.add("Escriba su nombre.");
        }
        if (!trim(str(b, "emailAddress")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("El correo electrónico no es válido.");
        }
        if (!trim(str(b, "phoneNumber")).matches("\\+?[0-9 -]{8,15}")) {
            errors.add("El teléfono no es válido.");
        }
        String cardType = trim(str(b, "creditCardType"));
        if (!cardType.isEmpty() && find(seed.getAsJsonArray("cardTypes"), "Name", cardType) == null) {
            errors.add("El tipo de tarjeta no es válido.");
        }
        if (!errors.isEmpty()) {
            JsonObject o = base(400);
            o.add("ErrorList", strings(errors));
            return o;
        }
        JsonObject kept = b.deepCopy();
        kept.addProperty("RequestNumber", productRequests.size() + 1);
        kept.addProperty("CustomerId", session == null ? null : String.valueOf(session.user.customerId));
        productRequests.add(kept);
        JsonObject o = base(200);
        o.addProperty("UserMessage", "Recibimos su solicitud número " + productRequests.size() + " de "
                + str(p, "Name") + ". Le contactaremos pronto.");
        return o;
    }

    // ------------------------------------------------------------------ stores

    private List<JsonObject> storesOf(String country) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : seed.getAsJsonArray("stores")) {
            if (str(s.getAsJsonObject(), "Country").equalsIgnoreCase(country)) {
                out.add(s.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject commerce(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"Id", "Name", "Address", "Latitude", "Longitude", "Phones", "Email", "WebSite", "Extra", "Status"}) {
            o.add(k, s.get(k));
        }
        JsonObject schedule = s.getAsJsonObject("Schedule").deepCopy();
        schedule.add("Id", s.get("Id"));
        o.add("ScheduleCommerce", schedule);
        return o;
    }

    private Set<Long> defaultTags() {
        Set<Long> ids = new HashSet<>();
        for (JsonElement t : seed.getAsJsonArray("tags")) {
            if (flag(t.getAsJsonObject(), "IsDefault")) {
                ids.add(t.getAsJsonObject().get("Id").getAsLong());
            }
        }
        return ids;
    }

    /** Active stores of the country carrying any of the tags. */
    private JsonObject commerces(String country, Set<Long> tags) {
        JsonArray out = new JsonArray();
        for (JsonObject s : storesOf(country)) {
            boolean tagged = false;
            for (JsonElement t : s.getAsJsonArray("Tags")) {
                tagged |= tags.contains(t.getAsLong());
            }
            if (tagged && flag(s, "Status")) {
                out.add(commerce(s));
            }
        }
        return list("Data", out);
    }

    private JsonObject commerceDetail(long id) {
        JsonObject s = find(seed.getAsJsonArray("stores"), "Id", String.valueOf(id));
        if (s == null) {
            JsonObject o = base(404, "El comercio " + id + " no existe.");
            o.add("Data", JsonNull.INSTANCE);
            return o;
        }
        return data(commerce(s));
    }

    /** "08:00-18:00" gives 800 and 1800, "TODO" the whole day, anything else no hours. */
    private static Integer[] hours(String day) {
        if (day != null && day.matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) {
            String[] p = day.split("-");
            return new Integer[]{Integer.parseInt(p[0].replace(":", "")), Integer.parseInt(p[1].replace(":", ""))};
        }
        return day != null && day.equalsIgnoreCase("TODO") ? new Integer[]{0, 2359} : new Integer[]{null, null};
    }

    private JsonObject storesByCountry(String code) {
        JsonObject country = null;
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            JsonObject o = c.getAsJsonObject();
            if (str(o, "pathCode").equalsIgnoreCase(code) || str(o, "id").equalsIgnoreCase(code)) {
                country = o;
            }
        }
        if (country == null) {
            JsonObject o = base(404, "El país " + code + " no existe.");
            o.add("Data", new JsonArray());
            return o;
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : storesOf(str(country, "pathCode"))) {
            JsonObject o = new JsonObject();
            o.add("storeId", s.get("Id"));
            o.add("storeName", s.get("Name"));
            o.add("phone", s.get("Phones"));
            o.add("latitude", s.get("Latitude"));
            o.add("longitude", s.get("Longitude"));
            o.add("address", s.get("Address"));
            o.add("extended", s.get("Extra"));
            JsonObject schedule = new JsonObject();
            for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
                Integer[] h = hours(str(s.getAsJsonObject("Schedule"), day));
                schedule.addProperty(day + "Open", h[0]);
                schedule.addProperty(day + "Close", h[1]);
            }
            o.add("schedule", schedule);
            out.add(o);
        }
        return list("Data", out);
    }

    /** Great-circle distance in kilometres. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The coordinate, or null when it is not a number within +-limit. */
    private static Double coordinate(String value, double limit) {
        try {
            double d = Double.parseDouble(trim(value));
            return Math.abs(d) <= limit ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject searchCommerce(String country, Map<String, String> query) {
        Double lat = coordinate(query.get("latitude"), 90);
        Double lon = coordinate(query.get("longitude"), 180);
        if (lat == null || lon == null) {
            JsonObject o = base(400, "Coordenadas no válidas.");
            o.add("Data", new JsonArray());
            return o;
        }
        String key = fold(trim(query.get("key")));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : storesOf(country)) {
            String text = fold(str(s, "Name") + " " + str(s, "Address") + " " + str(s, "Extra"));
            if (flag(s, "Status") && text.contains(key)) {
                JsonObject o = new JsonObject();
                o.add("Id", s.get("Id"));
                o.add("Name", s.get("Name"));
                o.add("Address", s.get("Address"));
                double km = distanceKm(lat, lon, s.get("Latitude").getAsDouble(), s.get("Longitude").getAsDouble());
                o.addProperty("Distance", Math.round(km * 100) / 100.0);
                found.add(o);
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("Distance").getAsDouble()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return list("Data", out);
    }

    private JsonObject validateGeoposition(JsonObject b, String country) {
        String token = trim(str(b, "token"));
        JsonObject device = devices.get(token);
        // A position without a push token (none stored on the device) is matched by its device id.
        String deviceId = trim(str(b, "deviceId"));
        if (token.isEmpty() && !deviceId.isEmpty()) {
            for (JsonObject d : devices.values()) {
                if (deviceId.equals(str(d, "DeviceId"))) {
                    device = d;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("ErrorList", new JsonArray());
        if (device == null) {
            o.addProperty("StatusCode", 404);
            o.add("ErrorList", strings(Arrays.asList("El dispositivo no está registrado.")));
            return o;
        }
        Double lat = coordinate(str(b, "latitude"), 90);
        Double lon = coordinate(str(b, "longitude"), 180);
        if (lat == null || lon == null) {
            o.addProperty("StatusCode", 400);
            o.add("ErrorList", strings(Arrays.asList("Coordenadas no válidas.")));
            return o;
        }
        JsonObject position = new JsonObject();
        position.addProperty("Latitude", lat);
        position.addProperty("Longitude", lon);
        position.addProperty("Date", str(b, "date"));
        position.addProperty("CustomerId", str(b, "customerId"));
        device.add("LastPosition", position);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject s : storesOf(country)) {
            double km = distanceKm(lat, lon, s.get("Latitude").getAsDouble(), s.get("Longitude").getAsDouble());
            if (flag(s, "Status") && km < best) {
                best = km;
                nearest = s;
            }
        }
        o.addProperty("StatusCode", 200);
        o.addProperty("SuccessMessage", nearest == null ? "Posición registrada."
                : String.format(Locale.ROOT, "Posición registrada. Comercio más cercano: %s (%.1f km).", str(nearest, "Name"), best));
        return o;
    }

    private JsonObject activeBenefits() {
        LocalDate today = LocalDate.now();
        List<JsonObject> active = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("benefits")) {
            JsonObject b = e.getAsJsonObject();
            if (!today.isBefore(LocalDate.parse(str(b, "From"))) && !today.isAfter(LocalDate.parse(str(b, "To")))) {
                JsonObject o = b.deepCopy();
                o.remove("From");
                o.remove("To");
                active.add(o);
            }
        }
        active.sort(Comparator.comparingInt(o -> o.get("Position").getAsInt()));
        JsonArray out = new JsonArray();
        active.forEach(out::add);
        JsonObject o = list("Data", out);
        o.add("Title", seed.get("benefitsTitle"));
        return o;
    }

    private Reply countries() {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.add("countries", seed.getAsJsonArray("countries").deepCopy());
        o.addProperty("errorMessage", 0);
        return ok(o);
    }

    // ------------------------------------------------------------------ payment cards

    private List<Card> cardsOf(String email) {
        return cards.computeIfAbsent(email.toLowerCase(Locale.ROOT), k -> new ArrayList<>());
    }

    private static JsonObject cardReply(int status, String code, String message, List<Card> list, boolean balance) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", status);
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        JsonArray data = new JsonArray();
        for (Card c : list) {
            JsonObject j = new JsonObject();
            j.addProperty("Id", c.id);
            j.addProperty("CardType", c.cardType);
            j.addProperty("AccountType", c.accountType);
            j.addProperty("IsDefaultCard", c.isDefault ? "1" : "0");
            j.addProperty("Last4Digits", c.last4);
            j.addProperty("CardHolderName", c.holder);
            j.addProperty("ExpirationDate", c.expiration);
            j.addProperty("CardHash", c.hash);
            j.addProperty("PromotionalCode", c.promo);
            j.addProperty("RewardBalance", balance ? c.rewardBalance : 0f);
            data.add(j);
        }
        o.add("data", data);
        return o;
    }

    private static JsonObject cardError(String code, String message, List<Card> list) {
        return cardReply(400, code, message, list, false);
    }

    private Reply cardsApi(Req r, Session session, String op) {
        if (session == null) {
            return json(403, cardReply(403, "000403", "Debe iniciar sesión.", new ArrayList<>(), false));
        }
        JsonObject b = r.body();
        if (!trim(str(b, "customerEmail")).equalsIgnoreCase(session.user.email)) {
            return ok(cardReply(403, "000403", "Las tarjetas no son del cliente de la sesión.", new ArrayList<>(), false));
        }
        List<Card> list = cardsOf(session.user.email);
        switch (op) {
            case "getcustomercards":
                list.sort(Comparator.comparingInt(c -> c.id));
                return ok(cardReply(200, OK_CODE, "", list, num(b, "balanceRequired", 0) == 1));
            case "insertcard":
                return ok(insertCard(b, list));
            case "updatecard":
                return ok(updateCard(b, list));
            case "unsubscribecard": {
                Card c = cardById(list, num(b, "cardId", -1));
                if (c == null) {
                    return ok(cardError("000404", "La tarjeta no existe.", list));
                }
                list.remove(c);
                if (c.isDefault && !list.isEmpty()) {
                    list.get(0).isDefault = true;
                }
                return ok(cardReply(200, OK_CODE, "", list, false));
            }
            case "setcustomerdefaultcard": {
                Card c = cardById(list, num(b, "cardId", -1));
                if (c == null) {
                    return ok(cardError("000404", "La tarjeta no existe.", list));
                }
                makeDefault(list, c);
                return ok(cardReply(200, OK_CODE, "", list, false));
            }
            default:
                return notFound(r);
        }
    }

    private static Card cardById(List<Card> list, int id) {
        for (Card c : list) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private static void makeDefault(List<Card> list, Card card) {
        for (Card c : list) {
            c.isDefault = c == card;
        }
    }

    /** "MM/YY" for a month 1-12 and a 2- or 4-digit year not yet past, else null. */
    static String expiration(String month, String year) {
        try {
            int m = Integer.parseInt(trim(month));
            int y = Integer.parseInt(trim(year));
            y = y < 100 ? 2000 + y : y;
            if (m < 1 || m > 12 || YearMonth.of(y, m).isBefore(YearMonth.now())) {
                return null;
            }
            return String.format(Locale.ROOT, "%02d/%02d", m, y % 100);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Luhn check digit test. */
    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The card type the number's prefix belongs to: 1 Visa, 2 MasterCard, 3 Discover, 4 American Express, 0 none. */
    static int brand(String number) {
        if (number.startsWith("4")) {
            return 1;
        }
        String two = number.length() >= 2 ? number.substring(0, 2) : "";
        if (two.compareTo("51") >= 0 && two.compareTo("55") <= 0) {
            return 2;
        }
        if (two.equals("34") || two.equals("37")) {
            return 4;
        }
        return number.startsWith("6011") ? 3 : 0;
    }

    private JsonObject insertCard(JsonObject b, List<Card> list) {
        if (list.size() >= cardLimit) {
            return cardError("000010", "Ya tiene el máximo de " + cardLimit + " tarjetas registradas.", list);
        }
        String number = trim(str(b, "cardHash")).replaceAll("\\s", "");
        if (!number.matches("\\d{13,19}") || !luhn(number) || !number.endsWith(trim(str(b, "last4Digits")))) {
            return cardError("000011", "El número de tarjeta no es válido.", list);
        }
        int type = num(b, "cardType", 0);
        if (type == 0 || type != brand(number) || find(seed.getAsJsonArray("cardTypes"), "Id", String.valueOf(type)) == null) {
            return cardError("000012", "El tipo de tarjeta no se acepta.", list);
        }
        String expiration = expiration(str(b, "expirationMonth"), str(b, "expirationYear"));
        if (expiration == null) {
            return cardError("000013", "La fecha de vencimiento no es válida.", list);
        }
        if (trim(str(b, "cardHolderName")).isEmpty()) {
            return cardError("000014", "Escriba el nombre del titular.", list);
        }
        String hash = sha256(number);
        for (Card c : list) {
            if (c.hash.equals(hash)) {
                return cardError("000015", "La tarjeta ya está registrada.", list);
            }
        }
        Card card = new Card();
        card.id = nextCardId++;
        card.cardType = type;
        card.hash = hash;
        card.last4 = number.substring(number.length() - 4);
        card.holder = trim(str(b, "cardHolderName")).toUpperCase(Locale.ROOT);
        card.expiration = expiration;
        card.accountType = trim(str(b, "accountType"));
        card.promo = trim(str(b, "promotionalcode"));
        list.add(card);
        if (list.size() == 1 || "1".equals(str(b, "isDefaultCard"))) {
            makeDefault(list, card);
        }
        return cardReply(200, OK_CODE, "", list, false);
    }

    private JsonObject updateCard(JsonObject b, List<Card> list) {
        Card card = cardById(list, num(b, "id", -1));
        if (card == null) {
            return cardError("000404", "La tarjeta no existe.", list);
        }
        String expiration = expiration(str(b, "expirationMonth"), str(b, "expirationYear"));
        if (expiration == null) {
            return cardError("000013", "La fecha de vencimiento no es válida.", list);
        }
        if (trim(str(b, "cardHolderName")).isEmpty()) {
            return cardError("000014", "Escriba el nombre del titular.", list);
        }
        card.expiration = expiration;
        card.holder = trim(str(b, "cardHolderName")).toUpperCase(Locale.ROOT);
        if ("1".equals(str(b, "isDefaultCard"))) {
            makeDefault(list, card);
        }
        return cardReply(200, OK_CODE, "", list, false);
    }

    // ------------------------------------------------------------------ events

    private Reply eventsApi(Req r, String op) {
        JsonObject b = r.body();
        long productId = parseLong(str(b, "productId"));
        if (product(productId) == null) {
            return ok(base(404, "El producto " + productId + " no existe."));
        }
        Counters c = counters.computeIfAbsent(productId, k -> new Counters());
        String customer = trim(str(b, "customerId"));
        if (op.equals("insertevent")) {
            String event = trim(str(b, "eventId"));
            if (event.isEmpty()) {
                return ok(base(400, "Falta el evento."));
            }
            if (event.equalsIgnoreCase("Like")) {
                if (flag(b, "statusId")) {
                    c.likes.add(customer);
                } else {
                    c.likes.remove(customer);
                }
            } else {
                c.totals.merge(event, 1, Integer::sum);
            }
            return ok(base(200));
        }
        if (!op.equals("inserteventview")) {
            return notFound(r);
        }
        c.totals.merge("View", 1, Integer::sum);
        JsonArray out = new JsonArray();
        JsonObject like = base(200);
        like.addProperty("eventId", "Like");
        like.addProperty("id", productId);
        like.addProperty("liked", c.likes.contains(customer) ? "True" : "False");
        like.addProperty("total", c.likes.size());
        out.add(like);
        JsonObject view = base(200);
        view.addProperty("eventId", "View");
        view.addProperty("id", productId);
        view.addProperty("liked", "False");
        view.addProperty("total", c.totals.get("View"));
        out.add(view);
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ pictures and pages

    /** A plain picture in a colour of its own name, size x size pixels (16-1024, default 256). */
    private static Reply image(String name, String size) {
        int s = size == null ? 256 : Math.max(16, Math.min(1024, parseInt(size)));
        BufferedImage img = new BufferedImage(s, s, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.9f)).getRGB();
        for (int y = 0; y < s; y++) {
            for (int x = 0; x < s; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    private static Reply page(Req r) {
        String title = String.join(" / ", r.segments.subList(1, r.segments.size()));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1><ul>");
        r.query.forEach((k, v) -> html.append("<li>").append(escape(k)).append(": ").append(escape(v)).append("</li>"));
        html.append("</ul></body></html>");
        return new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject base(int status, String... errors) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", status);
        o.add("ErrorList", strings(Arrays.asList(errors)));
        o.add("SuccessMessage", new JsonArray());
        return o;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = base(200);
        o.add("Data", data.deepCopy());
        return o;
    }

    private static JsonObject list(String key, JsonArray items) {
        JsonObject o = base(200);
        o.add(key, items.deepCopy());
        return o;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static JsonArray sorted(JsonArray items, String key) {
        List<JsonObject> list = new ArrayList<>();
        items.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparingInt(o -> o.get(key).getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<Long> ids(JsonObject b, String key) {
        Set<Long> out = new HashSet<>();
        JsonElement e = get(b, key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                out.add(i.getAsLong());
            }
        }
        return out;
    }

    /** The member of that name, its case ignored. */
    static JsonElement get(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e != null) {
            return e;
        }
        for (Map.Entry<String, JsonElement> m : o.entrySet()) {
            if (m.getKey().equalsIgnoreCase(key)) {
                return m.getValue();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        JsonElement e = get(o, key);
        if (e instanceof JsonPrimitive && ((JsonPrimitive) e).isBoolean()) {
            return e.getAsBoolean() ? 1 : 0;
        }
        String s = str(o, key);
        try {
            return s == null ? fallback : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static boolean flag(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /** Lower case without accents, for matching names. */
    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(trim(s));
        } catch (NumberFormatException e) {
            throw new HttpError(400, base(400, "Número no válido: " + s));
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(trim(s));
        } catch (NumberFormatException e) {
            throw new HttpError(400, base(400, "Número no válido: " + s));
        }
    }

    private String newCode(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply ok(JsonObject o) {
        return json(200, o);
    }

    private static Reply json(int status, JsonObject o) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
