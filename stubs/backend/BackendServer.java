/*
 * Stand-in for the app's backend server (the PHP service behind https://<basic.server.ip>/index.php/Mobile2/),
 * which cannot be had. It listens on localhost over HTTPS (a self-signed key made with the JDK's keytool at
 * start) and answers the endpoints the app's jobs call from what it keeps: users (seeded from users.json
 * beside this file, plus anyone registered), sessions, OTP codes, and whatever else is posted. The ticket API of
 * the same host (cts/api/v1/, the signed-in session in the authorization header) answers ticket lists, single
 * tickets and filter groups from what users.json keeps under "cts_tickets" and "cts_filter_groups" (objects keyed
 * by the app's url path; none kept gives empty lists), in plain JSON ("decrypt": false).
 * Start: mvn -B -q -o compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.args="8443"
 * then point the setting basic.server.ip at localhost:8443 and trust target/backend/keystore.p12
 * (-Djavax.net.ssl.trustStore=target/backend/keystore.p12 -Djavax.net.ssl.trustStorePassword=changeit).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import crypto.AesCipher;
import crypto.Md5Hasher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    public static final String PASSWORD = "changeit";
    private static final String PREFIX = "/index.php/Mobile2/";
    private static final String CTS_PREFIX = "/cts/api/v1/";

    private final List<JsonObject> users = new ArrayList<>();
    private final JsonObject seed;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> otpCodes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> posted = new ConcurrentHashMap<>();
    /** Ticket relations posted to cts/api/v1/{url path}/relations/{number}, by "{url path}/{number}". */
    private final Map<String, JsonArray> relations = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpsServer server;

    public BackendServer(File data) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            user.addProperty("password", Md5Hasher.md5Hex(user.get("password").getAsString()));
            addUser(user);
        }
    }

    private synchronized void addUser(JsonObject user) {
        user.addProperty("id", users.size() + 1);
        users.add(user);
    }

    /** The keystore with the server's key, made on first use; clients use it as their trust store. */
    public static File keystore() throws IOException, InterruptedException {
        File ks = new File("target/backend/keystore.p12");
        if (!ks.exists()) {
            ks.getParentFile().mkdirs();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
        return ks;
    }

    /** Starts on localhost at the port (0 picks a free one) and returns the port. */
    public int start(int port) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(PREFIX, this::handle);
        server.createContext(CTS_PREFIX, this::handleCts);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String endpoint = ex.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        JsonObject answer;
        try {
            answer = answer(endpoint, params);
        } catch (RuntimeException e) {
            answer = error(500, "Server error: " + e);
        }
        respond(ex, 200, answer);
    }

    private static void respond(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void handleCts(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(CTS_PREFIX.length());
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String session = ex.getRequestHeaders().getFirst("authorization");
        if (session == null || sessions.get(session) == null) {
            respond(ex, 401, ctsAnswer(false, 401, "Session expired, please sign in again", null));
            return;
        }
        String[] parts = path.split("/");
        JsonElement value = null;
        if ("GET".equals(ex.getRequestMethod())) {
            if (parts.length == 3 && path.startsWith("picklist/getFilterList/")) {
                value = page(kept("cts_filter_groups", parts[2]), null, params);
            } else if (parts.length == 1 || (parts.length == 2 && "ticket".equals(parts[1]))) {
                value = page(kept("cts_tickets", parts[0]), params.get("query"), params);
            } else if (parts.length == 2) {
                for (JsonElement t : kept("cts_tickets", parts[0])) {
                    if (parts[1].equals(string(t, "ticketNumber"))) value = t;
                }
            } else if (parts.length == 3 && "relations".equals(parts[1])) {
                // The kept tickets posted as related to this one
                JsonArray linked = new JsonArray();
                for (JsonElement t : kept("cts_tickets", parts[0])) {
                    for (JsonElement r : relations.getOrDefault(parts[0] + "/" + parts[2], new JsonArray())) {
                        if (string(t, "ticketNumber").equals(string(r, "relationTicketNumber"))) linked.add(t);
                    }
                }
                value = page(linked, null, params);
            }
        } else if ("POST".equals(ex.getRequestMethod()) && parts.length == 3 && "relations".equals(parts[1])) {
            relations.computeIfAbsent(parts[0] + "/" + parts[2], k -> new JsonArray())
                    .addAll(JsonParser.parseString(body).getAsJsonArray());
            value = new JsonObject();
        }
        if (value == null) respond(ex, 404, ctsAnswer(false, 404, "Not found: " + path, null));
        else respond(ex, 200, ctsAnswer(true, 0, null, value));
    }

    private static JsonObject ctsAnswer(boolean success, int code, String message, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("decrypt", false);
        o.addProperty("success", success);
        o.addProperty("responseCode", code);
        if (message != null) o.addProperty("message", message);
        if (value != null) o.add("value", value);
        return o;
    }

    /** What users.json keeps under the key for the url path; empty when nothing is kept. */
    private JsonArray kept(String key, String urlPath) {
        JsonObject byPath = seed.has(key) ? seed.getAsJsonObject(key) : new JsonObject();
        return byPath.has(urlPath) ? byPath.getAsJsonArray(urlPath) : new JsonArray();
    }

    private static String string(JsonElement e, String field) {
        JsonElement f = e.getAsJsonObject().get(field);
        return f == null || f.isJsonNull() ? "" : f.getAsString();
    }

    /** One page ("limit" items from "start", else from page "page" counted from 1) of the items whose number or
     *  title contains the query. */
    private static JsonObject page(JsonArray items, String query, Map<String, String> params) {
        JsonArray found = new JsonArray();
        for (JsonElement t : items) {
            String q = query == null ? "" : query.toLowerCase();
            if (q.isEmpty() || string(t, "ticketNumber").toLowerCase().contains(q) || string(t, "title").toLowerCase().contains(q)) found.add(t);
        }
        int limit = Integer.parseInt(params.getOrDefault("limit", "15"));
        int from = params.containsKey("start") ? Integer.parseInt(params.get("start"))
                : (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * limit;
        JsonArray data = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + limit, found.size()); i++) data.add(found.get(i));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", found.size());
        return o;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", 0);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("error", true);
        o.addProperty("message", message);
        return o;
    }

    private static String decrypt(String hex) {
        try {
            return new String(AesCipher.getInstance().decrypt(hex), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private synchronized JsonObject findUser(String name) {
        for (JsonObject u : users) {
            if (u.get("username").getAsString().equalsIgnoreCase(name) || u.get("email").getAsString().equalsIgnoreCase(name)) return u;
        }
        return null;
    }

    private String uidOf(JsonObject user) {
        return AesCipher.toHex(AesCipher.getInstance().encrypt(user.get("username").getAsString()));
    }

    /** A new session for the user, answered in the fields the app's sign-in reads. */
    private JsonObject newSession(JsonObject user, JsonObject into) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String session = AesCipher.toHex(b);
        sessions.put(session, user);
        into.addProperty("session_value", session);
        into.addProperty("user_id_md5", Md5Hasher.md5Hex(user.get("id").getAsString()));
        into.addProperty("user_full_name", user.get("full_name").getAsString());
        into.addProperty("user_email", user.get("email").getAsString());
        into.addProperty("user_phone", user.get("phone").getAsString());
        into.addProperty("user_username", user.get("username").getAsString());
        into.addProperty("role_id", user.get("role_id").getAsInt());
        into.addProperty("role_name", user.get("role_name").getAsString());
        into.addProperty("user_uid_enc", uidOf(user));
        return into;
    }

    /** The user of the request's session; the app sends the session value encrypted. */
    private JsonObject sessionUser(Map<String, String> params) {
        String enc = params.get("session_value");
        String session = enc == null || enc.isEmpty() ? null : decrypt(enc);
        return session == null ? null : sessions.get(session);
    }

    private JsonObject answer(String endpoint, Map<String, String> params) {
        switch (endpoint) {
            case "check_logincredential.json": {
                String name = decrypt(params.get("user_credential_enc"));
                JsonObject user = name == null ? null : findUser(name);
                JsonObject o = ok();
                if (user == null) {
                    o.addProperty("result", false);
                    o.addProperty("message", "User is not registered");
                    return o;
                }
                o.addProperty("result", true);
                boolean otp = user.get("otp").getAsBoolean();
                o.addProperty("flag", otp ? "phone" : name.contains("@") ? "email" : "username");
                JsonObject data = new JsonObject();
                if (otp) {
                    newSession(user, data);
                    sendOtp(user);
                } else {
                    data.addProperty("user_uid_enc", uidOf(user));
                }
                o.add("session_data", data);
                return o;
            }
            case "login.json": {
                String name = decrypt(params.get("user_uid_enc"));
                String password = decrypt(params.get("user_passwd_enc"));
                JsonObject user = name == null ? null : findUser(name);
                if (user == null || password == null || !user.get("password").getAsString().equals(Md5Hasher.md5Hex(password))) {
                    return error(1, "Incorrect username or password");
                }
                JsonObject o = newSession(user, ok());
                if (user.get("otp").getAsBoolean()) {
                    o.addProperty("otp", true);
                    sendOtp(user);
                }
                return o;
            }
            case "requestotp.json": {
                JsonObject user = sessionUser(params);
                if (user == null) return error(401, "Session expired, please sign in again");
                sendOtp(user);
                JsonObject o = ok();
                o.addProperty("message", "OTP sent to " + user.get("phone").getAsString());
                return o;
            }
            case "login_step2.json": {
                JsonObject user = sessionUser(params);
                if (user == null) return error(401, "Session expired, please sign in again");
                String code = otpCodes.get(user.get("username").getAsString());
                if (code == null || !code.equals(params.get("user_securitycode"))) return error(2, "Wrong security code");
                otpCodes.remove(user.get("username").getAsString());
                JsonObject o = ok();
                o.addProperty("result", true);
                return o;
            }
            case "init_data_menu.json":
            case "init_data_menu2.json": {
                if (sessionUser(params) == null) return error(401, "Session expired, please sign in again");
                JsonObject o = ok();
                o.add("menusv3", seed.get("menus"));
                o.add("app_flags", seed.get("app_flags"));
                o.add("configs", seed.get("configs"));
                return o;
            }
            case "check_verifieddata.json": {
                // The account and help desk tabs: which contact data of the user is verified.
                JsonObject user = sessionUser(params);
                if (user == null) return error(401, "Session expired, please sign in again");
                JsonObject data = new JsonObject();
                data.addProperty("verified_email", user.get("email").getAsString().isEmpty() ? 0 : 1);
                data.addProperty("verified_phonenumber", user.get("phone").getAsString().isEmpty() ? 0 : 1);
                data.addProperty("need_verify_permitaccess", 0);
                data.addProperty("need_verify_userdocs", 0);
                data.addProperty("verified_permitaccess", 0);
                data.addProperty("email", user.get("email").getAsString());
                data.addProperty("phonenumber", user.get("phone").getAsString());
                data.addProperty("name", user.get("full_name").getAsString());
                JsonObject o = ok();
                o.add("data", data);
                return o;
            }
            case "get_apps_tutorial.json": {
                // The help desk tab's tutorials, from users.json.
                if (sessionUser(params) == null) return error(401, "Session expired, please sign in again");
                JsonObject o = ok();
                o.add("result", seed.has("tutorials") ? seed.get("tutorials") : new com.google.gson.JsonArray());
                return o;
            }
            case "check_userregistration_username.json": {
                JsonObject o = ok();
                o.addProperty("result", findUser(params.getOrDefault("userregistration_username", "")) != null);
                return o;
            }
            case "submit_userregistration_data.json": {
                String name = params.getOrDefault("userregistration_username", "");
                if (name.isEmpty() || findUser(name) != null) return error(3, "Username is already taken");
                JsonObject user = new JsonObject();
                user.addProperty("username", name);
                user.addProperty("email", params.getOrDefault("userregistration_email", ""));
                user.addProperty("password", params.getOrDefault("userregistration_password", ""));
                user.addProperty("full_name", params.getOrDefault("userregistration_name", name));
                user.addProperty("phone", params.getOrDefault("userregistration_phonenumber", ""));
                user.addProperty("role_id", 3);
                user.addProperty("role_name", "Technician");
                user.addProperty("otp", false);
                addUser(user);
                JsonObject o = ok();
                o.addProperty("result", true);
                return o;
            }
            case "whatsapp_bot_number_status.json": {
                // The number's WhatsApp state, from what the app posted for it: a code generated, an OTP verified.
                if (sessionUser(params) == null) return error(401, "Session expired, please sign in again");
                String phone = params.getOrDefault("phone_number", "");
                boolean generated = postedFor("whatsapp_bot_generate_code.json", phone);
                boolean verified = postedFor("whatsapp_bot_verify_otp.json", phone);
                JsonObject status = new JsonObject();
                status.addProperty("isCodeHasBeenGenerated", generated);
                status.addProperty("isOtpSent", generated);
                status.addProperty("isOtpVerified", verified);
                status.addProperty("isNumberVerified", verified);
                JsonObject o = ok();
                o.add("result", status);
                return o;
            }
            case "asset_scrap_get_site.json":
                return assetScrapSites(params);
            case "asset_scrap_get_physical.json":
                return assetScrapPhysicals(params);
            default: {
                if (sessionUser(params) == null) return error(401, "Session expired, please sign in again");
                List<Map<String, String>> kept = posted.computeIfAbsent(endpoint, k -> new ArrayList<>());
                Map<String, String> record = new LinkedHashMap<>(params);
                record.remove("session_value");
                record.remove("sec");
                kept.add(record);
                JsonObject o = ok();
                o.add("result", new Gson().toJsonTree(kept));
                return o;
            }
        }
    }

    /** Asset scrap (issue 22): the seed's "scrap_sites" whose name or address holds the keyword. */
    private JsonObject assetScrapSites(Map<String, String> params) {
        if (sessionUser(params) == null) return error(401, "Session expired, please sign in again");
        String keyword = params.getOrDefault("keyword", "").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement e : seed.has("scrap_sites") ? seed.getAsJsonArray("scrap_sites") : new JsonArray()) {
            if ((string(e, "site_name") + " " + string(e, "site_address")).toLowerCase().contains(keyword)) found.add(e);
        }
        JsonObject o = ok();
        o.add("result", found);
        return o;
    }

    /** Asset scrap (issue 22): the seed's "scrap_assets" of the site "site_id". */
    private JsonObject assetScrapPhysicals(Map<String, String> params) {
        if (sessionUser(params) == null) return error(401, "Session expired, please sign in again");
        String siteId = params.getOrDefault("site_id", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : seed.has("scrap_assets") ? seed.getAsJsonArray("scrap_assets") : new JsonArray()) {
            if (siteId.equals(string(e, "site_id"))) found.add(e);
        }
        JsonObject o = ok();
        o.add("result", found);
        return o;
    }

    private synchronized boolean postedFor(String endpoint, String phone) {
        for (Map<String, String> r : posted.getOrDefault(endpoint, new ArrayList<>())) {
            if (phone.equals(r.get("phone_number"))) return true;
        }
        return false;
    }

    /** "Sends" a 4-digit code by SMS: the code is printed, as the SMS gateway's log would show it. */
    private void sendOtp(JsonObject user) {
        String code = String.format("%04d", random.nextInt(10000));
        otpCodes.put(user.get("username").getAsString(), code);
        System.out.println("[backend] OTP for " + user.get("phone").getAsString() + ": " + code);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/users.json");
        int bound = new BackendServer(data).start(port);
        System.out.println("[backend] listening on https://localhost:" + bound + PREFIX + " (trust store "
                + keystore().getPath() + ", password " + PASSWORD + ")");
    }
}
