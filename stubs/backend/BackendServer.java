/*
 * Stand-in for the app's backend server (the PHP service behind https://<basic.server.ip>/index.php/Mobile2/),
 * which cannot be had. It listens on localhost over HTTPS (a self-signed key made with the JDK's keytool at
 * start) and answers the endpoints the app's jobs call from what it keeps: users (seeded from users.json
 * beside this file, plus anyone registered), sessions, OTP codes, and whatever else is posted. The ticket API of
 * the same host (cts/api/v1/, the signed-in session in the authorization header) answers ticket lists, single
 * tickets and filter groups from what users.json keeps under "cts_tickets" and "cts_filter_groups" (objects keyed
 * by the app's url path; none kept gives empty lists), in plain JSON ("decrypt": false).
 * Past sign-in, the endpoints in the handler table answer from the lists of data.json beside users.json (the app's
 * data: contract documents, work scopes, apps and their data sources, approval items ...) plus what the app posted,
 * in the shapes the app's parsers read; data.json's "_guesses" lists the readings the code leaves open.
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
import com.google.gson.JsonPrimitive;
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
import java.util.function.BiFunction;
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
    /** Files sent in discussions, by the path their messages carry. */
    private final Map<String, String> discussFiles = new ConcurrentHashMap<>();
    /** Ticket relations posted to cts/api/v1/{url path}/relations/{number}, by "{url path}/{number}". */
    private final Map<String, JsonArray> relations = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The ticket module's sign-on: the server's key pair, and each session's app key sent to cts/sso/config. */
    private final java.security.KeyPair ctsKeys = ctsKeyPair();
    private final Map<String, JsonObject> ctsClientKeys = new ConcurrentHashMap<>();
    private HttpsServer server;
    /** The app's data past sign-in: the lists of data.json beside the users file, plus what the app stored. */
    private final JsonObject data;
    /** Endpoint -> handler of a signed-in request (the user, the request's parameters). */
    private final Map<String, BiFunction<JsonObject, Map<String, String>, JsonObject>> handlers = new LinkedHashMap<>();
    /** Action -> handler of a request named "<ticket subtype>_<action>" (e.g. 1-corrective_add_relatedactivity.json). */
    private final Map<String, BiFunction<JsonObject, Map<String, String>, JsonObject>> subtypeHandlers = new LinkedHashMap<>();

    public BackendServer(File data) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            user.addProperty("password", Md5Hasher.md5Hex(user.get("password").getAsString()));
            addUser(user);
        }
        File dataFile = new File(data.getAbsoluteFile().getParentFile(), "data.json");
        this.data = dataFile.exists() ? JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        handlers.put("etsa_contract_summary.json", this::contractSummary);
        handlers.put("get_workingpermit_group.json", this::workingPermitGroups);
        handlers.put("get_workingpermit_list.json", (user, params) -> result(where("working_permits", "workscope_code", params.getOrDefault("workscope_code", ""))));
        // A permit's detail by its id (WorkingPermitHelper reads an object); an unknown id answers false
        handlers.put("get_workingpermit_detail.json", (user, params) -> {
            JsonObject permit = first("working_permits", "workingpermit_id", params.getOrDefault("workingpermit_id", ""));
            return result(permit == null ? new JsonPrimitive(false) : permit);
        });
        // A scope's settings (data.json "scope_configs" by scope: a permit's workscope gives WorkingPermitConfig's keys)
        handlers.put("config.json", (user, params) -> result(this.data.getAsJsonObject("scope_configs").get(params.getOrDefault("scope", ""))));
        // The bot's OTP check: the OTP is the code last generated for the phone (the stand-in answers in the bot's place);
        // a wrong one is not kept, so the number stays unverified (whatsapp_bot_number_status)
        handlers.put("whatsapp_bot_verify_otp.json", (user, params) -> {
            String phone = params.getOrDefault("phone_number", ""), code = null;
            for (Map<String, String> r : posted.getOrDefault("whatsapp_bot_generate_code.json", new ArrayList<>())) {
                if (phone.equals(r.get("phone_number"))) code = r.get("generated_code");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("success", code != null && code.equals(params.get("otp")));
            List<Map<String, String>> kept = posted.get("whatsapp_bot_verify_otp.json");
            if (!answer.get("success").getAsBoolean()) kept.remove(kept.size() - 1);
            answer.addProperty("message", answer.get("success").getAsBoolean() ? "Your number is verified" : "Wrong OTP");
            return result(answer);
        });
        handlers.put("new_market_survey.json", this::newMarketSurvey);
        handlers.put("post_market_survey.json", this::postMarketSurvey);
        // The market survey's field list: an object whose keys MarketSurveyForm.fetchFieldList keeps as preferences
        handlers.put("get_market_survey_field_list.json", (user, params) -> result(this.data.getAsJsonObject("market_survey_field_list")));
        // An app's own sign-in (the credential page): the user's account of the app in data.json "app_credentials"
        // gives its login type, note and user name; no account: login_type null, the app opens at once
        handlers.put("app_check_credential.json", (user, params) -> {
            JsonObject account = appAccount(user, params), answer = new JsonObject();
            if (account != null) {
                answer.add("login_type", account.get("login_type"));
                answer.add("note", account.get("note"));
                JsonObject filled = new JsonObject();
                filled.add("username", account.get("username"));
                answer.add("params", filled);
            }
            return result(answer);
        });
        // The page's submit: the account's user name and password; a wrong pair is refused and not kept
        handlers.put("app_validate_credential.json", (user, params) -> {
            JsonObject account = appAccount(user, params);
            if (account != null && string(account, "username").equals(params.get("username"))
                    && string(account, "password").equals(params.get("password"))) return result(new JsonPrimitive(true));
            List<Map<String, String>> kept = posted.get("app_validate_credential.json");
            kept.remove(kept.size() - 1);
            return error(401, "Wrong user name or password");
        });
        handlers.put("get_apps_home.json", this::appsHome);
        handlers.put("get_apps_dashboard_group.json", this::appsDashboardGroups);
        handlers.put("get_apps_dashboard2.json", this::appsDashboard);
        handlers.put("get_tablelist_structure.json", this::tableListStructure);
        handlers.put("get_apps_datasource.json", this::tableListData);
        handlers.put("get_approval_items_new.json", this::approvalItems);
        handlers.put("validate_approval_access.json", this::approvalAccess);
        handlers.put("update_approval_action.json", this::approvalAction);
        handlers.put("get_approval_detail.json", this::approvalDetail);
        handlers.put("get_approval_review_asset_data.json", this::reviewAssetData);
        handlers.put("get_maintenance_dashboard_picklist.json", this::maintenancePicklist);
        handlers.put("get_maintenance_dashboard_data.json", this::maintenanceDashboard);
        handlers.put("get_insightstatus_list.json", (user, params) -> result(list("insight_statuses")));
        handlers.put("clusterareasave.json", this::saveClusterAreas);
        handlers.put("set_apps_setting.json", this::saveAppsSetting);
        handlers.put("clusterarea.json", this::clusterAreas);
        handlers.put("check_technicalsupport_isalarmclear.json", this::alarmClear);
        handlers.put("get_resource_task_list.json", this::resourceTasks);
        handlers.put("event_schedule_data.json", this::eventSchedule);
        handlers.put("event_clockin.json", (user, params) -> clock(user, params, true));
        handlers.put("event_clockout.json", (user, params) -> clock(user, params, false));
        handlers.put("get_documents.json", this::documents);
        handlers.put("get_correctivemaintenance_picklist.json", (user, params) -> result(this.data.getAsJsonObject("correctivemaintenance_picklist")));
        handlers.put("get_maintenancerequest_picklist.json", (user, params) -> result(this.data.getAsJsonObject("correctivemaintenance_picklist")));
        handlers.put("get_assetactivity_picklist.json", (user, params) -> result(where("asset_activities", "workscope", params.getOrDefault("workscope", ""))));
        handlers.put("event_map_data.json", this::eventMap);
        // New technical support (ResCentAddTS): its pick lists, and the ticket kept among the user's RM tasks
        handlers.put("get_technicalsupport_picklist.json", (user, params) -> result(this.data.getAsJsonObject("technicalsupport_picklist")));
        handlers.put("new_technicalsupport.json", this::newTechnicalSupport);
        handlers.put("new_correctiverequest2.json", (user, params) -> newTicket(user, params, "correctivemaintenance_", "SITECORRECTIVE", "CM", "1-CORRECTIVE"));
        handlers.put("new_maintenancerequest.json", (user, params) -> newTicket(user, params, "maintenancerequest_", "MAINTENANCEREQUEST", "MR", "9-MAINTENANCEREQUEST"));
        // The approval center's approve and reject (ApprovalActionHandler, ApprovalViewModel).
        handlers.put("approve_item.json", this::warehouseApproval);
        handlers.put("reject_item.json", (user, params) -> decideApprovals(params));
        // Maintenance issues, the FMC roles a corrective goes to
        handlers.put("get_maintenance_issue.json", (user, params) -> result(list("maintenance_issues")));
        handlers.put("resolve_maintenance_issue.json", this::resolveIssues);
        handlers.put("get_fmc_role.json", (user, params) -> result(list("fmc_roles")));
        handlers.put("new_issue_corrective.json", this::issueCorrective);
        // Site surveys of the user's role; posted sites and SITAC failures are kept as posted
        handlers.put("get_siteoperatorsurvey.json", (user, params) -> result(where("site_surveys", "subrole_id", user.get("role_id").getAsString())));
        // warehouse task screen (WHTask): its delivery orders, and its status change (approve_item.json above)
        handlers.put("get_whtaskdelivery.json", this::warehouseDeliveries);
        // The goods check's storage search and its goods submission
        handlers.put("search_whgoods_storage.json", this::warehouseStorages);
        handlers.put("submit_whgoods.json", this::warehouseGoodsSubmitted);
        // The T-Power app's lists (TpowerViewModel): a page of the rows kept under the asked key
        handlers.put("get_general_apps_data.json", this::generalAppsData);
        handlers.put("get_printtest_assetdata.json", (user, params) -> result(list("printtest_assets").get(0)));
        handlers.put("get_printer_password.json", (user, params) -> result(list("printers")));
        // The asset list's related equipment (RelatedBarcodeDialog): the kept related_assets of the asset "siteoperatorasset_id"
        handlers.put("get_asset_data_by_parent.json", (user, params) -> result(where("related_assets", "parent_id", params.getOrDefault("siteoperatorasset_id", ""))));
        // Print barcode (PrintAssetBarcodeActivity): the ticket's physical groups, and a new barcode of one of them
        handlers.put("form_get_picklist.json", this::picklist);
        handlers.put("generate_asset_barcode.json", this::generateAssetBarcode);
        // Asset movement/dismantle tickets; a confirmed receipt marks the ticket RECEIVED
        handlers.put("get_asset_movement.json", (user, params) -> result(where("asset_movements", "behavior", params.getOrDefault("asset_movement_behavior", ""))));
        handlers.put("confirm_asset_movement.json", this::confirmMovement);
        // The asset hierarchy: its sites, locations and assets, answered in resultObj.
        handlers.put("list_siteoperators.json", this::assetSites);
        handlers.put("get_siteoperatorlocations_by_sid.json", this::siteLocations);
        handlers.put("get_hierarchy_asset_data.json", this::hierarchyAssets);
        handlers.put("edit_asset_hierarchy.json", this::editHierarchyAsset);
        handlers.put("add_new_asset_hierarchy.json", this::addHierarchyAsset);
        // The asset form's status picker: data.json's "asset_statuses" whose name holds the keyword
        handlers.put("get_assetstatus.json", (user, params) -> {
            JsonObject statuses = new JsonObject();
            statuses.add("data", matching(list("asset_statuses"), "assetstatus_name", params.getOrDefault("keyword", "")));
            return resultObj(statuses);
        });
        handlers.put("search_asset_hierarchy_data.json", this::searchHierarchyAssets);
        // The hierarchy's location form: the location types, a type's config, the names a type's lookup table
        // offers (part_locations of that table whose name holds the query), and a new location kept.
        handlers.put("get_siteoperatorlocationtype.json", (user, params) -> resultObj(list("location_types")));
        handlers.put("get_siteoperatorlocationtype_config.json", (user, params) -> resultObj(first("location_type_configs",
                "location_code", params.getOrDefault("location_code", ""))));
        handlers.put("get_partlocation.json", this::partLocations);
        // The NE location form's pickers (asset/physical_check_location.json): the part_locations of the level posted
        // as "type" (1 building .. 5 rack) and of the site type (any when none is posted), whose name holds the search
        handlers.put("search_partlocation.json", (user, params) -> {
            String[] tables = {"", "building", "floor", "room", "corridor", "rack"};
            int level = Integer.parseInt(params.getOrDefault("type", "0"));
            JsonArray found = new JsonArray();
            for (JsonElement p : matching(where("part_locations", "table", "partlocation_" + tables[Math.max(0, Math.min(level, 5))]),
                    "partlocation_name", params.getOrDefault("search", ""))) {
                String siteType = params.getOrDefault("sitetype_code", "");
                if (siteType.isEmpty() || string(p, "partlocation_sitetype").equals(siteType)) found.add(p);
            }
            return result(found);
        });
        // The NE sheets of a TTC installation's asset check (CyreTorViewModel): the NEs of the ticket's kept asset list
        // (get_ne_installation_target), data.json's NE catalog (asset_generate_neid), and the first NE id of a catalog
        // group at a site that no kept asset list holds, <group code>-<site code>-<nn> (get_available_neid)
        handlers.put("get_ne_installation_target.json", (user, params) -> {
            JsonArray nes = new JsonArray();
            for (JsonElement a : assetList(params.getOrDefault("ticket_id", ""))) {
                if (!string(a, "part_isrepresentobject").equals("true")) continue;
                JsonObject ne = a.getAsJsonObject().deepCopy();
                for (String k : new String[]{"siteoperatorasset_nename2", "partlocation1_name", "partlocation2_name", "partlocation3_name",
                        "partlocation4_name", "partlocation5_name", "siteoperatorasset_picture", "siteoperatorasset_picturefar"}) {
                    if (!ne.has(k)) ne.addProperty(k, "");
                }
                nes.add(ne);
            }
            return result(nes);
        });
        handlers.put("asset_generate_neid.json", (user, params) -> result(list("ne_catalog")));
        handlers.put("get_available_neid.json", (user, params) -> {
            JsonObject group = first("ne_catalog", "necatalog_necataloggroup", params.getOrDefault("necatalog_necataloggroup", ""));
            JsonObject site = first("asset_sites", "siteoperator_id", params.getOrDefault("siteoperator_id", ""));
            if (group == null || site == null) return error(404, "Unknown NE catalog group or site");
            java.util.Set<String> kept = new java.util.HashSet<>();
            for (JsonElement d : list("offline_asset_data")) for (JsonElement a : assetList(string(d, "ticket_id"))) kept.add(string(a, "siteoperatorasset_neid2"));
            String id;
            for (int n = 1; kept.contains(id = String.format("%s-%s-%02d", string(group, "necataloggroup_code"), string(site, "siteoperator_code"), n)); n++) { }
            JsonObject ne = new JsonObject();
            ne.addProperty("ne_id", id);
            ne.add("ne_name", group.get("necatalog_nename"));
            ne.addProperty("barcode_number", "-");
            return result(ne);
        });
        handlers.put("add_new_siteoperatorlocation.json", this::addSiteLocation);
        // The 2D page's jump (and the 360 view's): the kept location's chain, its top location first and itself last
        // (location_hierachy_structure), as the asset client's list; none for a location not kept at the posted site.
        handlers.put("get_detail_loc_from_2d_loc.json", (user, params) -> {
            JsonObject location = first("asset_locations", "id", params.getOrDefault("location_id", ""));
            boolean kept = location != null && string(location, "siteoperator_id").equals(params.getOrDefault("siteoperator_id", string(location, "siteoperator_id")));
            JsonObject chain = new JsonObject();
            chain.add("data", kept ? location.get("location_hierachy_structure") : new JsonArray());
            return resultObj(chain);
        });
        // The hierarchy's asset filter sheet: the physical groups of the kept hierarchy assets.
        handlers.put("search_assetphysicalgroup_taxo.json", this::assetPhysicalGroups);
        handlers.put("search_brand_taxo.json", this::assetBrands);
        // The part browser's later steps: the taxonomy levels and the parts of the kept "parts" catalogue.
        handlers.put("search_part_cat_taxo.json", this::partTaxonomy);
        handlers.put("search_part_taxo.json", (user, params) -> {
            if (params.containsKey("brand_id")) return assetParts(params);
            JsonArray found = new JsonArray();
            for (JsonElement p : groupParts(params)) {
                if (string(p, "assetcategory5_id").equals(params.getOrDefault("assetcategory5_id", ""))) found.add(p);
            }
            return result(found);
        });
        // The hierarchy's 360 view: a location's kept panoramas and a panorama's markers, in resultObj.
        handlers.put("get_siteoperatorphotos.json", (user, params) -> resultPage(where("site_photos", "siteoperatorlocations_id",
                params.getOrDefault("siteoperatorlocations_id", "")), params));
        handlers.put("get_siteoperatorphotos_refs.json", (user, params) -> resultPage(where("site_photo_refs", "siteoperatorphotos_id",
                params.getOrDefault("siteoperatorphotos_id", "")), params));
        // The home's messaging tab (its contact picker) and notification tab.
        handlers.put("get_contact.json", this::contacts);
        handlers.put("get_notification_list_new.json", this::notificationsAfter);
        // The home's tooltips (HomeFragment2 keeps them as its banners): data.json's "tooltips"
        handlers.put("tooltipinfo.json", (user, params) -> result(list("tooltips")));
        // The account tab's role change (the user's roles, users.json "roles") and password change.
        handlers.put("init_data_role.json", (user, params) -> {
            JsonObject o = ok();
            o.add("roles", user.has("roles") ? user.get("roles") : new JsonArray());
            return o;
        });
        handlers.put("update_password.json", this::updatePassword);
        operationalSupportHandlers();
        updateCenterHandlers();
        offlineModeHandlers();
        assetSubmitHandlers();
        myTaskHandlers();
        myTaskActionHandlers();
        myTaskRowHandlers();
        assetFormHandlers();
        maintenanceFormHandlers();
        checkOutHandlers();
        assetTicketSummaryHandlers();
        offlineRemovalHandlers();
        documentHandlers();
        readableAnswerHandlers();
        resourceCenterFormHandlers();
        eatpHandlers();
        assetCheckHandlers();
        registrationCodeHandlers();
        moduleHandlers();
        relatedActivityHandlers();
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
        server.createContext("/cts/", this::handleCtsSso);
        server.createContext("/assetcenter/get_2d_location_structure.json", this::locationPage);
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
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, params);
        }
        if (endpoint.equals("get_image") || endpoint.equals("get_image.json")) {
            respondFile(ex, params.getOrDefault("filename", params.getOrDefault("id", "")));
            return;
        }
        // An attachment's file by its key (kept in stored_files), for a signed-in user
        if (endpoint.equals("download_attachment.json") && sessionUser(params) != null) {
            respondFile(ex, params.getOrDefault("key", params.getOrDefault("filename", "")));
            return;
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
            } else if (kept("cts_picklists", path).size() > 0) {
                // The category picklists of the resolution sheet (and other pick lists), narrowed by the "filter" param
                value = page(filtered(kept("cts_picklists", path), params.get("filter")), params.get("query"), params);
            } else if (parts.length == 2 && "status".equals(parts[1])) {
                value = page(kept("cts_statuses", parts[0]), null, params);
            } else if (parts.length == 3 && ("workinfo".equals(parts[1]) || "getNossaWorkinfo".equals(parts[1]))) {
                // A ticket's work info, or the notes its NOSSA ticket got (kept under cts_nossa_workinfo)
                JsonArray infos = workInfo("workinfo".equals(parts[1]) ? "cts_workinfo" : "cts_nossa_workinfo", parts[2]);
                JsonObject o = new JsonObject();
                o.add("data", infos);
                o.addProperty("total", infos.size());
                value = o;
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
        } else if ("PATCH".equals(ex.getRequestMethod()) && parts.length == 2) {
            JsonObject ticket = null;
            for (JsonElement t : kept("cts_tickets", parts[0])) {
                if (parts[1].equals(string(t, "ticketNumber"))) ticket = t.getAsJsonObject();
            }
            if (ticket != null) {
                updateTicket(parts[0], ticket, JsonParser.parseString(body).getAsJsonObject(), sessions.get(session));
                value = new JsonObject();
            }
        }
        if (value == null) respond(ex, 404, ctsAnswer(false, 404, "Not found: " + path, null));
        else respond(ex, 200, ctsAnswer(true, 0, null, value));
    }

    private static java.security.KeyPair ctsKeyPair() {
        try {
            java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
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

    /** What users.json keeps under the key for the url path (the list itself, so updates stay); empty when
     *  nothing is kept. */
    private synchronized JsonArray kept(String key, String urlPath) {
        if (!seed.has(key)) seed.add(key, new JsonObject());
        JsonObject byPath = seed.getAsJsonObject(key);
        if (!byPath.has(urlPath)) byPath.add(urlPath, new JsonArray());
        return byPath.getAsJsonArray(urlPath);
    }

    /** The work info kept for a ticket number under any url path: one table for every ticket type (the app asks
     *  for any ticket's work info under incidentticket/workinfo). */
    private synchronized JsonArray workInfo(String key, String number) {
        JsonArray infos = new JsonArray();
        for (Map.Entry<String, JsonElement> e : seed.has(key) ? seed.getAsJsonObject(key).entrySet() : new JsonObject().entrySet()) {
            if (e.getKey().endsWith("/" + number)) infos.addAll(e.getValue().getAsJsonArray());
        }
        return infos;
    }

    /** A ticket update (PATCH cts/api/v1/{url path}/{number}): a work info note is added to the ticket's work
     *  info; a status code takes that status (from cts_statuses) and the note the app sends with it;
     *  "resolutionCat1..3" (category names) set the resolution categories; other fields ("action", ...) are set as sent. */
    private synchronized void updateTicket(String urlPath, JsonObject ticket, JsonObject body, JsonObject user) {
        JsonObject note = body.has("ticketWorkinfo") ? body.getAsJsonObject("ticketWorkinfo") : null;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey();
            if (k.equals("ticketWorkinfo") || k.equals("ticketId") || k.equals("ticketNumber") || k.equals("remark")) continue;
            if (k.equals("status")) {
                for (JsonElement st : kept("cts_statuses", urlPath)) {
                    if (e.getValue().getAsString().equals(string(st, "code"))) {
                        ticket.addProperty("statusId", st.getAsJsonObject().get("id").getAsInt());
                        ticket.addProperty("statusCode", string(st, "code"));
                        ticket.addProperty("statusName", string(st, "name"));
                    }
                }
                if (note == null && body.has("remark")) note = body;
            } else if (k.startsWith("resolutionCat")) {
                // The app sends the picked category's name; its code comes from the kept category list
                String level = k.substring("resolutionCat".length());
                ticket.add("resolutionCategory" + level + "Name", e.getValue());
                for (JsonElement c : kept("cts_picklists", "resolutioncategory" + level)) {
                    if (e.getValue().equals(c.getAsJsonObject().get("name"))) ticket.addProperty("resolutionCategory" + level + "Code", string(c, "code"));
                }
            } else {
                ticket.add(k, e.getValue());
            }
        }
        if (note != null) {
            JsonArray infos = kept("cts_workinfo", urlPath + "/" + string(ticket, "ticketNumber"));
            JsonObject info = new JsonObject();
            info.addProperty("workinfoId", infos.size() + 1);
            info.add("remark", note.get("remark"));
            info.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            info.addProperty("ticketStatusCode", string(ticket, "statusCode"));
            info.addProperty("ticketStatusName", string(ticket, "statusName"));
            info.addProperty("status", note.has("status") ? string(note, "status") : "Status");
            info.addProperty("userId", user.get("id").getAsInt());
            info.addProperty("userName", user.get("full_name").getAsString());
            info.addProperty("roleName", user.get("role_name").getAsString());
            infos.add(info);
        }
    }

    /** The items that match each {"property", "value"} of the app's "filter" param (a JSON list) that they carry. */
    private static JsonArray filtered(JsonArray items, String filter) {
        if (filter == null || filter.isEmpty()) return items;
        JsonArray found = new JsonArray();
        for (JsonElement t : items) {
            boolean match = true;
            for (JsonElement f : JsonParser.parseString(filter).getAsJsonArray()) {
                String property = string(f, "property");
                if (t.getAsJsonObject().has(property) && !string(t, property).equals(string(f, "value"))) match = false;
            }
            if (match) found.add(t);
        }
        return found;
    }

    /** Sign-on of the ticket module and its menu, beside the ticket API: cts/sso/authorize gives the server's public
     *  key (a JWK), cts/sso/config takes the app's public key (a JWE for the server's key in x-passport-key) and
     *  answers encrypted for it, cts/config/mobileMenu gives the menu kept under "cts_menu". */
    private void handleCtsSso(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/cts/".length());
        ex.getRequestBody().readAllBytes();
        String session = ex.getRequestHeaders().getFirst("authorization");
        if (session == null || sessions.get(session) == null) {
            respond(ex, 401, ctsAnswer(false, 401, "Session expired, please sign in again", null));
            return;
        }
        try {
            if (path.equals("sso/authorize")) {
                JsonObject auth = new JsonObject();
                auth.addProperty("message", "Authorized");
                auth.add("publicKey", JsonParser.parseString(
                        org.jose4j.jwk.PublicJsonWebKey.Factory.newPublicJwk(ctsKeys.getPublic()).toJson()));
                respond(ex, 200, ctsAnswer(true, 0, null, auth));
            } else if (path.equals("sso/config")) {
                org.jose4j.jwe.JsonWebEncryption in = new org.jose4j.jwe.JsonWebEncryption();
                in.setKey(ctsKeys.getPrivate());
                in.setCompactSerialization(ex.getRequestHeaders().getFirst("x-passport-key"));
                JsonObject clientKey = JsonParser.parseString(in.getPlaintextString()).getAsJsonObject().getAsJsonObject("publicKey");
                ctsClientKeys.put(session, clientKey);
                org.jose4j.jwe.JsonWebEncryption out = new org.jose4j.jwe.JsonWebEncryption();
                out.setPayload("{}");
                out.setKey(org.jose4j.jwk.PublicJsonWebKey.Factory.newPublicJwk(clientKey.toString()).getPublicKey());
                out.setAlgorithmHeaderValue("RSA-OAEP");
                out.setEncryptionMethodHeaderParameter("A256GCM");
                JsonObject o = ctsAnswer(true, 0, null, new com.google.gson.JsonPrimitive(out.getCompactSerialization()));
                o.addProperty("decrypt", true);
                respond(ex, 200, o);
            } else if (path.equals("config/mobileMenu")) {
                JsonObject menu = new JsonObject();
                menu.add("data", seed.has("cts_menu") ? seed.get("cts_menu") : new JsonArray());
                respond(ex, 200, ctsAnswer(true, 0, null, menu));
            } else {
                respond(ex, 404, ctsAnswer(false, 404, "Not found: " + path, null));
            }
        } catch (org.jose4j.lang.JoseException e) {
            respond(ex, 400, ctsAnswer(false, 400, "Bad key: " + e.getMessage(), null));
        }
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
            if (q.isEmpty() || string(t, "ticketNumber").toLowerCase().contains(q) || string(t, "title").toLowerCase().contains(q)
                    || string(t, "name").toLowerCase().contains(q)) found.add(t);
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

    /** A new session for the user, answered in the fields the app's sign-in reads, with the user's profiles (users.json). */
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
        into.add("profiles", user.has("profiles") ? user.get("profiles") : new JsonArray());
        return into;
    }

    /** The user of the request's session; the app sends the session value encrypted. */
    private JsonObject sessionUser(Map<String, String> params) {
        String enc = params.get("session_value");
        String session = enc == null || enc.isEmpty() ? null : decrypt(enc);
        return session == null ? null : sessions.get(session);
    }

    private synchronized JsonObject answer(String endpoint, Map<String, String> params) {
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
                JsonObject user = sessionUser(params);
                if (user == null) return error(401, "Session expired, please sign in again");
                JsonObject o = ok();
                // the menus, each app marked app_hidden where the user's last HIDE post lists it
                JsonArray menus = seed.getAsJsonArray("menus").deepCopy(), hidden = hiddenApps(user);
                for (JsonElement g : menus) {
                    for (JsonElement a : g.getAsJsonObject().getAsJsonArray("menu_items")) {
                        a.getAsJsonObject().addProperty("app_hidden", hidden.contains(a.getAsJsonObject().get("app_id")));
                    }
                }
                o.add("menusv3", menus);
                // the flags of every user, then the user's own (users.json "app_flags" of the user)
                JsonArray flags = seed.getAsJsonArray("app_flags").deepCopy();
                if (user.has("app_flags")) flags.addAll(user.getAsJsonArray("app_flags"));
                o.add("app_flags", flags);
                o.add("configs", seed.get("configs"));
                // the user's home modules (each with its menu keys) and menu view type, from users.json
                o.add("modules", user.get("modules"));
                o.add("menu_viewtype", user.get("menu_viewtype"));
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
                data.addProperty("need_verify_userdocs", user.has("need_verify_userdocs") ? user.get("need_verify_userdocs").getAsInt() : 0);
                data.add("verified_userdocs", docsVerification(user));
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
                registeredWith(user, params.getOrDefault("userregistration_code", ""));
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
            case "whatsapp_bot_featurelist.json": {
                // The bot's commands (asked from the sign-in screen, before any session), from data.json.
                JsonObject o = ok();
                o.add("result", list("whatsapp_bot_features"));
                return o;
            }
            case "whatsapp_bot_generate_code.json":
                return whatsAppBotCode(params);
            case "check_userregistration_key.json":
                return registrationKey(params.getOrDefault("userregistration_code", ""));
            case "check_phoneprefix.json":
                return phonePrefix(params.getOrDefault("phone", ""));
            case "get_warehouse_dashboard_picklist_data.json":
            case "get_warehouse_dashboard_data.json":
            case "summary_graph.json": {
                JsonObject user = sessionUser(params);
                if (user == null) return error(401, "Session expired, please sign in again");
                return warehouseDashboard(endpoint, params, user);
            }
            case "asset_scrap_get_site.json":
                return assetScrapSites(params);
            case "asset_scrap_get_physical.json":
                return assetScrapPhysicals(params);
            case "asset_list_get_physical.json":
                return assetListPhysicals(params);
            case "app_discuss2.json":
                return discuss(params);
            case "get_discuss_file_data.json": {
                // Discussion: a sent file's content (base64), by the path its message carries
                String content = discussFiles.get(params.getOrDefault("path", ""));
                if (content == null) return error(404, "File not found");
                JsonObject o = ok();
                o.addProperty("success", true);
                o.addProperty("result", content);
                return o;
            }
            case "get_app_listuser.json":
                return discussUsers(params);
            default: {
                JsonObject user = sessionUser(params);
                if (user == null) return error(401, "Session expired, please sign in again");
                List<Map<String, String>> kept = posted.computeIfAbsent(endpoint, k -> new ArrayList<>());
                Map<String, String> record = new LinkedHashMap<>(params);
                record.remove("session_value");
                record.remove("sec");
                kept.add(record);
                if (handlers.containsKey(endpoint)) return handlers.get(endpoint).apply(user, params);
                if (endpoint.endsWith("_check_ticket_status.json")) return ticketStatus(user, params);
                String action = endpoint.substring(endpoint.indexOf('_') + 1);
                if (subtypeHandlers.containsKey(action)) return subtypeHandlers.get(action).apply(user, params);
                JsonObject o = ok();
                o.add("result", new Gson().toJsonTree(kept));
                return o;
            }
        }
    }

    /** The user's account of the app "application_id" (data.json "app_credentials"), or null. */
    private JsonObject appAccount(JsonObject user, Map<String, String> params) {
        for (JsonElement a : where("app_credentials", "application_id", params.getOrDefault("application_id", ""))) {
            if (string(a, "user").equals(user.get("username").getAsString())) return a.getAsJsonObject();
        }
        return null;
    }

    /** The kept list under the key: data.json's items, then what the app stored there. */
    private synchronized JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** The kept items of the list whose field has the value. */
    private synchronized JsonArray where(String key, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list(key)) {
            if (string(e, field).equals(value)) found.add(e);
        }
        return found;
    }

    private JsonObject first(String key, String field, String value) {
        JsonArray found = where(key, field, value);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    private static JsonObject result(JsonElement value) {
        JsonObject o = ok();
        o.add("result", value);
        return o;
    }

    /** The contract dashboard's tiles: the kept contract documents of the year counted by group and status;
     *  purchase requisitions and orders as lists of statuses, the other groups as objects keyed by status. */
    private JsonObject contractSummary(JsonObject user, Map<String, String> params) {
        Map<String, Map<String, JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement e : where("etsa_documents", "year", params.getOrDefault("year", ""))) {
            JsonObject count = groups.computeIfAbsent(string(e, "group"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(string(e, "status"), k -> new JsonObject());
            boolean listed = string(e, "group").startsWith("PURCHASE_");
            String prefix = listed ? "boqstatus_" : "";
            count.addProperty(prefix + "code", string(e, "status"));
            count.addProperty(prefix + "name", string(e, "status_name"));
            count.addProperty(prefix + "total", String.valueOf(count.has(prefix + "total") ? count.get(prefix + "total").getAsInt() + 1 : 1));
        }
        JsonObject summary = new JsonObject();
        groups.forEach((group, counts) -> {
            JsonArray list = new JsonArray();
            JsonObject byStatus = new JsonObject();
            counts.forEach((status, count) -> {
                if (group.startsWith("PURCHASE_")) {
                    count.addProperty("boqstatus_id", String.valueOf(list.size() + 1));
                    list.add(count);
                } else {
                    byStatus.add(status, count);
                }
            });
            summary.add(group, group.startsWith("PURCHASE_") ? list : byStatus);
        });
        return result(summary);
    }

    /** The working-permit workscopes kept, by their group's name, each counting its kept permits. */
    private JsonObject workingPermitGroups(JsonObject user, Map<String, String> params) {
        JsonObject groups = new JsonObject();
        for (JsonElement e : list("workingpermit_workscopes")) {
            String group = string(e, "workscopegroup_name");
            if (!groups.has(group)) groups.add(group, new JsonArray());
            JsonObject scope = e.getAsJsonObject().deepCopy();
            scope.addProperty("ticket_count", where("working_permits", "workscope_code", string(e, "workscope_code")).size());
            groups.getAsJsonArray(group).add(scope);
        }
        return result(groups);
    }

    /** The users other than the signed-in one, as the messaging tab's contact picker reads them. */
    private synchronized JsonObject contacts(JsonObject user, Map<String, String> params) {
        JsonArray found = new JsonArray();
        for (JsonObject u : users) {
            if (u.get("username").equals(user.get("username"))) continue;
            JsonObject contact = new JsonObject();
            contact.add("user_id", u.get("id"));
            contact.add("user_full_name", u.get("full_name"));
            contact.add("user_username", u.get("username"));
            found.add(contact);
        }
        return result(found);
    }

    /** The kept notifications after the posted last_id, with the newest id as the next last_id. */
    private synchronized JsonObject notificationsAfter(JsonObject user, Map<String, String> params) {
        int after = Integer.parseInt(params.getOrDefault("last_id", "0"));
        int newest = after;
        JsonArray found = new JsonArray();
        for (JsonElement e : list("notifications")) {
            int id = e.getAsJsonObject().get("notification_id").getAsInt();
            if (id > after) {
                found.add(e);
                newest = Math.max(newest, id);
            }
        }
        JsonObject o = result(found);
        o.addProperty("last_id", newest);
        return o;
    }

    /** Keeps the new password (as the sign-in compares it) when the posted current one is the user's and the
     *  confirmation matches. */
    private synchronized JsonObject updatePassword(JsonObject user, Map<String, String> params) {
        String current = decrypt(params.getOrDefault("current_passwd_enc", ""));
        String password = decrypt(params.getOrDefault("new_passwd_enc", ""));
        if (current == null || !user.get("password").getAsString().equals(Md5Hasher.md5Hex(current))) {
            return error(5, "Current password is incorrect");
        }
        if (password == null || !password.equals(decrypt(params.getOrDefault("confirm_passwd_enc", "")))) {
            return error(6, "New password and its confirmation differ");
        }
        user.addProperty("password", Md5Hasher.md5Hex(password));
        return ok();
    }

    /** A new market survey ticket number for the user, kept as issued. */
    private synchronized JsonObject newMarketSurvey(JsonObject user, Map<String, String> params) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticket", String.format("MS-%05d-", list("market_survey_tickets").size() + 1));
        ticket.addProperty("username", user.get("username").getAsString());
        list("market_survey_tickets").add(ticket);
        return result(ticket.get("ticket"));
    }

    /** Keeps a survey's form data when its number (ticket + the app's suffix) is from a ticket issued to the user. */
    private synchronized JsonObject postMarketSurvey(JsonObject user, Map<String, String> params) {
        JsonObject form;
        try {
            form = JsonParser.parseString(params.getOrDefault("formData", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(4, "formData is not a JSON object");
        }
        boolean issued = false;
        for (JsonElement t : where("market_survey_tickets", "username", user.get("username").getAsString())) {
            issued |= string(form, "marketsurveynumber").startsWith(string(t, "ticket"));
        }
        JsonObject o = ok();
        o.addProperty("result", String.valueOf(issued));
        if (!issued) {
            o.addProperty("message", "No survey ticket was issued for " + string(form, "marketsurveynumber"));
            return o;
        }
        form.addProperty("username", user.get("username").getAsString());
        list("market_surveys").add(form);
        return o;
    }

    /** An app's home (menus, filters, data sources) from the kept apps. */
    private JsonObject appsHome(JsonObject user, Map<String, String> params) {
        JsonObject app = first("apps", "app_id", params.getOrDefault("app_id", ""));
        if (app == null) return error(404, "No app " + params.get("app_id"));
        JsonObject home = app.deepCopy();
        home.remove("group_data");
        home.remove("app_data_properties");
        return result(home);
    }

    /** An app's dashboard groups (categories of dashboard groups), from the kept apps. */
    private JsonObject appsDashboardGroups(JsonObject user, Map<String, String> params) {
        JsonObject app = first("apps", "app_id", params.getOrDefault("app_id", ""));
        if (app == null) return error(404, "No app " + params.get("app_id"));
        JsonObject groups = new JsonObject();
        for (String key : new String[]{"app_id", "app_name", "app_package", "view_type", "group_data"}) {
            if (app.has(key)) groups.add(key, app.get(key));
        }
        return result(groups);
    }

    /** An app's dashboard: the summary categories of the app, or of the dashboard group asked for. */
    private JsonObject appsDashboard(JsonObject user, Map<String, String> params) {
        JsonObject app = first("apps", "app_id", params.getOrDefault("app_id", ""));
        if (app == null) return error(404, "No app " + params.get("app_id"));
        JsonObject source = app;
        for (JsonElement category : app.has("group_data") ? app.getAsJsonArray("group_data") : new JsonArray()) {
            for (JsonElement group : category.getAsJsonObject().getAsJsonArray("group_data")) {
                if (string(group, "dashboardgroup_id").equals(params.get("dashboardgroup_id"))) source = group.getAsJsonObject();
            }
        }
        JsonObject dashboard = new JsonObject();
        for (String key : new String[]{"app_id", "app_name", "app_package"}) dashboard.add(key, app.get(key));
        dashboard.add("app_data_properties", source.has("app_data_properties") ? source.get("app_data_properties") : new JsonArray());
        if (app.has("app_docmappings")) dashboard.add("app_docmappings", app.get("app_docmappings"));
        return result(dashboard);
    }

    private JsonObject dataSource(Map<String, String> params, String id) {
        for (JsonElement d : where("datasources", "app_id", params.getOrDefault("app_id", ""))) {
            if (id.equals(string(d, "datasource_id"))) return d.getAsJsonObject();
        }
        return null;
    }

    /** The tabs of an app's table list (data source); with no data source named (an app menu's table list), the
     *  tabs of all the app's data sources. */
    private JsonObject tableListStructure(JsonObject user, Map<String, String> params) {
        String id = params.getOrDefault("datasource_id", "");
        JsonArray tabs = new JsonArray();
        for (JsonElement d : where("datasources", "app_id", params.getOrDefault("app_id", ""))) {
            if ((id.isEmpty() || id.equals(string(d, "datasource_id"))) && d.getAsJsonObject().has("tabs")) {
                tabs.addAll(d.getAsJsonObject().getAsJsonArray("tabs"));
            }
        }
        JsonObject structure = new JsonObject();
        structure.add("app_data_properties", tabs);
        return result(structure);
    }

    /** Each data source asked for (datasource_id: a JSON array of ids) as kept, less its tabs and rows, with a
     *  page of its rows under "values" (the table list reads those, an app's home the data source's fields). */
    private JsonObject tableListData(JsonObject user, Map<String, String> params) {
        JsonArray sources = new JsonArray();
        for (JsonElement id : JsonParser.parseString(params.getOrDefault("datasource_id", "[]")).getAsJsonArray()) {
            JsonObject source = dataSource(params, id.getAsString());
            if (source == null) continue;
            JsonObject rows = page(source.has("rows") ? source.getAsJsonArray("rows") : new JsonArray(), null, params);
            rows.addProperty("limit", Integer.parseInt(params.getOrDefault("limit", "15")));
            rows.addProperty("group_name", string(source, "datasource_name"));
            JsonObject one = source.deepCopy();
            one.remove("tabs");
            one.remove("rows");
            one.addProperty("page", Integer.parseInt(params.getOrDefault("page", "1")));
            one.add("limit", rows.get("limit"));
            one.add("values", new JsonArray());
            one.getAsJsonArray("values").add(rows);
            sources.add(one);
        }
        return result(sources);
    }

    /** The kept approval items of each scope asked for (scope: a JSON array of names). */
    private JsonObject approvalItems(JsonObject user, Map<String, String> params) {
        JsonObject byScope = new JsonObject();
        for (JsonElement scope : JsonParser.parseString(params.getOrDefault("scope", "[]")).getAsJsonArray()) {
            JsonObject items = new JsonObject();
            items.add("data", where("approval_items", "scope", scope.getAsString()));
            byScope.add(scope.getAsString(), items);
        }
        return result(byScope);
    }

    /** The approval scopes that hold kept items (a guess: the code only passes the list on). */
    private JsonObject approvalAccess(JsonObject user, Map<String, String> params) {
        JsonArray scopes = new JsonArray();
        for (JsonElement e : list("approval_items")) {
            if (!scopes.contains(e.getAsJsonObject().get("scope"))) scopes.add(e.getAsJsonObject().get("scope"));
        }
        return result(scopes);
    }

    /** An asset's approval action (kept as posted): answers the item's new approval-history entry made of the
     *  posted action_type and note (the review list appends it to the item's details). */
    private JsonObject approvalAction(JsonObject user, Map<String, String> params) {
        JsonObject history = new JsonObject();
        history.addProperty("key", "approval_history");
        history.addProperty("label", "Approval History");
        history.addProperty("type", "group");
        history.addProperty("status", params.getOrDefault("action_type", ""));
        history.addProperty("before_value", user.get("username").getAsString());
        history.addProperty("after_value", params.getOrDefault("note", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "Asset " + params.getOrDefault("asset_id", "") + " " + params.getOrDefault("action_type", ""));
        answer.add("data", history);
        return result(answer);
    }

    /** Self-registration: the group, region, company and role ("cluster") of a registration code, from users.json, or of
     *  an ACTIVE code kept among registration_codes. */
    private JsonObject registrationKey(String code) {
        for (JsonElement k : seed.getAsJsonArray("registration_keys")) {
            if (k.getAsJsonObject().get("key").getAsString().equals(code)) {
                JsonObject o = ok();
                o.add("result", k);
                return o;
            }
        }
        JsonObject kept = first("registration_codes", "userregistrationkey_key", code);
        if (kept != null && string(kept, "userregistrationkeystatus_code").equals("ACTIVE")) return result(codeSelection(kept));
        return error(4, "Registration code not found");
    }

    /** Self-registration: whether the phone number starts with an operator prefix of users.json. */
    private JsonObject phonePrefix(String phone) {
        boolean known = false;
        for (JsonElement p : seed.getAsJsonArray("phone_prefixes")) known |= phone.startsWith(p.getAsString());
        JsonObject o = ok();
        o.addProperty("result", known);
        return o;
    }

    /** The warehouse home: its filter picklist, the dashboard of a warehouse and period, and the monthly graph of a
     *  graph type, from "warehouse" in users.json. The dashboard counts the kept tasks of the warehouse and period
     *  (of the workscope codes asked, sent as "[A, B]"): by type and subtype, the user's own by state; the
     *  activities are the tasks checked (complete, or with goods posted to submit_whgoods.json). */
    private JsonObject warehouseDashboard(String endpoint, Map<String, String> params, JsonObject user) {
        JsonObject wh = seed.getAsJsonObject("warehouse");
        JsonObject o = ok();
        if (endpoint.equals("get_warehouse_dashboard_picklist_data.json")) {
            o.add("result", wh.get("picklist"));
        } else if (endpoint.equals("summary_graph.json")) {
            JsonObject graphs = wh.getAsJsonObject("graphs");
            String type = params.getOrDefault("graph_type", "INOUTBOUND");
            o.add("result", graphs.has(type) ? graphs.get(type) : new JsonObject());
        } else {
            String scopes = params.getOrDefault("workscopes", "[]").replaceAll("[\\[\\] ]", "");
            List<String> codes = scopes.isEmpty() ? new ArrayList<>() : List.of(scopes.split(","));
            Map<String, String> checked = new LinkedHashMap<>();
            for (Map<String, String> g : posted.getOrDefault("submit_whgoods.json", new ArrayList<>())) checked.put(g.get("whtask_id"), java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            Map<String, Integer> byType = new LinkedHashMap<>();
            Map<String, Integer> bySubtype = new LinkedHashMap<>();
            int total = 0, complete = 0;
            JsonArray activities = new JsonArray();
            for (JsonElement t : wh.getAsJsonArray("tasks")) {
                if (!string(t, "warehouse_id").equals(params.get("warehouse")) || !string(t, "period").equals(params.get("period"))) continue;
                if (!codes.isEmpty() && !codes.contains(string(t, "whtasksubtype_code"))) continue;
                byType.merge(string(t, "whtasktype_code"), 1, Integer::sum);
                bySubtype.merge(string(t, "whtasksubtype_code"), 1, Integer::sum);
                boolean done = string(t, "status").equals("complete") || checked.containsKey(string(t, "whtask_id"));
                if (string(t, "user_username").equals(string(user, "username"))) {
                    total++;
                    if (done) complete++;
                }
                if (!done) continue;
                JsonObject activity = t.getAsJsonObject().deepCopy();
                if (!activity.has("whgoods_checklist_time")) activity.addProperty("whgoods_checklist_time", checked.get(string(t, "whtask_id")));
                activities.add(activity);
            }
            int inOut = byType.getOrDefault("IN", 0) + byType.getOrDefault("OUT", 0);
            JsonArray types = new JsonArray();
            for (JsonElement type : wh.getAsJsonArray("types")) {
                JsonObject block = type.getAsJsonObject().deepCopy();
                int n = byType.getOrDefault(string(type, "whtasktype_code"), 0);
                block.addProperty("value", n);
                block.addProperty("percentage", inOut == 0 ? 0 : n * 100 / inOut);
                types.add(block);
            }
            JsonArray subtypes = new JsonArray();
            for (JsonElement subtype : wh.getAsJsonArray("subtypes")) {
                JsonObject block = subtype.getAsJsonObject().deepCopy();
                block.addProperty("value", bySubtype.getOrDefault(string(subtype, "whtasksubtype_code"), 0));
                subtypes.add(block);
            }
            JsonObject mine = new JsonObject();
            mine.addProperty("whtasksubtype_id", 7);
            mine.addProperty("whtasksubtype_code", "CA");
            mine.addProperty("whtasksubtype_name", "My Activity");
            mine.addProperty("total", total);
            mine.addProperty("complete", complete);
            mine.addProperty("incomplete", total - complete);
            mine.addProperty("open_task", total - complete);
            JsonArray ticket = new JsonArray();
            ticket.add(mine);
            JsonObject summary = new JsonObject();
            summary.add("type", types);
            summary.add("subtype", subtypes);
            summary.add("ticket", ticket);
            JsonObject dashboard = new JsonObject();
            dashboard.add("summary", summary);
            dashboard.add("activity_list", activities);
            o.add("result", dashboard);
        }
        return o;
    }

    private static JsonObject idValue(String id, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("value", value);
        return o;
    }

    /** The resource center dashboard's filters: the clusters ("selected" "1" for the user's) and the months
     *  that hold kept maintenance tickets. */
    private JsonObject maintenancePicklist(JsonObject user, Map<String, String> params) {
        JsonArray clusters = new JsonArray();
        for (JsonElement c : list("clusters")) {
            JsonObject cluster = idValue(string(c, "id"), string(c, "name"));
            cluster.addProperty("selected", c.getAsJsonObject().getAsJsonArray("members").contains(user.get("username")) ? "1" : "0");
            cluster.addProperty("contract_number", string(c, "contract_number"));
            clusters.add(cluster);
        }
        JsonArray periods = new JsonArray();
        for (JsonElement t : list("maintenance_tickets")) {
            JsonObject period = idValue(string(t, "period"), string(t, "period"));
            if (!periods.contains(period)) periods.add(period);
        }
        JsonObject o = new JsonObject();
        o.add("cluster", clusters);
        o.add("period", periods);
        return result(o);
    }

    /** The resource center dashboard: the kept maintenance tickets of the cluster and month (and of the
     *  workscopes asked for, if any) counted by state; by workscope (its code, as the tiles read it; the chart shows
     *  them), the kept tasks the workscopes' lists show (resource_tasks, and the user's my_tasks kept under a
     *  workscope, as technical support's list shows them) created in the month. */
    private JsonObject maintenanceDashboard(JsonObject user, Map<String, String> params) {
        List<String> scopes = new ArrayList<>();
        for (JsonElement w : JsonParser.parseString(params.getOrDefault("workscopes", "[]")).getAsJsonArray()) scopes.add(w.getAsString());
        Map<String, Integer> byState = new LinkedHashMap<>();
        Map<String, Integer> byScope = new LinkedHashMap<>();
        for (String state : new String[]{"total", "submitted", "complete", "closed", "incomplete"}) byState.put(state, 0);
        for (JsonElement t : where("maintenance_tickets", "cluster", params.getOrDefault("cluster", ""))) {
            String status = string(t, "status");
            if (!string(t, "period").equals(params.get("period"))) continue;
            if (!scopes.isEmpty() && !scopes.contains(string(t, "workscope"))) continue;
            byState.merge("total", 1, Integer::sum);
            if (!status.equals("open")) byState.merge("submitted", 1, Integer::sum);
            if (status.equals("complete") || status.equals("closed")) byState.merge("complete", 1, Integer::sum);
            else byState.merge("incomplete", 1, Integer::sum);
            if (status.equals("closed")) byState.merge("closed", 1, Integer::sum);
        }
        JsonArray tasks = list("resource_tasks").deepCopy();
        for (JsonElement t : where("my_tasks", "ticket_assignee", user.get("username").getAsString())) {
            if (!t.getAsJsonObject().has("workscope")) continue;
            JsonObject task = t.getAsJsonObject().deepCopy();
            task.add("workscope_code", task.get("workscope"));
            tasks.add(task);
        }
        for (JsonElement t : tasks) {
            if (!string(t, "ticket_created").startsWith(params.getOrDefault("period", ""))) continue;
            if (!scopes.isEmpty() && !scopes.contains(string(t, "workscope_code"))) continue;
            byScope.merge(string(t, "workscope_code"), 1, Integer::sum);
        }
        JsonArray states = new JsonArray();
        byState.forEach((state, n) -> states.add(idValue(state, String.valueOf(n))));
        JsonArray workscopes = new JsonArray();
        byScope.forEach((scope, n) -> workscopes.add(idValue(scope, String.valueOf(n))));
        JsonObject o = new JsonObject();
        o.add("statistic", workscopes);
        o.add("ticket_summary", states);
        o.add("workscope_summary", workscopes);
        return result(o);
    }

    /** Keeps the site areas the user picked for the command center (site_areas: "[3, 7]"). */
    private synchronized JsonObject saveClusterAreas(JsonObject user, Map<String, String> params) {
        JsonObject pick = new JsonObject();
        pick.addProperty("username", user.get("username").getAsString());
        pick.add("site_areas", JsonParser.parseString(params.getOrDefault("site_areas", "[]")));
        list("site_area_picks").add(pick);
        JsonObject o = ok();
        o.addProperty("result", true);
        return o;
    }

    /** Keeps the user's hidden apps as the app posts them (type HIDE, data: every hidden app id, "[31]"); the
     *  answer stays the endpoint's kept posts. */
    private synchronized JsonObject saveAppsSetting(JsonObject user, Map<String, String> params) {
        if ("HIDE".equals(params.get("type"))) {
            JsonObject pick = new JsonObject();
            pick.addProperty("username", user.get("username").getAsString());
            pick.add("data", JsonParser.parseString(params.getOrDefault("data", "[]")));
            list("hidden_app_picks").add(pick);
        }
        return result(new Gson().toJsonTree(posted.get("set_apps_setting.json")));
    }

    /** The app ids of the user's last HIDE post (none: empty). */
    private JsonArray hiddenApps(JsonObject user) {
        JsonArray hidden = new JsonArray();
        for (JsonElement p : where("hidden_app_picks", "username", user.get("username").getAsString())) hidden = p.getAsJsonObject().getAsJsonArray("data");
        return hidden;
    }

    /** The kept site areas as a tree (by "parent"), checked where the user's last pick holds them. */
    private JsonObject clusterAreas(JsonObject user, Map<String, String> params) {
        return result(areaChildren("", pickedAreas(user)));
    }

    /** The site area ids of the user's last pick (none: empty). */
    private JsonArray pickedAreas(JsonObject user) {
        JsonArray picked = new JsonArray();
        for (JsonElement p : where("site_area_picks", "username", user.get("username").getAsString())) picked = p.getAsJsonObject().getAsJsonArray("site_areas");
        return picked;
    }

    /** Whether the site area of that name, or one above it, is picked. */
    private boolean inPickedArea(String areaName, JsonArray picked) {
        for (JsonObject a = first("site_areas", "sitearea_name", areaName); a != null; a = first("site_areas", "sitearea_id", string(a, "parent"))) {
            if (picked.contains(new JsonPrimitive(a.get("sitearea_id").getAsInt()))) return true;
        }
        return false;
    }

    private JsonArray areaChildren(String parent, JsonArray picked) {
        JsonArray children = new JsonArray();
        for (JsonElement a : where("site_areas", "parent", parent)) {
            JsonObject area = a.getAsJsonObject().deepCopy();
            area.addProperty("text", string(a, "sitearea_name"));
            area.addProperty("expanded", false);
            area.addProperty("checked", picked.contains(new JsonPrimitive(area.get("sitearea_id").getAsInt())));
            area.add("children", areaChildren(string(a, "sitearea_id"), picked));
            area.addProperty("leaf", area.getAsJsonArray("children").isEmpty());
            children.add(area);
        }
        return children;
    }

    /** Whether the kept alarm of the ticket has cleared, with its number and fault. */
    private JsonObject alarmClear(JsonObject user, Map<String, String> params) {
        JsonObject alarm = first("technicalsupport_alarms", "ticket_id", params.getOrDefault("ticket_id", ""));
        if (alarm == null) return error(404, "No alarm for ticket " + params.get("ticket_id"));
        JsonObject o = new JsonObject();
        o.addProperty("success", alarm.get("cleared").getAsBoolean());
        o.add("alarm_number", alarm.get("alarm_number"));
        o.add("fault_text", alarm.get("fault_text"));
        return result(o);
    }

    /** A resource center list: the kept tasks of the workscope (searched by number or summary) under "RM", and
     *  under "DT" the tickets the app holds (deleted_tickets) that the server no longer keeps. */
    private JsonObject resourceTasks(JsonObject user, Map<String, String> params) {
        String search = params.getOrDefault("search", "").toLowerCase();
        JsonArray tasks = new JsonArray();
        for (JsonElement t : where("resource_tasks", "workscope_code", params.getOrDefault("workscope_code", ""))) {
            if ((string(t, "ticket_number") + " " + string(t, "ticket_summary")).toLowerCase().contains(search)) tasks.add(t);
        }
        JsonArray gone = new JsonArray();
        for (JsonElement held : JsonParser.parseString(params.getOrDefault("deleted_tickets", "[]")).getAsJsonArray()) {
            if (first("resource_tasks", "ticket_id", string(held, "ticketId")) == null) {
                JsonObject ticket = new JsonObject();
                ticket.add("ticket_id", held.getAsJsonObject().get("ticketId"));
                gone.add(ticket);
            }
        }
        JsonObject o = new JsonObject();
        o.add("RM", tasks);
        o.add("DT", gone);
        return result(o);
    }

    /** The user's last clock-in at the schedule with no clock-out after it, or null. */
    /** The event app's map (bound, icons, zoom levels, marker groups, legends) kept for the application asked. */
    private JsonObject eventMap(JsonObject user, Map<String, String> params) {
        JsonObject map = first("event_maps", "application_id", params.getOrDefault("application_id", ""));
        if (map == null) return error(404, "No map for application " + params.get("application_id"));
        return result(map);
    }

    /** A new CM/MR ticket from the form's fields (formData, keys prefixed by the form's name): kept as a resource
     *  task of the workscope, so the next get_resource_task_list shows it; answers its id as data. */
    private synchronized JsonObject newTicket(JsonObject user, Map<String, String> params, String prefix, String workscope, String type,
                                              String subtype) {
        JsonObject form;
        try {
            form = JsonParser.parseString(params.getOrDefault("formData", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(4, "formData is not a JSON object");
        }
        int id = 7000 + list("resource_tasks").size() + 1;
        JsonObject task = new JsonObject();
        task.addProperty("workscope_code", workscope);
        task.addProperty("ticket_id", String.valueOf(id));
        task.addProperty("ticket_number", String.format("%s-2026-%04d", type, id));
        task.addProperty("ticket_type", type);
        // every field the workscope's list reads, the subtype the list keeps
        task.addProperty("ticket_type_name", type);
        task.addProperty("ticket_subtype", subtype);
        task.addProperty("ticket_subtype_name", string(form, prefix + "correctivemaintenancetype"));
        task.addProperty("ticket_assigned_group", "");
        task.addProperty("ticket_assignee", user.get("username").getAsString());
        task.addProperty("ticket_urgency", "");
        task.addProperty("ticket_summary", type + " " + string(form, prefix + "siteoperator"));
        task.addProperty("ticket_created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        task.addProperty("ticket_ticketstatus", "OPEN");
        task.addProperty("ticket_siteoperator", string(form, prefix + "siteoperator"));
        task.addProperty("ticket_sitepriority", "");
        task.addProperty("ticket_siteowner", "");
        task.addProperty("ticket_assigned", true);
        task.addProperty("ticket_assignedToMe", true);
        task.add("form", form);
        list("resource_tasks").add(task);
        JsonObject o = result(new JsonPrimitive(true));
        JsonObject d = new JsonObject();
        d.addProperty(prefix + "id", id);
        o.add("data", d);
        return o;
    }

    /** A new technical support ticket from the posted technicalsupport_* fields, kept as the user's RM task (type 5,
     *  the resource center's technical support list); answers the message and data.success the screen reads. */
    private synchronized JsonObject newTechnicalSupport(JsonObject user, Map<String, String> params) {
        String site = params.getOrDefault("technicalsupport_siteoperator", "");
        if (site.isEmpty()) return error(4, "No site operator");
        JsonObject picklist = this.data.getAsJsonObject("technicalsupport_picklist");
        int id = 9300 + list("my_tasks").size() + 1;
        JsonObject task = new JsonObject();
        task.addProperty("ticket_id", String.valueOf(id));
        task.addProperty("ticket_number", String.format("TS-%06d", id));
        task.addProperty("ticket_type", "RM");
        task.addProperty("tickettype_id", 5);
        task.addProperty("ticket_type_name", "Technical Support");
        task.addProperty("ticket_subtype", "7-TECHNICALSUPPORT");
        task.addProperty("ticket_subtype_name", nameOf(picklist.getAsJsonArray("type"), "type_", params.get("technicalsupport_technicalsupporttype")));
        task.addProperty("ticket_assigned_group", nameOf(picklist.getAsJsonArray("group"), "", params.get("technicalsupport_technicalsupportgroup")));
        task.addProperty("ticket_assignee", user.get("username").getAsString());
        task.addProperty("ticket_urgency", nameOf(this.data.getAsJsonObject("correctivemaintenance_picklist").getAsJsonArray("urgency"), "",
                params.get("technicalsupport_technicalsupportpriority")));
        task.addProperty("ticket_summary", params.getOrDefault("technicalsupport_name", ""));
        task.addProperty("ticket_created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        task.addProperty("ticket_ticketstatus", "OPEN");
        task.addProperty("ticket_siteoperator", site);
        task.addProperty("ticket_sitepriority", "");
        task.addProperty("ticket_siteowner", "");
        task.addProperty("ticket_assigned", true);
        task.addProperty("ticket_assignedToMe", true);
        task.addProperty("workscope", "TECHNICALSUPPORT");
        task.addProperty("ticket_description", params.getOrDefault("technicalsupport_description", ""));
        list("my_tasks").add(task);
        JsonObject o = ok();
        o.addProperty("message", "Technical support " + string(task, "ticket_number") + " created");
        JsonObject d = new JsonObject();
        d.addProperty("success", true);
        d.addProperty("technicalsupport_id", id);
        o.add("data", d);
        return o;
    }

    /** The resource center's forms (assets resource_center/*.json): their site and cluster look-ups, the corrective
     *  ticket's fee catalog and attachments, the fuel, genset and lightning claim tickets (kept as resource tasks of
     *  their list's workscope) and the assessment's type, last activity, availability and new task. */
    private void resourceCenterFormHandlers() {
        // The forms' site look-up (a guessed name, given in the forms' autoCompleteApi): the kept sites whose name or
        // code holds the search; asset activities may be added where the workscope has any
        handlers.put("search_siteoperator.json", (user, params) -> {
            boolean activities = !where("asset_activities", "workscope", params.getOrDefault("workscope_code", "")).isEmpty();
            JsonArray found = new JsonArray();
            for (JsonElement s : list("asset_sites")) {
                if (!(string(s, "siteoperator_name") + " " + string(s, "siteoperator_code")).toLowerCase()
                        .contains(params.getOrDefault("search", "").toLowerCase())) continue;
                JsonObject site = s.getAsJsonObject().deepCopy();
                site.addProperty("is_add_asset_activity_allowed", activities);
                found.add(site);
            }
            return result(found);
        });
        // The site chooser's search (resource_center/search_site.json): the kept sites whose name holds the filter
        handlers.put("get_contract_siteoperator.json", (user, params) -> result(matching(list("asset_sites"), "siteoperator_name",
                params.getOrDefault("filter", ""))));
        // The assessment form's cluster look-up (a guessed name): the kept clusters whose name holds the search
        handlers.put("search_cluster.json", (user, params) -> result(matching(list("clusters"), "name", params.getOrDefault("search", ""))));
        handlers.put("get_correctivecatalog.json", (user, params) -> result(where("corrective_catalog", "siteoperator_id",
                params.getOrDefault("siteoperator_id", ""))));
        // A new corrective ticket's fees (a JSON array) and files (base64), each kept under its target on the ticket
        handlers.put("upload_correctiveattachment.json", (user, params) -> {
            JsonObject task = first("resource_tasks", "ticket_id", params.getOrDefault("correctivemaintenance_id", ""));
            if (task == null) return error(404, "Unknown corrective ticket");
            String target = params.getOrDefault("target", "");
            if (!task.has(target)) task.add(target, new JsonArray());
            String data = params.getOrDefault("data", "");
            if ("fees".equals(target)) task.getAsJsonArray(target).addAll(JsonParser.parseString(data).getAsJsonArray());
            else task.getAsJsonArray(target).add(data);
            return result(new JsonPrimitive(true));
        });
        handlers.put("create_tt_fuelrefill.json", (user, params) -> {
            JsonObject task = keepTask(user, "FUELREFILL", "FR", "6-FUEL", "Fuel refill", params.getOrDefault("fuelrefill_siteoperator", ""),
                    "Fuel refill " + params.getOrDefault("fuelrefill_category", ""));
            task.addProperty("transportation_fee", params.getOrDefault("fuelrefill_transportationfee", ""));
            task.addProperty("management_fee", params.getOrDefault("fuelrefill_managementfee", ""));
            return result(new JsonPrimitive(true));
        });
        handlers.put("get_genset_by_siteoperator.json", (user, params) -> result(where("gensets", "siteoperator_id",
                params.getOrDefault("siteoperator_id", ""))));
        handlers.put("create_rhvisit_ticket.json", (user, params) -> gensetTicket(user, params, "RHVISIT", "RH", "RH visit"));
        handlers.put("create_gensetpartner_ticket.json", (user, params) -> gensetTicket(user, params, "GENSETPARTNER", "GP", "Genset partner"));
        // The tower of the site, read whole as the app's Tower (heights it lacks are left out)
        handlers.put("get_towerheight_by_siteoperator.json", (user, params) -> {
            JsonObject o = ok();
            JsonObject tower = first("towers", "siteoperator_id", params.getOrDefault("siteoperator_id", ""));
            if (tower != null) for (String k : new String[]{"tower_height", "building_height"}) if (tower.has(k)) o.add(k, tower.get(k));
            return o;
        });
        handlers.put("create_lightningclaim_ticket.json", (user, params) -> {
            JsonObject task = keepTask(user, "LIGHTNINGCLAIM", "LC", "11-LIGHTNINGCLAIM", "Lightning claim", params.getOrDefault("siteoperator_id", ""),
                    "Lightning claim " + params.getOrDefault("description", ""));
            for (String k : new String[]{"cluster_id", "tower_height", "building_height", "incident_date"}) task.addProperty(k, params.getOrDefault(k, ""));
            return result(new JsonPrimitive(true));
        });
        handlers.put("get_assessment_type.json", (user, params) -> result(list("assessment_types")));
        // The site's newest kept task of another workscope (false: none)
        handlers.put("get_assessment_last_activity.json", (user, params) -> {
            JsonObject site = first("asset_sites", "siteoperator_id", params.getOrDefault("siteoperator_id", ""));
            JsonObject last = null;
            for (JsonElement t : where("resource_tasks", "ticket_siteoperator", site == null ? "" : string(site, "siteoperator_code"))) {
                if (!"ASSESSMENT".equals(string(t, "workscope_code")) && (last == null
                        || string(t, "ticket_created").compareTo(string(last, "ticket_created")) > 0)) last = t.getAsJsonObject();
            }
            if (last == null) return result(new JsonPrimitive(false));
            JsonObject o = new JsonObject();
            o.addProperty("ticket_id", Integer.parseInt(string(last, "ticket_id")));
            o.add("ticket_number", last.get("ticket_number"));
            o.add("ticketstatus_code", last.get("ticket_ticketstatus"));
            o.add("siteoperator_code", site.get("siteoperator_code"));
            o.add("siteoperator_name", site.get("siteoperator_name"));
            o.add("activity_date", last.get("ticket_created"));
            o.add("submittime", last.get("ticket_created"));
            o.add("user_name", last.get("ticket_assignee"));
            return result(o);
        });
        handlers.put("get_assessment_available.json", (user, params) -> {
            JsonObject o = new JsonObject();
            o.addProperty("available", openAssessment(params.getOrDefault("assessmenttype_id", ""), params.getOrDefault("role_id", "")) == null);
            return result(o);
        });
        // A new assessment: of a site, or of a cluster that has no open one of the type
        handlers.put("create_assessment_task.json", (user, params) -> {
            String type = params.getOrDefault("assessmenttype_id", ""), cluster = params.get("role_id");
            JsonObject typeRow = first("assessment_types", "id", type);
            JsonObject o = new JsonObject();
            o.addProperty("success", typeRow != null && (cluster == null || openAssessment(type, cluster) == null));
            if (!o.get("success").getAsBoolean()) return result(o);
            JsonObject task = keepTask(user, "ASSESSMENT", "AS", "10-ASSESSMENT", "Assessment", cluster == null ? params.getOrDefault("siteoperator_id", "") : "",
                    string(typeRow, "name") + (cluster == null ? "" : " " + string(first("clusters", "id", cluster), "name")));
            task.addProperty("assessmenttype_id", type);
            if (cluster != null) task.addProperty("role_id", cluster);
            for (String k : new String[]{"assessment_keyrequired", "ticket_activity", "role_cluster"}) if (params.containsKey(k)) task.addProperty(k, params.get(k));
            return result(o);
        });
    }

    /** The kept open assessment task of the type for the cluster, or null. */
    private JsonObject openAssessment(String type, String cluster) {
        for (JsonElement t : where("resource_tasks", "workscope_code", "ASSESSMENT")) {
            if (string(t, "assessmenttype_id").equals(type) && string(t, "role_id").equals(cluster)
                    && "OPEN".equals(string(t, "ticket_ticketstatus"))) return t.getAsJsonObject();
        }
        return null;
    }

    /** A fuel record (RH visit) or genset partner ticket of a kept genset for the period (epoch seconds). */
    private JsonObject gensetTicket(JsonObject user, Map<String, String> params, String workscope, String type, String title) {
        JsonObject genset = first("gensets", "siteoperatorgenset_id", params.getOrDefault("siteoperatorgenset_id", ""));
        if (genset == null) return error(404, "Unknown genset");
        String period = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(Long.parseLong(params.getOrDefault("period", "0")) * 1000));
        JsonObject task = keepTask(user, workscope, type, "PM", title, string(genset, "siteoperator_id"), title + " " + string(genset, "siteoperatorgenset_name") + " " + period);
        task.add("siteoperatorgenset_id", genset.get("siteoperatorgenset_id"));
        task.addProperty("period", period);
        return result(new JsonPrimitive(true));
    }

    /** A new open RM task of the workscope, with the subtype its list keeps, at the site (its id; the task keeps the site's
     *  code), assigned to the user, with the fields the resource center's lists read. */
    private synchronized JsonObject keepTask(JsonObject user, String workscope, String prefix, String subtype, String typeName,
                                             String siteId, String summary) {
        JsonObject site = first("asset_sites", "siteoperator_id", siteId);
        int id = 7000 + list("resource_tasks").size() + 1;
        JsonObject task = new JsonObject();
        task.addProperty("workscope_code", workscope);
        task.addProperty("ticket_id", String.valueOf(id));
        task.addProperty("ticket_number", String.format("%s-2026-%04d", prefix, id));
        task.addProperty("ticket_type", "RM");
        task.addProperty("ticket_type_name", typeName);
        task.addProperty("ticket_subtype", subtype);
        task.addProperty("ticket_subtype_name", typeName);
        task.addProperty("ticket_assigned_group", "");
        task.addProperty("ticket_assignee", user.get("username").getAsString());
        task.addProperty("ticket_urgency", "");
        task.addProperty("ticket_summary", summary);
        task.addProperty("ticket_created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        task.addProperty("ticket_ticketstatus", "OPEN");
        task.addProperty("ticket_siteoperator", site == null ? "" : string(site, "siteoperator_code"));
        task.addProperty("ticket_sitepriority", "");
        task.addProperty("ticket_siteowner", "");
        task.addProperty("ticket_assigned", true);
        task.addProperty("ticket_assignedToMe", true);
        list("resource_tasks").add(task);
        return task;
    }

    /** The name (`<prefix>name`) of the pick list item with the id (`<prefix>id`), or "". */
    private static String nameOf(JsonArray items, String prefix, String id) {
        for (JsonElement e : items) if (string(e, prefix + "id").equals(id)) return string(e, prefix + "name");
        return "";
    }

    private JsonObject openClockIn(JsonObject user, String scheduleId) {
        JsonObject open = null;
        for (JsonElement c : where("clock_ins", "username", user.get("username").getAsString())) {
            if (string(c, "schedule_id").equals(scheduleId)) open = c.getAsJsonObject().has("clockout_time") ? null : c.getAsJsonObject();
        }
        return open;
    }

    /** The user's schedules in the (event) app, each with its open clock-in if any. */
    private JsonObject eventSchedule(JsonObject user, Map<String, String> params) {
        String appId = params.getOrDefault("application_id", "");
        JsonObject app = first("apps", "app_id", appId);
        JsonObject event = new JsonObject();
        event.addProperty("app_id", Integer.parseInt(appId));
        event.addProperty("app_name", app == null ? "" : string(app, "app_name"));
        event.add("app_schedule", new JsonArray());
        for (JsonElement s : where("event_schedules", "application_id", appId)) {
            if (!string(s, "username").equals(user.get("username").getAsString())) continue;
            JsonObject schedule = s.getAsJsonObject().deepCopy();
            if (!schedule.has("siteareauserschedule_schedulestart")) {
                // A schedule kept without times is open all of the current day
                long day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
                schedule.addProperty("siteareauserschedule_schedulestart", String.valueOf(day));
                schedule.addProperty("siteareauserschedule_scheduleend", String.valueOf(day + 86399));
            }
            JsonObject in = openClockIn(user, string(s, "siteareauserschedule_id"));
            schedule.addProperty("siteareauserschedule_clockedin", in != null);
            if (in != null) {
                schedule.add("siteareauserschedule_clockins_clockinlat", in.get("lat"));
                schedule.add("siteareauserschedule_clockins_clockinlong", in.get("long"));
                schedule.add("siteareauserschedule_clockins_clockintime", in.get("clockin_time"));
            }
            event.getAsJsonArray("app_schedule").add(schedule);
            event.add("app_eventstart", event.has("app_eventstart") ? event.get("app_eventstart") : schedule.get("siteareauserschedule_schedulestart"));
            event.add("app_eventend", schedule.get("siteareauserschedule_scheduleend"));
        }
        return result(event);
    }

    /** Clocks the user in at a schedule (kept with the place and time), or out of the open clock-in. */
    private synchronized JsonObject clock(JsonObject user, Map<String, String> params, boolean in) {
        String scheduleId = params.getOrDefault("schedule_id", "");
        JsonObject open = openClockIn(user, scheduleId);
        JsonObject o = new JsonObject();
        o.addProperty("success", in == (open == null));
        if (in && open != null) o.addProperty("message", "Already clocked in at this schedule");
        if (!in && open == null) o.addProperty("message", "Not clocked in at this schedule");
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        if (in && open == null) {
            JsonObject clockIn = new JsonObject();
            clockIn.addProperty("username", user.get("username").getAsString());
            clockIn.addProperty("schedule_id", scheduleId);
            clockIn.addProperty("lat", params.getOrDefault("lat", ""));
            clockIn.addProperty("long", params.getOrDefault("long", ""));
            clockIn.addProperty("clockin_time", now);
            list("clock_ins").add(clockIn);
        } else if (!in && open != null) {
            open.addProperty("clockout_time", now);
        }
        return result(o);
    }

    /** The kept documents in the folder asked for (parent_id; none: the top level), or, with a query, those
     *  anywhere whose name holds it. */
    private JsonObject documents(JsonObject user, Map<String, String> params) {
        String query = params.getOrDefault("query", "").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement d : list("documents")) {
            boolean inFolder = string(d, "parent_id").equals(params.getOrDefault("parent_id", ""));
            if (query.isEmpty() ? inFolder : string(d, "document_name").toLowerCase().contains(query)) found.add(d);
        }
        return result(found);
    }

    /** The document center's file actions (DocumentViewModel) and a dashboard's export request. */
    private void documentHandlers() {
        // move_documents: the posted file_ids go into folder_id (none: the top folder)
        handlers.put("move_documents.json", (user, params) -> {
            for (JsonObject d : namedDocuments(params)) {
                if (params.containsKey("folder_id")) d.addProperty("parent_id", params.get("folder_id"));
                else d.remove("parent_id");
            }
            return result(new JsonObject());
        });
        handlers.put("remove_documents.json", (user, params) -> {
            for (JsonObject d : namedDocuments(params)) list("documents").remove(d);
            return result(new JsonObject());
        });
        // A file's link on this server (the file's name under files/; the stand-in keeps no file bodies)
        handlers.put("get_download_link.json", (user, params) -> {
            JsonObject d = first("documents", "document_id", params.getOrDefault("document_id", ""));
            if (d == null) return error(404, "No document " + params.get("document_id"));
            return result(new JsonPrimitive("https://localhost:" + server.getAddress().getPort() + PREFIX + "files/" + string(d, "document_file")));
        });
        // An export of an app's document mapping: a new file in the top folder, named after the mapping
        handlers.put("app_request_document.json", (user, params) -> {
            JsonObject app = first("apps", "app_id", params.getOrDefault("app_id", ""));
            JsonObject mapping = null;
            for (JsonElement m : app != null && app.has("app_docmappings") ? app.getAsJsonArray("app_docmappings") : new JsonArray()) {
                if (string(m, "applicationdocumentmapping_id").equals(params.get("applicationdocumentmapping_id"))) mapping = m.getAsJsonObject();
            }
            if (mapping == null) return error(404, "No document mapping " + params.get("applicationdocumentmapping_id"));
            JsonObject d = new JsonObject();
            int id = 1;
            for (JsonElement e : list("documents")) id = Math.max(id, e.getAsJsonObject().get("document_id").getAsInt() + 1);
            d.addProperty("document_id", id);
            d.addProperty("document_name", string(mapping, "applicationdocumentmapping_name"));
            d.addProperty("document_size", "0 KB");
            d.addProperty("document_status", "REQUESTED");
            d.addProperty("document_isfolder", 0);
            d.addProperty("document_updatetime", String.valueOf(System.currentTimeMillis() / 1000));
            list("documents").add(d);
            JsonObject o = ok();
            o.addProperty("result", true);
            return o;
        });
    }

    /** The kept documents whose ids the request's file_ids (a JSON array) names. */
    private synchronized List<JsonObject> namedDocuments(Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : JsonParser.parseString(params.getOrDefault("file_ids", "[]")).getAsJsonArray()) {
            JsonObject d = first("documents", "document_id", id.getAsString());
            if (d != null) found.add(d);
        }
        return found;
    }

    /** A user as the discussion answers carry one (User's user_id, user_name, user_username). */
    private static JsonObject discussUser(JsonObject user) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", user.get("id").getAsInt());
        u.addProperty("user_name", user.get("full_name").getAsString());
        u.addProperty("user_username", user.get("username").getAsString());
        return u;
    }

    /** A room's member: the user with its devices' keys (device_keys, fcm_keys) as the seeded rooms' members carry them. */
    private JsonObject discussMember(JsonObject user) {
        JsonObject member = discussUser(user);
        member.add("fcm_keys", new JsonArray());
        member.add("device_keys", new JsonArray());
        for (JsonElement r : seed.getAsJsonArray("discuss_rooms")) {
            for (JsonElement m : r.getAsJsonObject().getAsJsonArray("discuss_members")) {
                if (!user.get("id").getAsString().equals(string(m, "user_id")) || !m.getAsJsonObject().has("device_keys")) continue;
                member.add("fcm_keys", m.getAsJsonObject().get("fcm_keys"));
                member.add("device_keys", m.getAsJsonObject().get("device_keys"));
            }
        }
        return member;
    }

    /** A sent message as the member reads it: the value, encrypted flag and target key of the member's (first)
     *  block of discuss_data, and the sender's key, which the app posts as base64 "<device id>-<number>", with its
     *  number first, as DiscussParser reads it; no block for the member leaves the value empty. */
    private static JsonObject memberChat(Map<String, String> sent, JsonObject member) {
        JsonObject chat = new Gson().toJsonTree(sent).getAsJsonObject();
        for (JsonElement b : JsonParser.parseString(chat.remove("discuss_data").getAsString()).getAsJsonArray()) {
            if (!member.get("id").getAsString().equals(string(b, "user_id"))) continue;
            String key = new String(java.util.Base64.getMimeDecoder().decode(string(b, "sender_public_key")), StandardCharsets.UTF_8);
            int dash = key.lastIndexOf('-');
            chat.addProperty("discuss_data_value", string(b, "full_cipher"));
            chat.addProperty("discuss_data_encrypted", b.getAsJsonObject().get("encrypted").getAsInt());
            chat.addProperty("target_public_key", string(b, "target_public_key"));
            chat.addProperty("sender_public_key", java.util.Base64.getEncoder().encodeToString(
                    (key.substring(dash + 1) + "-" + key.substring(0, dash)).getBytes(StandardCharsets.UTF_8)));
            break;
        }
        return chat;
    }

    /** get_app_listuser.json: the users whose name or username holds "query", for a new discussion's members. */
    private synchronized JsonObject discussUsers(Map<String, String> params) {
        if (sessionUser(params) == null) return error(401, "Session expired, please sign in again");
        String q = params.getOrDefault("query", "").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonObject u : users) {
            if (u.get("full_name").getAsString().toLowerCase().contains(q) || u.get("username").getAsString().toLowerCase().contains(q)) {
                found.add(discussUser(u));
            }
        }
        JsonObject o = ok();
        o.add("result", found);
        return o;
    }

    /**
     * app_discuss2.json, by "key": create_discuss keeps a room of the posted user_ids and title and answers it;
     * create_discuss also lists the room (with its members' device keys) among "discuss_rooms";
     * get_discuss_chat_data answers the room's messages (users.json "discuss_chats", then those posted, each as
     * the asking member reads it); new_chat_data2 keeps a sent message with its members' blocks (discuss_data).
     */
    private synchronized JsonObject discuss(Map<String, String> params) {
        JsonObject me = sessionUser(params);
        if (me == null) return error(401, "Session expired, please sign in again");
        String key = params.getOrDefault("key", "");
        List<Map<String, String>> kept = posted.computeIfAbsent("app_discuss2.json/" + key, k -> new ArrayList<>());
        JsonObject o = ok();
        switch (key) {
            case "create_discuss": {
                JsonArray members = new JsonArray();
                for (JsonElement id : JsonParser.parseString(params.getOrDefault("user_ids", "[]")).getAsJsonArray()) {
                    for (JsonObject u : users) if (u.get("id").getAsInt() == id.getAsInt()) members.add(discussMember(u));
                }
                members.add(discussMember(me));
                for (JsonElement m : members) m.getAsJsonObject().addProperty("user_status", m == members.get(members.size() - 1) ? "admin" : "member");
                Map<String, String> record = new LinkedHashMap<>(params);
                record.remove("session_value");
                kept.add(record);
                JsonObject room = new JsonObject();
                room.addProperty("discuss_id", 100 + kept.size());
                room.addProperty("discuss_title", params.getOrDefault("title", ""));
                room.addProperty("discuss_description", params.getOrDefault("desc", ""));
                room.addProperty("discuss_status", "ACTIVE");
                room.addProperty("discuss_created", System.currentTimeMillis() / 1000);
                room.addProperty("discuss_lasttime", System.currentTimeMillis() / 1000);
                room.add("discuss_creator", discussUser(me));
                room.add("discuss_members", members);
                room.add("discuss_tags", new JsonArray());
                room.add("discuss_data", new JsonArray());
                seed.getAsJsonArray("discuss_rooms").add(room);
                o.addProperty("success", true);
                o.add("result", room);
                return o;
            }
            case "get_discuss_chat_data": {
                String room = params.getOrDefault("discuss_id", "");
                JsonArray chats = new JsonArray();
                JsonArray seeded = seed.has("discuss_chats") ? seed.getAsJsonArray("discuss_chats") : new JsonArray();
                for (JsonElement c : seeded) if (room.equals(string(c, "discuss_id"))) chats.add(c);
                for (Map<String, String> sent : posted.getOrDefault("app_discuss2.json/new_chat_data2", new ArrayList<>())) {
                    if (room.equals(sent.get("discuss_id"))) chats.add(memberChat(sent, me));
                }
                o.add("result", chats);
                return o;
            }
            case "new_chat_data2": {
                Map<String, String> chat = new LinkedHashMap<>();
                chat.put("discuss_data_id", params.getOrDefault("discuss_data_key", ""));
                chat.put("discuss_data_key", params.getOrDefault("discuss_data_key", ""));
                chat.put("discuss_id", params.getOrDefault("discuss_id", ""));
                chat.put("user_id", me.get("id").getAsString());
                chat.put("user_name", me.get("full_name").getAsString());
                chat.put("discuss_data_time", String.valueOf(System.currentTimeMillis() * 1000));
                chat.put("discussdatatype_code", params.getOrDefault("discussdatatype_code", ""));
                chat.put("discusseventtype_code", params.getOrDefault("discusseventtype_code", ""));
                chat.put("discuss_data_encryptiontype", params.getOrDefault("discuss_data_encryptiontype", ""));
                chat.put("discuss_data_value", "");
                chat.put("discuss_data", params.getOrDefault("discuss_data", "[]"));
                chat.put("discuss_data_status", "SUCCESS");
                // A sent file is kept under a path of its message, which the members' copies carry
                String file = params.getOrDefault("discuss_data_file", "");
                String path = file.isEmpty() ? "" : "discuss/" + chat.get("discuss_data_key") + "/" + params.getOrDefault("discuss_data_filename", "file");
                if (!file.isEmpty()) discussFiles.put(path, file);
                chat.put("discuss_data_file", path);
                chat.put("discuss_data_filename", params.getOrDefault("discuss_data_filename", ""));
                kept.add(chat);
                o.addProperty("success", true);
                return o;
            }
            case "get_members_by_discuss_id": {
                // The members of the rooms asked for, once each, with their devices' keys (users.json "discuss_rooms")
                JsonArray ids = JsonParser.parseString(params.getOrDefault("discuss_ids", "[]")).getAsJsonArray();
                Map<String, JsonElement> members = new LinkedHashMap<>();
                for (JsonElement r : seed.has("discuss_rooms") ? seed.getAsJsonArray("discuss_rooms") : new JsonArray()) {
                    if (!ids.contains(r.getAsJsonObject().get("discuss_id"))) continue;
                    for (JsonElement m : r.getAsJsonObject().getAsJsonArray("discuss_members")) members.putIfAbsent(string(m, "user_id"), m);
                }
                JsonArray found = new JsonArray();
                members.values().forEach(found::add);
                o.add("result", found);
                return o;
            }
            case "get_chat_info":
                return chatInfo(params.getOrDefault("discuss_data_key", ""));
            case "get_discuss_data":
                return discussRooms(me, params.get("last_time"));
            case "get_discuss_configs":
                return discussConfigs();
            case "create_discussdatatag":
                return discussTag(params, kept);
            default:
                return error(404, "Unknown discussion key: " + key);
        }
    }

    /** Asset scrap: the seed's "scrap_sites" whose name or address holds the keyword. */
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

    /** Asset scrap: the seed's "scrap_assets" of the site "site_id". */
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

    /** Asset list: the seed's "site_assets" of the tab "list_type", of the site "site_code" when given. */
    private JsonObject assetListPhysicals(Map<String, String> params) {
        if (sessionUser(params) == null) return error(401, "Session expired, please sign in again");
        String type = params.getOrDefault("list_type", "");
        String site = params.getOrDefault("site_code", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : seed.has("site_assets") ? seed.getAsJsonArray("site_assets") : new JsonArray()) {
            if (type.equals(string(e, "list_type")) && (site.isEmpty() || site.equals(string(e, "site_code")))) found.add(e);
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

    /** Approves or rejects the posted items (key and type, one each or as parallel JSON arrays): each leaves the
     *  kept approval_items, so the next get_approval_items_new lists it no more; answers the items decided. */
    private synchronized JsonObject decideApprovals(Map<String, String> params) {
        String key = params.getOrDefault("key", ""), type = params.getOrDefault("type", "");
        JsonArray keys = key.startsWith("[") ? JsonParser.parseString(key).getAsJsonArray() : new JsonArray();
        JsonArray types = type.startsWith("[") ? JsonParser.parseString(type).getAsJsonArray() : new JsonArray();
        if (!key.startsWith("[")) { keys.add(key); types.add(type); }
        JsonArray decided = new JsonArray();
        for (int i = 0; i < keys.size(); i++) {
            for (JsonElement e : list("approval_items")) {
                if (string(e, "key").equals(keys.get(i).getAsString()) && string(e, "type").equals(types.get(i).getAsString())) {
                    decided.add(e);
                    list("approval_items").remove(e);
                    break;
                }
            }
        }
        if (decided.size() < keys.size()) return error(404, "Approval item not found");
        return result(decided);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/users.json");
        int bound = new BackendServer(data).start(port);
        System.out.println("[backend] listening on https://localhost:" + bound + PREFIX + " (trust store "
                + keystore().getPath() + ", password " + PASSWORD + ")");
    }

    /** Maintenance issues: the kept issues whose ids (a JSON array in maintenanceissues_id) are posted become RESOLVED. */
    private synchronized JsonObject resolveIssues(JsonObject user, Map<String, String> params) {
        JsonArray ids = JsonParser.parseString(params.getOrDefault("maintenanceissues_id", "[]")).getAsJsonArray();
        for (JsonElement id : ids) {
            for (JsonElement e : where("maintenance_issues", "maintenanceissues_id", id.getAsString())) {
                e.getAsJsonObject().addProperty("issuestatus_code", "RESOLVED");
            }
        }
        return ok();
    }

    /** A corrective for the issue "issue_id", handed to the role "role_id": the issue gets its ticket. */
    private synchronized JsonObject issueCorrective(JsonObject user, Map<String, String> params) {
        JsonObject issue = first("maintenance_issues", "maintenanceissues_id", params.getOrDefault("issue_id", ""));
        if (issue == null || first("fmc_roles", "role_id", params.getOrDefault("role_id", "")) == null) return error(404, "Unknown issue or role");
        String ticketId = String.valueOf(1000 + posted.get("new_issue_corrective.json").size());
        issue.addProperty("ticket_id", ticketId);
        issue.addProperty("ticket_number", "CM-00" + ticketId);
        JsonObject o = ok();
        o.add("result", issue);
        return o;
    }

    /** A warehouse task's delivery orders with their goods ("deliveries" of "warehouse" in users.json, by
     *  whtask_id) and its source and destination sites ("task_sites"); goods posted to submit_whgoods.json since
     *  come back with their posted note. */
    private JsonObject warehouseDeliveries(JsonObject user, Map<String, String> params) {
        JsonArray orders = new JsonArray();
        Map<String, String> notes = new LinkedHashMap<>();
        for (Map<String, String> g : posted.getOrDefault("submit_whgoods.json", new ArrayList<>())) notes.put(g.get("whtaskdelivery_whtask_goods_id"), g.get("whgoods_note"));
        for (JsonElement d : seed.getAsJsonObject("warehouse").getAsJsonArray("deliveries")) {
            if (!string(d, "whtask_id").equals(params.getOrDefault("whtask_id", ""))) continue;
            JsonObject order = d.getAsJsonObject().deepCopy();
            for (JsonElement g : order.getAsJsonArray("whgoods")) {
                String id = string(g, "whtaskdelivery_whtask_goods_id");
                if (notes.containsKey(id)) g.getAsJsonObject().addProperty("whgoods_note", notes.get(id));
            }
            orders.add(order);
        }
        JsonObject answer = new JsonObject();
        answer.add("whtaskdelivery", orders);
        answer.add("goods_condition", seed.getAsJsonObject("warehouse").get("goods_conditions"));
        for (JsonElement t : seed.getAsJsonObject("warehouse").getAsJsonArray("task_sites")) {
            if (!string(t, "whtask_id").equals(params.getOrDefault("whtask_id", ""))) continue;
            answer.add("site_source", t.getAsJsonObject().get("source"));
            answer.add("site_destination", t.getAsJsonObject().get("destination"));
        }
        return result(answer);
    }

    /** approve_item.json of type warehouseapproval: the task (key = whtask_id) moves to complete, so the warehouse
     *  dashboard counts it done; answers the task's new status. Other types are the approval center's. */
    private JsonObject warehouseApproval(JsonObject user, Map<String, String> params) {
        if (!params.getOrDefault("type", "").equals("warehouseapproval")) return decideApprovals(params);
        JsonObject answer = new JsonObject();
        for (JsonElement t : seed.getAsJsonObject("warehouse").getAsJsonArray("tasks")) {
            if (!string(t, "whtask_id").equals(params.getOrDefault("key", ""))) continue;
            t.getAsJsonObject().addProperty("status", "complete");
            answer.addProperty("whtask_id", string(t, "whtask_id"));
            answer.addProperty("status", "complete");
        }
        if (answer.size() == 0) return error(4, "Warehouse task not found");
        return result(answer);
    }

    /** The command center's alarms and acknowledgements, the backup power (MBP) units with their support requests,
     *  and the warehouse task's delivery order verification, each from what the stand-in keeps. */
    private void moduleHandlers() {
        // A site insight's alarms (data.json "insight_alarms" by siteoperatorinsight_id), as AlarmDetailResponse rows
        handlers.put("get_alarm_list.json", (user, params) -> result(where("insight_alarms", "siteoperatorinsight_id", params.getOrDefault("insight_id", ""))));
        handlers.put("ack_insight.json", this::acknowledgeInsights);
        // An insight's history: its kept acknowledgements, as InsightHistoryTimeLineCommandCenterResponse rows
        handlers.put("get_timeline.json", (user, params) -> result(where("insight_acknowledgements", "siteoperatorinsight_id",
                params.getOrDefault("siteoperatorinsight_id", ""))));
        handlers.put("get_mbplist.json", this::mbpUnits);
        handlers.put("get_nearestmbp.json", this::nearestMbps);
        // A site's coordinates (data.json "site_coordinates")
        handlers.put("get_siteoperator_coordinate.json", (user, params) -> {
            JsonObject site = first("site_coordinates", "siteoperator_id", params.getOrDefault("siteoperator_id", ""));
            return site == null ? error(404, "Unknown site") : result(site);
        });
        handlers.put("request_mbpsupport.json", this::mbpSupport);
        handlers.put("wh_do_verification.json", this::verifyDeliveryOrder);
    }

    /** The insights of "ids" ("[9002, 9001]") kept in site_insights are acknowledged by the user: each moves to the
     *  status coded ACK and an acknowledgement is kept in its history (insight_acknowledgements); answers a summary
     *  (SingleStringValue). */
    private synchronized JsonObject acknowledgeInsights(JsonObject user, Map<String, String> params) {
        JsonObject ack = first("insight_statuses", "siteoperatorinsightstatus_code", "ACK");
        List<String> done = new ArrayList<>();
        for (String id : params.getOrDefault("ids", "").replaceAll("[\\[\\] ]", "").split(",")) {
            for (JsonElement g : list("site_insights")) {
                for (JsonElement i : g.getAsJsonObject().getAsJsonArray("insight_data")) {
                    if (!string(i, "siteoperatorinsight_id").equals(id)) continue;
                    for (String k : new String[]{"siteoperatorinsightstatus_id", "siteoperatorinsightstatus_code", "siteoperatorinsightstatus_name"}) {
                        i.getAsJsonObject().add(k, ack.get(k));
                    }
                    JsonObject kept = new JsonObject();
                    kept.addProperty("siteoperatorinsight_id", id);
                    kept.add("role_name", user.get("role_name"));
                    kept.add("user_name", user.get("full_name"));
                    kept.add("user_phones", user.get("phone"));
                    kept.addProperty("siteoperatorinsight_history_label", ack.get("siteoperatorinsightstatus_name").getAsString());
                    kept.addProperty("siteoperatorinsight_history_text", string(i, "ticket_number") + " acknowledged by " + user.get("username").getAsString());
                    kept.addProperty("siteoperatorinsight_history_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                    list("insight_acknowledgements").add(kept);
                    done.add(string(i, "ticket_number") + " " + string(i, "insighttype_name"));
                }
            }
        }
        if (done.isEmpty()) return error(404, "No such insight");
        JsonArray summary = new JsonArray();
        summary.add(done.size() + " insight(s) acknowledged: " + String.join(", ", done));
        return result(summary);
    }

    /** The MBP units (mbp_units) of the site areas posted as "clusters" ("[3, 7]") whose name or code holds "search",
     *  assigned_tome for the user's own; the site areas as "clusters" beside the result. */
    private synchronized JsonObject mbpUnits(JsonObject user, Map<String, String> params) {
        List<String> clusters = List.of(params.getOrDefault("clusters", "").replaceAll("[\\[\\] ]", "").split(","));
        JsonArray units = new JsonArray();
        for (JsonElement u : list("mbp_units")) {
            if (!clusters.contains(string(u, "sitearea_id")) || !(string(u, "mbp_name") + " " + string(u, "mbp_code")).toLowerCase()
                    .contains(params.getOrDefault("search", "").toLowerCase())) continue;
            JsonObject unit = u.getAsJsonObject().deepCopy();
            unit.addProperty("assigned_tome", string(u, "user_username").equals(user.get("username").getAsString()) ? 1 : 0);
            units.add(unit);
        }
        JsonArray areas = new JsonArray();
        for (JsonElement a : list("site_areas")) {
            JsonObject area = new JsonObject();
            area.add("id", a.getAsJsonObject().get("sitearea_id"));
            area.add("sitearea_name", a.getAsJsonObject().get("sitearea_name"));
            areas.add(area);
        }
        JsonObject o = result(units);
        o.add("clusters", areas);
        return o;
    }

    /** The dispatch form's choices for a site: the task priorities (mbp_priorities) and the idle units, nearest first,
     *  with their distance in metres from the site (site_coordinates). */
    private synchronized JsonObject nearestMbps(JsonObject user, Map<String, String> params) {
        JsonObject site = first("site_coordinates", "siteoperator_id", params.getOrDefault("siteoperator_id", ""));
        if (site == null) return error(404, "Unknown site");
        List<JsonObject> idle = new ArrayList<>();
        for (JsonElement u : where("mbp_units", "availability", "1")) {
            JsonObject unit = u.getAsJsonObject().deepCopy();
            double dLat = Math.toRadians(unit.get("mbp_latitude").getAsDouble() - site.get("latitude").getAsDouble());
            double dLon = Math.toRadians(unit.get("mbp_longitude").getAsDouble() - site.get("longitude").getAsDouble());
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(site.get("latitude").getAsDouble()))
                    * Math.cos(Math.toRadians(unit.get("mbp_latitude").getAsDouble())) * Math.pow(Math.sin(dLon / 2), 2);
            unit.addProperty("distance", Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
            unit.add("mbp_user", unit.get("user_id"));
            unit.addProperty("mbp_incluster", string(unit, "sitearea_id").equals(string(site, "sitearea_id")) ? 1 : 0);
            idle.add(unit);
        }
        idle.sort(java.util.Comparator.comparingDouble(u -> u.get("distance").getAsDouble()));
        JsonArray nearest = new JsonArray();
        idle.forEach(nearest::add);
        JsonObject o = result(nearest);
        o.add("priority", list("mbp_priorities"));
        return o;
    }

    /** A support request: an idle unit (mbp_id, or the site's area group when mbp_assigntogroup is 1) sent to a kept site
     *  with a priority. The request is kept (mbp_support_requests) with a new MBP task among the resource tasks, the unit
     *  becomes assigned to it; answers true. */
    private synchronized JsonObject mbpSupport(JsonObject user, Map<String, String> params) {
        JsonObject site = first("asset_sites", "siteoperator_id", params.getOrDefault("siteoperator_id", ""));
        JsonObject priority = first("mbp_priorities", "id", params.getOrDefault("mbptaskpriority_id", ""));
        boolean group = "1".equals(params.get("mbp_assigntogroup"));
        JsonObject unit = group ? null : first("mbp_units", "mbp_id", params.getOrDefault("mbp_id", ""));
        if (site == null || priority == null || (!group && (unit == null || !string(unit, "availability").equals("1")))) {
            return error(400, site == null ? "Unknown site" : priority == null ? "Priority is empty" : "The MBP is not idle");
        }
        int id = 7000 + list("resource_tasks").size() + 1;
        JsonObject task = new JsonObject();
        task.addProperty("workscope_code", "MBP");
        task.addProperty("ticket_id", String.valueOf(id));
        task.addProperty("ticket_number", String.format("MBP-2026-%04d", id));
        task.addProperty("ticket_type", "MBP");
        task.addProperty("ticket_type_name", "Mobile backup power");
        task.addProperty("ticket_subtype", "MBP");
        task.addProperty("ticket_subtype_name", group ? "Group" : string(unit, "mbp_name"));
        task.addProperty("ticket_assigned_group", group ? "All BPS" : "");
        task.addProperty("ticket_assignee", group ? "" : string(unit, "user_username"));
        task.addProperty("ticket_urgency", string(priority, "value"));
        task.addProperty("ticket_summary", "MBP support " + string(site, "siteoperator_code") + (params.containsKey("note") ? ": " + params.get("note") : ""));
        task.addProperty("ticket_created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        task.addProperty("ticket_ticketstatus", "OPEN");
        task.addProperty("ticket_siteoperator", string(site, "siteoperator_code"));
        task.addProperty("ticket_sitepriority", "");
        task.addProperty("ticket_siteowner", "");
        task.addProperty("ticket_assigned", !group);
        task.addProperty("ticket_assignedToMe", !group && string(unit, "user_username").equals(user.get("username").getAsString()));
        list("resource_tasks").add(task);
        JsonObject request = new JsonObject();
        params.forEach((k, v) -> { if (!k.equals("session_value") && !k.equals("sec")) request.addProperty(k, v); });
        request.add("ticket_number", task.get("ticket_number"));
        request.addProperty("username", user.get("username").getAsString());
        list("mbp_support_requests").add(request);
        if (unit != null) {
            unit.addProperty("availability", "0");
            unit.add("ticket_id", task.get("ticket_id"));
            unit.add("ticket_number", task.get("ticket_number"));
            unit.addProperty("ticketstatus_code", "OPEN");
            unit.add("siteoperator_code", site.get("siteoperator_code"));
            unit.add("siteoperator_name", site.get("siteoperator_name"));
        }
        return result(new JsonPrimitive(true));
    }

    /** A delivery order's verification (whtaskdelivery_id of the warehouse deliveries): its sender, recipient, arrival
     *  (epoch ms) and delivery note are kept on the order, which is verified from then on; answers true. */
    private synchronized JsonObject verifyDeliveryOrder(JsonObject user, Map<String, String> params) {
        for (JsonElement d : seed.getAsJsonObject("warehouse").getAsJsonArray("deliveries")) {
            if (!string(d, "whtaskdelivery_id").equals(params.getOrDefault("whtaskdelivery_id", ""))) continue;
            JsonObject order = d.getAsJsonObject();
            order.addProperty("whtaskdelivery_sender", params.get("sender"));
            order.addProperty("whtaskdelivery_recipient", params.get("recipient"));
            order.addProperty("whtaskdelivery_deliverynote", params.get("delivery_note"));
            if (params.containsKey("arrival_date")) order.addProperty("whtaskdelivery_deliveredtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(Long.parseLong(params.get("arrival_date")))));
            order.addProperty("whtaskdelivery_verified", true);
            return result(new JsonPrimitive(true));
        }
        return error(404, "Unknown delivery order");
    }

    /** Asset movement: the ticket "ticket_id" is received. */
    private synchronized JsonObject confirmMovement(JsonObject user, Map<String, String> params) {
        JsonObject movement = first("asset_movements", "ticket_id", params.getOrDefault("ticket_id", ""));
        if (movement == null) return error(404, "Unknown movement ticket");
        movement.addProperty("ts", "RECEIVED");
        return ok();
    }
    /**
     * app_discuss2.json get_chat_info: who a message (seeded or sent, by its discuss_data_key or id) was delivered
     * to (every other user) and read by (the same users once its status is READED), at the message's time.
     */
    private JsonObject chatInfo(String dataKey) {
        List<JsonElement> chats = new ArrayList<>();
        if (seed.has("discuss_chats")) seed.getAsJsonArray("discuss_chats").forEach(chats::add);
        for (Map<String, String> sent : posted.getOrDefault("app_discuss2.json/new_chat_data2", new ArrayList<>())) chats.add(new Gson().toJsonTree(sent));
        JsonElement chat = null;
        for (JsonElement c : chats) if (dataKey.equals(string(c, "discuss_data_key")) || dataKey.equals(string(c, "discuss_data_id"))) chat = c;
        if (chat == null) return error(404, "Unknown message: " + dataKey);
        JsonArray delivered = new JsonArray();
        JsonArray read = new JsonArray();
        for (JsonObject u : users) {
            if (u.get("id").getAsString().equals(string(chat, "user_id"))) continue;
            JsonObject status = discussUser(u);
            status.addProperty("discuss_data_time", string(chat, "discuss_data_time"));
            delivered.add(status);
            if ("READED".equals(string(chat, "discuss_data_status"))) read.add(status);
        }
        JsonObject result = new JsonObject();
        result.add("read", read);
        result.add("delivered", delivered);
        JsonObject o = ok();
        o.add("result", result);
        return o;
    }

    /** An answer of the asset screens' client (NetworkResponse): the value encrypted as hex in resultObj. */
    private static JsonObject resultObj(JsonElement value) {
        JsonObject o = ok();
        o.addProperty("resultObj", AesCipher.toHex(AesCipher.getInstance().encrypt(value.toString())));
        return o;
    }

    /** "limit" of the found items from "start", as the asset screens' pages (result) in resultObj. */
    private static JsonObject resultPage(JsonArray found, Map<String, String> params) {
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", "25"));
        JsonArray items = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(start + limit, found.size()); i++) items.add(found.get(i));
        JsonObject page = new JsonObject();
        page.add("result", items);
        return resultObj(page);
    }

    /** The hierarchy's site list: the kept sites of the posted site types (a JSON array) whose name or code holds
     *  the query. */
    private JsonObject assetSites(JsonObject user, Map<String, String> params) {
        String types = params.getOrDefault("sitetype_id", "");
        String q = params.getOrDefault("query", "").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement s : list("asset_sites")) {
            boolean typed = types.isEmpty() || JsonParser.parseString(types).getAsJsonArray().contains(s.getAsJsonObject().get("sitetype_id"));
            if (typed && (string(s, "siteoperator_name") + " " + string(s, "siteoperator_code")).toLowerCase().contains(q)) found.add(s);
        }
        return resultPage(found, params);
    }

    /** One level of a site's locations: the kept locations of the site under the posted parent (none: the top
     *  level) whose name holds the query. */
    private JsonObject siteLocations(JsonObject user, Map<String, String> params) {
        String parent = params.getOrDefault("location_parent", "");
        String q = params.getOrDefault("query", "").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement l : where("asset_locations", "siteoperator_id", params.getOrDefault("siteoperator_id", ""))) {
            if (string(l, "parent_id").equals(parent) && string(l, "name").toLowerCase().contains(q)) found.add(l);
        }
        return resultPage(found, params);
    }

    /** The assets of a site at a location (when posted) under the posted parent asset (none: the location's top
     *  assets) whose barcode or part name holds the query. */
    private JsonObject hierarchyAssets(JsonObject user, Map<String, String> params) {
        String location = params.getOrDefault("location_id", "");
        String parent = params.getOrDefault("parent_id", "");
        String q = params.getOrDefault("query", "").toLowerCase();
        // a posted asset_id array (not "[]") scopes the answer to those assets, at any level
        JsonArray ids = JsonParser.parseString(params.getOrDefault("asset_id", "[]")).getAsJsonArray();
        JsonArray found = new JsonArray();
        for (JsonElement a : where("hierarchy_assets", "asset_siteoperator_id", params.getOrDefault("siteoperator_id", ""))) {
            if ((location.isEmpty() || string(a, "siteoperatorlocations_id").equals(location))
                    && (ids.isEmpty() ? string(a, "parent_id").equals(parent) : ids.contains(a.getAsJsonObject().get("asset_id")))
                    && (string(a, "barcode_number") + " " + string(a, "part_name")).toLowerCase().contains(q)
                    && inFilter(a, params.get("structure_filter"))) found.add(a);
        }
        return resultPage(found, params);
    }

    /** The hierarchy's 2D page (opened in a WebView, with no session): a plain page of the site's location, a row for
     *  each of its kept sub-locations and for itself when it holds assets, each row with its kept assets; a tapped
     *  row hands the page's mobileView bridge the room and its asset ids, in the keys the app reads. */
    private void locationPage(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        JsonObject here = first("asset_locations", "id", params.getOrDefault("location_id", ""));
        if (here != null && !string(here, "siteoperator_id").equals(params.get("siteoperator_id"))) here = null;
        StringBuilder page = new StringBuilder("<html><body><h3>").append(here == null ? "No such location" : html(string(here, "name"))).append("</h3><ul>");
        JsonArray rooms = here == null ? new JsonArray() : where("asset_locations", "parent_id", string(here, "id"));
        if (here != null) rooms.add(here);
        int row = 0;
        for (JsonElement room : rooms) {
            JsonArray ids = new JsonArray();
            StringBuilder assets = new StringBuilder();
            for (JsonElement a : where("hierarchy_assets", "siteoperatorlocations_id", string(room, "id"))) {
                ids.add(a.getAsJsonObject().get("asset_id"));
                assets.append("<li>").append(html(string(a, "part_name") + " " + string(a, "barcode_number"))).append("</li>");
            }
            if (room == here && ids.isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("data_x", 0);
            item.addProperty("data_y", row++);
            item.add("room_id", room.getAsJsonObject().get("id"));
            item.addProperty("room_name", string(room, "name"));
            item.add("asset_ids", ids);
            page.append("<li onclick=\"mobileView.onLocationItemClick(JSON.stringify([").append(html(item.toString())).append("]))\">")
                    .append(html(string(room, "name"))).append("<ul>").append(assets).append("</ul></li>");
        }
        byte[] out = page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html");
        ex.sendResponseHeaders(here == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Operational support (ETSA) tickets of data.json's "etsa_tickets", their closing reports, software-update
     *  reports ("swu_reports") and the pickers' lists ("etsa_parts", the site areas). */
    private void operationalSupportHandlers() {
        handlers.put("etsa_get_list.json", this::etsaTickets);
        handlers.put("etsa_save_ossclose.json", (user, params) -> etsaUpdate(params, "osrequest_id", "closed",
                "osrequest_closenote", "osrequest_parts"));
        handlers.put("etsa_save_ossclose_photo.json", this::etsaClosePhoto);
        handlers.put("etsa_approval_close_oss.json", (user, params) -> etsaUpdate(params, "osrequest_id", "approval saved",
                "approval_value"));
        // The received part's delivery time: the ticket's detail, and its approval, rejection or proposed new time
        handlers.put("etsa_get_detail.json", (user, params) -> result(etsaTicket(params, "osrequest_id")));
        // The approver picked (ticket_role, ticket_user) then holds the ticket
        handlers.put("etsa_approval_delivery.json", (user, params) -> {
            JsonObject answer = etsaUpdate(params, "osrequest_id", "delivery saved",
                    "approval_value", "osrequest_receivestatus", "note", "osrequest_receiveattachment");
            JsonObject ticket = etsaTicket(params, "osrequest_id");
            if (ticket == null) return answer;
            for (String f : new String[]{"ticket_role", "ticket_user"}) {
                if (params.containsKey(f)) ticket.addProperty(f, params.get(f));
            }
            return answer;
        });
        // A ticket's task history (data.json's "etsa_timelines" of the ticket, newest first) and its people in charge: a
        // tab for each role kept for the ticket's site ("site_roles"), listing the users of that role
        handlers.put("etsa_get_timeline.json", (user, params) -> etsaTimeline("osrequest_id", params));
        handlers.put("etsa_request_pic.json", (user, params) -> {
            JsonObject ticket = etsaTicket(params, "osrequest_id");
            JsonArray tabs = new JsonArray();
            for (JsonElement r : ticket == null ? new JsonArray() : where("site_roles", "siteoperator_id", string(ticket, "siteoperator_id"))) {
                JsonObject tab = new JsonObject();
                tab.add("pic_name", r.getAsJsonObject().get("role_name"));
                tab.add("pic_type", r.getAsJsonObject().get("role_id"));
                JsonArray pics = new JsonArray();
                for (JsonObject u : users) {
                    if (!string(u, "role_id").equals(string(r, "role_id"))) continue;
                    JsonObject pic = new JsonObject();
                    for (String[] k : new String[][]{{"user_name", "full_name"}, {"user_role", "role_name"}, {"user_email", "email"},
                            {"user_phone_value", "phone"}}) pic.add(k[0], u.get(k[1]));
                    pics.add(pic);
                }
                tab.add("pic_list", pics);
                tabs.add(tab);
            }
            return result(tabs);
        });
        // The approvers of a role (RoleRequests.getUsersByRole): the kept users with that role
        handlers.put("get_user_by_role.json", (user, params) -> {
            JsonArray found = new JsonArray();
            for (JsonObject u : users) {
                if (!string(u, "role_id").equals(params.getOrDefault("role_id", ""))) continue;
                JsonObject o = new JsonObject();
                o.add("role_id", u.get("role_id"));
                o.add("role_name", u.get("role_name"));
                o.add("user_id", u.get("id"));
                o.add("user_name", u.get("full_name"));
                found.add(o);
            }
            return result(found);
        });
        // The roles that approve at a site (RoleRequests.getSiteRoles), when the ticket has no role: data.json's "site_roles"
        handlers.put("get_site_role.json", (user, params) -> result(where("site_roles", "siteoperator_id",
                params.getOrDefault("siteoperator_id", ""))));
        handlers.put("swu_get_detail.json", this::swuDetail);
        handlers.put("swu_get_report.json", (user, params) -> result(where("swu_reports", "softwareupdate_id",
                params.getOrDefault("softwareupdate_id", ""))));
        handlers.put("swu_submit_report.json", this::swuSubmitReport);
        handlers.put("etsa_get_regional.json", (user, params) -> result(matching(list("site_areas"), "sitearea_name",
                params.getOrDefault("search", ""))));
        handlers.put("etsa_get_part_by_vendor.json", (user, params) -> result(matching(where("etsa_parts", "brand_id",
                params.getOrDefault("brand_id", "")), "part_name", params.getOrDefault("search", ""))));
        // A ticket's dialogs from its menu: each keeps what it posts on the ticket
        handlers.put("etsa_return_item.json", (user, params) -> etsaUpdate(params, "osrequest_id", "return saved",
                "osrequest_returntime", "osrequest_returnstatus", "os_request_part_serial_number", "osrequest_returnattachment"));
        handlers.put("etsa_confirm_install.json", (user, params) -> etsaUpdate(params, "osrequest_id", "install confirmed",
                "approval_value", "osrequest_returnstatus"));
        handlers.put("etsa_installation_item.json", (user, params) -> etsaUpdate(params, "osrequest_id", "installation saved",
                "osrequest_installationtime", "osrequest_installattachment"));
        handlers.put("etsa_revise_request.json", (user, params) -> etsaUpdate(params, "osrequest_id", "revision saved",
                "osrequest_alarmattachment", "osrequest_quantity"));
        handlers.put("etsa_delivery_item.json", (user, params) -> etsaUpdate(params, "osrequest_id", "delivery saved",
                "osrequest_deliverytime", "osrequest_deliveryattachment", "osrequest_justification",
                "osrequest_deliveryexpeditionurl", "osrequest_number", "osrequest_newserialnumber", "note", "osrequest_quantity"));
        handlers.put("etsa_request_number.json", (user, params) -> {
            params.put("approval_value", "APPROVE");
            return etsaUpdate(params, "osrequest_id", "approved", "approval_value");
        });
        handlers.put("etsa_cancel_request.json", (user, params) -> {
            params.put("approval_value", "REJECT");
            return etsaUpdate(params, "osrequest_id", "cancelled", "approval_value", "note");
        });
        handlers.put("etsa_close_srsm.json", (user, params) -> etsaUpdate(params, "srsm_id", "closing saved",
                "srsm_itilservice", "srsm_severity"));
        handlers.put("swu_close_request.json", (user, params) -> etsaUpdate(params, "softwareupdate_id", "closing saved",
                "softwareupdate_closetime", "softwareupdate_closenote", "softwareupdate_closeattachment"));
        // The spare-part request's steps (OSRequestSparepart): data.json's "os_sites" of the destination and
        // "os_parts" of the request type and sub category, whose name holds the search
        handlers.put("os_get_site.json", (user, params) -> result(matching(where("os_sites", "osdestination_id",
                params.getOrDefault("osdestination_id", "")), "siteoperator_name", params.getOrDefault("search", ""))));
        handlers.put("os_get_part.json", (user, params) -> {
            JsonArray found = new JsonArray();
            for (JsonElement p : matching(where("os_parts", "partclass2_id", params.getOrDefault("partclass2_id", "")),
                    "part_name", params.getOrDefault("search", ""))) {
                if (string(p, "osrequesttype_code").equals(params.getOrDefault("request_type", ""))) found.add(p);
            }
            return result(found);
        });
        // Operational support's timelines and moves: each action takes its ticket to the event whose item the list's
        // More offers next ({endpoint, event, event when the approval_value is REJECT}; PROPOSE_NEW stays), noted in
        // the ticket's timeline (data.json's "etsa_timelines", oldest first)
        handlers.put("etsa_approval_return.json", (user, params) -> etsaUpdate(params, "osrequest_id", "return approval saved",
                "approval_value", "note"));
        handlers.put("etsa_get_oss_close_result.json", this::etsaCloseResult);
        for (String[] t : new String[][]{{"srsm_get_timeline.json", "srsm_id"}, {"swu_get_timeline.json", "softwareupdate_id"},
                {"pme_get_timeline.json", "siteoperatorassetmaintenance_id"}}) {
            handlers.put(t[0], (user, params) -> etsaTimeline(t[1], params));
        }
        String[][] moves = {{"etsa_delivery_item.json", "APPROVAL_DELIVERY", ""},
                {"etsa_approval_delivery.json", "INSTALLATION_ITEM", "DELIVERY_ITEM"}, {"etsa_installation_item.json", "CONFIRM_INSTALL", ""},
                {"etsa_confirm_install.json", "RETURN_ITEM", "RETURN_ITEM"}, {"etsa_return_item.json", "APPROVAL_RETURN", ""},
                {"etsa_approval_return.json", "CLOSED", "RETURN_ITEM"}, {"etsa_revise_request.json", "REQUEST_NUMBER", ""},
                {"etsa_request_number.json", "DELIVERY_ITEM", ""}, {"etsa_cancel_request.json", "", "CLOSED"},
                {"etsa_save_ossclose.json", "APPROVAL_CLOSE_OSS", ""}, {"etsa_approval_close_oss.json", "CLOSED", "CLOSE_OSS"},
                {"etsa_close_srsm.json", "CLOSED", ""}, {"swu_close_request.json", "CLOSED", ""}};
        for (String[] m : moves) {
            BiFunction<JsonObject, Map<String, String>, JsonObject> kept = handlers.get(m[0]);
            handlers.put(m[0], (user, params) -> {
                JsonObject answer = kept.apply(user, params);
                String value = params.getOrDefault("approval_value", "APPROVE");
                String event = value.equals("APPROVE") ? m[1] : value.equals("REJECT") ? m[2] : "";
                JsonObject ticket = etsaTicket(params, "osrequest_id");
                if (ticket == null) ticket = etsaTicket(params, "srsm_id");
                if (ticket == null) ticket = etsaTicket(params, "softwareupdate_id");
                if (ticket != null && !event.isEmpty() && !answer.has("error")) etsaMove(user, ticket, event, params);
                return answer;
            });
        }
    }

    private static JsonArray matching(JsonArray items, String field, String search) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (string(e, field).toLowerCase().contains(search.toLowerCase())) found.add(e);
        }
        return found;
    }

    private JsonObject etsaTicket(Map<String, String> params, String idParam) {
        String id = params.getOrDefault(idParam, "");
        for (JsonElement t : list("etsa_tickets")) {
            if (!id.isEmpty() && (id.equals(string(t, "osrequest_id")) || id.equals(string(t, "softwareupdate_id"))
                    || id.equals(string(t, "srsm_id")))) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** The tickets of the request type asked for (all when none), whose number contains the search text. */
    private JsonObject etsaTickets(JsonObject user, Map<String, String> params) {
        String type = params.getOrDefault("request_type", "");
        JsonArray found = new JsonArray();
        for (JsonElement t : matching(list("etsa_tickets"), "ticket_number", params.getOrDefault("search", ""))) {
            if (type.isEmpty() || type.equals(string(t, "osrequesttype_code"))) found.add(t);
        }
        return result(found);
    }

    /** Keeps the posted fields on the ticket. */
    private synchronized JsonObject etsaUpdate(Map<String, String> params, String idParam, String done, String... fields) {
        JsonObject ticket = etsaTicket(params, idParam);
        if (ticket == null) return error(404, "No ticket " + params.get(idParam));
        for (String f : fields) ticket.addProperty(f, params.getOrDefault(f, ""));
        JsonObject o = ok();
        o.addProperty("result", string(ticket, "ticket_number") + ": " + done);
        return o;
    }

    /** Moves the ticket to an event, labelled as its code reads (INSTALLATION_ITEM: "Installation Item"). */
    private static void etsaEvent(JsonObject ticket, String code) {
        StringBuilder label = new StringBuilder();
        for (String word : code.split("_")) {
            label.append(label.length() == 0 ? "" : " ").append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        ticket.addProperty("osevent_code", code);
        ticket.addProperty("osevent_label", label.toString());
    }

    /** Moves the ticket to the event (a closed ticket's status closed, else on progress) and notes it in its timeline
     *  under the ticket's own id, by the user, with the posted note or closing note. */
    private synchronized void etsaMove(JsonObject user, JsonObject ticket, String code, Map<String, String> params) {
        etsaEvent(ticket, code);
        ticket.addProperty("ticketstatus_code", code.equals("CLOSED") ? "CLOSED" : "ONPROGRESS");
        ticket.addProperty("ticketstatus_name", code.equals("CLOSED") ? "Closed" : "On Progress");
        JsonObject row = new JsonObject();
        for (String id : new String[]{"osrequest_id", "srsm_id", "softwareupdate_id"}) {
            if (ticket.has(id)) row.add(id, ticket.get(id));
        }
        row.addProperty("ticket_workinfo_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        row.addProperty("workinfostatus_code", code);
        row.add("workinfostatus_name", ticket.get("osevent_label"));
        row.addProperty("ticket_workinfo_note", params.getOrDefault("note", params.getOrDefault("osrequest_closenote",
                params.getOrDefault("softwareupdate_closenote", ""))));
        row.addProperty("ticket_workinfo_role", string(user, "role_name"));
        row.addProperty("ticket_workinfo_user", string(user, "full_name"));
        list("etsa_timelines").add(row);
    }

    /** The timeline of the ticket of the posted id, newest first; an empty id finds nothing. */
    private synchronized JsonObject etsaTimeline(String idParam, Map<String, String> params) {
        String id = params.getOrDefault(idParam, "");
        JsonArray rows = id.isEmpty() ? new JsonArray() : where("etsa_timelines", idParam, id);
        JsonArray newest = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) newest.add(rows.get(i));
        return result(newest);
    }

    /** A closed OSS ticket's report as it was sent (etsa_save_ossclose): its note, its parts (osrequest_parts, the
     *  part ids picked) and photos, closed at and by its APPROVAL_CLOSE_OSS timeline entry, its response the hours
     *  from its request to its close. */
    private JsonObject etsaCloseResult(JsonObject user, Map<String, String> params) {
        JsonObject ticket = etsaTicket(params, "osrequest_id");
        if (ticket == null) return error(404, "No ticket " + params.get("osrequest_id"));
        JsonObject closed = null;
        for (JsonElement t : where("etsa_timelines", "osrequest_id", string(ticket, "osrequest_id"))) {
            if (string(t, "workinfostatus_code").equals("APPROVAL_CLOSE_OSS")) closed = t.getAsJsonObject();
        }
        if (closed == null) return error(4, string(ticket, "ticket_number") + " has no closing report");
        JsonObject report = new JsonObject();
        report.add("ticket_number", ticket.get("ticket_number"));
        report.add("Siteoperator_code", ticket.get("siteoperator_code"));
        report.add("Siteoperator_name", ticket.get("siteoperator_name"));
        report.addProperty("osrequest_closenote", string(ticket, "osrequest_closenote"));
        report.add("osrequest_closetime", closed.get("ticket_workinfo_date"));
        report.add("osrequest_closeuser", closed.get("ticket_workinfo_user"));
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        report.addProperty("osrequest_closerespon", java.time.Duration.between(java.time.LocalDateTime.parse(string(ticket,
                "osrequest_requesttime"), format), java.time.LocalDateTime.parse(string(closed, "ticket_workinfo_date"), format)).toHours() + " hours");
        JsonArray items = new JsonArray();
        for (JsonElement id : JsonParser.parseString(string(ticket, "osrequest_parts").isEmpty() ? "[]" : string(ticket, "osrequest_parts")).getAsJsonArray()) {
            JsonObject part = first("etsa_parts", "part_id", id.getAsString());
            if (part == null) continue;
            JsonObject item = new JsonObject();
            for (String f : new String[]{"part_code", "part_name", "part_detail"}) item.add(f, part.get(f));
            item.addProperty("quantity", "1");
            items.add(item);
        }
        JsonArray photos = new JsonArray();
        for (JsonElement p : ticket.has("photos") ? ticket.getAsJsonArray("photos") : new JsonArray()) {
            JsonObject photo = p.getAsJsonObject().deepCopy();
            photo.add("osrequest_photos_osrequest", ticket.get("osrequest_id"));
            photo.add("osrequest_photos_path", photo.get("osrequest_photos_label"));
            photos.add(photo);
        }
        JsonObject o = result(report);
        o.add("items", items);
        o.add("photos", photos);
        return o;
    }

    /** Keeps a closing photo's block and name on the ticket (the picture itself is only counted). */
    private synchronized JsonObject etsaClosePhoto(JsonObject user, Map<String, String> params) {
        JsonObject ticket = etsaTicket(params, "osrequest_id");
        if (ticket == null) return error(404, "No ticket " + params.get("osrequest_id"));
        if (params.getOrDefault("picture", "").isEmpty()) return error(4, "No picture");
        if (!ticket.has("photos")) ticket.add("photos", new JsonArray());
        JsonObject photo = new JsonObject();
        photo.addProperty("osrequest_photos_block", params.getOrDefault("block", ""));
        photo.addProperty("osrequest_photos_label", params.getOrDefault("name", ""));
        photo.addProperty("size", params.get("picture").length());
        ticket.getAsJsonArray("photos").add(photo);
        return result(new JsonPrimitive("saved"));
    }

    private JsonObject swuDetail(JsonObject user, Map<String, String> params) {
        JsonObject ticket = etsaTicket(params, "softwareupdate_id");
        if (ticket == null) return error(404, "No software update " + params.get("softwareupdate_id"));
        JsonObject main = new JsonObject();
        main.add("softwareupdate_totalnode", ticket.get("softwareupdate_totalnode"));
        JsonObject detail = new JsonObject();
        detail.add("main", main);
        return result(detail);
    }

    /** Replaces the update's report rows with the posted ones (data_report), named after their site area. */
    private synchronized JsonObject swuSubmitReport(JsonObject user, Map<String, String> params) {
        String id = params.getOrDefault("softwareupdate_id", "");
        if (etsaTicket(params, "softwareupdate_id") == null) return error(404, "No software update " + id);
        JsonArray rows;
        try {
            rows = JsonParser.parseString(params.getOrDefault("data_report", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(4, "data_report is not a JSON array");
        }
        JsonArray kept = list("swu_reports");
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (id.equals(string(kept.get(i), "softwareupdate_id"))) kept.remove(i);
        }
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject().deepCopy();
            row.addProperty("softwareupdate_id", id);
            JsonObject area = first("site_areas", "sitearea_id", string(row, "softwareupdate_reports_sitearea"));
            row.addProperty("sitearea_lookup2", area == null ? "" : string(area, "sitearea_code"));
            row.addProperty("sitearea_name", area == null ? "" : string(area, "sitearea_name"));
            for (String date : new String[]{"startdate", "enddate"}) {
                JsonElement d = row.remove("softwareupdate_reports_" + date);
                if (d != null) row.add("FROM_UNIXTIME(softwareupdate_reports_" + date + ")", d);
            }
            kept.add(row);
        }
        JsonObject o = ok();
        o.addProperty("result", rows.size() + " rows saved");
        return o;
    }

    /** The fields of a multipart/form-data body; a file part is kept under its name as its file name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            String value = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                    : new String(part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    /** The hierarchy's asset search: the kept assets of the site whose field of the posted type (BARCODE,
     *  SERIAL_NUMBER, PART_NAME, PART_CODE, BRAND) holds the value, each marked a valid find, in resultObj. */
    private JsonObject searchHierarchyAssets(JsonObject user, Map<String, String> params) {
        String field = Map.of("BARCODE", "barcode_number", "SERIAL_NUMBER", "serial_number", "PART_NAME", "part_name",
                "PART_CODE", "part_code", "BRAND", "brand_name").getOrDefault(params.getOrDefault("type", ""), "barcode_number");
        JsonArray found = new JsonArray();
        for (JsonElement a : matching(where("hierarchy_assets", "asset_siteoperator_id", params.getOrDefault("siteoperator_id", "")),
                field, params.getOrDefault("value", ""))) {
            JsonObject hit = a.getAsJsonObject().deepCopy();
            hit.addProperty("search_valid", true);
            found.add(hit);
        }
        return resultObj(found);
    }

    private JsonObject partLocations(JsonObject user, Map<String, String> params) {
        String q = params.getOrDefault("query", "").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement p : where("part_locations", "table", params.getOrDefault("table", ""))) {
            if (string(p, "partlocation_name").toLowerCase().contains(q)) found.add(p);
        }
        return resultObj(found);
    }

    /** A location added in the hierarchy's location form (add_new_siteoperatorlocation): kept among the asset
     *  locations under the posted parent, at the parent's site, of the posted type, name and coordinates; answered
     *  as the client's WrapperResponseType2 in resultObj. */
    private synchronized JsonObject addSiteLocation(JsonObject user, Map<String, String> params) {
        JsonObject parent = first("asset_locations", "id", params.getOrDefault("siteoperatorlocations_parent", ""));
        JsonObject type = first("location_types", "siteoperatorlocationtype_id", params.getOrDefault("siteoperatorlocationtype_id", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", parent != null && type != null);
        if (parent == null || type == null) {
            answer.addProperty("message", parent == null ? "No parent location " + params.get("siteoperatorlocations_parent")
                    : "No location type " + params.get("siteoperatorlocationtype_id"));
            return resultObj(answer);
        }
        int id = 0;
        for (JsonElement l : list("asset_locations")) id = Math.max(id, l.getAsJsonObject().get("id").getAsInt());
        JsonObject config = first("location_type_configs", "location_code", string(type, "siteoperatorlocationtype_code"));
        JsonObject l = new JsonObject();
        l.addProperty("id", id + 1);
        l.addProperty("name", params.get("siteoperatorlocations_name"));
        l.addProperty("origin_name", params.get("siteoperatorlocations_name"));
        l.addProperty("code", params.get("siteoperatorlocations_code"));
        l.addProperty("description", params.get("siteoperatorlocations_description"));
        l.add("parent_id", parent.get("id"));
        l.addProperty("type", string(type, "siteoperatorlocationtype_code"));
        l.addProperty("type_id", type.get("siteoperatorlocationtype_id").getAsInt());
        l.addProperty("total_child", 0);
        l.addProperty("SET_MEASUREMENT", config == null ? "FALSE" : string(config, "SET_MEASUREMENT"));
        l.addProperty("VIEW_2D_MAP", "FALSE");
        l.addProperty("all_parents", string(parent, "all_parents").isEmpty() ? string(parent, "id") : string(parent, "all_parents") + "," + string(parent, "id"));
        l.addProperty("all_parents_desc_name", string(parent, "all_parents_desc_name").isEmpty() ? string(parent, "name")
                : string(parent, "all_parents_desc_name") + " > " + string(parent, "name"));
        JsonArray structure = parent.getAsJsonArray("location_hierachy_structure").deepCopy();
        JsonObject self = new JsonObject();
        self.add("id", l.get("id"));
        self.add("name", l.get("name"));
        structure.add(self);
        l.add("location_hierachy_structure", structure);
        l.add("siteoperator_id", parent.get("siteoperator_id"));
        l.addProperty("locationAlias", params.get("siteoperatorlocations_refname"));
        String[] coordinates = {"startx", "starty", "startz", "endx", "endy", "endz"};
        for (String c : coordinates) {
            String v = params.get("siteoperatorlocation_" + c);
            if (v != null && !v.isEmpty()) l.addProperty(c, Integer.parseInt(v));
        }
        parent.addProperty("total_child", parent.get("total_child").getAsInt() + 1);
        list("asset_locations").add(l);
        answer.addProperty("message", "Location " + l.get("name").getAsString() + " added");
        return resultObj(answer);
    }

    /** An asset edited in the asset form (edit_asset_hierarchy): the kept asset of the posted id and source takes
     *  the posted fields, its flag's name (the ticket's asset_check_categories) and its picks' rows; answered as the
     *  client's WrapperResponseType2 in resultObj. */
    private synchronized JsonObject editHierarchyAsset(JsonObject user, Map<String, String> params) {
        JsonObject asset = null;
        for (JsonElement a : where("hierarchy_assets", "asset_id", params.getOrDefault("asset_id", ""))) {
            if (string(a, "asset_source").equals(params.getOrDefault("asset_source", ""))) asset = a.getAsJsonObject();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", asset != null);
        if (asset == null) {
            answer.addProperty("message", "No asset " + params.get("asset_id"));
            return resultObj(answer);
        }
        String[][] fields = {{"barcode_number", "barcode_number"}, {"serial_number", "serial_number"}, {"po_number", "po_number"},
                {"note", "asset_note"}, {"description", "asset_description"}, {"asset_neid", "asset_neid"},
                {"asset_nesequence", "asset_nesequence"}, {"asset_nename", "asset_nename"}, {"tab_group", "tab_group"},
                {"assetcategory_code", "assetcategory_code"}, {"picture_name", "activity_picture_near"},
                {"picturefar_name", "activity_picture_far"}};
        for (String[] f : fields) {
            if (params.containsKey(f[0])) asset.addProperty(f[1], params.get(f[0]));
        }
        for (JsonElement c : where("asset_check_categories", "ticket_id", params.getOrDefault("ticket_id", ""))) {
            if (string(c, "code").equals(params.get("assetcategory_code"))) asset.addProperty("assetcategory_name", string(c, "name"));
        }
        // the ownership status, position and company picked, as the form reads them back
        for (String[] p : new String[][] {{"asset_ownership", "asset_ownership_statuses", "assetownershipstatus"},
                {"asset_position", "asset_positions", "assetposition"}}) {
            JsonObject picked = first(p[1], p[2] + "_id", params.getOrDefault(p[0], ""));
            if (picked == null) continue;
            asset.addProperty(p[0], Integer.parseInt(params.get(p[0])));
            asset.add(p[2], picked.deepCopy());
        }
        JsonObject vendor = first("vendors", "id", params.getOrDefault("asset_owner", ""));
        if (vendor != null) {
            JsonObject company = new JsonObject();
            for (String k : new String[] {"id", "code", "name"}) company.add("company_" + k, vendor.get(k));
            asset.add("asset_owner", vendor.get("id"));
            asset.add("company", company);
        }
        answer.addProperty("message", "Asset " + params.get("asset_id") + " saved");
        return resultObj(answer);
    }

    /** An asset added in the asset form (add_new_asset_hierarchy): "part_amount" new assets of the posted part (its
     *  fields from a kept hierarchy asset of that part) and status, kept at the posted location, at its site, under the
     *  posted parent asset (whose total_children counts them), with the posted fields; answered as the client's
     *  CreateAssetResponse list (siteoperatorassetsurvey_id) in resultObj. */
    private synchronized JsonObject addHierarchyAsset(JsonObject user, Map<String, String> params) {
        JsonObject location = first("asset_locations", "id", params.getOrDefault("location_id", ""));
        JsonObject part = first("hierarchy_assets", "part_id", params.getOrDefault("part_id", ""));
        JsonObject status = first("asset_statuses", "assetstatus_id", params.getOrDefault("asset_status", ""));
        JsonObject parent = params.containsKey("parent_id") ? first("hierarchy_assets", "asset_id", params.get("parent_id")) : null;
        if (location == null) return error(404, "No location " + params.get("location_id"));
        if (part == null) return error(404, "No part " + params.get("part_id"));
        if (status == null) return error(404, "No asset status " + params.get("asset_status"));
        if (params.containsKey("parent_id") && parent == null) return error(404, "No parent asset " + params.get("parent_id"));
        JsonObject site = first("asset_sites", "siteoperator_id", string(location, "siteoperator_id"));
        int id = 0;
        for (JsonElement a : list("hierarchy_assets")) id = Math.max(id, a.getAsJsonObject().get("asset_id").getAsInt());
        int amount = Integer.parseInt(params.getOrDefault("part_amount", "1"));
        String[][] fields = {{"barcode_number", "barcode_number"}, {"serial_number", "serial_number"}, {"po_number", "po_number"},
                {"note", "asset_note"}, {"asset_neid", "asset_neid"}, {"asset_nesequence", "asset_nesequence"},
                {"asset_nename", "asset_nename"}, {"assetcategory_code", "assetcategory_code"}, {"asset_owner", "asset_owner"},
                {"picture_name", "activity_picture_near"}, {"picturefar_name", "activity_picture_far"}};
        String[] partFields = {"part_id", "part_code", "part_name", "part_detail", "part_neflag", "brand_id", "brand_name",
                "taxonomy", "assetphysicalgroup_id", "assetphysicalgroup_name", "assetphysicalgroup_code", "assetphysicalgroup_type"};
        JsonArray created = new JsonArray();
        for (int i = 1; i <= amount; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("asset_id", id + i);
            a.add("parent_id", parent == null ? null : parent.get("asset_id"));
            a.addProperty("total_children", 0);
            a.addProperty("ticket_id", params.get("ticket_id"));
            for (String[] f : fields) a.addProperty(f[1], params.get(f[0]));
            if (!params.containsKey("barcode_number")) a.addProperty("barcode_number", "");
            for (String k : new String[] {"asset_ownership", "asset_position"}) {
                a.add(k, params.containsKey(k) ? new JsonPrimitive(Integer.parseInt(params.get(k))) : null);
            }
            for (String k : new String[] {"asset_picture", "asset_picturefar", "asset_company", "all_parents",
                    "assetownershipstatus", "assetposition", "company"}) a.add(k, null);
            a.add("siteoperatorlocations_id", location.get("id"));
            a.add("siteoperatorlocations_siteoperatorlocationtype", location.get("type_id"));
            a.add("siteoperatorlocations_name", location.get("name"));
            for (String k : partFields) a.add(k, part.get(k));
            a.add("assetstatus", status.deepCopy());
            a.addProperty("asset_source", "siteoperatorassetsurvey");
            a.addProperty("asset_siteoperator_id", string(location, "siteoperator_id"));
            a.addProperty("asset_siteoperator_code", site == null ? "" : string(site, "siteoperator_code"));
            a.addProperty("asset_siteoperator_name", site == null ? "" : string(site, "siteoperator_name"));
            a.add("location_hierarchy_navigation_structure", location.get("location_hierachy_structure").deepCopy());
            JsonArray structure = parent == null ? new JsonArray() : parent.getAsJsonArray("asset_hierarchy_navigation_structure").deepCopy();
            JsonObject self = new JsonObject();
            self.add("id", a.get("asset_id"));
            self.add("name", a.get("barcode_number"));
            structure.add(self);
            a.add("asset_hierarchy_navigation_structure", structure);
            list("hierarchy_assets").add(a);
            JsonObject answer = new JsonObject();
            answer.addProperty("siteoperatorassetsurvey_id", String.valueOf(id + i));
            created.add(answer);
        }
        if (parent != null) parent.addProperty("total_children", parent.get("total_children").getAsInt() + amount);
        JsonObject data = new JsonObject();
        data.add("data", created);
        return resultObj(data);
    }

    /** get_image(.json): the bytes of the kept file of that name (data.json's "stored_files", base64; the name is the
     *  posted "filename", else "id"), 404 when none. */
    private void respondFile(HttpExchange ex, String name) throws IOException {
        JsonObject files = data.has("stored_files") ? data.getAsJsonObject("stored_files") : new JsonObject();
        byte[] out = files.has(name) ? java.util.Base64.getDecoder().decode(files.get(name).getAsString()) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(out.length > 0 ? 200 : 404, out.length > 0 ? out.length : -1);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The update center: an entity's fields, kept in data.json's "update_center_fields" (one row a
     *  field, with its entity's data_id and its group), answered as {group: [fields]}; a submit writes the posted
     *  values (update_by_data_id) into those rows. */
    private void updateCenterHandlers() {
        handlers.put("get_form_update_data_by_id.json", this::updateCenterFields);
        handlers.put("post_submit_update_data.json", this::updateCenterSubmit);
        handlers.put("save_site_info.json", this::saveSiteInfo);
    }

    private synchronized JsonObject updateCenterFields(JsonObject user, Map<String, String> params) {
        JsonObject groups = new JsonObject();
        for (JsonElement e : where("update_center_fields", "data_id", params.getOrDefault("data_id", ""))) {
            JsonObject field = e.getAsJsonObject().deepCopy();
            String group = string(field, "group");
            field.remove("group");
            field.remove("data_id");
            if (!groups.has(group)) groups.add(group, new JsonArray());
            groups.getAsJsonArray(group).add(field);
        }
        return result(groups);
    }

    private synchronized JsonObject updateCenterSubmit(JsonObject user, Map<String, String> params) {
        JsonArray rows;
        try {
            rows = JsonParser.parseString(params.getOrDefault("update_by_data_id", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(4, "update_by_data_id is not a JSON array");
        }
        int updated = 0;
        for (JsonElement r : rows) {
            for (JsonElement e : where("update_center_fields", "data_id", string(r, "data_id"))) {
                if (!string(e, "id").equals(string(r, "field"))) continue;
                e.getAsJsonObject().add("value", r.getAsJsonObject().get("value"));
                e.getAsJsonObject().add("value_name", r.getAsJsonObject().get("value_name"));
                updated++;
            }
        }
        JsonObject o = ok();
        o.addProperty("result", updated + " fields updated");
        return o;
    }

    /** The site edit's save: each posted "data" entry ({field, value: [{id, name}]}, a value that is no list refused)
     *  replaces the kept "site_infos" row of its site (siteoperator_id) and field; answered as the one-string array the app reads. */
    private synchronized JsonObject saveSiteInfo(JsonObject user, Map<String, String> params) {
        JsonArray fields;
        try {
            fields = JsonParser.parseString(params.getOrDefault("data", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(4, "data is not a JSON array");
        }
        String site = params.getOrDefault("siteoperator_id", "");
        JsonArray kept = list("site_infos");
        for (JsonElement f : fields) {
            JsonObject row = f.getAsJsonObject().deepCopy();
            if (!row.has("value") || !row.get("value").isJsonArray()) return error(4, "value of " + string(row, "field") + " is not a list");
            row.addProperty("siteoperator_id", site);
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (string(kept.get(i), "siteoperator_id").equals(site) && string(kept.get(i), "field").equals(string(row, "field"))) kept.remove(i);
            }
            kept.add(row);
        }
        JsonArray message = new JsonArray();
        message.add(fields.size() + " site fields saved");
        return result(message);
    }

    /** Offline mode: an asset ticket's offline download, and the asset check's (AssetOfflineSync). asset_data_preparation.json
     *  answers the kept "offline_asset_data" item of the ticket (its details, work info statuses, tabs, assets) at the top
     *  level, where OfflineModeUtils, AssetOfflineSync and MaintenanceFormRepository read it, beside the asset form's
     *  config in resultObj; a ticket with no kept asset list gets its site's assets (siteAssets).
     *  get_checkin_info.json (any other type's download) answers the kept my_tasks row of the ticket at the top
     *  level (its fields, its "config"), which OfflineModeUtils keeps as the ticket's check-in data. */
    private void offlineModeHandlers() {
        handlers.put("asset_data_preparation.json", this::assetDataPreparation);
        handlers.put("get_checkin_info.json", (user, params) -> {
            JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket == null) return error(404, "No check-in data for ticket " + params.getOrDefault("ticket_id", ""));
            JsonObject o = ok();
            for (Map.Entry<String, JsonElement> e : ticket.entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        handlers.put("asset_get_checkin_info.json", this::assetCheckinInfo);
    }

    /** An asset ticket's submit (OfflineTicket's sub type tasks): save_asset_<type>.json keeps the ticket's flagged asset
     *  ids ("assets", or "asset_by_group") as asset_submits, marks the ticket SUBMITTED and answers result.success (a
     *  ticket not kept is refused); asset_<type>_synchronize_items.json keeps each item as posted (an asset's fields, its
     *  photos' file names; the last also the ticket's work info and photos) as asset_submit_items and answers it in "result". */
    private void assetSubmitHandlers() {
        for (String type : new String[] {"dismantle", "dismantle_tenant", "disposal", "lost", "replacement", "store", "installation",
                "troubleshoot", "tradein"}) {
            handlers.put("save_asset_" + type + ".json", (user, params) -> {
                String id = params.getOrDefault("ticket_id", "");
                JsonObject ticket = first("my_tasks", "ticket_id", id);
                if (ticket == null) return error(404, "Unknown ticket " + id);
                JsonObject kept = new JsonObject();
                kept.addProperty("ticket_id", id);
                kept.addProperty("type", type);
                String assets = params.getOrDefault("asset_by_group", params.getOrDefault("assets", "[]"));
                try {
                    kept.add("assets", JsonParser.parseString(assets));
                } catch (RuntimeException e) {
                    return error(4, "assets is not JSON");
                }
                list("asset_submits").add(kept);
                ticket.addProperty("ticket_ticketstatus", "SUBMITTED");
                JsonObject success = new JsonObject();
                success.addProperty("success", true);
                return result(success);
            });
            handlers.put("asset_" + type + "_synchronize_items.json", (user, params) -> {
                JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
                if (ticket == null) return error(404, "Unknown ticket " + params.getOrDefault("ticket_id", ""));
                JsonObject item = new JsonObject();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (!e.getKey().equals("session_value") && !e.getKey().equals("sec")) item.addProperty(e.getKey(), e.getValue());
                }
                list("asset_submit_items").add(item);
                return result(item);
            });
        }
    }

    /** An asset ticket's check-in (AssetCheckInHelper reads it at the top level): the kept my_tasks row's number,
     *  sub type name (as the scope) and config, its site (asset_sites by siteoperator_id), and the tenant and
     *  add-asset flags of the ticket's kept offline asset data. */
    private JsonObject assetCheckinInfo(JsonObject user, Map<String, String> params) {
        String id = params.getOrDefault("ticket_id", "");
        JsonObject ticket = first("my_tasks", "ticket_id", id);
        if (ticket == null) return error(404, "No check-in data for ticket " + id);
        JsonObject site = first("asset_sites", "siteoperator_id", string(ticket, "siteoperator_id"));
        JsonObject assets = first("offline_asset_data", "ticket_id", id);
        JsonObject o = ok();
        o.addProperty("ticket_id", Integer.parseInt(id));
        o.add("ticket_number", ticket.get("ticket_number"));
        o.add("scope", ticket.get("ticket_subtype_name"));
        o.add("config", ticket.get("config"));
        if (site != null) {
            o.add("siteoperator_code", site.get("siteoperator_code"));
            o.add("siteoperator_name", site.get("siteoperator_name"));
        }
        if (assets != null) {
            o.add("is_tenant", assets.get("is_tenant"));
            o.add("create_new_asset", assets.get("create_new_asset"));
        }
        return o;
    }

    /** The kept asset list of a ticket's offline asset data; empty when none is kept. */
    private JsonArray assetList(String ticketId) {
        JsonObject kept = first("offline_asset_data", "ticket_id", ticketId);
        return kept == null || !kept.has("asset_list") ? new JsonArray() : kept.getAsJsonArray("asset_list");
    }

    private JsonObject assetDataPreparation(JsonObject user, Map<String, String> params) {
        String id = params.getOrDefault("ticket_id", "");
        JsonObject kept = first("offline_asset_data", "ticket_id", id);
        JsonObject ticket = first("my_tasks", "ticket_id", id);
        if (kept == null && ticket == null && where("asset_ticket_config", "ticket_id", id).isEmpty()) return error(404, "No offline data for ticket " + id);
        JsonObject o = assetTicketConfig(user, params);
        if (kept != null) for (Map.Entry<String, JsonElement> e : kept.entrySet()) o.add(e.getKey(), e.getValue());
        if (!o.has("asset_list") && ticket != null) siteAssets(o, string(ticket, "siteoperator_id"));
        return o;
    }

    /** A ticket with no kept asset list: its site's kept hierarchy assets in the shape Asset reads (the asset check's
     *  rows), each in the tab group of its physical group; those groups are the tabs when none is kept. */
    private void siteAssets(JsonObject o, String siteId) {
        JsonArray assets = new JsonArray();
        JsonArray tabs = new JsonArray();
        for (JsonElement e : where("hierarchy_assets", "asset_siteoperator_id", siteId)) {
            JsonObject h = e.getAsJsonObject();
            JsonObject group = new JsonObject();
            group.addProperty("id", string(h, "assetphysicalgroup_id"));
            group.addProperty("code", string(h, "assetphysicalgroup_code"));
            group.addProperty("name", string(h, "assetphysicalgroup_name"));
            if (!tabs.contains(group)) tabs.add(group);
            JsonObject a = new JsonObject();
            a.add("siteoperatorasset_id", h.get("asset_id"));
            a.addProperty("local_asset_id", "A-" + string(h, "asset_id"));
            for (String[] k : new String[][]{{"part_code", "part_code"}, {"part_id", "part_id"}, {"part_name", "part_name"},
                    {"brand_name", "brand_name"}, {"siteoperatorasset_sn", "serial_number"}, {"siteoperatorasset_barcodenumber", "barcode_number"},
                    {"siteoperatorasset_note", "asset_note"}, {"siteoperator_code", "asset_siteoperator_code"},
                    {"siteoperator_name", "asset_siteoperator_name"}, {"siteoperatorasset_owner", "asset_owner"}}) {
                if (h.has(k[1]) && !h.get(k[1]).isJsonNull()) a.add(k[0], h.get(k[1]));
            }
            a.addProperty("assetflag_name", "NONE");
            JsonArray groups = new JsonArray();
            groups.add(group);
            a.add("group", groups);
            assets.add(a);
        }
        o.add("asset_list", assets);
        if (!o.has("tab_group")) o.add("tab_group", tabs);
    }

    /** app_discuss2.json get_discuss_data: the seed's "discuss_rooms" (and those created) the signed-in user is a member of (discuss_members'
     *  user_id), in the room shape create_discuss answers; with "last_time", only those updated after it. */
    private JsonObject discussRooms(JsonObject me, String lastTime) {
        JsonArray rooms = new JsonArray();
        for (JsonElement r : seed.has("discuss_rooms") ? seed.getAsJsonArray("discuss_rooms") : new JsonArray()) {
            if (lastTime != null && r.getAsJsonObject().get("discuss_lasttime").getAsLong() <= Long.parseLong(lastTime)) continue;
            for (JsonElement m : r.getAsJsonObject().getAsJsonArray("discuss_members")) {
                if (me.get("id").getAsString().equals(string(m, "user_id"))) { rooms.add(r); break; }
            }
        }
        JsonObject o = ok();
        o.add("result", rooms);
        return o;
    }

    /** MyTask: the user's tickets by type (the follow-up and its cancelling are in myTaskActionHandlers). */
    private void myTaskHandlers() {
        handlers.put("get_my_task_by_type.json", this::myTasks);
    }

    /** The user's tickets of the type number "type" (and of the "workscope" or AM "asset_ticketsubtype" when posted), after the ticket "lastId"
     *  when given, whose number or summary holds "search". */
    private synchronized JsonObject myTasks(JsonObject user, Map<String, String> params) {
        JsonArray page = new JsonArray();
        boolean after = !params.containsKey("lastId");
        String query = params.getOrDefault("search", "").toLowerCase();
        for (JsonElement t : where("my_tasks", "tickettype_id", params.getOrDefault("type", ""))) {
            if (!string(t, "ticket_assignee").equals(user.get("username").getAsString())) continue;
            if (params.containsKey("workscope") && !string(t, "workscope").equals(params.get("workscope"))) continue;
            if (params.containsKey("asset_ticketsubtype") && !string(t, "ticket_subtype").equals(params.get("asset_ticketsubtype"))) continue;
            if (after && (string(t, "ticket_number") + " " + string(t, "ticket_summary")).toLowerCase().contains(query)) page.add(t);
            if (string(t, "ticket_id").equals(params.get("lastId"))) after = true;
        }
        JsonObject o = result(page);
        o.addProperty("total", page.size());
        return o;
    }

    private synchronized JsonObject followUp(Map<String, String> params, boolean mine, String status) {
        JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("taskKey", ""));
        if (ticket == null) return error(404, "Unknown ticket");
        ticket.addProperty("ticket_assignedToMe", mine);
        ticket.addProperty("ticket_ticketstatus", status);
        JsonObject o = ok();
        o.addProperty("result", true); // ETSARelatedTicketActivity.followUpTicket reads "result"
        return o;
    }

    /** MyTaskFragment2, the ticket action sheet, the technical-support sheets: a ticket's detail and
     *  timeline (a follow-up, take-over or redispatch adds a timeline entry), the sites (tickets) related to a
     *  multi-site ticket (my_tasks rows whose main_ticket_id is the ticket), taking one over, the offline
     *  hand-over, and redispatching a ticket to another user. */
    private void myTaskActionHandlers() {
        handlers.put("get_my_task_detail.json", this::myTaskDetail);
        handlers.put("get_my_task_timeline.json", (user, params) -> {
            JsonObject o = ok();
            o.add("timeline", where("my_task_timelines", "ticket_id", params.getOrDefault("taskKey", "")));
            return o;
        });
        handlers.put("ticket_followup.json", (user, params) -> followUpWithTimeline(user, params, true, "IN PROGRESS"));
        handlers.put("cancel_followup.json", (user, params) -> followUpWithTimeline(user, params, false, "ASSIGNED"));
        handlers.put("get_related_site_activity.json", (user, params) ->
                result(where("my_tasks", "main_ticket_id", params.getOrDefault("ticket_id", ""))));
        handlers.put("take_task.json", this::takeTask);
        handlers.put("get_redispatch_list.json", this::redispatchList);
        handlers.put("redispatch_task.json", this::redispatchTask);
        handlers.put("request_offline_ticket.json", (user, params) ->
                flag(ok(), first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", "")) != null));
    }

    /** A My Task row's other actions: its working permit cancelled (cancel_workingpermit; the ticket then has none),
     *  the issue report sheet's categories and its remarks (kept in ticket_issue_reports and the ticket's timeline),
     *  a submitted ticket reopened with a note, a lightning claim's evidence (its claim info then complete). */
    private void myTaskRowHandlers() {
        handlers.put("cancel_workingpermit.json", (user, params) -> {
            JsonObject permit = first("working_permits", "workingpermit_id", params.getOrDefault("workingpermit_id", ""));
            if (permit == null) return error(404, "Unknown permit");
            permit.addProperty("workingpermitstatus_code", "9-WPCANCELLED");
            permit.addProperty("workingpermitstatus_name", "Cancelled");
            JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket != null && string(ticket, "workingpermit_id").equals(string(permit, "workingpermit_id"))) {
                ticket.remove("workingpermit_id");
                ticket.remove("workingpermitstatus_code");
            }
            return result(new JsonPrimitive(true));
        });
        handlers.put("get_resolutioncategory_data.json", (user, params) -> result(list("resolution_categories")));
        // The sheet's rows for the state it is opened in ("state"), and the workscope when a row names one
        handlers.put("validate_action_ticket.json", (user, params) -> {
            JsonArray names = new JsonArray();
            for (JsonElement c : where("ticket_action_categories", "state", params.getOrDefault("state", ""))) {
                if (string(c, "workscope").isEmpty() || string(c, "workscope").equals(params.get("workscope"))) names.add(string(c, "name"));
            }
            return result(names);
        });
        handlers.put("cancel.json", this::issueReport);
        handlers.put("ticketnotmatch.json", this::issueReport);
        handlers.put("reopen_ticket.json", (user, params) -> {
            JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("taskKey", ""));
            if (ticket == null) return error(404, "Unknown ticket");
            if (!string(ticket, "ticket_ticketstatus").equals("SUBMITTED")) return error(4, "Only a submitted ticket reopens");
            ticket.addProperty("ticket_ticketstatus", "IN PROGRESS");
            addTimeline(user, string(ticket, "ticket_id"), "REOPENED", params.getOrDefault("note", ""));
            return result(new JsonPrimitive(true));
        });
        // false (the app's "failed") unless the ticket is a lightning claim waiting for its claim info
        handlers.put("update_lightningclaim_evidence.json", (user, params) -> {
            JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket == null || !string(ticket, "interferencelightningclaimstatus_code").equals("1-WAITING_FMC_CLAIMINFO")) {
                return result(new JsonPrimitive(false));
            }
            ticket.addProperty("lightningclaim_totalresident", params.getOrDefault("total_resident", ""));
            ticket.addProperty("lightningclaim_evidencedate", params.getOrDefault("evidence_date", ""));
            ticket.addProperty("lightningclaim_hasclaimdocument", !params.getOrDefault("claim_document", "").isEmpty());
            ticket.addProperty("lightningclaim_hasbmkgdocument", !params.getOrDefault("bmkg_document", "").isEmpty());
            ticket.addProperty("interferencelightningclaimstatus_code", "2-CLAIMINFO_COMPLETED");
            ticket.addProperty("interferencelightningclaimstatus_name", "Claim info completed");
            addTimeline(user, string(ticket, "ticket_id"), "CLAIMINFO_COMPLETED", "Claim info sent");
            return result(new JsonPrimitive(true));
        });
    }

    /** An issue report sheet's remark on a ticket (remark_type, state, note), kept with the user and in the ticket's timeline. */
    private synchronized JsonObject issueReport(JsonObject user, Map<String, String> params) {
        JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
        if (ticket == null) return error(404, "Unknown ticket");
        JsonObject report = new JsonObject();
        for (String k : new String[]{"ticket_id", "remark_type", "state", "note"}) report.addProperty(k, params.getOrDefault(k, ""));
        report.addProperty("username", user.get("username").getAsString());
        list("ticket_issue_reports").add(report);
        addTimeline(user, string(ticket, "ticket_id"), params.getOrDefault("remark_type", ""), params.getOrDefault("note", ""));
        return result(new JsonPrimitive(true));
    }

    /** A working permit form sent for a My Task ticket without a permit requests one: kept waiting approval, the
     *  ticket's permit. */
    private void requestPermit(JsonObject user, JsonObject ticket, String workscope) {
        int id = 700 + list("working_permits").size() + 1;
        JsonObject permit = new JsonObject();
        permit.addProperty("workingpermit_id", id);
        permit.addProperty("workingpermit_ticket", Integer.parseInt(string(ticket, "ticket_id")));
        permit.addProperty("ticket_number", string(ticket, "ticket_number"));
        permit.addProperty("workingpermit_number", String.format("WP-%06d", id));
        permit.addProperty("workingpermit_siteoperatorcode", string(ticket, "ticket_siteoperator"));
        permit.addProperty("requestor_name", user.get("full_name").getAsString());
        permit.addProperty("workscope_code", workscope);
        permit.addProperty("workingpermitstatus_code", "1-WPAPPROVAL");
        permit.addProperty("workingpermitstatus_name", "Waiting approval");
        permit.addProperty("ticketstatus_code", string(ticket, "ticket_ticketstatus"));
        permit.addProperty("workingpermit_requesttime", System.currentTimeMillis() / 1000);
        permit.addProperty("workingpermit_activityname", string(ticket, "ticket_summary"));
        list("working_permits").add(permit);
        ticket.addProperty("workingpermit_id", id);
        ticket.addProperty("workingpermitstatus_code", "1-WPAPPROVAL");
    }

    /** The ticket's fields as label/value pairs under "detail". */
    private synchronized JsonObject myTaskDetail(JsonObject user, Map<String, String> params) {
        JsonObject ticket = first("EATP".equals(params.get("taskType")) ? "eatp_tickets" : "my_tasks", "ticket_id", params.getOrDefault("taskKey", ""));
        if (ticket == null) return error(404, "Unknown ticket");
        JsonObject detail = new JsonObject();
        for (String k : new String[]{"ticket_number", "ticket_summary", "ticket_ticketstatus", "ticket_siteoperator",
                "ticket_assignee", "ticket_urgency", "ticket_created"}) detail.addProperty(k.substring(7), string(ticket, k));
        JsonObject o = ok();
        o.add("detail", detail);
        return o;
    }

    /** The ticket "taskKey", else each ticket of the JSON list "ticket_ids" (a list's selected tickets). */
    private synchronized JsonObject followUpWithTimeline(JsonObject user, Map<String, String> params, boolean mine, String status) {
        List<String> keys = new ArrayList<>();
        if (params.containsKey("taskKey")) keys.add(params.get("taskKey"));
        else for (JsonElement e : JsonParser.parseString(params.getOrDefault("ticket_ids", "[]")).getAsJsonArray()) keys.add(e.getAsString());
        JsonObject answer = error(404, "Unknown ticket");
        for (String key : keys) {
            Map<String, String> one = new LinkedHashMap<>(params);
            one.put("taskKey", key);
            answer = followUp(one, mine, status);
            if (answer.get("resultCode").getAsInt() != 0) return answer;
            addTimeline(user, key, status, mine ? "Followed up" : "Follow-up cancelled");
            JsonObject ticket = first("my_tasks", "ticket_id", key);
            if (ticket.has("main_ticket_id")) flag(answer, true);
        }
        return answer;
    }

    /** The roles a ticket may be redispatched to, each with the users other than the signed-in one who hold it
     *  (users.json "roles"), as TaskActionController's redispatch dialog reads them. */
    private synchronized JsonObject redispatchList(JsonObject user, Map<String, String> params) {
        if (first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", "")) == null) return error(404, "Unknown ticket");
        Map<String, JsonObject> roles = new LinkedHashMap<>();
        for (JsonObject u : users) {
            if (u.get("username").equals(user.get("username")) || !u.has("roles")) continue;
            for (JsonElement r : u.getAsJsonArray("roles")) {
                JsonObject role = roles.computeIfAbsent(string(r, "role_id"), k -> {
                    JsonObject o = new JsonObject();
                    o.add("role_id", r.getAsJsonObject().get("role_id"));
                    o.add("role_name", r.getAsJsonObject().get("role_name"));
                    o.add("options", new JsonArray());
                    return o;
                });
                JsonObject option = new JsonObject();
                option.add("user_id", u.get("id"));
                option.add("user_username", u.get("username"));
                option.add("user_name", u.get("username"));
                option.add("user_fullname", u.get("full_name"));
                role.getAsJsonArray("options").add(option);
            }
        }
        JsonObject o = ok();
        JsonArray list = new JsonArray();
        roles.values().forEach(list::add);
        o.add("roles", list);
        return o;
    }

    /** The ticket "taskKey" goes to the user "userId" in the role "roleId", with a timeline entry; result true. */
    private synchronized JsonObject redispatchTask(JsonObject user, Map<String, String> params) {
        JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("taskKey", ""));
        JsonObject to = null;
        for (JsonObject u : users) if (u.get("id").getAsString().equals(params.getOrDefault("userId", ""))) to = u;
        if (ticket == null || to == null) return error(404, "Unknown ticket or user");
        ticket.add("ticket_assignee", to.get("username"));
        ticket.addProperty("ticket_assignedToMe", false);
        ticket.addProperty("ticket_role", Integer.parseInt(params.getOrDefault("roleId", "0")));
        addTimeline(user, string(ticket, "ticket_id"), string(ticket, "ticket_ticketstatus"), "Redispatched to " + to.get("full_name").getAsString());
        JsonObject o = ok();
        o.addProperty("result", true);
        return o;
    }

    /** The user takes the ticket over: it becomes theirs; result true (for a related site, as the sheet reads it). */
    private synchronized JsonObject takeTask(JsonObject user, Map<String, String> params) {
        JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("taskKey", ""));
        if (ticket == null) return error(404, "Unknown ticket");
        ticket.addProperty("ticket_assignee", user.get("username").getAsString());
        ticket.addProperty("ticket_assignedToMe", true);
        addTimeline(user, string(ticket, "ticket_id"), string(ticket, "ticket_ticketstatus"), "Taken over");
        JsonObject o = ok();
        if (ticket.has("main_ticket_id")) return flag(o, true);
        o.addProperty("result", true);
        return o;
    }

    /** "result" as the technical-support sheets read it (SingleBooleanValue, whose gson adapter takes the first
     *  boolean of an array): a related site's take-over and follow-up, the offline hand-over. The ticket screens
     *  read take_task's "result" as a plain boolean. */
    private static JsonObject flag(JsonObject o, boolean value) {
        JsonArray result = new JsonArray();
        result.add(value);
        o.add("result", result);
        return o;
    }

    private void addTimeline(JsonObject user, String ticketId, String title, String note) {
        JsonObject t = new JsonObject();
        t.addProperty("ticket_id", ticketId);
        t.addProperty("ticket_timeline_updateddate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        t.addProperty("ticket_timeline_title", title);
        t.addProperty("ticket_timeline_note", note);
        t.addProperty("ticket_timeline_type", "status");
        t.addProperty("ticket_timeline_icon", "");
        t.addProperty("ticket_timeline_duration", "0");
        t.addProperty("ticket_timeline_updatedby", user.get("username").getAsString());
        list("my_task_timelines").add(t);
    }

    /** The storages ("storages" of "warehouse" in users.json) of the warehouse "warehouseId" whose
     *  name holds the text "search". */
    private JsonObject warehouseStorages(JsonObject user, Map<String, String> params) {
        JsonArray found = new JsonArray();
        String search = params.getOrDefault("search", "").toLowerCase();
        for (JsonElement e : seed.getAsJsonObject("warehouse").getAsJsonArray("storages")) {
            if (string(e, "warehouse_id").equals(params.getOrDefault("warehouseId", ""))
                    && string(e, "whstorage_name").toLowerCase().contains(search)) found.add(e);
        }
        return result(found);
    }

    /** A checked goods posted to submit_whgoods.json (kept by the caller); "close_ticket" once every
     *  goods of the task's delivery orders has been posted. */
    private synchronized JsonObject warehouseGoodsSubmitted(JsonObject user, Map<String, String> params) {
        java.util.Set<String> sent = new java.util.HashSet<>();
        for (Map<String, String> g : posted.get("submit_whgoods.json")) sent.add(g.get("whtaskdelivery_whtask_goods_id"));
        boolean all = true;
        for (JsonElement d : seed.getAsJsonObject("warehouse").getAsJsonArray("deliveries")) {
            if (!string(d, "whtask_id").equals(params.getOrDefault("whtask_id", ""))) continue;
            for (JsonElement g : d.getAsJsonObject().getAsJsonArray("whgoods")) all &= sent.contains(string(g, "whtaskdelivery_whtask_goods_id"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("whtaskdelivery_whtask_goods_id", params.getOrDefault("whtaskdelivery_whtask_goods_id", ""));
        if (all) answer.addProperty("close_ticket", true);
        return result(answer);
    }

    /** An approval's review detail (data.json "approval_details", by the approval's key): its asset groups
     *  (asset_review), each asset carrying the last action and note posted for it to update_approval_action.json. */
    private synchronized JsonObject approvalDetail(JsonObject user, Map<String, String> params) {
        JsonObject kept = first("approval_details", "key", params.getOrDefault("key", ""));
        if (kept == null) return error(404, "Unknown approval");
        JsonObject detail = kept.deepCopy();
        for (Map<String, String> action : posted.getOrDefault("update_approval_action.json", new ArrayList<>())) {
            if (!params.get("key").equals(action.get("ticket_id"))) continue;
            for (JsonElement group : detail.getAsJsonArray("asset_review")) {
                for (JsonElement asset : group.getAsJsonObject().getAsJsonArray("value")) {
                    markChildItems(asset.getAsJsonObject(), action);
                    if (!string(asset, "assetsurvey_id").equals(action.get("assetsurvey_id"))) continue;
                    asset.getAsJsonObject().addProperty("approval_action_code", action.get("action_type"));
                    asset.getAsJsonObject().addProperty("rejection_note", action.get("note"));
                }
            }
        }
        return result(detail);
    }

    /** app_discuss2.json get_discuss_configs: the message types with their encryption and allowed file types, the
     *  seed's "discuss_configs", under the "discussdatatype" key MobileConfigParser reads. */
    private JsonObject discussConfigs() {
        JsonObject config = new JsonObject();
        config.addProperty("key", "discussdatatype");
        config.add("value", seed.has("discuss_configs") ? seed.getAsJsonArray("discuss_configs") : new JsonArray());
        JsonArray list = new JsonArray();
        list.add(config);
        JsonObject o = ok();
        o.add("result", list);
        return o;
    }

    /** app_discuss2.json create_discussdatatag: keeps the room's tag of the posted name and users; a name the room
     *  already has is refused with "Duplicate Tag Name" (the message the tag dialog matches). */
    private JsonObject discussTag(Map<String, String> params, List<Map<String, String>> kept) {
        String room = params.getOrDefault("discuss_id", "");
        String name = params.getOrDefault("discussdatatag_name", "");
        for (Map<String, String> t : kept) {
            if (t != params && room.equals(t.get("discuss_id")) && name.equalsIgnoreCase(t.get("discussdatatag_name"))) {
                JsonObject o = ok();
                o.addProperty("success", false);
                o.addProperty("message", "Duplicate Tag Name");
                return o;
            }
        }
        Map<String, String> record = new LinkedHashMap<>(params);
        record.remove("session_value");
        kept.add(record);
        JsonObject tag = new JsonObject();
        tag.addProperty("discussdatatag_id", kept.size());
        tag.addProperty("discussdatatag_name", name);
        tag.addProperty("discuss_id", Integer.parseInt(room));
        tag.addProperty("discussdatatag_color", params.getOrDefault("discussdatatag_color", ""));
        JsonArray members = new JsonArray();
        for (JsonElement id : JsonParser.parseString(params.getOrDefault("discussdatatag_users", "[]")).getAsJsonArray()) {
            for (JsonObject u : users) if (u.get("id").getAsInt() == id.getAsInt()) members.add(discussUser(u));
        }
        tag.add("discussdatatag_users", members);
        JsonObject o = ok();
        o.addProperty("success", true);
        o.addProperty("message", "Tag created");
        o.add("result", tag);
        return o;
    }

    /** A page (start, limit) of the rows kept in general_apps_data under the request's key, with their total. */
    private JsonObject generalAppsData(JsonObject user, Map<String, String> params) {
        if (params.containsKey("heatmap") || params.containsKey("layer")) return generalMapsData(params);
        JsonArray rows = where("general_apps_data", "key", params.getOrDefault("key", ""));
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        int end = Math.min(rows.size(), start + Integer.parseInt(params.getOrDefault("limit", "10")));
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) page.add(rows.get(i));
        JsonObject o = result(page);
        o.addProperty("total", rows.size());
        return o;
    }

    /** get_approval_review_asset_data.json: a page (start, limit) of the approval's review_asset_data (data.json
     *  "approval_details", by key), kept to the items whose fields hold one of the filter's chosen values; each
     *  item is "selected" as last posted for it (siteoperatorassetsurvey_id) to asset_save_approval_review.json. */
    private synchronized JsonObject reviewAssetData(JsonObject user, Map<String, String> params) {
        JsonObject kept = first("approval_details", "key", params.getOrDefault("key", ""));
        if (kept == null || !kept.has("review_asset_data")) return error(404, "Unknown approval");
        JsonObject filter = JsonParser.parseString(params.getOrDefault("filter", "{}")).getAsJsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement e : kept.getAsJsonArray("review_asset_data")) {
            boolean shown = true;
            for (String field : filter.keySet()) {
                JsonArray chosen = filter.getAsJsonArray(field);
                if (!chosen.isEmpty() && !chosen.contains(e.getAsJsonObject().get(field))) shown = false;
            }
            if (!shown) continue;
            JsonObject item = e.getAsJsonObject().deepCopy();
            for (Map<String, String> r : posted.getOrDefault("asset_save_approval_review.json", new ArrayList<>())) {
                if (params.get("key").equals(r.get("ticket_id")) && string(item, "id").equals(r.get("siteoperatorassetsurvey_id")))
                    item.addProperty("selected", "1".equals(r.get("review_value")));
            }
            items.add(item);
        }
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", "10"));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + limit); i++) page.add(items.get(i));
        JsonObject props = new JsonObject();
        props.addProperty("start", start);
        props.addProperty("limit", limit);
        props.addProperty("total_data", items.size());
        props.addProperty("total_page", (items.size() + limit - 1) / limit);
        JsonObject answer = new JsonObject();
        answer.add("review_asset_data", page);
        answer.add("page_props", props);
        return result(answer);
    }

    /** Whether the asset is of the physical group ("1") and brand ("3") that the posted structure_filter names, where it names them. */
    private static boolean inFilter(JsonElement asset, String filter) {
        if (filter == null || filter.isEmpty()) return true;
        JsonObject f = JsonParser.parseString(filter).getAsJsonObject();
        return (!f.has("1") || f.get("1").getAsString().equals(string(asset, "assetphysicalgroup_id")))
                && (!f.has("3") || f.get("3").getAsString().equals(string(asset, "brand_id")));
    }

    /** The physical groups (id, code, name) that the kept hierarchy assets carry, once each, whose name holds
     *  "search"; answered as the asset client's list ({"data": [...]} in resultObj). */
    private JsonObject assetPhysicalGroups(JsonObject user, Map<String, String> params) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement a : matching(list("hierarchy_assets"), "assetphysicalgroup_name", params.getOrDefault("search", ""))) {
            JsonObject g = new JsonObject();
            for (String k : new String[] {"assetphysicalgroup_id", "assetphysicalgroup_code", "assetphysicalgroup_name"}) {
                g.addProperty(k, string(a, k));
            }
            groups.putIfAbsent(string(a, "assetphysicalgroup_id"), g);
        }
        JsonArray found = new JsonArray();
        groups.values().forEach(found::add);
        JsonObject data = new JsonObject();
        data.add("data", found);
        // the part browser's first step reads the same groups as id/code/name under "result"
        JsonArray items = new JsonArray();
        for (JsonObject g : groups.values()) {
            JsonObject i = new JsonObject();
            for (String k : new String[] {"id", "code", "name"}) i.add(k, g.get("assetphysicalgroup_" + k));
            items.add(i);
        }
        JsonObject o = resultObj(data);
        o.add("result", items);
        return o;
    }

    /** A picklist: module activitylist answers the activity types of the form's kind (data.json "activity_types" of the
     *  posted fn: name, and for a type that moves an asset to a set site its away site and away site type); the custom fn
     *  getAssetPhysicalGroupByTicketId(2) answers the physical groups (id, name) of the kept hierarchy assets at the site
     *  of the kept ticket, once each; any other picklist answers what was posted to it. */
    private JsonObject picklist(JsonObject user, Map<String, String> params) {
        if ("activitylist".equals(params.get("module"))) return result(where("activity_types", "fn", params.getOrDefault("fn", "")));
        if (!params.getOrDefault("fn", "").startsWith("getAssetPhysicalGroupByTicketId")) {
            return result(new Gson().toJsonTree(posted.get("form_get_picklist.json")));
        }
        JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement a : where("hierarchy_assets", "asset_siteoperator_id", ticket == null ? "" : string(ticket, "siteoperator_id"))) {
            JsonObject g = new JsonObject();
            g.add("assetphysicalgroup_id", a.getAsJsonObject().get("assetphysicalgroup_id"));
            g.add("assetphysicalgroup_name", a.getAsJsonObject().get("assetphysicalgroup_name"));
            groups.putIfAbsent(string(a, "assetphysicalgroup_id"), g);
        }
        JsonArray found = new JsonArray();
        groups.values().forEach(found::add);
        return result(found);
    }

    /** A new barcode of the posted physical group for the kept ticket: "BC-", the group's code and the number of
     *  barcodes kept (four digits), kept as asset_barcodes; answered as a one-string list (SingleStringValue). */
    private synchronized JsonObject generateAssetBarcode(JsonObject user, Map<String, String> params) {
        String ticketId = params.getOrDefault("ticket_id", "");
        JsonObject group = first("hierarchy_assets", "assetphysicalgroup_id", params.getOrDefault("assetphysicalgroup_id", ""));
        if (first("my_tasks", "ticket_id", ticketId) == null || group == null) return error(404, "Unknown ticket or physical group");
        JsonObject kept = new JsonObject();
        kept.addProperty("ticket_id", ticketId);
        kept.add("assetphysicalgroup_id", group.get("assetphysicalgroup_id"));
        kept.addProperty("barcodenumber", String.format("BC-%s%04d", string(group, "assetphysicalgroup_code"), list("asset_barcodes").size() + 1));
        list("asset_barcodes").add(kept);
        JsonArray answer = new JsonArray();
        answer.add(kept.get("barcodenumber"));
        return result(answer);
    }

    /** The brands (id, code, name) of the kept hierarchy assets of the posted physical group, once each, whose
     *  name holds "search"; answered as the asset client's list ({"data": [...]} in resultObj). */
    private JsonObject assetBrands(JsonObject user, Map<String, String> params) {
        Map<String, JsonObject> brands = new LinkedHashMap<>();
        for (JsonElement a : matching(where("hierarchy_assets", "assetphysicalgroup_id", params.getOrDefault("assetphysicalgroup_id", "")),
                "brand_name", params.getOrDefault("search", ""))) {
            JsonObject b = new JsonObject();
            b.addProperty("brand_id", string(a, "brand_id"));
            b.addProperty("brand_code", string(a, "brand_name").toUpperCase());
            b.addProperty("brand_name", string(a, "brand_name"));
            brands.putIfAbsent(string(a, "brand_id"), b);
        }
        JsonArray found = new JsonArray();
        brands.values().forEach(found::add);
        JsonObject data = new JsonObject();
        data.add("data", found);
        return resultObj(data);
    }

    /** The asset form's part step (a "brand_id" posted): the parts (part_*, brand, group and taxonomy fields) of the
     *  kept hierarchy assets of the posted physical group and brand, once each, whose name or code holds "search";
     *  answered as the asset client's list ({"data": [...]} in resultObj). */
    private JsonObject assetParts(Map<String, String> params) {
        Map<String, JsonObject> parts = new LinkedHashMap<>();
        String search = params.getOrDefault("search", "").toLowerCase();
        for (JsonElement a : where("hierarchy_assets", "assetphysicalgroup_id", params.getOrDefault("assetphysicalgroup_id", ""))) {
            if (!string(a, "brand_id").equals(params.get("brand_id"))
                    || !(string(a, "part_name") + " " + string(a, "part_code")).toLowerCase().contains(search)) continue;
            JsonObject p = new JsonObject();
            for (String k : new String[] {"part_id", "part_code", "part_name", "part_detail", "part_neflag", "brand_name", "taxonomy",
                    "assetphysicalgroup_id", "assetphysicalgroup_code", "assetphysicalgroup_name"}) {
                JsonElement v = a.getAsJsonObject().get(k);
                p.add(k, v == null || v.isJsonNull() ? null : new JsonPrimitive(v.getAsString()));
            }
            parts.putIfAbsent(string(a, "part_id"), p);
        }
        JsonArray found = new JsonArray();
        parts.values().forEach(found::add);
        JsonObject data = new JsonObject();
        data.add("data", found);
        return resultObj(data);
    }

    /** The kept parts of the posted physical group whose name or code holds "search". */
    private JsonArray groupParts(Map<String, String> params) {
        JsonArray found = new JsonArray();
        String search = params.getOrDefault("search", "").toLowerCase();
        for (JsonElement p : where("parts", "assetphysicalgroup_id", params.getOrDefault("assetphysicalgroup_id", ""))) {
            if ((string(p, "part_name") + " " + string(p, "part_code")).toLowerCase().contains(search)) found.add(p);
        }
        return found;
    }

    /** A taxonomy level of the group's parts (groupParts): the level after the posted "taxo_number" (the first when
     *  none), of the parts under the picked "taxo_id" of that level, each category once as id/code/name in "result",
     *  with the level's number and whether it is the last (assetcategory5). */
    private JsonObject partTaxonomy(JsonObject user, Map<String, String> params) {
        String number = params.getOrDefault("taxo_number", "");
        int level = number.isEmpty() ? 1 : Integer.parseInt(number) + 1;
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (JsonElement p : groupParts(params)) {
            if (level > 1 && !string(p, "assetcategory" + (level - 1) + "_id").equals(params.getOrDefault("taxo_id", ""))) continue;
            JsonObject c = new JsonObject();
            for (String k : new String[] {"id", "code", "name"}) c.addProperty(k, string(p, "assetcategory" + level + "_" + k));
            categories.putIfAbsent(c.get("id").getAsString(), c);
        }
        JsonArray found = new JsonArray();
        categories.values().forEach(found::add);
        JsonObject o = result(found);
        o.addProperty("taxo_number", level);
        o.addProperty("last_taxo", level == 5);
        return o;
    }

    /** The asset form of a ticket: the ticket's asset config (asset_data_preparation, answered above), its kept
     *  "asset_ticket_config" rows as config_key/config_value, in resultObj; the ticket's asset list. */
    private void assetFormHandlers() {
        // a ticket's assets of a site (the asset form's asset under a ticket): the kept hierarchy assets, as above
        handlers.put("get_hierarchy_asset_list.json", this::hierarchyAssets);
        // the asset form's properties of a part: data.json's "part_properties" rows of the posted part_id, for a kept
        // asset (or a new one, -1)
        handlers.put("assetphysicalgroup_update_form.json", this::partProperties);
    }

    /** A hierarchy ticket's asset check: the filter sheet's tab groups (those of the ticket's kept offline asset data,
     *  else the physical groups of its site's assets, in that order), the asset form's pickers (the ticket's "asset_check_categories",
     *  "asset_ownership_statuses", and the "asset_positions", "hierarchy_groups" and "vendors" whose name holds the
     *  posted keyword), the search's asset added to the ticket and a location edited; lists in resultObj.data. */
    private void assetCheckHandlers() {
        handlers.put("get_asset_tab_group.json", (user, params) -> {
            JsonObject kept = first("offline_asset_data", "ticket_id", params.getOrDefault("ticket_id", ""));
            JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket == null) return error(404, "Unknown ticket " + params.get("ticket_id"));
            JsonObject site = new JsonObject();
            if (kept == null || !kept.has("tab_group")) siteAssets(site, string(ticket, "siteoperator_id"));
            JsonArray groups = new JsonArray();
            for (JsonElement g : kept != null && kept.has("tab_group") ? kept.getAsJsonArray("tab_group") : site.getAsJsonArray("tab_group")) {
                JsonObject group = g.getAsJsonObject().deepCopy();
                group.addProperty("order", groups.size() + 1);
                groups.add(group);
            }
            return listed(groups);
        });
        handlers.put("get_asset_check_category.json", (user, params) -> {
            JsonArray categories = new JsonArray();
            for (JsonElement c : where("asset_check_categories", "ticket_id", params.getOrDefault("ticket_id", ""))) {
                JsonObject category = new JsonObject();
                for (String k : new String[] {"id", "code", "name"}) category.addProperty(k, string(c, k));
                categories.add(category);
            }
            return listed(categories);
        });
        handlers.put("asset_ownershipstatus_list.json", (user, params) -> listed(list("asset_ownership_statuses")));
        handlers.put("asset_position_list.json", (user, params) -> listed(matching(list("asset_positions"), "assetposition_name", params.getOrDefault("keyword", ""))));
        handlers.put("get_hierarchy_group.json", (user, params) -> listed(matching(list("hierarchy_groups"), "hierarchygroup_name", params.getOrDefault("keyword", ""))));
        handlers.put("vendor_list.json", (user, params) -> listed(matching(list("vendors"), "name", params.getOrDefault("search", ""))));
        handlers.put("add_asset_by_id.json", this::addAssetToTicket);
        handlers.put("edit_siteoperatorlocation.json", this::editSiteLocation);
    }

    private static JsonObject listed(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("data", items);
        return resultObj(o);
    }

    /** An asset found by the hierarchy's search added to the ticket (add_asset_by_id): a copy of the kept asset of the
     *  posted id and source kept as the ticket's survey asset at the asset's place, NEW_ASSET in the ticket's summary;
     *  its id answered as the client's CreateAssetResponse list (siteoperatorassetsurvey_id) in resultObj. */
    private synchronized JsonObject addAssetToTicket(JsonObject user, Map<String, String> params) {
        String ticket = params.getOrDefault("ticket_id", "");
        JsonObject asset = null;
        for (JsonElement a : where("hierarchy_assets", "asset_id", params.getOrDefault("id", ""))) {
            if (string(a, "asset_source").equals(params.getOrDefault("source", ""))) asset = a.getAsJsonObject();
        }
        if (asset == null) return error(404, "No asset " + params.get("id"));
        if (first("my_tasks", "ticket_id", ticket) == null) return error(404, "Unknown ticket " + ticket);
        int id = 0;
        for (JsonElement a : list("hierarchy_assets")) id = Math.max(id, a.getAsJsonObject().get("asset_id").getAsInt());
        JsonObject added = asset.deepCopy();
        added.addProperty("asset_id", id + 1);
        added.addProperty("ticket_id", ticket);
        added.addProperty("asset_source", "siteoperatorassetsurvey");
        added.addProperty("total_children", 0);
        JsonArray structure = added.getAsJsonArray("asset_hierarchy_navigation_structure");
        structure.get(structure.size() - 1).getAsJsonObject().addProperty("id", id + 1);
        list("hierarchy_assets").add(added);
        list("asset_ticket_marks").add(mark(ticket, String.valueOf(id + 1), "NEW_ASSET"));
        JsonObject created = new JsonObject();
        created.addProperty("siteoperatorassetsurvey_id", String.valueOf(id + 1));
        JsonArray data = new JsonArray();
        data.add(created);
        return listed(data);
    }

    /** A location edited in the hierarchy's location form (edit_siteoperatorlocation): the kept location takes the
     *  posted name, description, alias, note, type (when known) and coordinates, its name also in the chains of the
     *  locations and assets under it; answered as the client's WrapperResponseType2 in resultObj. */
    private synchronized JsonObject editSiteLocation(JsonObject user, Map<String, String> params) {
        JsonObject location = first("asset_locations", "id", params.getOrDefault("siteoperatorlocations_id", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("success", location != null);
        if (location == null) {
            answer.addProperty("message", "No location " + params.get("siteoperatorlocations_id"));
            return resultObj(answer);
        }
        String name = params.getOrDefault("siteoperatorlocations_name", string(location, "name"));
        location.addProperty("name", name);
        location.addProperty("origin_name", name);
        String[][] fields = {{"siteoperatorlocations_description", "description"}, {"siteoperatorlocations_refname", "locationAlias"},
                {"siteoperatorlocations_note", "note"}};
        for (String[] f : fields) if (params.containsKey(f[0])) location.addProperty(f[1], params.get(f[0]));
        JsonObject type = first("location_types", "siteoperatorlocationtype_id", params.getOrDefault("siteoperatorlocationtype_id", ""));
        if (type != null) {
            location.addProperty("type", string(type, "siteoperatorlocationtype_code"));
            location.addProperty("type_id", type.get("siteoperatorlocationtype_id").getAsInt());
        }
        for (String c : new String[] {"startx", "starty", "startz", "endx", "endy", "endz"}) {
            String v = params.get("siteoperatorlocation_" + c);
            if (v != null && !v.isEmpty()) location.addProperty(c, Integer.parseInt(v));
        }
        for (JsonElement l : list("asset_locations")) renamed(l.getAsJsonObject().getAsJsonArray("location_hierachy_structure"), location, name);
        for (JsonElement a : list("hierarchy_assets")) {
            renamed(a.getAsJsonObject().getAsJsonArray("location_hierarchy_navigation_structure"), location, name);
            if (string(a, "siteoperatorlocations_id").equals(string(location, "id"))) a.getAsJsonObject().addProperty("siteoperatorlocations_name", name);
        }
        answer.addProperty("message", "Location " + name + " saved");
        return resultObj(answer);
    }

    private static void renamed(JsonArray chain, JsonObject location, String name) {
        for (JsonElement step : chain == null ? new JsonArray() : chain) {
            if (string(step, "id").equals(string(location, "id"))) step.getAsJsonObject().addProperty("name", name);
        }
    }

    private synchronized JsonObject assetTicketConfig(JsonObject user, Map<String, String> params) {
        JsonArray config = new JsonArray();
        for (JsonElement e : where("asset_ticket_config", "ticket_id", params.getOrDefault("ticket_id", ""))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("ticket_id");
            config.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("config", config);
        return resultObj(o);
    }

    private synchronized JsonObject partProperties(JsonObject user, Map<String, String> params) {
        String asset = params.getOrDefault("asset_id", "");
        if (!asset.equals("-1") && first("hierarchy_assets", "asset_id", asset) == null) return error(404, "No asset " + asset);
        JsonArray props = new JsonArray();
        for (JsonElement e : where("part_properties", "part_id", params.getOrDefault("part_id", ""))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("part_id");
            props.add(row);
        }
        return resultObj(props);
    }

    /** A maintenance ticket's forms, read by the task form's loader (ListValue.requestFormVersionCheck):
     *  data.json's "maintenance_forms" of the posted ticket_id, as "forms" and as their "structure" (the fields in
     *  "blocks"); a field's "value" is the last one posted for the ticket and form (post_maintenance_result_base.json,
     *  refused for a ticket with no kept form, or a maintenanceform_id not among them: the overview posts its forms in
     *  maintenanceform_data, a task form page one form's field_id/collection_id/field_value rows). */
    private void maintenanceFormHandlers() {
        handlers.put("check_maintenance_form_version.json", this::maintenanceForms);
        handlers.put("sitemaintenance_checkin.json", this::maintenanceCheckIn);
        handlers.put("post_maintenance_result_base.json", (user, params) -> {
            JsonArray forms = where("maintenance_forms", "ticket_id", params.getOrDefault("ticket_id", ""));
            String form = params.get("maintenanceform_id");
            List<Map<String, String>> kept = posted.get("post_maintenance_result_base.json");
            if (forms.isEmpty() || form != null && forms.asList().stream().noneMatch(f -> string(f, "maintenanceform_id").equals(form))) {
                kept.remove(kept.size() - 1);
                return error(404, "No form " + form + " for ticket " + params.getOrDefault("ticket_id", ""));
            }
            return result(new Gson().toJsonTree(kept));
        });
        // A form's photo (field_id, the JPEG in base64 as field_value), refused as above; kept in stored_files as
        // <ticket>_<form>_<field>.jpg (get_image.json gives it back), which the form's read gives as the field's value
        handlers.put("post_maintenance_result_image.json", (user, params) -> {
            JsonArray forms = where("maintenance_forms", "ticket_id", params.getOrDefault("ticket_id", ""));
            String form = params.get("maintenanceform_id");
            List<Map<String, String>> kept = posted.get("post_maintenance_result_image.json");
            if (forms.isEmpty() || form != null && forms.asList().stream().noneMatch(f -> string(f, "maintenanceform_id").equals(form))) {
                kept.remove(kept.size() - 1);
                return error(404, "No form " + form + " for ticket " + params.getOrDefault("ticket_id", ""));
            }
            String name = photoName(kept.get(kept.size() - 1));
            if (!data.has("stored_files")) data.add("stored_files", new JsonObject());
            data.getAsJsonObject("stored_files").addProperty(name, params.getOrDefault("field_value", ""));
            kept.get(kept.size() - 1).remove("field_value");
            return result(new JsonPrimitive(name));
        });
        // Settings' safe delete (deleted_type MAINTENANCE): of the device's tickets in deleted_data ({"ticketId"} each,
        // absent when it keeps none), the user's tickets whose results are kept here, as the ticket_id rows it deletes
        handlers.put("get_safe_delete_list.json", (user, params) -> {
            JsonArray safe = new JsonArray();
            for (JsonElement t : JsonParser.parseString(params.getOrDefault("deleted_data", "[]")).getAsJsonArray()) {
                JsonObject ticket = first("my_tasks", "ticket_id", string(t, "ticketId"));
                if (ticket == null || !string(ticket, "ticket_assignee").equals(user.get("username").getAsString())) continue;
                if (posted.getOrDefault("post_maintenance_result_base.json", new ArrayList<>()).stream()
                        .noneMatch(r -> string(t, "ticketId").equals(r.get("ticket_id")))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("ticket_id", t.getAsJsonObject().get("ticketId").getAsInt());
                safe.add(row);
            }
            return result(safe);
        });
    }

    /** An offline maintenance ticket's check-in, posted before its forms (the check-in's checkintime in seconds, cgi,
     *  rssi): kept on the ticket's my_tasks row ("checkintime") and in its timeline; an unknown ticket is refused. */
    private synchronized JsonObject maintenanceCheckIn(JsonObject user, Map<String, String> params) {
        JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
        if (ticket == null) return error(404, "Unknown ticket");
        if (params.containsKey("checkintime")) ticket.addProperty("checkintime", params.get("checkintime"));
        addTimeline(user, string(ticket, "ticket_id"), string(ticket, "ticket_ticketstatus"), "Checked in");
        JsonObject o = ok();
        o.addProperty("result", true);
        return o;
    }

    /** A ticket's check-out: an asset ticket's site photos (asset_save_site_update.json, picture_name and Base64
     *  picture_data; or its site place, BTS type and properties) and its check-out (save_asset_checkout_data.json: cgi,
     *  rssi, position, note, checkout_photos), kept on the ticket's my_tasks row ("site_photos", "checkouttime") and
     *  the check-out in its timeline; a photo posted again under its name replaces itself; an unknown ticket is refused. */
    private void checkOutHandlers() {
        handlers.put("asset_save_site_update.json", (user, params) -> {
            JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket == null) return error(404, "Unknown ticket");
            if (params.containsKey("picture_name")) {
                if (!ticket.has("site_photos")) ticket.add("site_photos", new JsonArray());
                ticket.getAsJsonArray("site_photos").remove(new JsonPrimitive(params.get("picture_name")));
                ticket.getAsJsonArray("site_photos").add(params.get("picture_name"));
            }
            for (String key : List.of("siteplace_id", "bts_type", "props")) if (params.containsKey(key)) ticket.addProperty(key, params.get(key));
            return result(new JsonPrimitive(true));
        });
        handlers.put("save_asset_checkout_data.json", (user, params) -> {
            JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket == null) return error(404, "Unknown ticket");
            ticket.addProperty("checkouttime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            int photos = ticket.has("site_photos") ? ticket.getAsJsonArray("site_photos").size() : 0;
            addTimeline(user, string(ticket, "ticket_id"), string(ticket, "ticket_ticketstatus"),
                    "Checked out (" + photos + " site photos): " + params.getOrDefault("note", ""));
            return result(new JsonPrimitive(true));
        });
    }

    /** A ticket's status (<subtype>_check_ticket_status.json, WelvoLixUtil.AllowedConfigHandler): result {allowed},
     *  true while the kept ticket is not closed and, with check_submission 1, each of its maintenance forms has been
     *  posted (post_maintenance_result_base.json); else false with the reason as "message". */
    private synchronized JsonObject ticketStatus(JsonObject user, Map<String, String> params) {
        String id = params.getOrDefault("ticket_id", "");
        JsonObject ticket = first("my_tasks", "ticket_id", id);
        String message = null;
        if (ticket == null) message = "Unknown ticket " + id;
        else if ("CLOSED".equals(string(ticket, "ticket_ticketstatus"))) message = string(ticket, "ticket_number") + " is closed";
        else if ("1".equals(params.get("check_submission"))) {
            for (JsonElement form : where("maintenance_forms", "ticket_id", id)) {
                if (posted.getOrDefault("post_maintenance_result_base.json", new ArrayList<>()).stream().noneMatch(r ->
                        id.equals(r.get("ticket_id")) && string(form, "maintenanceform_id").equals(r.get("maintenanceform_id")))) {
                    message = string(form, "maintenanceform_name") + " is not submitted";
                    break;
                }
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("allowed", message == null);
        if (message != null) status.addProperty("message", message);
        return result(status);
    }

    private synchronized JsonObject maintenanceForms(JsonObject user, Map<String, String> params) {
        String ticket = params.getOrDefault("ticket_id", "");
        Map<String, String> values = new LinkedHashMap<>();
        for (Map<String, String> r : posted.getOrDefault("post_maintenance_result_base.json", new ArrayList<>())) {
            if (!ticket.equals(r.get("ticket_id"))) continue;
            for (JsonElement form : JsonParser.parseString(r.get("maintenanceform_data")).getAsJsonArray()) {
                if (form.isJsonObject() && form.getAsJsonObject().has("field_id"))
                    values.put(r.get("maintenanceform_id") + "/" + string(form, "field_id"), string(form, "field_value"));
                if (!form.isJsonObject() || !form.getAsJsonObject().has("maintenanceform_data")) continue;
                for (JsonElement sheet : form.getAsJsonObject().getAsJsonArray("maintenanceform_data")) {
                    for (JsonElement v : sheet.getAsJsonObject().getAsJsonArray("maintenanceform_data")) {
                        if (v.isJsonObject() && v.getAsJsonObject().has("value") && v.getAsJsonObject().get("value").isJsonPrimitive())
                            values.put(string(form, "maintenanceform_id") + "/" + string(v, "field"), string(v, "value"));
                    }
                }
            }
        }
        for (Map<String, String> r : posted.getOrDefault("post_maintenance_result_image.json", new ArrayList<>())) {
            if (ticket.equals(r.get("ticket_id"))) values.put(r.get("maintenanceform_id") + "/" + r.get("field_id"), photoName(r));
        }
        JsonArray forms = new JsonArray();
        for (JsonElement f : where("maintenance_forms", "ticket_id", ticket)) {
            JsonObject form = f.getAsJsonObject().deepCopy();
            for (JsonElement b : form.getAsJsonArray("blocks")) {
                String v = values.get(string(form, "maintenanceform_id") + "/" + string(b, "id"));
                if (v != null) b.getAsJsonObject().addProperty("value", v);
            }
            forms.add(form);
        }
        JsonObject o = ok();
        o.add("forms", forms);
        o.add("structure", forms);
        return o;
    }

    /** The kept name of a form's posted photo: its ticket, form and field. */
    private static String photoName(Map<String, String> posted) {
        return posted.get("ticket_id") + "_" + posted.get("maintenanceform_id") + "_" + posted.get("field_id") + ".jpg";
    }

    /** An action posted to update_approval_action.json for one of an asset's equipment (its child_items, by
     *  assetsurvey_id) is kept on that equipment, as for the assets themselves. */
    private static void markChildItems(JsonObject asset, Map<String, String> action) {
        if (!asset.has("child_items")) return;
        for (JsonElement child : asset.getAsJsonArray("child_items")) {
            if (!string(child, "assetsurvey_id").equals(action.get("assetsurvey_id"))) continue;
            child.getAsJsonObject().addProperty("approval_action_code", action.get("action_type"));
            child.getAsJsonObject().addProperty("rejection_note", action.get("note"));
        }
    }

    /** The asset hierarchy opened for a ticket: an asset marked done or not for the ticket
     *  (check_uncheck_asset_hierarchy, with its children when force_child is "true"), the ticket's summary of
     *  its assets by what was done to them (data.json's "asset_ticket_marks" rows plus the assets posted to
     *  edit_asset_hierarchy under the ticket), the ticket's submit with a note (update_ticket_am_status), and its assets
     *  moved to another location or under another asset (move_asset_hierarchy). */
    private void assetTicketSummaryHandlers() {
        handlers.put("check_uncheck_asset_hierarchy.json", this::markTicketAsset);
        handlers.put("move_asset_hierarchy.json", this::moveTicketAssets);
        handlers.put("summary_asset_list_by_ticket.json", this::ticketAssetSummary);
        handlers.put("update_ticket_am_status.json", this::submitAssetTicket);
        handlers.put("get_summary_by_siteoperatorlocations.json", this::ticketLocationCounts);
    }

    /** The ticket's list page: for each posted location, the site's kept assets at or under it (total_asset),
     *  those marked done (total_asset_valid) and the rest (total_asset_need_valid). */
    private synchronized JsonObject ticketLocationCounts(JsonObject user, Map<String, String> params) {
        JsonObject counts = new JsonObject();
        for (JsonElement location : JsonParser.parseString(params.getOrDefault("siteoperatorlocations_ids", "[]")).getAsJsonArray()) {
            int total = 0;
            int checked = 0;
            for (JsonElement a : where("hierarchy_assets", "asset_siteoperator_id", params.getOrDefault("siteoperator_id", ""))) {
                if (!a.getAsJsonObject().get("location_hierarchy_navigation_structure").toString()
                        .contains("\"id\":" + location.getAsString() + ",")) continue;
                total++;
                if ("true".equals(string(a, "flag_ischecked"))) checked++;
            }
            JsonObject count = new JsonObject();
            count.addProperty("total_asset", total);
            count.addProperty("total_dapot", total);
            count.addProperty("total_asset_valid", checked);
            count.addProperty("total_asset_invalid", 0);
            count.addProperty("total_asset_need_valid", total - checked);
            counts.add(location.getAsString(), count);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", counts);
        return resultObj(answer);
    }

    private synchronized JsonObject markTicketAsset(JsonObject user, Map<String, String> params) {
        String ticket = params.getOrDefault("ticket_id", "");
        String id = params.getOrDefault("asset_id", "");
        boolean checked = "1".equals(params.get("value"));
        JsonObject answer = new JsonObject();
        List<JsonObject> marked = new ArrayList<>();
        for (JsonElement a : list("hierarchy_assets")) {
            boolean child = "true".equals(params.get("force_child")) && !string(a, "asset_id").equals(id)
                    && a.getAsJsonObject().get("asset_hierarchy_navigation_structure").toString().contains("\"id\":" + id + ",");
            if (string(a, "asset_id").equals(id) || child) marked.add(a.getAsJsonObject());
        }
        if (marked.isEmpty()) {
            answer.addProperty("success", false);
            answer.addProperty("message", "No asset " + id);
            return resultObj(answer);
        }
        for (JsonObject a : marked) {
            a.addProperty("flag_ischecked", checked);
            list("asset_ticket_marks").remove(mark(ticket, string(a, "asset_id"), "ASSET_CHECKED"));
            if (checked) list("asset_ticket_marks").add(mark(ticket, string(a, "asset_id"), "ASSET_CHECKED"));
        }
        answer.addProperty("success", true);
        answer.addProperty("message", marked.size() + (checked ? " assets marked" : " assets unmarked"));
        return resultObj(answer);
    }

    /** Each asset posted in asset_datas (by asset_id and asset_source) is kept at the posted location_id, under the
     *  posted parent_id (else at the location's top), and shows moved and among the ticket's moved assets; its children
     *  go with it when location_with_child is "true", else they stay where they are, under its former parent. Refused
     *  for an asset, parent or location not kept, or a parent inside a moved asset. Answered as the client's
     *  MoveAssetResponse list (action, message) in resultObj. */
    private synchronized JsonObject moveTicketAssets(JsonObject user, Map<String, String> params) {
        JsonObject parent = params.containsKey("parent_id") ? first("hierarchy_assets", "asset_id", params.get("parent_id")) : null;
        JsonObject location = first("asset_locations", "id", params.getOrDefault("location_id",
                parent == null ? "" : string(parent, "siteoperatorlocations_id")));
        String refused = params.containsKey("parent_id") && parent == null ? "No parent asset " + params.get("parent_id")
                : location == null ? "No location " + params.get("location_id") : null;
        List<JsonObject> assets = new ArrayList<>();
        for (JsonElement d : JsonParser.parseString(params.getOrDefault("asset_datas", "[]")).getAsJsonArray()) {
            JsonObject asset = null;
            for (JsonElement a : where("hierarchy_assets", "asset_id", string(d, "asset_id"))) {
                if (string(a, "asset_source").equals(string(d, "asset_source"))) asset = a.getAsJsonObject();
            }
            if (asset == null) refused = "No asset " + string(d, "asset_id");
            else if (parent != null && parent.get("asset_hierarchy_navigation_structure").toString().contains("\"id\":" + string(asset, "asset_id") + ","))
                refused = "Asset " + string(asset, "barcode_number") + " cannot go under itself";
            assets.add(asset);
        }
        JsonObject answer = new JsonObject();
        JsonArray data = new JsonArray();
        answer.addProperty("success", refused == null);
        answer.add("data", data);
        if (refused != null) {
            data.add(moveResult("REFUSED", refused));
            return resultObj(answer);
        }
        boolean withChildren = "true".equals(params.get("location_with_child"));
        for (JsonObject asset : assets) {
            String id = string(asset, "asset_id");
            JsonObject former = first("hierarchy_assets", "asset_id", string(asset, "parent_id"));
            JsonArray before = asset.getAsJsonArray("asset_hierarchy_navigation_structure");
            JsonArray after = parent == null ? new JsonArray() : parent.getAsJsonArray("asset_hierarchy_navigation_structure").deepCopy();
            after.add(before.get(before.size() - 1));
            for (JsonElement e : list("hierarchy_assets")) {
                JsonObject child = e.getAsJsonObject();
                JsonArray chain = child.getAsJsonArray("asset_hierarchy_navigation_structure");
                if (child == asset || !chain.toString().contains("\"id\":" + id + ",")) continue;
                JsonArray kept = withChildren ? after.deepCopy() : former == null ? new JsonArray()
                        : former.getAsJsonArray("asset_hierarchy_navigation_structure").deepCopy();
                for (int i = before.size(); i < chain.size(); i++) kept.add(chain.get(i));
                child.add("asset_hierarchy_navigation_structure", kept);
                if (withChildren) placeAt(child, location);
                else if (string(child, "parent_id").equals(id)) {
                    child.add("parent_id", former == null ? null : former.get("asset_id"));
                    if (former != null) former.addProperty("total_children", former.get("total_children").getAsInt() + 1);
                }
            }
            if (!withChildren) asset.addProperty("total_children", 0);
            if (former != null) former.addProperty("total_children", former.get("total_children").getAsInt() - 1);
            if (parent != null) parent.addProperty("total_children", parent.get("total_children").getAsInt() + 1);
            asset.add("parent_id", parent == null ? null : parent.get("asset_id"));
            asset.add("asset_hierarchy_navigation_structure", after);
            placeAt(asset, location);
            asset.addProperty("asset_moved", true);
            String ticket = params.getOrDefault("ticket_id", "");
            if (!list("asset_ticket_marks").contains(mark(ticket, id, "ASSET_MOVED"))) list("asset_ticket_marks").add(mark(ticket, id, "ASSET_MOVED"));
            data.add(moveResult("MOVED", string(asset, "barcode_number") + " moved to " + string(location, "name")));
        }
        return resultObj(answer);
    }

    private static void placeAt(JsonObject asset, JsonObject location) {
        asset.add("siteoperatorlocations_id", location.get("id"));
        asset.add("siteoperatorlocations_siteoperatorlocationtype", location.get("type_id"));
        asset.add("siteoperatorlocations_name", location.get("name"));
        asset.add("location_hierarchy_navigation_structure", location.get("location_hierachy_structure").deepCopy());
    }

    private static JsonObject moveResult(String action, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject mark(String ticket, String asset, String code) {
        JsonObject m = new JsonObject();
        m.addProperty("ticket_id", ticket);
        m.addProperty("asset_id", asset);
        m.addProperty("code", code);
        return m;
    }

    private synchronized JsonObject ticketAssetSummary(JsonObject user, Map<String, String> params) {
        String ticket = params.getOrDefault("ticket_id", "");
        Map<String, JsonArray> ids = new LinkedHashMap<>();
        Map<String, String> names = Map.of("NEW_ASSET", "New assets", "ASSET_CHECKED", "Checked", "ASSET_MOVED", "Moved",
                "ASSET_EDITED", "Edited");
        for (String code : List.of("NEW_ASSET", "ASSET_CHECKED", "ASSET_MOVED", "ASSET_EDITED")) ids.put(code, new JsonArray());
        for (JsonElement m : where("asset_ticket_marks", "ticket_id", ticket)) {
            JsonArray group = ids.get(string(m, "code"));
            if (group != null && !group.contains(m.getAsJsonObject().get("asset_id"))) group.add(string(m, "asset_id"));
        }
        for (Map<String, String> edit : posted.getOrDefault("edit_asset_hierarchy.json", new ArrayList<>())) {
            JsonPrimitive asset = new JsonPrimitive(edit.getOrDefault("asset_id", ""));
            if (ticket.equals(edit.get("ticket_id")) && !ids.get("ASSET_EDITED").contains(asset)) ids.get("ASSET_EDITED").add(asset);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> group : ids.entrySet()) {
            if (group.getValue().isEmpty()) continue;
            JsonObject summary = new JsonObject();
            summary.addProperty("id", data.size() + 1);
            summary.addProperty("code", group.getKey());
            summary.addProperty("name", names.get(group.getKey()));
            summary.add("ids", group.getValue());
            data.add(summary);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return resultObj(answer);
    }

    /** The ticket (in my_tasks, or a hierarchy ticket with asset_ticket_config) is submitted: one in my_tasks becomes
     *  SUBMITTED; the note is a timeline entry; an unknown ticket is refused. */
    private synchronized JsonObject submitAssetTicket(JsonObject user, Map<String, String> params) {
        String id = params.getOrDefault("ticket_id", "");
        JsonObject ticket = first("my_tasks", "ticket_id", id);
        boolean known = ticket != null || first("asset_ticket_config", "ticket_id", id) != null;
        JsonObject answer = new JsonObject();
        answer.addProperty("success", known);
        answer.addProperty("message", known ? "Ticket " + id + " submitted" : "Unknown ticket " + id);
        if (!known) return resultObj(answer);
        if (ticket != null) ticket.addProperty("ticket_ticketstatus", "SUBMITTED");
        addTimeline(user, id, "SUBMITTED", params.getOrDefault("note", ""));
        return resultObj(answer);
    }

    /** The maps app (GeneralPurposeMapsActivity) on get_general_apps_data.json: with "layer", the places of that
     *  layer (data.json "map_sites") whose title or subtitle holds "keyword"; else the map page of the layer named
     *  by "key" ("map_layers"; another key, such as the app's own, gives the first layer): its places as
     *  heatmap_markers, counts as summary, a header, and every layer as the options. */
    private JsonObject generalMapsData(Map<String, String> params) {
        if (params.containsKey("layer")) {
            String keyword = params.getOrDefault("keyword", "").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement site : where("map_sites", "layer", params.get("layer"))) {
                JsonObject info = site.getAsJsonObject().getAsJsonObject("data");
                if ((string(info, "title") + " " + string(info, "subtitle")).toLowerCase().contains(keyword)) found.add(site);
            }
            return result(found);
        }
        JsonObject layer = first("map_layers", "key", params.getOrDefault("key", ""));
        if (layer == null) layer = list("map_layers").get(0).getAsJsonObject();
        JsonArray sites = where("map_sites", "layer", string(layer, "key"));
        JsonArray summary = new JsonArray();
        JsonObject count = new JsonObject();
        count.addProperty("key", "Sites");
        count.addProperty("value", String.valueOf(sites.size()));
        summary.add(count);
        java.util.Set<String> areas = new java.util.TreeSet<>();
        for (JsonElement site : sites) areas.add(string(site.getAsJsonObject().get("data"), "subtitle"));
        JsonObject areaCount = new JsonObject();
        areaCount.addProperty("key", "Areas");
        areaCount.addProperty("value", String.valueOf(areas.size()));
        summary.add(areaCount);
        JsonObject header = new JsonObject();
        header.addProperty("main_info", string(layer, "value"));
        header.addProperty("sub_info", sites.size() + " sites in " + String.join(", ", areas));
        JsonObject page = new JsonObject();
        page.add("heatmap_markers", sites);
        page.add("summary", summary);
        page.add("general_info", header);
        page.add("options", list("map_layers"));
        return result(page);
    }

    /** An asset ticket's "remove offline" (OfflineModeUtils.returnBarcodes, then onBarcodesReturned): the unused
     *  barcodes posted come back as "removed"; the offline flag of a known ticket is cleared. */
    private void offlineRemovalHandlers() {
        handlers.put("return_barcode.json", (user, params) -> {
            JsonObject o = ok();
            o.addProperty("result", true);
            o.add("removed", JsonParser.parseString(params.getOrDefault("barcodes", "[]")));
            return o;
        });
        handlers.put("remove_offline_flag.json", (user, params) -> {
            JsonObject o = ok();
            o.addProperty("result", first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", "")) != null);
            return o;
        });
    }

    /** The account's registration codes, the home's approval notice, the command center's insights, the clock-in
     *  history, TPAS's scanned permit, the event page, System Info, the generic forms, the contract dashboard's lists and
     *  the resource center's workscopes, each in the shape its parser reads. */
    private void readableAnswerHandlers() {
        handlers.put("get_userregistration_keylist.json", (user, params) -> result(where("registration_codes", "username",
                user.get("username").getAsString())));
        handlers.put("whatsapp_bot_countnewapproval.json", this::newApprovals);
        handlers.put("get_siteoperatorinsight_data.json", this::siteInsights);
        handlers.put("dispatch_options.json", (user, params) -> result(list("dispatch_options")));
        handlers.put("insight_redispatch.json", this::redispatch);
        // The command center's own dispatch: one insight a request, kept as a re-dispatch is
        handlers.put("insight_dispatch.json", this::redispatch);
        // Ticket dispatch (TS FMS): the urgencies (the first is an insight's default); its ticket types are the technical support pick list's
        handlers.put("urgency2.json", (user, params) -> result(list("ts_urgencies")));
        handlers.put("event_schedule_history.json", this::clockInHistory);
        // TPAS asks get_general_apps_data for the permit a scanned code names and for its key's PICs, code and request;
        // other keys are the app's rows
        handlers.put("get_general_apps_data.json", (user, params) -> "get_permit_info_from_barcode".equals(params.get("key"))
                ? permitOfCode(params) : params.getOrDefault("key", "").matches("get_pic_worker|send_permit_verification_code|submit_key_request|key_return|take_key_back")
                ? permitKey(user, params) : generalAppsData(user, params));
        handlers.put("common_event_data.json", this::eventPage);
        handlers.put("summary_dumper.json", this::dataCaptures);
        handlers.put("form_get_configs.json", (user, params) -> {
            JsonArray configs = new JsonArray();
            for (JsonElement f : list("generic_forms")) {
                JsonObject config = f.getAsJsonObject().deepCopy();
                config.remove("blocks");
                configs.add(config);
            }
            return result(configs);
        });
        handlers.put("form_get_structure.json", this::formStructure);
        handlers.put("form_upload_base.json", this::formUpload);
        handlers.put("form_get_autofilldata.json", this::formLastValues);
        // The contract dashboard's lists, each in the keys its screen reads
        handlers.put("etsa_get_contract_list.json", (user, params) -> counted("count", "result",
                yearRows("etsa_contracts", params, null, "contract_number", "contract_name")));
        handlers.put("etsa_get_pr_list.json", (user, params) -> counted("total", "data", yearRows("etsa_purchase_requisitions",
                params, "purchaserequisition_date", "purchaserequisition_number", "purchaserequisition_name")));
        handlers.put("etsa_get_po_list.json", this::purchaseOrders);
        // A purchase order's KPIs and pre-invoices (by boq_id), its detail with approvers and its BOQ's items, a KPI's detail items
        handlers.put("etsa_get_kpi_list.json", (user, params) -> counted("total", "result", boqKpis(params, "kpiindex_id")));
        handlers.put("etsa_get_preinvoice_list.json", (user, params) -> result(boqKpis(params, "bapp_id")));
        handlers.put("etsa_get_po_detail.json", (user, params) -> {
            JsonObject po = first("etsa_purchase_orders", "purchaseorder_id", params.getOrDefault("purchaseorder_id", ""));
            if (po == null) return error(404, "No purchase order " + params.get("purchaseorder_id"));
            JsonObject o = ok(), approvers = new JsonObject();
            o.add("purchaseorder", po);
            approvers.add("result", where("etsa_po_approvers", "purchaseorder_id", string(po, "purchaseorder_id")));
            o.add("purchaseorder_approver", approvers);
            o.add("boq_detail", where("etsa_boq_details", "boq_id", string(po, "boq_id")));
            return o;
        });
        handlers.put("etsa_get_kpi_detail.json", (user, params) -> {
            JsonObject o = result(where("etsa_kpi_details", "kpiindex_id", params.getOrDefault("kpiindex_id", "")));
            o.add("sitearea", list("site_areas"));
            return o;
        });
        handlers.put("etsa_get_kpi_item_list.json", (user, params) -> result(where("etsa_kpi_items", "bapp_id", params.getOrDefault("bapp_id", ""))));
        handlers.put("etsa_get_assessment_list.json", (user, params) -> {
            JsonArray found = new JsonArray();
            for (JsonElement a : yearRows("etsa_assessments", params, "boq_createdtime", "purchaseorder_number", "kpiindex_label")) {
                if (string(a, "assessment_type").equals(params.get("assessment_type"))) found.add(a);
            }
            return counted("total", "result", found);
        });
        // The contract documents' task history (data.json's "etsa_kpi_histories" of a document's code and id, oldest
        // first, answered newest first); a pre-invoice's activation and a KPI assessment's approval, each noted there
        handlers.put("etsa_get_history_kpi.json", (user, params) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement h : where("etsa_kpi_histories", "id", params.getOrDefault("id", ""))) {
                if (string(h, "code").equals(params.get("code"))) rows.add(h);
            }
            JsonArray newest = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) newest.add(rows.get(i));
            return result(newest);
        });
        handlers.put("etsa_activated_preinvoice.json", this::activatePreInvoices);
        handlers.put("etsa_approve_kpi.json", this::approveKpi);
        // The resource center's filter also lists the workscopes its dashboard counts by
        handlers.put("get_maintenance_dashboard_picklist.json", (user, params) -> {
            JsonObject o = maintenancePicklist(user, params);
            JsonArray workscopes = new JsonArray();
            for (JsonElement w : list("maintenance_workscopes")) workscopes.add(idValue(string(w, "id"), string(w, "name")));
            o.getAsJsonObject("result").add("workscope", workscopes);
            return o;
        });
    }

    /** whatsapp_bot_generate_code.json (the sign-in's forgot-password asks it before any session): a new code for the
     *  posted phone, of the 4 digits the app's OTP dialog takes, kept as posted (whatsapp_bot_number_status reads it),
     *  with the bot's number to send it to. */
    private synchronized JsonObject whatsAppBotCode(Map<String, String> params) {
        Map<String, String> record = new LinkedHashMap<>(params);
        record.remove("session_value");
        record.remove("sec");
        record.put("generated_code", String.format("%04d", random.nextInt(10000)));
        posted.computeIfAbsent("whatsapp_bot_generate_code.json", k -> new ArrayList<>()).add(record);
        JsonObject code = new JsonObject();
        code.add("botNumber", data.getAsJsonObject("whatsapp_bot").get("bot_number"));
        code.addProperty("generatedCode", record.get("generated_code"));
        return result(code);
    }

    /** The user's approval requests (scope userrequest) not announced to the user before, now announced; a null
     *  result when there is none. */
    private synchronized JsonObject newApprovals(JsonObject user, Map<String, String> params) {
        int fresh = 0;
        for (JsonElement e : where("approval_items", "scope", "userrequest")) {
            JsonObject seen = new JsonObject();
            seen.add("username", user.get("username"));
            seen.add("key", e.getAsJsonObject().get("key"));
            if (list("announced_approvals").contains(seen)) continue;
            list("announced_approvals").add(seen);
            fresh++;
        }
        if (fresh == 0) return result(com.google.gson.JsonNull.INSTANCE);
        JsonObject notice = new JsonObject();
        notice.addProperty("count", fresh);
        notice.addProperty("message", "You have <b>" + fresh + "</b> new approval request" + (fresh == 1 ? "" : "s"));
        return result(notice);
    }

    /** A (re-)dispatch ("form-data": a dispatch per insight, to BPS or TS FMS as dispatch_to says, else as its subtype's
     *  dispatch option): each of a kept insight (site_insights) with its fields filled is kept (insight_dispatches) and
     *  answered dispatched, any other failed. */
    private synchronized JsonObject redispatch(JsonObject user, Map<String, String> params) {
        JsonArray dispatched = new JsonArray(), failed = new JsonArray();
        for (JsonElement e : JsonParser.parseString(params.getOrDefault("form-data", "[]")).getAsJsonArray()) {
            JsonObject dispatch = e.getAsJsonObject(), insight = null;
            for (JsonElement g : list("site_insights")) {
                for (JsonElement i : g.getAsJsonObject().getAsJsonArray("insight_data")) {
                    if (string(i, "siteoperatorinsight_id").equals(string(dispatch, "siteoperatorinsight_id"))) insight = i.getAsJsonObject();
                }
            }
            String missing = null;
            JsonObject option = first("dispatch_options", "subtype_id", string(dispatch, "subtype_id"));
            boolean bps = string(dispatch, "dispatch_to").isEmpty() ? option != null && "BPS".equals(string(option, "subtype_code"))
                    : "BPS".equals(string(dispatch, "dispatch_to"));
            for (String f : bps ? new String[]{"mbptaskpriority", "mbp_id"}
                    : new String[]{"ticketurgency", "type", "activity_name", "activity_explanation"}) {
                if (string(dispatch, f).isEmpty() || string(dispatch, f).equals("0")) missing = f;
            }
            JsonObject status = new JsonObject();
            status.add("siteoperatorinsight_id", dispatch.get("siteoperatorinsight_id"));
            status.addProperty("siteoperatorinsightstatus_name", insight == null ? "" : string(insight, "siteoperatorinsightstatus_name"));
            status.addProperty("siteoperator_name", string(dispatch, "siteoperator_name"));
            status.addProperty("success", insight != null && missing == null);
            status.addProperty("message", insight == null ? "No such insight" : missing != null ? missing + " is empty" : "Dispatched");
            if (insight == null || missing != null) {
                failed.add(status);
                continue;
            }
            dispatch.addProperty("username", user.get("username").getAsString());
            list("insight_dispatches").add(dispatch);
            dispatched.add(status);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", failed.isEmpty());
        o.addProperty("message", dispatched.size() + " dispatched, " + failed.size() + " failed");
        o.add("failed", failed);
        o.addProperty("dispatched", dispatched.size());
        o.add("success_dispatch", dispatched);
        return result(o);
    }

    /** The command center's insight groups (site_insights) holding insights of the month and year asked whose status
     *  id is in "status" ("[1, 2]"; none: any), with only those insights; a page ("start", "limit") and the total.
     *  Where the user has picked site areas (clusterareasave), only the groups of sites in them or in areas below them. */
    private JsonObject siteInsights(JsonObject user, Map<String, String> params) {
        String statuses = params.getOrDefault("status", "[]").replaceAll("[\\[\\] ]", "");
        List<String> wanted = statuses.isEmpty() ? new ArrayList<>() : List.of(statuses.split(","));
        JsonArray groups = new JsonArray(), picked = pickedAreas(user);
        for (JsonElement g : list("site_insights")) {
            if (!picked.isEmpty() && !inPickedArea(string(g, "sitearea_name"), picked)) continue;
            JsonArray shown = new JsonArray();
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("insight_data")) {
                java.time.ZonedDateTime created = java.time.Instant.ofEpochSecond(i.getAsJsonObject()
                        .get("insight_livetime_created").getAsLong()).atZone(java.time.ZoneOffset.UTC);
                if (String.valueOf(created.getMonthValue()).equals(params.get("month")) && String.valueOf(created.getYear()).equals(params.get("year"))
                        && (wanted.isEmpty() || wanted.contains(string(i, "siteoperatorinsightstatus_id")))) shown.add(i);
            }
            if (shown.isEmpty()) continue;
            JsonObject group = g.getAsJsonObject().deepCopy();
            group.add("insight_data", shown);
            groups.add(group);
        }
        return result(page(groups, null, params));
    }

    /** The user's clock-ins in the (event) app, newest first, each as its schedule with the clock-in's place and time:
     *  the past ones (clock_in_history) and those made since (clock_ins, joined to event_schedules). */
    private synchronized JsonObject clockInHistory(JsonObject user, Map<String, String> params) {
        String appId = params.getOrDefault("application_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement h : where("clock_in_history", "username", user.get("username").getAsString())) {
            if (string(h, "application_id").equals(appId)) rows.add(h.getAsJsonObject());
        }
        for (JsonElement c : where("clock_ins", "username", user.get("username").getAsString())) {
            JsonObject schedule = first("event_schedules", "siteareauserschedule_id", string(c, "schedule_id"));
            if (schedule == null || !string(schedule, "application_id").equals(appId)) continue;
            JsonObject row = schedule.deepCopy();
            row.addProperty("siteareauserschedule_clockedin", !c.getAsJsonObject().has("clockout_time"));
            row.add("siteareauserschedule_clockins_clockinlat", c.getAsJsonObject().get("lat"));
            row.add("siteareauserschedule_clockins_clockinlong", c.getAsJsonObject().get("long"));
            row.add("siteareauserschedule_clockins_clockintime", c.getAsJsonObject().get("clockin_time"));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.get("siteareauserschedule_clockins_clockintime").getAsLong(),
                a.get("siteareauserschedule_clockins_clockintime").getAsLong()));
        JsonObject history = eventSchedule(user, params).getAsJsonObject("result");
        JsonArray schedules = new JsonArray();
        rows.forEach(schedules::add);
        history.add("app_schedule", schedules);
        return result(history);
    }

    /** TPAS's scanned code ("qr_code"): the kept permit (tpas_permits) of that number. */
    private JsonObject permitOfCode(Map<String, String> params) {
        JsonObject permit = first("tpas_permits", "permit_number", params.getOrDefault("qr_code", ""));
        return permit == null ? error(404, "No permit for code " + params.get("qr_code")) : result(permit);
    }

    /** TPAS's key of a kept permit (tpas_permits by permit_number): its PICs ("pic"); a verification code for one of
     *  them, kept (tpas_key_codes) and printed, as the SMS to the PIC's no_hp would carry it; a key request with the PIC's
     *  last code, kept (tpas_key_requests), after which the permit's key is taken (take_key false); a key return or
     *  take-again, kept (tpas_key_returns): the key is back (status KEY RETURNED) or, taken again, to be taken (take_key
     *  true, status APPROVED as a permit whose key is to be taken). */
    private synchronized JsonObject permitKey(JsonObject user, Map<String, String> params) {
        String number = params.getOrDefault("permit_number", ""), picId = params.getOrDefault("pic_id", "");
        JsonObject permit = first("tpas_permits", "permit_number", number);
        if (permit == null) return error(404, "No permit " + number);
        if (params.get("key").equals("get_pic_worker")) return result(permit.get("pic"));
        if (params.get("key").matches("key_return|take_key_back")) {
            JsonObject kept = new JsonObject();
            kept.addProperty("permit_number", number);
            kept.addProperty("key", params.get("key"));
            kept.addProperty("username", user.get("username").getAsString());
            kept.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            list("tpas_key_returns").add(kept);
            boolean again = params.get("key").equals("take_key_back");
            permit.addProperty("take_key", again);
            permit.addProperty("status", again ? "APPROVED" : "KEY RETURNED");
            return result(kept);
        }
        JsonObject pic = null;
        for (JsonElement p : permit.getAsJsonArray("pic")) if (string(p, "id").equals(picId)) pic = p.getAsJsonObject();
        if (pic == null) return error(404, "No PIC " + picId + " on permit " + number);
        JsonObject kept = new JsonObject();
        kept.addProperty("permit_number", number);
        kept.addProperty("pic_id", picId);
        if (params.get("key").equals("send_permit_verification_code")) {
            JsonObject sent = kept.deepCopy();
            kept.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            list("tpas_key_codes").add(kept);
            System.out.println("[backend] TPAS code for " + string(pic, "no_hp") + ": " + string(kept, "code"));
            return result(sent);
        }
        String code = null;
        for (JsonElement c : list("tpas_key_codes")) {
            if (string(c, "permit_number").equals(number) && string(c, "pic_id").equals(picId)) code = string(c, "code");
        }
        if (code == null || !code.equals(params.get("code"))) return error(3, "Invalid verification code");
        kept.addProperty("username", user.get("username").getAsString());
        kept.addProperty("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        list("tpas_key_requests").add(kept);
        permit.addProperty("take_key", false);
        return result(kept);
    }

    /** The event page of the application: its kept page (event_pages) with the app's id, name and package (apps) and
     *  the event's start and end (the user's schedules, as event_schedule_data answers them). */
    private JsonObject eventPage(JsonObject user, Map<String, String> params) {
        String appId = params.getOrDefault("application_id", "");
        JsonObject kept = first("event_pages", "application_id", appId);
        JsonObject app = first("apps", "app_id", appId);
        if (kept == null || app == null) return error(404, "No event page for application " + appId);
        JsonObject page = kept.deepCopy();
        page.remove("application_id");
        for (String key : new String[]{"app_id", "app_name", "app_package"}) page.add(key, app.get(key));
        JsonObject schedule = eventSchedule(user, params).getAsJsonObject("result");
        page.add("app_eventstart", schedule.get("app_eventstart"));
        page.add("app_eventend", schedule.get("app_eventend"));
        return result(page);
    }

    /** System Info's captures (data_captures) by source (CM_BASE: the dumper, FM: the server): SUCCEEDED when the last
     *  good capture ("time") is later than the last failed check ("last_check"), else FAILED; diff = seconds since the
     *  last good capture. Answered at the top level, where SystemInfo reads data_capture. */
    private JsonObject dataCaptures(JsonObject user, Map<String, String> params) {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonObject capture = new JsonObject();
        for (String source : new String[]{"CM_BASE", "FM"}) {
            JsonObject lists = new JsonObject();
            lists.add("SUCCEEDED", new JsonArray());
            lists.add("FAILED", new JsonArray());
            capture.add(source, lists);
        }
        for (JsonElement e : list("data_captures")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String source = string(item, "source");
            item.remove("source");
            long good = java.time.LocalDateTime.parse(string(item, "time"), format).toEpochSecond(java.time.ZoneOffset.UTC);
            item.addProperty("diff", System.currentTimeMillis() / 1000 - good);
            boolean succeeded = string(item, "time").compareTo(string(item, "last_check")) > 0;
            capture.getAsJsonObject(source).getAsJsonArray(succeeded ? "SUCCEEDED" : "FAILED").add(item);
        }
        JsonObject o = ok();
        o.add("data_capture", capture);
        return o;
    }

    /** A generic form's structure (its kept blocks) by "form_id", at the top level where FormStructureLoader reads it;
     *  a request naming no form (the maintenance form's, by ticket) is answered with what was posted, as before. */
    private JsonObject formStructure(JsonObject user, Map<String, String> params) {
        if (!params.containsKey("form_id")) return result(new Gson().toJsonTree(posted.get("form_get_structure.json")));
        JsonObject form = first("generic_forms", "form_id", params.get("form_id"));
        if (form == null) return error(404, "No form " + params.get("form_id"));
        JsonObject structure = new JsonObject();
        structure.add("blocks", form.get("blocks"));
        JsonObject o = ok();
        o.add("structure", structure);
        return o;
    }

    /** A generic form's submit (kept as posted): each posted form answered with the number of its upload and its
     *  form_id and form_hash, where FormActivity reads them before it asks form_confirm_finish; a working permit
     *  form for a My Task ticket without a permit requests one (requestPermit). */
    private synchronized JsonObject formUpload(JsonObject user, Map<String, String> params) {
        JsonArray forms;
        try {
            forms = JsonParser.parseString(params.getOrDefault("form_data", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(4, "form_data is not a JSON array");
        }
        JsonArray uploads = new JsonArray();
        for (JsonElement f : forms) {
            JsonObject form = first("generic_forms", "form_id", string(f, "form_id"));
            JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (form != null && string(form, "form_workscope").equals("WORKINGPERMIT") && ticket != null && !ticket.has("workingpermit_id")) {
                requestPermit(user, ticket, params.getOrDefault("workscope", ""));
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("id", posted.get("form_upload_base.json").size());
            upload.add("form_id", f.getAsJsonObject().get("form_id"));
            upload.add("form_hash", f.getAsJsonObject().getAsJsonArray("form_data").get(0).getAsJsonObject().get("form_hash"));
            uploads.add(upload);
        }
        JsonObject o = result(uploads);
        o.addProperty("success", true);
        return o;
    }

    /** A generic form's values as last sent for a ticket (the posted "id") to form_upload_base: each field id to its
     *  value, a collection's id to {collectionid: {field id: value}}, as FormManager fills the form from them; none
     *  (an empty object) when that ticket's form was never sent. */
    private synchronized JsonObject formLastValues(JsonObject user, Map<String, String> params) {
        JsonObject values = new JsonObject();
        for (Map<String, String> r : posted.getOrDefault("form_upload_base.json", new ArrayList<>())) {
            if (!r.getOrDefault("ticket_id", "").equals(params.get("id"))) continue;
            JsonArray forms;
            try {
                forms = JsonParser.parseString(r.getOrDefault("form_data", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                continue;
            }
            for (JsonElement f : forms) {
                if (!string(f, "form_id").equals(params.get("form_id"))) continue;
                values = new JsonObject();
                for (JsonElement field : f.getAsJsonObject().getAsJsonArray("form_data").get(0).getAsJsonObject().getAsJsonArray("form_data")) {
                    if (!field.isJsonObject() || !field.getAsJsonObject().has("field")) continue;
                    JsonElement value = field.getAsJsonObject().get("value");
                    if (value.isJsonArray()) {
                        JsonObject collections = new JsonObject();
                        for (JsonElement c : value.getAsJsonArray()) {
                            JsonObject entry = new JsonObject();
                            for (JsonElement v : c.getAsJsonObject().getAsJsonArray("value")) entry.add(string(v, "field"), v.getAsJsonObject().get("value"));
                            collections.add(string(c, "collectionid"), entry);
                        }
                        value = collections;
                    }
                    values.add(string(field, "field"), value);
                }
            }
        }
        return result(values);
    }

    /** The kept rows whose named fields hold "search" (any case) and, when a year is asked and a date field named, whose
     *  date is of that year. */
    private JsonArray yearRows(String key, Map<String, String> params, String dateField, String... fields) {
        String search = params.getOrDefault("search", "").toLowerCase();
        String year = params.getOrDefault("year", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : list(key)) {
            boolean match = false;
            for (String f : fields) match |= string(e, f).toLowerCase().contains(search);
            if (match && (dateField == null || year.isEmpty() || string(e, dateField).startsWith(year))) found.add(e);
        }
        return found;
    }

    /** The contract dashboard's purchase orders: of the year asked (type ""), or those with KPI index counts (type KPI)
     *  or pre-invoice counts (type BAPP), whose number or name holds the search. */
    private JsonObject purchaseOrders(JsonObject user, Map<String, String> params) {
        String type = params.getOrDefault("type", "");
        String prefix = type.equals("KPI") ? "kpiindexstatus_" : type.equals("BAPP") ? "bappstatus_" : null;
        JsonArray found = new JsonArray();
        for (JsonElement po : yearRows("etsa_purchase_orders", params, "purchaseorder_date", "purchaseorder_number", "purchaseorder_name")) {
            if (prefix == null || po.getAsJsonObject().keySet().stream().anyMatch(k -> k.startsWith(prefix))) found.add(po);
        }
        return counted("total", "data", found);
    }

    /** Notes a contract document's step in its task history (etsa_kpi_histories), by the user. */
    private synchronized void contractHistory(JsonObject user, String code, String id, String status, String statusName, String text) {
        JsonObject h = new JsonObject();
        h.addProperty("code", code);
        h.addProperty("id", id);
        h.addProperty("date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        h.addProperty("time", String.valueOf(java.time.Instant.now().getEpochSecond()));
        h.addProperty("status_code", status);
        h.addProperty("status_name", statusName);
        h.addProperty("text", text);
        h.addProperty("role_updater", string(user, "role_name"));
        h.addProperty("user_updater", string(user, "full_name"));
        h.addProperty("username_updater", string(user, "username"));
        h.addProperty("phones", string(user, "phone"));
        list("etsa_kpi_histories").add(h);
    }

    /** The pre-invoices (BAPP) of the posted KPIs (kpiindex_id, a JSON list) not yet available go to the vendor's review
     *  under the posted label and expense; "sukses" is "1" when one was. */
    private synchronized JsonObject activatePreInvoices(JsonObject user, Map<String, String> params) {
        JsonArray ids;
        try {
            ids = JsonParser.parseString(params.getOrDefault("kpiindex_id", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return error(4, "kpiindex_id is not a JSON array");
        }
        List<String> activated = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonElement k : where("etsa_kpis", "kpiindex_id", id.getAsString())) {
                JsonObject kpi = k.getAsJsonObject();
                if (!string(kpi, "bappstatus_code").equals("UNAVAILABLE")) continue;
                kpi.addProperty("bappstatus_code", "bapp_vendorreview");
                kpi.addProperty("bappstatus_name", "Vendor review");
                if (!params.getOrDefault("bapp_label", "").isEmpty()) kpi.addProperty("bapp_label", params.get("bapp_label"));
                kpi.addProperty("contractexpense_id", params.getOrDefault("contractexpense_id", ""));
                contractHistory(user, "EBAPPTSA", string(kpi, "bapp_id"), "bapp_vendorreview", "Vendor review", "Pre-invoice activated");
                activated.add(string(kpi, "bapp_label"));
            }
        }
        JsonObject o = ok();
        o.addProperty("sukses", activated.isEmpty() ? "0" : "1");
        o.addProperty("result", activated.isEmpty() ? "No pre-invoice to activate" : String.join(", ", activated) + " activated");
        return o;
    }

    /** A KPI assessment at the posted status (kpiindexstatus_code) approved (approve "1") or rejected, with its remark. */
    private synchronized JsonObject approveKpi(JsonObject user, Map<String, String> params) {
        JsonObject assessment = null;
        for (JsonElement a : where("etsa_assessments", "kpiindex_id", params.getOrDefault("kpiindex_id", ""))) {
            if (string(a, "kpiindexstatus_code").equals(params.get("kpiindexstatus_code"))) assessment = a.getAsJsonObject();
        }
        if (assessment == null) return error(4, "KPI " + params.get("kpiindex_id") + " is not at " + params.get("kpiindexstatus_code"));
        boolean approve = "1".equals(params.get("approve"));
        assessment.addProperty("kpiindexstatus_code", approve ? "assessment_approved" : "assessment_rejected");
        assessment.addProperty("kpiindexstatus_name", approve ? "Approved" : "Rejected");
        contractHistory(user, "KPIINDEX", string(assessment, "kpiindex_id"), string(assessment, "kpiindexstatus_code"),
                string(assessment, "kpiindexstatus_name"), params.getOrDefault("remark", ""));
        JsonObject o = ok();
        o.addProperty("message", string(assessment, "kpiindex_label") + " " + string(assessment, "kpiindexstatus_name").toLowerCase());
        return o;
    }

    /** The KPI rows (etsa_kpis) of the BOQ asked that carry idKey, whose label holds the search. */
    private JsonArray boqKpis(Map<String, String> params, String idKey) {
        JsonArray found = new JsonArray();
        for (JsonElement k : yearRows("etsa_kpis", params, null, "kpiindex_label", "bapp_label")) {
            if (string(k, "boq_id").equals(params.get("boq_id")) && !string(k, idKey).isEmpty()) found.add(k);
        }
        return found;
    }

    /** A result object of the rows under listKey and their number under countKey. */
    private static JsonObject counted(String countKey, String listKey, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty(countKey, rows.size());
        o.add(listKey, rows);
        return result(o);
    }

    /** eATP: the dashboard's catalogue (data.json "eatp_categories" and "eatp_statuses", each category counting the kept
     *  "eatp_tickets" of the posted period range, their summary and the months they span), a category's tickets (the
     *  list's filter, ten after "lastId"), and a ticket's form: the values last synchronized for it, its submit (kept on
     *  the ticket, which is then Submitted) and its pictures (kept by field). */
    private void eatpHandlers() {
        handlers.put("eatp_get_list_filter_catalogue.json", (user, params) -> {
            JsonObject range = JsonParser.parseString(params.getOrDefault("periods", "{}")).getAsJsonObject();
            JsonArray inRange = eatpTickets(range, "");
            JsonObject catalogue = new JsonObject();
            JsonArray categories = new JsonArray();
            for (JsonElement c : list("eatp_categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                category.addProperty("eatplistcategory_count", eatpTickets(range, string(c, "eatplistcategory_id")).size());
                categories.add(category);
            }
            catalogue.add("eatplistcategory", categories);
            catalogue.add("eatpliststatus", list("eatp_statuses"));
            int complete = 0;
            for (JsonElement t : inRange) {
                if (eatpStatus(t).get("complete").getAsBoolean()) complete++;
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("total_ticket", inRange.size());
            summary.addProperty("completed_ticket", complete);
            summary.addProperty("ongoing_ticket", inRange.size() - complete);
            summary.addProperty("complete_percentage", inRange.size() == 0 ? 0 : 100.0 * complete / inRange.size());
            catalogue.add("ticket_summary", summary);
            java.time.YearMonth month = java.time.YearMonth.now();
            for (JsonElement t : list("eatp_tickets")) {
                java.time.YearMonth m = java.time.YearMonth.parse(string(t, "eatplist_period"));
                if (m.isBefore(month)) month = m;
            }
            JsonObject periods = new JsonObject();
            for (; !month.isAfter(java.time.YearMonth.now()); month = month.plusMonths(1)) {
                periods.addProperty(month.toString(), month.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH)));
            }
            catalogue.add("ticket_periods", periods);
            return result(catalogue);
        });
        handlers.put("eatp_get_list.json", (user, params) -> {
            JsonObject filter = JsonParser.parseString(params.getOrDefault("filter", "{}")).getAsJsonObject();
            String query = filter.has("query") ? filter.get("query").getAsString().toLowerCase() : "";
            String after = params.get("lastId");
            JsonArray page = new JsonArray();
            for (JsonElement t : eatpTickets(filter, string(filter, "eatplistcategory_id"))) {
                if (after != null) {
                    if (string(t, "ticket_id").equals(after)) after = null;
                    continue;
                }
                if (filter.has("eatpliststatus_id") && !filter.getAsJsonArray("eatpliststatus_id").contains(t.getAsJsonObject().get("eatpliststatus_id"))) continue;
                if (!(string(t, "ticket_number") + " " + string(t, "ticket_summary")).toLowerCase().contains(query) || page.size() == 10) continue;
                JsonObject row = t.getAsJsonObject().deepCopy();
                row.add("ticket_ticketstatus", eatpStatus(t).get("eatpliststatus_name"));
                page.add(row);
            }
            return result(page);
        });
        handlers.put("eatp_form_existingvalue.json", (user, params) -> {
            JsonObject ticket = first("eatp_tickets", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket == null) return error(404, "Unknown eATP ticket");
            JsonObject values = ticket.has("form_values") ? ticket.getAsJsonObject("form_values") : new JsonObject();
            return result(values.has(params.get("form_id")) ? values.get(params.get("form_id")) : new JsonObject());
        });
        handlers.put("eatp_form_submit.json", (user, params) -> {
            JsonObject ticket = first("eatp_tickets", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket == null) return error(404, "Unknown eATP ticket");
            if (!ticket.has("form_values")) ticket.add("form_values", new JsonObject());
            for (JsonElement f : JsonParser.parseString(params.getOrDefault("form_data", "[]")).getAsJsonArray()) {
                JsonObject values = new JsonObject();
                for (JsonElement field : f.getAsJsonObject().getAsJsonArray("form_data").get(0).getAsJsonObject().getAsJsonArray("form_data")) {
                    if (field.isJsonObject() && field.getAsJsonObject().has("field")) values.add(string(field, "field"), field.getAsJsonObject().get("value"));
                }
                ticket.getAsJsonObject("form_values").add(string(f, "form_id"), values);
            }
            ticket.add("eatpliststatus_id", first("eatp_statuses", "eatpliststatus_code", "SUBMITTED").get("eatpliststatus_id"));
            return result(new JsonPrimitive(true));
        });
        handlers.put("eatp_form_submit_img.json", (user, params) -> {
            JsonObject ticket = first("eatp_tickets", "ticket_id", params.getOrDefault("ticket_id", ""));
            if (ticket == null) return error(404, "Unknown eATP ticket");
            if (!ticket.has("form_images")) ticket.add("form_images", new JsonObject());
            String path = "eatp/" + string(ticket, "ticket_id") + "/" + params.getOrDefault("field_id", "") + ".jpg";
            ticket.getAsJsonObject("form_images").addProperty(params.getOrDefault("field_id", ""), path);
            JsonObject o = result(new JsonPrimitive(true));
            o.addProperty("file_path", path);
            return o;
        });
    }

    /** The kept eATP tickets of the category (any when empty) whose month lies in the range's start_date..end_date. */
    private JsonArray eatpTickets(JsonObject range, String categoryId) {
        JsonArray found = new JsonArray();
        for (JsonElement t : list("eatp_tickets")) {
            String month = string(t, "eatplist_period");
            if ((categoryId.isEmpty() || string(t, "eatplistcategory_id").equals(categoryId))
                    && (!range.has("start_date") || month.compareTo(string(range, "start_date")) >= 0)
                    && (!range.has("end_date") || month.compareTo(string(range, "end_date")) <= 0)) found.add(t);
        }
        return found;
    }

    private JsonObject eatpStatus(JsonElement ticket) {
        return first("eatp_statuses", "eatpliststatus_id", string(ticket, "eatpliststatus_id"));
    }

    /** Registration codes and user documents (the account tab): the new-code form's pick lists (data.json
     *  "userregistration_picklist"), a new code kept among registration_codes, a code's status change and the users
     *  who signed up with it (registered_users); an uploaded document kept as a stored file, and the verification of
     *  three of them kept for the account's verified_userdocs. */
    private void registrationCodeHandlers() {
        handlers.put("get_userregistration_picklist.json", (user, params) -> {
            JsonObject picklist = new JsonObject();
            picklist.add("group", registrationPicks("group"));
            picklist.add("regional", registrationPicks("regional"));
            return result(picklist);
        });
        handlers.put("get_userregistration_company.json", (user, params) -> {
            JsonObject companies = new JsonObject();
            companies.add("company", matching(registrationPicks("company"), "name", params.getOrDefault("query", "")));
            return result(companies);
        });
        handlers.put("get_userregistration_role.json", (user, params) -> {
            JsonObject roles = new JsonObject();
            roles.add("cluster", registrationPicks("cluster"));
            return result(roles);
        });
        handlers.put("generate_userregistration_key.json", this::newRegistrationCode);
        handlers.put("changestatus_userregistration_key.json", this::registrationCodeStatus);
        handlers.put("get_userregistration_list.json", (user, params) -> result(where("registered_users", "userregistrationkey_key",
                params.getOrDefault("userregistrationkey_code", ""))));
        handlers.put("upload_userdocs.json", this::uploadUserDoc);
        handlers.put("verify_userdocs.json", this::verifyUserDocs);
    }

    private synchronized JsonArray registrationPicks(String kind) {
        return data.getAsJsonObject("userregistration_picklist").getAsJsonArray(kind);
    }

    private synchronized JsonObject registrationPick(String kind, String id) {
        for (JsonElement e : registrationPicks(kind)) {
            if (string(e, "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A kept code's group, region, company and role, as sign-up reads them. */
    private JsonObject codeSelection(JsonObject code) {
        JsonObject selection = new JsonObject();
        selection.add("key", code.get("userregistrationkey_key"));
        for (String kind : new String[]{"group", "regional", "company", "cluster"}) {
            selection.add(kind, registrationPick(kind, string(code, kind + "_id")));
        }
        return selection;
    }

    private static String registrationTime(int daysFromNow) {
        return java.time.LocalDateTime.now().plusDays(daysFromNow).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-M-dd HH:mm:ss"));
    }

    /** A new ACTIVE code of the posted group, region, company and role, valid for 30 days, kept as the user's. */
    private synchronized JsonObject newRegistrationCode(JsonObject user, Map<String, String> params) {
        JsonObject code = new JsonObject();
        code.addProperty("username", user.get("username").getAsString());
        int id = 1;
        for (JsonElement c : list("registration_codes")) id = Math.max(id, c.getAsJsonObject().get("userregistrationkey_id").getAsInt() + 1);
        code.addProperty("userregistrationkey_id", id);
        String key;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            key = b.toString();
        } while (first("registration_codes", "userregistrationkey_key", key) != null);
        code.addProperty("userregistrationkey_key", key);
        code.addProperty("userregistrationkeystatus_code", "ACTIVE");
        code.addProperty("userregistrationkey_usedcount", 0);
        for (String kind : new String[]{"group", "regional", "company", "cluster"}) {
            JsonObject pick = registrationPick(kind, params.getOrDefault(kind + "_id", ""));
            if (pick == null) return error(4, "Unknown " + kind + " " + params.get(kind + "_id"));
            code.add(kind + "_id", pick.get("id"));
            if (kind.equals("company")) code.add("company_code", pick.get("code"));
        }
        code.addProperty("userregistrationkey_expiredtime", registrationTime(30));
        list("registration_codes").add(code);
        return result(code);
    }

    /** Deactivates an ACTIVE code of the user (its expiry now), or activates it again for 30 days. */
    private synchronized JsonObject registrationCodeStatus(JsonObject user, Map<String, String> params) {
        JsonObject code = first("registration_codes", "userregistrationkey_id", params.getOrDefault("userregistrationkey_id", ""));
        if (code == null || !string(code, "username").equals(user.get("username").getAsString())) return error(404, "Registration code not found");
        boolean active = string(code, "userregistrationkeystatus_code").equals("ACTIVE");
        code.addProperty("userregistrationkeystatus_code", active ? "INACTIVE" : "ACTIVE");
        code.addProperty("userregistrationkey_expiredtime", registrationTime(active ? 0 : 30));
        JsonObject status = new JsonObject();
        status.add("status_code", code.get("userregistrationkeystatus_code"));
        status.add("expired_date", code.get("userregistrationkey_expiredtime"));
        return result(status);
    }

    /** Sign-up with a kept code: the new user is one more of the code's users. */
    private synchronized void registeredWith(JsonObject user, String key) {
        JsonObject code = first("registration_codes", "userregistrationkey_key", key);
        if (code == null) return;
        code.addProperty("userregistrationkey_usedcount", code.get("userregistrationkey_usedcount").getAsInt() + 1);
        JsonObject registered = new JsonObject();
        registered.addProperty("userregistrationkey_key", key);
        registered.add("userregistration_id", user.get("id"));
        registered.add("userregistration_username", user.get("username"));
        registered.add("userregistration_name", user.get("full_name"));
        registered.add("company_name", registrationPick("company", string(code, "company_id")).get("name"));
        registered.add("role_name", registrationPick("cluster", string(code, "cluster_id")).get("name"));
        registered.add("regional_name", registrationPick("regional", string(code, "regional_id")).get("name"));
        registered.addProperty("created_date", registrationTime(0));
        list("registered_users").add(registered);
    }

    /** Keeps an uploaded document (docs_file, base64) as the user's file of that type. */
    private synchronized JsonObject uploadUserDoc(JsonObject user, Map<String, String> params) {
        byte[] file;
        try {
            file = java.util.Base64.getDecoder().decode(params.getOrDefault("docs_file", ""));
        } catch (IllegalArgumentException e) {
            return error(4, "docs_file is not base64");
        }
        if (file.length == 0) return error(4, "No document posted");
        String type = params.getOrDefault("docs_type", "");
        String name = user.get("username").getAsString() + "_" + type + (new String(file, 0, Math.min(4, file.length),
                StandardCharsets.ISO_8859_1).equals("%PDF") ? ".pdf" : ".doc");
        if (!data.has("stored_files")) data.add("stored_files", new JsonObject());
        data.getAsJsonObject("stored_files").addProperty(name, params.get("docs_file"));
        JsonObject uploaded = new JsonObject();
        uploaded.addProperty("docs_type", type);
        uploaded.addProperty("filename", name);
        return result(uploaded);
    }

    /** Sends the user's three kept documents for verification (PROPOSED); a file not kept is refused. */
    private synchronized JsonObject verifyUserDocs(JsonObject user, Map<String, String> params) {
        JsonObject docs = new JsonObject(), answer = new JsonObject();
        docs.addProperty("username", user.get("username").getAsString());
        docs.addProperty("userverificationdocsstatus_code", "PROPOSED");
        String missing = null;
        for (String k : new String[]{"userverificationdocs_identitycard", "userverificationdocs_nda", "userverificationdocs_assignmentletter"}) {
            String name = params.getOrDefault(k, "");
            if (!name.startsWith(user.get("username").getAsString() + "_") || !data.has("stored_files")
                    || !data.getAsJsonObject("stored_files").has(name)) missing = k;
            docs.addProperty(k, name);
        }
        if (missing == null) list("user_docs_verifications").add(docs);
        answer.addProperty("success", missing == null);
        answer.addProperty("message", missing == null ? "Your documents are sent for verification" : "No uploaded file for " + missing);
        return result(answer);
    }

    /** The user's latest documents sent for verification, or null (none sent). */
    private synchronized JsonElement docsVerification(JsonObject user) {
        JsonArray sent = where("user_docs_verifications", "username", user.get("username").getAsString());
        return sent.isEmpty() ? com.google.gson.JsonNull.INSTANCE : sent.get(sent.size() - 1);
    }

    /** A corrective form's related activities (the asset-activity block of a maintenance form, data.json
     *  "maintenance_forms"): whether one may be added or removed (form_validate_activity), the movement request an activity
     *  that moves an asset to or from another site needs first (<prefix>_request_whmovement, its files kept by name in
     *  "warehouse_movements"), the activity kept in "related_activities" (<subtype>_add_relatedactivity, answered as the
     *  values of the form's activity fields), its status, its removal note, its timeline and its removal. */
    private void relatedActivityHandlers() {
        handlers.put("form_validate_activity.json", this::validateActivity);
        handlers.put("technicalsupport_get_relatedactivity_timeline.json", this::relatedActivityTimeline);
        handlers.put("correctivemaintenance_request_whmovement.json", this::requestWarehouseMovement);
        handlers.put("technicalsupport_request_whmovement.json", this::requestWarehouseMovement);
        subtypeHandlers.put("add_relatedactivity.json", this::addRelatedActivity);
        // May the activity be opened: while it is kept and, when it moves an asset, its movement request is made
        subtypeHandlers.put("check_relatedactivity_status.json", (user, params) -> {
            JsonObject activity = first("related_activities", "relatedactivity_id", params.getOrDefault("relatedactivity_id", ""));
            JsonObject status = new JsonObject(), config = new JsonObject();
            String message = activity == null ? "The activity is not on this ticket"
                    : !string(activity, "away_site_id").isEmpty() && string(activity, "warehouse_ticket_number").isEmpty()
                    ? "The movement request of " + string(activity, "activity_name") + " is not made yet" : null;
            status.addProperty("allowed", message == null);
            if (message != null) status.addProperty("message", message);
            config.addProperty("create_new_asset", false);
            status.add("config", config);
            return result(status);
        });
        subtypeHandlers.put("save_relatedactivity_removal_note.json", (user, params) -> {
            JsonObject activity = first("related_activities", "relatedactivity_id", params.getOrDefault("relatedactivity_id", ""));
            if (activity == null) return error(404, "The activity is not on this ticket");
            activity.addProperty("removal_note", params.getOrDefault("note", ""));
            stamp(activity, "removal_note", user);
            return result(new JsonPrimitive(true));
        });
        // Removes a kept activity whose removal note was sent; the ticket's timeline tells of it with the note
        subtypeHandlers.put("delete_relatedactivity.json", (user, params) -> {
            JsonObject activity = first("related_activities", "relatedactivity_id", params.getOrDefault("relatedactivity_id", ""));
            if (activity == null) return error(404, "The activity is not on this ticket");
            if (string(activity, "removal_note").isEmpty()) return error(400, "Send the removal note first");
            list("related_activities").remove(activity);
            JsonObject ticket = first("my_tasks", "ticket_id", string(activity, "ticket_id"));
            addTimeline(user, string(activity, "ticket_id"), ticket == null ? "" : string(ticket, "ticket_ticketstatus"),
                    "Related activity removed: " + string(activity, "activity_name") + " (" + string(activity, "removal_note") + ")");
            return result(new JsonPrimitive(true));
        });
    }

    /** The activity type of that name among data.json's "activity_types", or null. */
    private JsonObject activityType(String name) {
        return first("activity_types", "name", name == null ? "" : name);
    }

    /** Adding (action add: the kept ticket, an activity type of that name, a kept away site, not already on the ticket's
     *  form with that site) or removing (action delete: a kept activity of the ticket) a related activity is allowed or
     *  refused with the reason; an added activity with an away site is allowed with the movement request's form (its
     *  file fields) and the warehouse task's document categories. */
    private synchronized JsonObject validateActivity(JsonObject user, Map<String, String> params) {
        String ticketId = params.getOrDefault("id", params.getOrDefault("ticket_id", ""));
        String awaySite = params.getOrDefault("away_site_id", "");
        JsonObject ticket = first("my_tasks", "ticket_id", ticketId);
        String refusal = null;
        if (ticket == null) refusal = "Unknown ticket " + ticketId;
        else if ("CLOSED".equals(string(ticket, "ticket_ticketstatus"))) refusal = string(ticket, "ticket_number") + " is closed";
        else if ("delete".equals(params.get("action"))) {
            JsonObject activity = first("related_activities", "relatedactivity_id", params.getOrDefault("relatedactivity_id", ""));
            if (activity == null || !string(activity, "ticket_id").equals(ticketId)) refusal = "The activity is no longer on " + string(ticket, "ticket_number");
        } else if (activityType(params.get("activity_name")) == null) refusal = "Unknown activity type " + params.getOrDefault("activity_name", "");
        else if (!awaySite.isEmpty() && first("asset_sites", "siteoperator_id", awaySite) == null) refusal = "Unknown site " + awaySite;
        else {
            for (JsonElement a : where("related_activities", "ticket_id", ticketId)) {
                if (string(a, "maintenanceform_id").equals(params.getOrDefault("form_id", "")) && string(a, "activity_name").equals(params.get("activity_name"))
                        && string(a, "away_site_id").equals(awaySite)) {
                    refusal = params.get("activity_name") + (awaySite.isEmpty() ? "" : " with site " + awaySite) + " is already on " + string(ticket, "ticket_number");
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("allowed", refusal == null);
        if (refusal != null) answer.addProperty("message", refusal);
        else if ("add".equals(params.get("action")) && !awaySite.isEmpty()) {
            JsonObject config = new JsonObject();
            config.addProperty("action", "add");
            config.add("form", list("whmovement_request_form"));
            answer.add("config", config);
            answer.add("whtaskdoclist", list("warehouse_task_documents"));
        }
        return result(answer);
    }

    /** A movement request to or from the posted site (siteoperator_id, type donor or acceptor) for the kept ticket: each
     *  required file of the request form posted (the FPBG as assetlist_docfile or fpbg_id), kept with the file names of
     *  its fields and documents (doc_<category id>) under a new warehouse ticket number and told in the ticket's
     *  timeline; refused with the reason. */
    private synchronized JsonObject requestWarehouseMovement(JsonObject user, Map<String, String> params) {
        JsonObject ticket = first("my_tasks", "ticket_id", params.getOrDefault("ticket_id", ""));
        String site = params.getOrDefault("siteoperator_id", "");
        String refusal = ticket == null ? "Unknown ticket " + params.getOrDefault("ticket_id", "")
                : first("asset_sites", "siteoperator_id", site) == null ? "Unknown site " + site : null;
        JsonObject files = new JsonObject();
        for (JsonElement field : list("whmovement_request_form")) {
            String key = string(field, "key");
            String file = params.getOrDefault(key, key.equals("assetlist_docfile") ? params.getOrDefault("fpbg_id", "") : "");
            if (!file.isEmpty()) files.addProperty(key, file);
            else if (refusal == null && field.getAsJsonObject().get("is_required").getAsBoolean()) refusal = string(field, "label") + " is missing";
        }
        for (Map.Entry<String, String> p : params.entrySet()) if (p.getKey().startsWith("doc_")) files.addProperty(p.getKey(), p.getValue());
        JsonObject request = new JsonObject(), answer = new JsonObject();
        request.addProperty("success", refusal == null);
        if (refusal == null) {
            JsonObject movement = new JsonObject();
            movement.addProperty("warehouse_ticket_id", 8800 + list("warehouse_movements").size() + 1);
            movement.addProperty("ticket_number", String.format("WH-%06d", movement.get("warehouse_ticket_id").getAsInt()));
            movement.add("ticket_id", ticket.get("ticket_id"));
            movement.addProperty("siteoperator_id", site);
            movement.addProperty("type", params.getOrDefault("type", ""));
            movement.add("files", files);
            stamp(movement, "made", user);
            list("warehouse_movements").add(movement);
            List<String> names = new ArrayList<>();
            for (Map.Entry<String, JsonElement> f : files.entrySet()) names.add(f.getKey() + " " + f.getValue().getAsString());
            addTimeline(user, string(ticket, "ticket_id"), string(ticket, "ticket_ticketstatus"), "Movement request " + string(movement, "ticket_number")
                    + " (" + params.getOrDefault("type", "") + " site " + site + "): " + String.join(", ", names));
            JsonObject created = new JsonObject();
            created.add("ticket_id", movement.get("warehouse_ticket_id"));
            created.add("ticket_number", movement.get("ticket_number"));
            request.add("ticket_data", created);
            request.addProperty("message", "Movement request " + string(movement, "ticket_number") + " is made");
        } else {
            request.addProperty("message", refusal);
        }
        answer.addProperty("result", refusal == null);
        answer.add("ticket_data", request);
        return result(answer);
    }

    /** A related activity added to the kept ticket's form (the asset-activity field field_id of maintenanceform_id): of
     *  the type named, with the away site as donor (away_site_type 1) or acceptor (2) and the ticket's site (site_id) in
     *  the other role, tied to the latest movement request made for that site; kept in "related_activities" and answered
     *  as the values of the field's activity fields (by field id). */
    private synchronized JsonObject addRelatedActivity(JsonObject user, Map<String, String> params) {
        String ticketId = params.getOrDefault("ticket_id", "");
        JsonObject ticket = first("my_tasks", "ticket_id", ticketId);
        JsonObject type = activityType(params.get("activity_name"));
        JsonObject card = null;
        for (JsonElement f : where("maintenance_forms", "ticket_id", ticketId)) {
            if (string(f, "maintenanceform_id").equals(params.getOrDefault("maintenanceform_id", ""))) card = formBlock(f.getAsJsonObject(), params.getOrDefault("field_id", ""));
        }
        if (ticket == null || type == null || card == null) return error(404, "No activity field " + params.getOrDefault("field_id", "") + " or activity type on this form");
        String ticketSite = params.getOrDefault("site_id", "").isEmpty() ? string(ticket, "siteoperator_id") : params.get("site_id");
        String away = params.getOrDefault("away_site_id", "");
        String role = params.getOrDefault("away_site_type", "");
        int id = 700;
        for (JsonElement a : list("related_activities")) id = Math.max(id, a.getAsJsonObject().get("relatedactivity_id").getAsInt());
        JsonObject activity = new JsonObject();
        activity.addProperty("relatedactivity_id", id + 1);
        activity.addProperty("ticket_id", ticketId);
        activity.addProperty("maintenanceform_id", params.get("maintenanceform_id"));
        activity.addProperty("activity_name", string(type, "name"));
        activity.add("activitytype_id", type.get("activitytype_id"));
        activity.add("activity_form_id", type.get("activity_form_id"));
        activity.addProperty("away_site_id", away);
        activity.addProperty("donor_site_id", "1".equals(role) ? away : ticketSite);
        if (!away.isEmpty()) activity.addProperty("acceptor_site_id", "1".equals(role) ? ticketSite : away);
        for (JsonElement m : where("warehouse_movements", "siteoperator_id", away)) {
            if (string(m, "ticket_id").equals(ticketId)) activity.add("warehouse_ticket_number", m.getAsJsonObject().get("ticket_number"));
        }
        stamp(activity, "added", user);
        list("related_activities").add(activity);
        addTimeline(user, ticketId, string(ticket, "ticket_ticketstatus"), "Related activity added: " + string(type, "name")
                + (activity.has("warehouse_ticket_number") ? " (movement request " + string(activity, "warehouse_ticket_number") + ")" : ""));
        activity.addProperty("is_using_hierarchy", false);
        Map<String, String> kept = Map.of("activity_name", "activity_name", "activity_form_id", "activity_form_id",
                "donor_site_id", "donor_site_id", "acceptor_site_id", "acceptor_site_id", "related_asset_activity_id", "relatedactivity_id",
                "activity_type_id", "activitytype_id", "is_using_hierarchy", "is_using_hierarchy");
        JsonArray children = card.getAsJsonArray("blocks").deepCopy();
        if (card.has("note")) children.add(card.get("note"));
        JsonObject values = new JsonObject();
        for (JsonElement child : children) {
            String field = kept.get(string(child, "field"));
            if (field != null && activity.has(field)) values.add(string(child, "id"), activity.get(field));
        }
        return result(values);
    }

    /** Keeps who took a step of a kept item and when (epoch seconds), for the activity's timeline. */
    private static void stamp(JsonObject kept, String step, JsonObject user) {
        kept.add(step + "_by", user.get("username"));
        kept.addProperty(step + "_time", System.currentTimeMillis() / 1000);
    }

    /** A kept activity's timeline, oldest first: its adding (approved), its movement request (the warehouse ticket
     *  number; waiting for the warehouse) and its removal note (waiting for the removal), each with when it was taken
     *  and by whom (the kept user's name, role and contact). */
    private synchronized JsonObject relatedActivityTimeline(JsonObject user, Map<String, String> params) {
        JsonObject activity = first("related_activities", "relatedactivity_id", params.getOrDefault("relatedactivity_id", ""));
        if (activity == null) return error(404, "The activity is not on this ticket");
        JsonObject movement = first("warehouse_movements", "ticket_number", string(activity, "warehouse_ticket_number"));
        JsonArray entries = new JsonArray();
        entries.add(timelineEntry(activity, activity, "added", 1, "Activity added", 1, string(activity, "activity_name")));
        if (movement != null) entries.add(timelineEntry(activity, movement, "made", 2, "Movement request", null,
                string(movement, "type") + " site " + string(movement, "siteoperator_id")));
        if (activity.has("removal_note_time")) {
            entries.add(timelineEntry(activity, activity, "removal_note", 3, "Removal note", null, string(activity, "removal_note")));
        }
        return result(entries);
    }

    /** One entry of an activity's timeline in the shape its parser reads (whtask and whtaskapproval keys). */
    private JsonObject timelineEntry(JsonObject activity, JsonObject kept, String step, int approvalId, String name, Integer value, String note) {
        JsonObject entry = new JsonObject(), by = findUser(string(kept, step + "_by"));
        entry.add("whtask_id", activity.get("relatedactivity_id"));
        entry.addProperty("whtaskapproval_id", approvalId);
        entry.addProperty("whtaskapproval_code", step);
        entry.addProperty("whtaskapproval_name", name);
        entry.add("whtask_whtaskapprovals_time", kept.get(step + "_time"));
        entry.addProperty("whtask_whtaskapprovals_value", value);
        entry.addProperty("whtask_whtaskapprovals_note", note);
        if (kept.has("ticket_number")) entry.add("whtask_documents_number", kept.get("ticket_number"));
        if (by != null) {
            entry.add("user_name", by.get("full_name"));
            entry.add("role_name", by.get("role_name"));
            entry.add("user_email", by.get("email"));
            entry.add("user_phones", by.get("phone"));
        }
        return entry;
    }

    /** The block of that id in the form's block tree, or null. */
    private static JsonObject formBlock(JsonObject parent, String id) {
        if (!parent.has("blocks")) return null;
        for (JsonElement b : parent.getAsJsonArray("blocks")) {
            if (string(b, "id").equals(id)) return b.getAsJsonObject();
            JsonObject found = formBlock(b.getAsJsonObject(), id);
            if (found != null) return found;
        }
        return null;
    }
}
