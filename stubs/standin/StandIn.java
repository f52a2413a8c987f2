package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the app's backend servers (the API, CDN, sign-in, entitlement, EPG, search, log,
 * ad and stream hosts that the code names under .example). It is one HTTPS server on port 443 of a
 * loopback address, answering every endpoint from stubs/standin/catalogue.json and the state that
 * the requests build up (sessions, profiles, bookmarks, playing records, favourites...). Sign-in
 * is a plain stand-in: a QR token is accepted once its tvlogin.do page is opened. Entitlement
 * always answers unpaid. The JVM must run with -Djdk.net.hosts.file pointing at the file that
 * {@link #start()} writes, so that the code's host names reach this server.
 */
public final class StandIn {

    /** Every host that the code calls; all resolve to the stand-in. */
    static final String[] HOSTS = {"api-cdn.video.example", "service.video.example", "service-cdn.video.example",
            "log.video.example", "social.video.example", "static.video.example", "apl-streamapp.cdn.provider.example",
            "scc.ott.provider.example", "favoritescc-streamapp2.cdn.provider.example",
            "chatscc-streamapp2.cdn.provider.example", "streamapp.provider.example", "epg-api.example", "epg.example",
            "api.vod-service.example", "api.media.example", "api.video.example", "media.example", "cdn.video.example",
            "api.example", "static-video.cdn.example", "static.example", "video.example", "hamivideo.example",
            "help.example", "web.example", "vast.adserver.example", "static-cdn.example", "app-cdn.example",
            "cdn-api.example", "social.example", "scc.example", "scc-cdn.example", "portal.example",
            "videoportal.example"};
    static final String STREAM_BASE = "https://static-video.cdn.example/standin/hls/";
    static final int SEGMENT_SECONDS = 6;
    /** The device types (DeviceType: 1 phone ... 4 TV, 5 STB) that may play every title. */
    static final String AUTH_DEVICES = "1,2,3,4,5";
    static final ZoneId ZONE = ZoneId.of("Asia/Taipei");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StandIn running;

    final JsonObject catalogue;
    final JsonObject state = new JsonObject();
    final Map<String, Function<Req, Object>> handlers = new LinkedHashMap<>();
    final String address;
    final HttpsServer server;

    /**
     * Commands for tests, in JDK types only so that any class loader can call them: "reset",
     * "get:SECTION" (JSON of a state section: members, sessions, qrTokens, logs, requests,
     * serverStatus, widgetAd), "set:SECTION" with JSON as the second argument, "approve:QRTOKEN" (signs the
     * token in as the first member), "signin" (a whole QR sign-in for a device id, answering the
     * authMemberLogin JSON) and "address".
     */
    public static final BiFunction<String, String, String> CONTROL = StandIn::control;

    /** Starts the stand-in once per JVM and returns its loopback address. */
    public static synchronized String start() throws Exception {
        if (running == null) {
            running = new StandIn();
        }
        return running.address;
    }

    static synchronized String control(String command, String argument) {
        try {
            start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StandIn s = running;
        synchronized (s) {
            if (command.equals("reset")) {
                s.reset();
                return "ok";
            } else if (command.equals("address")) {
                return s.address;
            } else if (command.startsWith("get:")) {
                JsonElement e = s.state.get(command.substring(4));
                return e == null ? "null" : GSON.toJson(e);
            } else if (command.startsWith("set:")) {
                s.state.add(command.substring(4), JsonParser.parseString(argument));
                return "ok";
            } else if (command.startsWith("approve:")) {
                JsonObject token = s.obj(s.state, "qrTokens").getAsJsonObject(command.substring(8));
                if (token == null) {
                    return "unknown";
                }
                token.addProperty("userId", s.arr(s.state, "members").get(0).getAsJsonObject().get("userId").getAsString());
                return "ok";
            } else if (command.equals("signin")) {
                Req req = new Req();
                req.p.put("device_id", argument == null ? "standin-device" : argument);
                String token = ((JsonObject) s.qrToken(req)).getAsJsonObject("qrtokenInfo").get("qrtoken").getAsString();
                control("approve:" + token, null);
                req.p.put("otpw", token);
                req.p.put("login_method", "7");
                return GSON.toJson((JsonElement) s.login(req));
            }
        }
        throw new IllegalArgumentException(command);
    }

    private StandIn() throws Exception {
        File catalogueFile = new File(System.getProperty("standin.catalogue", "stubs/standin/catalogue.json"));
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        reset();
        register();
        File dir = Files.createTempDirectory("standin").toFile();
        SSLContext tls = makeCertificate(dir);
        HttpsServer bound = null;
        String chosen = null;
        Random random = new Random();
        for (int attempt = 0; bound == null; attempt++) {
            // Each JVM takes its own loopback address, so that several builds on one machine can
            // all listen on port 443.
            chosen = "127." + (1 + random.nextInt(250)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(250));
            try {
                bound = HttpsServer.create(new InetSocketAddress(chosen, 443), 64);
            } catch (BindException e) {
                if (attempt > 20 || String.valueOf(e.getMessage()).contains("ermission")) {
                    throw new IOException("cannot listen on " + chosen + ":443 (run as root or lower"
                            + " net.ipv4.ip_unprivileged_port_start to 443, see README)", e);
                }
            }
        }
        address = chosen;
        server = bound;
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, the server's dispatcher thread is a daemon too, so it
        // never keeps a finished JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        writeHostsFile();
    }

    /** A key pair for all HOSTS made by keytool, and a trust store holding its certificate. */
    private SSLContext makeCertificate(File dir) throws Exception {
        File keys = new File(dir, "server.p12");
        File trust = new File(dir, "trust.p12");
        char[] password = "standin".toCharArray();
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String host : HOSTS) {
            san.append(",dns:").append(host);
        }
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "EC", "-groupname", "secp256r1", "-alias", "standin", "-dname", "CN=standin",
                "-validity", "3650", "-ext", san.toString(), "-keystore", keys.getPath(), "-storetype", "PKCS12",
                "-storepass", "standin", "-keypass", "standin").redirectErrorStream(true).start();
        String out = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, password);
        }
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("standin", keyStore.getCertificate("standin"));
        try (OutputStream o = new FileOutputStream(trust)) {
            trustStore.store(o, password);
        }
        // Clients that build their trust from the platform defaults (OkHttp, HttpsURLConnection)
        // now trust the stand-in, and only it.
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        return serverContext;
    }

    private void writeHostsFile() throws IOException {
        String path = System.getProperty("jdk.net.hosts.file");
        if (path == null) {
            throw new IllegalStateException("start the JVM with -Djdk.net.hosts.file=<file> (see README)");
        }
        StringBuilder text = new StringBuilder("127.0.0.1 localhost\n").append(address);
        for (String host : HOSTS) {
            text.append(' ').append(host);
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.append('\n').toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- requests

    /** One request: host, endpoint name (last path segment), and its query and form parameters. */
    static final class Req {
        String method;
        String host;
        String path;
        String name;
        final Map<String, String> p = new LinkedHashMap<>();

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A non-JSON answer. */
    static final class Raw {
        final String type;
        final byte[] body;
        final int status;

        Raw(String type, byte[] body, int status) {
            this.type = type;
            this.body = body;
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        String host = exchange.getRequestHeaders().getFirst("Host");
        req.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        req.path = exchange.getRequestURI().getPath();
        req.name = req.path.substring(req.path.lastIndexOf('/') + 1);
        parseParams(exchange.getRequestURI().getRawQuery(), req.p);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            parseParams(new String(body, StandardCharsets.UTF_8), req.p);
        }
        Object answer;
        synchronized (this) {
            JsonObject record = new JsonObject();
            record.addProperty("method", req.method);
            record.addProperty("url", "https://" + req.host + req.path);
            record.add("params", GSON.toJsonTree(req.p));
            JsonArray requests = arr(state, "requests");
            requests.add(record);
            if (requests.size() > 1000) {
                requests.remove(0);
            }
            Function<Req, Object> handler = req.path.startsWith("/standin/hls/") ? this::stream : handlers.get(req.name);
            // A session that has timed out (a test sets "expired" on it) answers "-003" until
            // refreshDeviceSession renews it.
            JsonObject session = obj(state, "sessions").getAsJsonObject(req.get("session_id"));
            boolean expired = session != null && session.has("expired") && !req.name.equals("refreshDeviceSession.php");
            try {
                answer = handler == null ? new Raw("text/plain", ("no such endpoint: " + req.path).getBytes(), 404)
                        : expired ? error("00001-003", "連線逾時，請重新連線") : handler.apply(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = error("99999-999", String.valueOf(e));
            }
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw("application/json; charset=utf-8", GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8), 200);
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.body);
        }
    }

    static void parseParams(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                into.put(key, value);
            }
        }
    }

    // ---------------------------------------------------------------- state and helpers

    /** Clears the state and loads the members from the catalogue again. */
    void reset() {
        for (String key : new ArrayList<>(state.keySet())) {
            state.remove(key);
        }
        state.add("serverStatus", catalogue.get("serverStatus").deepCopy());
        state.add("widgetAd", catalogue.get("widgetAd").deepCopy());
        state.add("chatRooms", catalogue.get("chatRooms").deepCopy());
        JsonArray members = catalogue.getAsJsonArray("members").deepCopy();
        for (JsonElement m : members) {
            JsonObject member = m.getAsJsonObject();
            String main = member.getAsJsonArray("profiles").get(0).getAsJsonObject().get("userProfileId").getAsString();
            // The catalogue's lists belong to the main profile; later ones are kept per profile.
            JsonObject favorites = new JsonObject();
            favorites.add(main, member.remove("favorites"));
            member.add("favorites", favorites);
            JsonObject records = new JsonObject();
            JsonArray list = new JsonArray();
            long time = System.currentTimeMillis() / 1000 - 86400;
            for (JsonElement r : member.remove("playingRecords").getAsJsonArray()) {
                JsonObject record = r.getAsJsonObject();
                record.addProperty("recordId", "R" + (list.size() + 1));
                record.addProperty("updateTime", time += 60);
                list.add(record);
            }
            records.add(main, list);
            member.add("playingRecords", records);
            member.add("bookmarks", new JsonObject());
            member.add("parentalProducts", new JsonObject());
            member.add("subscriptions", new JsonArray());
            member.add("redeemed", new JsonArray());
            member.add("devices", new JsonArray());
        }
        state.add("members", members);
    }

    JsonObject obj(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    JsonArray arr(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) {
            parent.add(key, new JsonArray());
        }
        return parent.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", "1");
        o.addProperty("returnMessage", "成功");
        return o;
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", code);
        o.addProperty("returnMessage", message);
        return o;
    }

    static JsonObject with(JsonObject o, String key, Object value) {
        o.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    JsonObject product(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "productId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    List<JsonObject> products(String productType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            if (productType == null || str(e.getAsJsonObject(), "productType").equals(productType)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static boolean isLive(JsonObject product) {
        return str(product, "productType").equals("3");
    }

    static boolean isFree(JsonObject product) {
        return str(product, "freeProduct").equals("1");
    }

    static String episodePk(JsonObject product, JsonObject episode) {
        return str(product, "productId") + "_E" + String.format("%02d", Integer.parseInt(str(episode, "seriesNumber")));
    }

    /** The member of the request's session (session_id) or of its userId parameter, else null. */
    JsonObject member(Req req) {
        String userId = req.get("userId");
        JsonObject session = obj(state, "sessions").getAsJsonObject(req.get("session_id"));
        if (session != null) {
            userId = str(session, "userId");
        }
        for (JsonElement m : arr(state, "members")) {
            if (!userId.isEmpty() && str(m.getAsJsonObject(), "userId").equals(userId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** The profile that a request acts for: userProfileId, else the session's, else the main one. */
    String profileId(Req req, JsonObject member) {
        String id = req.get("userProfileId");
        if (id.isEmpty()) {
            id = str(obj(state, "sessions").getAsJsonObject(req.get("session_id")), "userProfileId");
        }
        return id.isEmpty() ? str(member.getAsJsonArray("profiles").get(0).getAsJsonObject(), "userProfileId") : id;
    }

    JsonObject profile(JsonObject member, String id) {
        for (JsonElement p : member.getAsJsonArray("profiles")) {
            if (str(p.getAsJsonObject(), "userProfileId").equals(id)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    static final JsonObject NOT_SIGNED_IN = error("00001-002", "請先登入會員");

    // ---------------------------------------------------------------- endpoints

    private void on(Function<Req, Object> handler, String... names) {
        for (String name : names) {
            handlers.put(name, handler);
        }
    }

    private void register() {
        // Start, menus, pages and product details.
        on(this::serverStatus, "server_status.json");
        on(this::initCheck, "videoInitCheck.php");
        on(this::mainMenu, "getMainMenu.php");
        on(this::uiLayout, "getUILayoutById.php", "getMore.php");
        on(this::vodInfo, "getVodInfoById.php", "getCompleteVodById.php");
        on(this::recommend, "getRecommendListById.php", "getMyRecommend.php", "getSearchEmptyRecommend.php",
                "getProfileCommonVod.php", "getVodByUserProfile.php");
        on(this::image, "getStreamAppImg.php", "mod_banner.jpg");
        on(this::epgCategory, "getEpgCategoryByContentId.php");
        on(this::contentStatus, "queryContentStatus.php");
        // Programme guide.
        on(this::epgByDate, "getEpgByContentIdAndDate.php", "getEpgByKey.php");
        on(this::epgLite, "getEpgLite.php");
        // Search.
        on(this::search, "searchKeyword.php");
        on(r -> with(with(ok(), "Keywords", keywords("熱門搜尋", catalogue.getAsJsonArray("hotKeywords"))), "lastModified",
                String.valueOf(now())), "getSearchKeyword.php");
        on(r -> with(with(ok(), "Keywords", keywords("自動完成", autoComplete())), "lastModified", String.valueOf(now())),
                "getAutoCompleteFile.php");
        on(this::vodFilterInfo, "getVodFilterInfo.php");
        on(this::vodFilter, "searchVodFilter.php");
        // Sign-in, sessions and profiles.
        on(this::qrToken, "authMemberQRToken.php");
        on(this::qrPage, "tvlogin.do");
        on(this::login, "authMemberLogin.php");
        on(this::refreshSession, "refreshDeviceSession.php", "authMemberDeviceToken.php");
        on(this::logout, "authMemberLogout.php");
        on(this::profiles, "getUserProfileList.php");
        on(r -> {
            JsonObject o = ok();
            catalogue.getAsJsonObject("profileTexts").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        }, "getProfileInfo.php");
        on(this::createProfile, "createUserProfile.php");
        on(this::updateProfile, "updateUserProfile.php");
        on(this::deleteProfile, "deleteUserProfile.php");
        on(this::checkPin, "checkUserProfilePin.php", "checkParentalPin.php");
        on(this::selectProfile, "setDeviceUserProfileId.php");
        on(r -> with(ok(), "userProfileIcon", catalogue.get("profileIcons")), "getUserProfileIconList.php");
        // Personal records.
        on(this::setBookmark, "setMyBookmark.php");
        on(this::getBookmark, "getMyBookmark.php");
        on(this::playingRecords, "getMyPlayingRecord.php");
        on(this::deletePlayingRecord, "deleteMyPlayingRecord.php");
        on(this::favorite, "setMyFavorite.php", "deleteMyFavorite.php", "getMyFavorite.php");
        on(this::parental, "setMyParentalProduct.php", "deleteMyParentalProduct.php", "getMyParentalProduct.php");
        // Entitlement, purchase and coupons.
        on(this::contentUrl, "getContentURL.php");
        on(this::authorization, "queryAuthorization.php");
        on(this::salesPlans, "getSalesPlanByProductId.php");
        on(this::order, "createBundleOrder.php", "updateBundleOrder.php", "createOrderQRToken.php", "checkOrderQRToken.php");
        on(this::orderHistory, "queryOrderHistory.php");
        on(this::unsubscribe, "unsubscribe.php");
        on(r -> r.get("api_name").equals("smartReminder") ? with(ok(), "textInfo", catalogue.get("smartReminder"))
                : with(ok(), "staticData", catalogue.get("orderStaticData")), "getApiStaticData.php");
        on(r -> with(ok(), "staticData", catalogue.get("unsubscribeReasons")), "getPaymentStaticData.php");
        on(this::redeem, "redeemCouponCode.php", "getCouponRedeemHistory.php");
        on(this::eventCoupon, "getCouponCode.php");
        on(this::tickets, "getMyTicket.php");
        on(this::renewLicense, "renewPlayingLicense.php");
        on(this::hollywood, "getHollywoodCopywrite.php", "getHollywoodDevice.php", "setHollywoodDevice.php");
        on(r -> page("訂閱", "以手機完成訂閱：" + r.get("qrtoken")), "tvsubscribe.do", "subscribe.do");
        on(r -> page("評分", "感謝您的評分"), "tvRating.do");
        on(r -> page("常見問題", "常見問題"), "list.do");
        on(r -> page("登入", "請使用 App 掃碼登入"), "login.do");
        // Messages and reminders.
        on(this::messages, "getMyMessage.php");
        on(this::messageTags, "getMessageTagList.php");
        on(this::messageSubscription, "setMyMessageSubscription.php", "getMyMessageSubscription.php",
                "deleteMyMessageSubscription.php");
        // Ads, config, rating, sports, chat, watermark, time.
        on(this::widgetAd, "getWidgetAd.php");
        on(this::vast, "vast.xml");
        on(r -> with(ok(), "rateAppConfig", catalogue.get("rateAppConfig")), "getRateAppConfig.php");
        on(r -> with(with(ok(), "medals", catalogue.get("medals")), "updateDate", catalogue.get("medalUpdateDate")), "getMedalInfo.php");
        on(r -> with(ok(), "gameInfo", catalogue.get("games")), "getCpblGameInfo.php", "getFifaScore.php");
        on(r -> with(with(ok(), "messages", new JsonArray()), "messageCount", "0"), "getOlympicMsg.php");
        on(r -> with(ok(), "watermark", catalogue.get("watermark")), "watermark.json");
        on(r -> with(with(ok(), "sysTime", String.valueOf(now())), "timestamp", now() * 1000), "getSysTime.php");
        on(this::chatRooms, "getChatRoomScheduleList.php", "getChatRoomMessageList.php");
        on(r -> ok(), "putChatUserStatus.php");
        // Logs are accepted and kept.
        on(this::log, "setDeviceLog.php", "setUserLog.php");
    }

    /** A channel's chat rooms (by contentPk) or a room's messages (by chatRoomId), from the chatRooms state. */
    Object chatRooms(Req r) {
        JsonArray rooms = new JsonArray();
        JsonArray messages = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("chatRooms")) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            if (str(room, "chatRoomId").equals(r.get("chatRoomId"))) {
                messages = arr(room, "messages");
            }
            room.remove("messages");
            if (str(room, "contentPk").equals(r.get("contentPk"))) {
                rooms.add(room);
            }
        }
        return with(with(with(ok(), "timeSlotId", ""), "chatRoomMessageList", messages), "chatRoomSchedule", rooms);
    }

    /** The server status (a state section that tests may set) with the app config beside it. */
    Object serverStatus(Req r) {
        JsonObject o = state.getAsJsonObject("serverStatus").deepCopy();
        for (Map.Entry<String, JsonElement> e : catalogue.getAsJsonObject("appConfig").entrySet()) {
            if (!o.has(e.getKey())) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    Object initCheck(Req r) {
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> e : catalogue.getAsJsonObject("appConfig").entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.add("versionInfo", catalogue.get("versionInfo"));
        o.add("testAccount", new JsonArray());
        o.add("lal", new JsonArray());
        o.add("getN", new JsonArray());
        // a state section that tests may set (a returnCode and a newer versionInfo) stands over these
        for (Map.Entry<String, JsonElement> e : obj(state, "initCheck").entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    Object mainMenu(Req r) {
        JsonArray menus = new JsonArray();
        StringBuilder ids = new StringBuilder();
        boolean child = r.get("userType").equals("child");
        for (JsonElement e : catalogue.getAsJsonArray("menus")) {
            JsonObject menu = e.getAsJsonObject();
            // The kids' menu type gets only the kids' menus; the others all but those.
            if (child == str(menu, "userType").equals("child")) {
                menus.add(menu);
                ids.append(ids.length() == 0 ? "" : ",").append(str(menu, "productId"));
            }
        }
        return with(with(ok(), "menuInfo", menus), "allProductIds", ids.toString());
    }

    /** A card made from a product, as the page, search and EPG answers carry it. */
    JsonObject card(JsonObject product) {
        JsonObject c = new JsonObject();
        for (String key : new String[] {"productId", "productType", "productName", "description", "imageId", "freeProduct",
                "category", "subcategory", "isAdult", "vodType", "liveType", "displaySeries", "score", "publishYear",
                "rating", "categoryStyle", "seriesDone", "playingTimes", "channelName", "productNameEn"}) {
            if (product.has(key)) {
                c.add(key, product.get(key));
            }
        }
        c.addProperty("title", str(product, "productName"));
        c.addProperty("authDevice", AUTH_DEVICES);
        c.addProperty("actionType", isLive(product) ? "6" : str(product, "productType").equals("1") ? "3" : "2");
        c.addProperty("contentPk", isLive(product) ? str(product, "contentPk")
                : product.has("episodes") ? episodePk(product, product.getAsJsonArray("episodes").get(0).getAsJsonObject()) : "");
        // an actionType 3 card links the content that OK plays (the title's first episode)
        c.addProperty("link", str(c, "actionType").equals("3") ? str(c, "contentPk") : str(product, "productId"));
        c.addProperty("seriesClientUpdate", str(product, "seriesClientUpdate")); // "" unless the catalogue sets it
        c.addProperty("isPlay", isFree(product) ? "1" : "0");
        if (isLive(product)) {
            JsonArray now = programmes(product, LocalDate.now(ZONE), true);
            c.add("programInfo", now);
        }
        return c;
    }

    Object uiLayout(Req r) {
        String id = r.p.containsKey("menuId") ? r.get("menuId") : r.get("moreId");
        JsonArray rows = catalogue.getAsJsonObject("pages").getAsJsonArray(id);
        if (rows == null) {
            return error("00002-404", "查無此選單: " + id);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonArray elements = new JsonArray();
            if (row.has("products")) {
                for (JsonElement p : row.remove("products").getAsJsonArray()) {
                    JsonObject product = product(p.getAsString());
                    // A kids' request leaves out titles marked noChildren.
                    if (!r.get("userType").equals("child") || !str(product, "noChildren").equals("1")) {
                        JsonObject card = card(product);
                        if (r.name.equals("getMore.php") && str(card, "actionType").equals("3")) {
                            // the 看更多 dialog opens a title's page: actionType 2 on its product id
                            card.addProperty("actionType", "2");
                            card.addProperty("link", str(product, "productId"));
                        }
                        elements.add(card);
                    }
                }
            }
            if (row.has("cards")) {
                elements.addAll(row.remove("cards").getAsJsonArray());
            }
            if (row.has("guideDays")) {
                // A programme guide's channel list: the days it offers, and each channel's pgKey.
                int days = row.remove("guideDays").getAsInt();
                row.addProperty("startDate", LocalDate.now(ZONE).minusDays(days).toString());
                row.addProperty("endDate", LocalDate.now(ZONE).plusDays(days).toString());
                for (JsonElement c : elements) {
                    c.getAsJsonObject().addProperty("subTitle", str(c.getAsJsonObject(), "productId"));
                }
            }
            row.addProperty("moreId", id);
            row.addProperty("maxCount", String.valueOf(elements.size()));
            row.add("elements", elements);
            out.add(row);
        }
        return with(with(with(ok(), "UIInfo", out), "isEnd", 1), "maxRecCount", String.valueOf(out.size()));
    }

    /** The product with its episodes (contentInfo) and its related titles. */
    JsonObject detail(JsonObject product) {
        JsonObject p = product.deepCopy();
        p.remove("schedule");
        p.addProperty("authDevice", AUTH_DEVICES);
        // a series is a package of VOD episodes, product type 2 (the title's bookmarks are kept for it)
        p.addProperty("productType", str(product, "vodType").equals("2") ? "2" : str(product, "productType"));
        p.remove("keywords");
        if (product.has("publishYear")) {
            // released on the first day of its year (the page previews a title not yet released)
            p.addProperty("startTime", str(product, "publishYear") + "-01-01 00:00:00");
        }
        JsonArray contents = new JsonArray();
        if (product.has("episodes")) {
            for (JsonElement e : p.remove("episodes").getAsJsonArray()) {
                JsonObject ep = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("id", episodePk(product, ep));
                c.addProperty("contentPk", episodePk(product, ep));
                c.addProperty("title", str(product, "productName") + (str(product, "vodType").equals("2") ? " 第" + str(ep, "displayVolume") + "集" : " " + str(ep, "displayVolume")));
                c.addProperty("length", str(ep, "length"));
                c.addProperty("displayVolume", str(ep, "displayVolume"));
                c.addProperty("ifFree", isFree(product) || str(ep, "free").equals("1") ? "1" : "0");
                c.addProperty("status", "1");
                // on offer since the catalogue's start (buildProductInfo drops contents not yet started)
                c.addProperty("contractStart", "2024-01-01 00:00:00");
                c.addProperty("contractEnd", "2099-12-31 23:59:59");
                JsonObject meta = new JsonObject();
                for (String key : new String[] {"seriesNumber", "displayVolume", "description"}) {
                    meta.add(key, ep.get(key));
                }
                meta.addProperty("vodType", str(product, "vodType"));
                meta.addProperty("language", "國語");
                meta.addProperty("audio", "stereo");
                // a title's episode (type vod) carries the title's rating, year and the episode's length
                c.addProperty("type", "vod");
                for (String key : new String[] {"rating", "publishYear", "isAdult"}) {
                    meta.add(key, product.get(key));
                }
                meta.add("length", ep.get("length"));
                meta.add("previewInfo", new JsonArray());
                c.add("metaData", meta);
                // an episode's own related products (VodCallback joins their ids): none here
                c.add("relatedProducts", new JsonArray());
                c.add("relativeSalesProductGroupInfo", salesGroups(product));
                contents.add(c);
            }
        }
        p.add("contentInfo", contents);
        p.addProperty("contentCount", String.valueOf(contents.size()));
        JsonArray related = new JsonArray();
        for (JsonObject other : products("1")) {
            if (other != product && str(other, "category").equals(str(product, "category"))) {
                related.add(card(other));
            }
        }
        p.add("relativeVod", related);
        p.add("recommendVod", related);
        return p;
    }

    /** The sales groups that a paid title is sold in (its package by the month), none for a free one. */
    JsonArray salesGroups(JsonObject product) {
        JsonArray groups = new JsonArray();
        if (product.has("salesProductId")) {
            JsonObject sold = product(str(product, "salesProductId"));
            JsonObject info = new JsonObject();
            info.addProperty("productId", str(product, "salesProductId"));
            info.addProperty("productName", sold == null ? "" : str(sold, "productName"));
            info.addProperty("lowestPrice", str(catalogue.getAsJsonObject("salesPlans").getAsJsonArray(str(product, "salesProductId"))
                    .get(0).getAsJsonObject(), "price"));
            JsonArray infos = new JsonArray();
            infos.add(info);
            JsonObject group = new JsonObject();
            group.addProperty("productGroupType", "BYMONTH");
            group.add("productGroupInfo", infos);
            groups.add(group);
        }
        return groups;
    }

    Object vodInfo(Req r) {
        JsonObject product = product(r.get("productId"));
        if (product == null) {
            return error("00003-404", "查無此節目");
        }
        JsonObject detail = detail(product);
        JsonArray cards = detail.getAsJsonArray("relativeVod").deepCopy();
        if (r.name.equals("getCompleteVodById.php")) {
            // The complete title first, then the related ones.
            JsonArray all = new JsonArray();
            all.add(card(product));
            all.addAll(cards);
            cards = all;
        }
        return with(with(with(ok(), "productId", r.get("productId")), "productInfo", detail), "recommendVod", cards);
    }

    /** Titles related to a product, or to the profile's history, or the most played ones. */
    Object recommend(Req r) {
        JsonObject base = product(r.get("productId"));
        List<JsonObject> list = products("1");
        list.sort((a, b) -> Integer.parseInt(str(b, "playingTimes")) - Integer.parseInt(str(a, "playingTimes")));
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            if (base == null || (p != base && str(p, "category").equals(str(base, "category")))) {
                out.add(card(p));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", "1");
        row.addProperty("title", "推薦");
        row.add("elements", out);
        JsonArray rows = new JsonArray();
        rows.add(row);
        if (r.name.equals("getSearchEmptyRecommend.php")) {
            // The empty search result's rows: the recommended titles (type 19) and six suggestions (2901).
            row.addProperty("type", "19");
            JsonObject suggestions = new JsonObject();
            suggestions.addProperty("type", "2901");
            suggestions.addProperty("title", "猜你喜歡");
            suggestions.add("elements", out);
            rows.add(suggestions);
        }
        return with(with(with(with(ok(), "recommendList", out), "recommendVod", out), "UIInfo", rows), "recommendVodUserProfile", out);
    }

    /** A solid PNG whose colour comes from the image id, for every image the app loads. */
    Object image(Req r) {
        // dark enough for the white and grey texts drawn over it
        int rgb = (r.get("imageId") + r.path).hashCode() & 0x4f4f4f | 0x202020;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 18, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 18; y++) {
            for (int x = 0; x < 32; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Raw("image/png", png.toByteArray(), 200);
    }

    Object epgCategory(Req r) {
        JsonArray menus = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("menus")) {
            if (str(e.getAsJsonObject(), "menuId").equals("2")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("categoryInfo")) {
                    JsonObject m = c.getAsJsonObject().deepCopy();
                    JsonArray channels = new JsonArray();
                    for (JsonElement row : catalogue.getAsJsonObject("pages").getAsJsonArray(str(m, "menuId"))) {
                        channels.addAll(row.getAsJsonObject().getAsJsonArray("products"));
                    }
                    m.addProperty("productId", String.join(",", GSON.fromJson(channels, String[].class)));
                    menus.add(m);
                }
            }
        }
        return with(with(ok(), "menuInfo", menus), "menuIndex", "0");
    }

    Object contentStatus(Req r) {
        JsonArray list = new JsonArray();
        for (String pk : r.get("content_pk").split(",")) {
            JsonObject s = new JsonObject();
            s.addProperty("contentPk", pk);
            s.addProperty("status", findContent(pk) == null ? "0" : "1");
            list.add(s);
        }
        return with(ok(), "contentStatusInfo", list);
    }

    // ---------------------------------------------------------------- programme guide

    /** The channel's programmes on a day (today's current one only when nowOnly), from its schedule. */
    JsonArray programmes(JsonObject channel, LocalDate day, boolean nowOnly) {
        JsonArray list = new JsonArray();
        long now = now();
        String number = str(channel, "productId").replaceAll("\\D", "").replaceFirst("^0+", "");
        for (JsonElement e : channel.getAsJsonArray("schedule")) {
            JsonArray slot = e.getAsJsonArray();
            String hhmm = slot.get(0).getAsString();
            ZonedDateTime start = day.atTime(Integer.parseInt(hhmm.substring(0, 2)), Integer.parseInt(hhmm.substring(2))).atZone(ZONE);
            long startSec = start.toEpochSecond();
            long endSec = startSec + slot.get(1).getAsLong() * 60;
            if (nowOnly && (now < startSec || now >= endSec)) {
                continue;
            }
            JsonObject p = new JsonObject();
            String tsId = "OTT_TS_" + number + "_" + start.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
            p.addProperty("id", tsId);
            p.addProperty("name", slot.get(2).getAsString());
            p.addProperty("programName", slot.get(2).getAsString());
            p.addProperty("startTime", String.valueOf(startSec));
            p.addProperty("endTime", String.valueOf(endSec));
            // Past programmes can be watched again (catch-up) by their tsId.
            p.addProperty("tsId", endSec <= now ? tsId : "");
            p.addProperty("description", str(channel, "productName") + " " + slot.get(2).getAsString());
            p.add("programIcons", new JsonArray());
            p.addProperty("imageCT", "");
            p.addProperty("imageMedals", "");
            list.add(p);
        }
        return list;
    }

    JsonObject channelOf(String key) {
        for (JsonObject p : products("3")) {
            if (str(p, "productId").equals(key) || str(p, "contentPk").equals(key) || str(p, "productName").equals(key)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Programmes of one channel: Date (or pgDate) is a day (yyyyMMdd or yyyy-MM-dd) or "B,A" for
     * B days back to A days ahead; the channel is contentPk (or pgKey).
     */
    Object epgByDate(Req r) {
        JsonObject channel = channelOf(r.p.containsKey("contentPk") ? r.get("contentPk") : r.get("pgKey"));
        if (channel == null) {
            return error("00004-404", "查無此頻道");
        }
        String date = r.p.containsKey("Date") ? r.get("Date") : r.get("pgDate");
        LocalDate today = LocalDate.now(ZONE);
        LocalDate from = today;
        LocalDate to = today;
        if (date.contains(",")) {
            String[] range = date.split(",");
            from = today.minusDays(Integer.parseInt(range[0].trim()));
            to = today.plusDays(Integer.parseInt(range[1].trim()));
        } else if (!date.isEmpty()) {
            from = to = LocalDate.parse(date.replace("-", "").replace("/", ""), DateTimeFormatter.BASIC_ISO_DATE);
        }
        JsonArray elements = new JsonArray();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonElement p : programmes(channel, day, false)) {
                JsonObject c = new JsonObject();
                c.addProperty("actionType", "6");
                c.addProperty("channelName", str(channel, "channelName"));
                c.addProperty("productId", str(channel, "productId"));
                c.addProperty("contentPk", str(channel, "contentPk"));
                c.addProperty("link", str(channel, "contentPk"));
                c.addProperty("title", p.getAsJsonObject().get("programName").getAsString());
                c.addProperty("startTime", p.getAsJsonObject().get("startTime").getAsString());
                c.addProperty("endTime", p.getAsJsonObject().get("endTime").getAsString());
                JsonArray one = new JsonArray();
                one.add(p);
                c.add("programInfo", one);
                elements.add(c);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", "7");
        row.addProperty("title", str(channel, "productName"));
        row.add("elements", elements);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return with(with(with(ok(), "UIInfo", rows), "isEnd", 1), "programInfo", programmesOf(elements));
    }

    static JsonArray programmesOf(JsonArray elements) {
        JsonArray list = new JsonArray();
        for (JsonElement e : elements) {
            list.addAll(e.getAsJsonObject().getAsJsonArray("programInfo"));
        }
        return list;
    }

    /** The programme on now and the next one of a channel. */
    Object epgLite(Req r) {
        JsonObject channel = channelOf(r.get("contentPk"));
        if (channel == null) {
            return error("00004-404", "查無此頻道");
        }
        JsonArray all = programmes(channel, LocalDate.now(ZONE), false);
        all.addAll(programmes(channel, LocalDate.now(ZONE).plusDays(1), false));
        JsonArray nowNext = new JsonArray();
        for (JsonElement p : all) {
            if (Long.parseLong(p.getAsJsonObject().get("endTime").getAsString()) > now() && nowNext.size() < 2) {
                nowNext.add(p);
            }
        }
        JsonObject c = card(channel);
        c.add("programInfo", nowNext);
        JsonArray elements = new JsonArray();
        elements.add(c);
        JsonObject row = new JsonObject();
        row.addProperty("type", "epgLite");
        row.add("elements", elements);
        return with(ok(), "UIInfo", row);
    }

    // ---------------------------------------------------------------- search

    static JsonObject keywords(String title, JsonArray words) {
        JsonObject k = new JsonObject();
        k.addProperty("title", title);
        JsonArray conditions = new JsonArray();
        for (JsonElement w : words) {
            JsonObject c = new JsonObject();
            c.add("title", w);
            c.add("key", w);
            conditions.add(c);
        }
        k.add("conditions", conditions);
        return k;
    }

    JsonArray autoComplete() {
        JsonArray words = new JsonArray();
        for (JsonObject p : products(null)) {
            if (!str(p, "productType").equals("5")) {
                words.add(str(p, "productName"));
            }
        }
        return words;
    }

    static boolean matches(JsonObject product, String keyword) {
        if (keyword.isEmpty()) {
            return false;
        }
        String k = keyword.toLowerCase();
        if (str(product, "productName").toLowerCase().contains(k) || str(product, "productNameEn").toLowerCase().contains(k)) {
            return true;
        }
        for (JsonElement w : product.has("keywords") ? product.getAsJsonArray("keywords") : new JsonArray()) {
            if (w.getAsString().toLowerCase().contains(k) || k.contains(w.getAsString().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    static JsonObject section(String source, String type, List<JsonObject> items, int from, int to) {
        JsonObject s = new JsonObject();
        s.addProperty("dataSource", source);
        s.addProperty("dataType", type);
        s.addProperty("title", source);
        s.addProperty("MaxRecCount", String.valueOf(items.size()));
        JsonArray result = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(items.size(), to + 1); i++) {
            result.add(items.get(i));
        }
        s.add("result", result);
        return s;
    }

    /**
     * Keyword search: sections "所有影片" (every matching title), one per category, "頻道" (channels)
     * and "節目" (today's programmes); source picks one section ("default": all), sorting orders
     * the titles (0 popular, 1 latest, 2 score, 3 relevance), recstart..recend pages them.
     */
    Object search(Req r) {
        String keyword = r.get("keyword").trim();
        boolean kids = !r.get("category_id").isEmpty();
        List<JsonObject> titles = new ArrayList<>();
        List<JsonObject> channels = new ArrayList<>();
        List<JsonObject> shows = new ArrayList<>();
        for (JsonObject p : products(null)) {
            if (str(p, "productType").equals("5") || (kids && !str(p, "category").equals("兒童"))) {
                continue;
            }
            if (isLive(p)) {
                if (matches(p, keyword)) {
                    channels.add(card(p));
                }
                for (JsonElement prog : programmes(p, LocalDate.now(ZONE), false)) {
                    if (str(prog.getAsJsonObject(), "programName").contains(keyword) && !keyword.isEmpty()) {
                        JsonObject c = card(p);
                        JsonArray one = new JsonArray();
                        // the search answer gives a programme's times as local "yyyy-MM-dd HH:mm:ss"
                        prog = prog.deepCopy();
                        for (String key : new String[] {"startTime", "endTime"}) {
                            prog.getAsJsonObject().addProperty(key, java.time.Instant.ofEpochSecond(Long.parseLong(str(prog.getAsJsonObject(), key)))
                                    .atZone(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                        }
                        one.add(prog);
                        c.add("programInfo", one);
                        c.addProperty("title", str(prog.getAsJsonObject(), "programName"));
                        shows.add(c);
                    }
                }
            } else if (matches(p, keyword)) {
                titles.add(p);
            }
        }
        sortTitles(titles, r.get("sorting"));
        int from = r.num("recstart", 0);
        int to = r.num("recend", 30);
        Map<String, List<JsonObject>> sections = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : titles) {
            all.add(card(p));
            sections.computeIfAbsent(str(p, "category"), k -> new ArrayList<>()).add(card(p));
        }
        JsonArray results = new JsonArray();
        String source = r.get("source");
        if (!all.isEmpty()) {
            results.add(section("所有影片", "vod", all, from, to));
        }
        for (Map.Entry<String, List<JsonObject>> e : sections.entrySet()) {
            results.add(section(e.getKey(), "vod", e.getValue(), from, to));
        }
        if (!channels.isEmpty()) {
            results.add(section("頻道", "live", channels, from, to));
        }
        if (!shows.isEmpty()) {
            // 節目 holds its programmes in sections: on now, past (catch-up) and later
            JsonObject epg = section("節目", "epg", shows, from, to);
            JsonArray parts = new JsonArray();
            String[][] kinds = {{"epg_now", "播出中"}, {"epg_tsid", "可回看"}, {"epg_unshow", "即將播出"}};
            for (String[] kind : kinds) {
                List<JsonObject> some = new ArrayList<>();
                for (JsonObject c : shows) {
                    String start = str(c.getAsJsonArray("programInfo").get(0).getAsJsonObject(), "startTime");
                    String end = str(c.getAsJsonArray("programInfo").get(0).getAsJsonObject(), "endTime");
                    String now = ZonedDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                    int at = now.compareTo(start) < 0 ? 2 : now.compareTo(end) >= 0 ? 1 : 0;
                    if (kind == kinds[at]) {
                        some.add(c);
                    }
                }
                JsonObject part = section(kind[1], kind[0], some, 0, 300);
                parts.add(part);
            }
            epg.add("sections", parts);
            results.add(epg);
        }
        if (!source.isEmpty() && !source.equals("default")) {
            JsonArray picked = new JsonArray();
            for (JsonElement s : results) {
                if (str(s.getAsJsonObject(), "dataSource").equals(source)) {
                    picked.add(s);
                }
            }
            results = picked;
        }
        return with(with(with(ok(), "results", results), "_reqKeyword", keyword), "_reqSorting", r.get("sorting"));
    }

    static void sortTitles(List<JsonObject> titles, String sorting) {
        String key = sorting.equals("0") ? "playingTimes" : sorting.equals("1") ? "publishYear" : sorting.equals("2") ? "score" : null;
        if (key != null) {
            titles.sort((a, b) -> Double.compare(Double.parseDouble(str(b, key)), Double.parseDouble(str(a, key))));
        }
    }

    /** The filter choices, computed from the VOD titles: categories with their countries and years. */
    Object vodFilterInfo(Req r) {
        Map<String, List<JsonObject>> byCategory = new LinkedHashMap<>();
        byCategory.put("全部", products("1"));
        for (JsonObject p : products("1")) {
            byCategory.computeIfAbsent(str(p, "category"), k -> new ArrayList<>()).add(p);
        }
        JsonArray filters = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byCategory.entrySet()) {
            JsonObject f = new JsonObject();
            f.addProperty("categoryId", e.getKey());
            f.addProperty("categoryName", e.getKey());
            f.add("country", options(e.getValue(), "country"));
            f.add("publishYear", options(e.getValue(), "publishYear"));
            f.add("subCategoryInfo", options(e.getValue(), "subcategory"));
            JsonArray sort = new JsonArray();
            String[][] sorts = {{"0", "人氣"}, {"1", "最新"}, {"2", "評分"}};
            for (String[] s : sorts) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s[0]);
                o.addProperty("name", s[1]);
                sort.add(o);
            }
            f.add("sort", sort);
            filters.add(f);
        }
        return with(with(ok(), "Filters", filters), "lastModified", String.valueOf(now()));
    }

    static JsonArray options(List<JsonObject> products, String key) {
        JsonArray list = new JsonArray();
        // Each row starts with 全部 (id "": no filter); a year is a range of one (subId = id).
        list.add(option("", "全部"));
        List<String> seen = new ArrayList<>();
        for (JsonObject p : products) {
            if (!seen.contains(str(p, key))) {
                seen.add(str(p, key));
                list.add(option(str(p, key), str(p, key)));
            }
        }
        return list;
    }

    static JsonObject option(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("subId", id);
        return o;
    }

    /** VOD titles matching category, country and the years fromyear..toyear ("" or 全部 for any). */
    Object vodFilter(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products("1")) {
            int year = Integer.parseInt(str(p, "publishYear"));
            if (inCategory(r.get("category"), p)) {
                if (any(r.get("country")) || r.get("country").equals(str(p, "country"))) {
                    if ((any(r.get("fromyear")) || year >= r.num("fromyear", 0)) && (any(r.get("toyear")) || year <= r.num("toyear", 9999))) {
                        list.add(p);
                    }
                }
            }
        }
        sortTitles(list, r.get("sorting"));
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject p : list) {
            cards.add(card(p));
        }
        JsonArray results = new JsonArray();
        results.add(section("所有影片", "vod", cards, r.num("recstart", 0), r.num("recend", 30)));
        return with(with(ok(), "results", results), "MaxRecCount", String.valueOf(cards.size()));
    }

    /**
     * A filter's category: "category" or "category/subcategory" (either part 全部 for any), or the
     * screen's default menu path "/.../電影2", whose last part names the category.
     */
    static boolean inCategory(String value, JsonObject p) {
        if (value.startsWith("/")) {
            return value.substring(value.lastIndexOf('/') + 1).startsWith(str(p, "category"));
        }
        String[] parts = value.split("/", 2);
        boolean category = any(parts[0]) || parts[0].equals(str(p, "category")) || parts[0].equals(str(p, "subcategory"));
        return category && (parts.length < 2 || any(parts[1]) || parts[1].equals(str(p, "subcategory")));
    }

    /** A records or favourites filter's category: any, the product's own (or a menu's path to it), or the live channels' path. */
    boolean ofCategory(String id, JsonObject p) {
        return id.isEmpty() || inCategory(id, str(p, "category")) || id.equals("/新版UX/Hami電視") && isLive(p);
    }

    static boolean any(String value) {
        return value.isEmpty() || value.equals("全部") || value.equals("all");
    }

    // ---------------------------------------------------------------- sign-in and profiles

    Object qrToken(Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject t = new JsonObject();
        t.addProperty("deviceId", r.get("device_id"));
        t.addProperty("expireTime", now() + 300);
        obj(state, "qrTokens").add(token, t);
        JsonObject info = new JsonObject();
        info.addProperty("qrtoken", token);
        info.addProperty("duration", "300");
        info.addProperty("expireTime", String.valueOf(now() + 300));
        info.addProperty("retryPeriod", "3");
        info.addProperty("maxRetryTimes", "100");
        return with(with(ok(), "qrtokenInfo", info), "tokenInfo", info);
    }

    /** The page that the QR code opens: it signs the token in as the first member (or ?account=). */
    Object qrPage(Req r) {
        JsonObject token = obj(state, "qrTokens").getAsJsonObject(r.get("qrtoken"));
        if (token == null || token.get("expireTime").getAsLong() < now()) {
            return page("登入", "QR code 已失效");
        }
        JsonObject member = arr(state, "members").get(0).getAsJsonObject();
        for (JsonElement m : arr(state, "members")) {
            if (str(m.getAsJsonObject(), "account").equals(r.get("account"))) {
                member = m.getAsJsonObject();
            }
        }
        token.addProperty("userId", str(member, "userId"));
        return page("登入", "已登入，請回到電視");
    }

    Object login(Req r) {
        JsonObject token = obj(state, "qrTokens").getAsJsonObject(r.get("otpw"));
        if (token == null || token.get("expireTime").getAsLong() < now()) {
            return error("01001-003", "QR code 已過期");
        }
        if (!token.has("userId")) {
            return error("01001-001", "尚未完成掃碼登入");
        }
        obj(state, "qrTokens").remove(r.get("otpw"));
        r.p.put("userId", str(token, "userId"));
        JsonObject member = member(r);
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        String serialNo = "SN" + sessionId.substring(0, 10);
        String profileId = str(member.getAsJsonArray("profiles").get(0).getAsJsonObject(), "userProfileId");
        JsonObject session = new JsonObject();
        session.addProperty("userId", str(member, "userId"));
        session.addProperty("serialNo", serialNo);
        session.addProperty("deviceId", r.get("device_id"));
        session.addProperty("userProfileId", profileId);
        session.addProperty("nickname", r.get("device_nickname"));
        obj(state, "sessions").add(sessionId, session);
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", r.get("device_id"));
        device.addProperty("deviceOS", r.get("device_os"));
        device.addProperty("deviceTypeId", r.get("device_type_id"));
        device.addProperty("nickname", r.get("device_nickname"));
        device.addProperty("isHollywoodDevice", "0");
        device.addProperty("loginTime", String.valueOf(now()));
        JsonArray devices = new JsonArray();
        devices.add(device);
        JsonObject o = ok();
        o.addProperty("sessionId", sessionId);
        o.addProperty("serialNo", serialNo);
        o.addProperty("authLoginId", str(member, "authLoginId"));
        o.addProperty("authLoginType", str(member, "authLoginType"));
        o.addProperty("authMemberAccount", str(member, "account"));
        o.addProperty("authLoginAccount", str(member, "account"));
        o.addProperty("loginMethod", r.get("login_method"));
        o.addProperty("userId", str(member, "userId"));
        o.addProperty("userProfileId", profileId);
        o.addProperty("authToken", "AT" + sessionId);
        o.add("device", devices);
        return o;
    }

    Object refreshSession(Req r) {
        JsonObject session = obj(state, "sessions").getAsJsonObject(r.get("session_id"));
        if (session == null || (r.p.containsKey("serial_no") && !r.get("serial_no").equals(str(session, "serialNo")))) {
            return error("00001-010", "連線逾期，請重新登入");
        }
        session.remove("expired");
        JsonObject o = with(with(ok(), "sessionId", r.get("session_id")), "serialNo", str(session, "serialNo"));
        o.addProperty("userId", str(session, "userId"));
        o.addProperty("userProfileId", str(session, "userProfileId"));
        o.addProperty("authDeviceToken", "DT" + r.get("session_id"));
        o.addProperty("authDeviceTokenExpiredAt", String.valueOf(now() + 86400));
        return o;
    }

    Object logout(Req r) {
        return obj(state, "sessions").remove(r.get("session_id")) == null ? error("00001-010", "連線逾期") : ok();
    }

    Object profiles(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonObject current = profile(member, profileId(r, member));
        return with(with(with(ok(), "userProfileInfoList", member.get("profiles")), "userProfile", current),
                "userProfileMaxCount", "5");
    }

    Object createProfile(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray profiles = member.getAsJsonArray("profiles");
        if (profiles.size() >= 5) {
            return error("02001-005", "已達設定檔數量上限");
        }
        JsonObject p = new JsonObject();
        int next = 1;
        for (JsonElement e : profiles) {
            next = Math.max(next, Integer.parseInt(str(e.getAsJsonObject(), "userProfileNo")) + 1);
        }
        p.addProperty("userProfileId", "P" + next);
        p.addProperty("userProfileNo", String.valueOf(next));
        p.addProperty("userProfileType", "sub");
        p.addProperty("userProfileName", r.get("user_profile_name"));
        p.addProperty("userProfilePin", r.get("user_profile_pin"));
        p.addProperty("userProfileIconImageId", r.get("user_profile_icon_image_id"));
        p.addProperty("userProfileStatus", "0");
        p.addProperty("parentalPin", r.get("parental_pin"));
        p.addProperty("parentalRating", r.get("parental_rating"));
        p.addProperty("childMode", r.get("child_mode").isEmpty() ? "0" : r.get("child_mode"));
        p.addProperty("noChildren", r.get("no_children").isEmpty() ? "0" : r.get("no_children"));
        p.addProperty("createTime", String.valueOf(now()));
        profiles.add(p);
        return with(with(ok(), "userProfile", p), "userProfileId", str(p, "userProfileId"));
    }

    Object updateProfile(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonObject p = profile(member, r.get("user_profile_id"));
        if (p == null) {
            return error("02001-404", "查無此設定檔");
        }
        // Changing a PIN needs the current one.
        if ((r.p.containsKey("user_profile_pin_new") && !r.get("user_profile_pin").equals(str(p, "userProfilePin")))
                || (r.p.containsKey("parental_pin_new") && !r.get("parental_pin").equals(str(p, "parentalPin")))) {
            return error("02001-105", "密碼錯誤");
        }
        String[][] fields = {{"user_profile_name", "userProfileName"}, {"user_profile_pin_new", "userProfilePin"},
                {"user_profile_icon_image_id", "userProfileIconImageId"}, {"parental_pin_new", "parentalPin"},
                {"parental_rating", "parentalRating"}, {"child_mode", "childMode"}, {"no_children", "noChildren"}};
        for (String[] f : fields) {
            if (r.p.containsKey(f[0])) {
                p.addProperty(f[1], r.get(f[0]));
            }
        }
        p.addProperty("updateTime", String.valueOf(now()));
        return with(ok(), "userProfile", p);
    }

    Object deleteProfile(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonObject p = profile(member, r.get("user_profile_id"));
        if (p == null || str(p, "userProfileType").equals("main")) {
            return error("02001-403", "無法刪除此設定檔");
        }
        member.getAsJsonArray("profiles").remove(p);
        return ok();
    }

    Object checkPin(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonObject p = profile(member, r.get("user_profile_id").isEmpty() ? profileId(r, member) : r.get("user_profile_id"));
        boolean parental = r.name.equals("checkParentalPin.php");
        String given = parental ? r.get("parental_pin") : r.get("user_profile_pin");
        if (p == null || !given.equals(str(p, parental ? "parentalPin" : "userProfilePin"))) {
            return error("02001-105", "密碼錯誤");
        }
        return with(ok(), "userProfile", p);
    }

    Object selectProfile(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        if (profile(member, r.get("user_profile_id")) == null) {
            return error("02001-404", "查無此設定檔");
        }
        obj(state, "sessions").getAsJsonObject(r.get("session_id")).addProperty("userProfileId", r.get("user_profile_id"));
        return with(ok(), "userProfile", profile(member, r.get("user_profile_id")));
    }

    // ---------------------------------------------------------------- personal records

    /** What a content id is: the product and, for VOD, its episode; catch-up ids resolve to their channel. */
    Object[] findContent(String contentPk) {
        for (JsonObject p : products(null)) {
            if (isLive(p) && str(p, "contentPk").equals(contentPk)) {
                return new Object[] {p, null};
            }
            if (p.has("episodes")) {
                for (JsonElement e : p.getAsJsonArray("episodes")) {
                    if (episodePk(p, e.getAsJsonObject()).equals(contentPk)) {
                        return new Object[] {p, e.getAsJsonObject()};
                    }
                }
            }
            if (isLive(p) && contentPk.startsWith("OTT_TS_")) {
                String number = str(p, "productId").replaceAll("\\D", "").replaceFirst("^0+", "");
                if (contentPk.startsWith("OTT_TS_" + number + "_")) {
                    return new Object[] {p, null};
                }
            }
        }
        return null;
    }

    Object setBookmark(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        if (findContent(r.get("content_pk")) == null) {
            return error("03001-404", "查無此內容");
        }
        String profileId = profileId(r, member);
        obj(obj(member, "bookmarks"), profileId).addProperty(r.get("content_pk"), r.get("time"));
        addRecord(member, profileId, r.get("content_pk"), r.get("time"));
        return ok();
    }

    void addRecord(JsonObject member, String profileId, String contentPk, String time) {
        JsonArray records = arr(obj(member, "playingRecords"), profileId);
        for (int i = records.size() - 1; i >= 0; i--) {
            if (str(records.get(i).getAsJsonObject(), "contentPk").equals(contentPk)) {
                records.remove(i);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("recordId", "R" + now() + records.size());
        record.addProperty("contentPk", contentPk);
        record.addProperty("time", time);
        record.addProperty("updateTime", now());
        records.add(record);
    }

    Object getBookmark(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonObject stored = obj(obj(member, "bookmarks"), profileId(r, member));
        JsonArray list = new JsonArray();
        // A title's bookmarks: one for each of its episodes in their order, "0" where none is stored
        // (the player reads them by the episode's index); without a title, the content's own.
        JsonObject product = product(r.get("product_id"));
        if (product != null && product.has("episodes")) {
            for (JsonElement e : product.getAsJsonArray("episodes")) {
                String pk = episodePk(product, e.getAsJsonObject());
                list.add(bookmark(pk, stored.has(pk) ? stored.get(pk).getAsString() : "0", findContent(pk)));
            }
        } else if (stored.has(r.get("content_pk"))) {
            list.add(bookmark(r.get("content_pk"), stored.get(r.get("content_pk")).getAsString(), findContent(r.get("content_pk"))));
        }
        return with(ok(), "bookmark", list);
    }

    static JsonObject bookmark(String contentPk, String time, Object[] content) {
        JsonObject b = new JsonObject();
        JsonObject episode = (JsonObject) content[1];
        b.addProperty("contentPk", contentPk);
        b.addProperty("time", time);
        long length = episode == null ? 0 : Long.parseLong(str(episode, "length"));
        b.addProperty("percent", length == 0 ? "0" : String.valueOf(Math.min(100, Long.parseLong(time) * 100 / length)));
        b.addProperty("seriesNumber", str(episode, "seriesNumber"));
        b.addProperty("displayVolume", str(episode, "displayVolume"));
        return b;
    }

    /**
     * A category id as the app sends it, a path such as /新版UX/影劇: its last part is the category,
     * or the menu whose sub-menus filter on it.
     */
    boolean inCategory(String path, String category) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        for (JsonElement m : catalogue.getAsJsonArray("menus")) {
            for (JsonElement c : m.getAsJsonObject().getAsJsonArray("categoryInfo")) {
                if (str(m.getAsJsonObject(), "name").equals(last) && str(c.getAsJsonObject(), "filter").equals(category)) {
                    return true;
                }
            }
        }
        return last.equals(category);
    }

    /** The profile's records, newest first, filtered by type, category and product, then paged. */
    Object playingRecords(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray records = arr(obj(member, "playingRecords"), profileId(r, member));
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        JsonArray all = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject rec = records.get(i).getAsJsonObject();
            Object[] content = findContent(str(rec, "contentPk"));
            if (content == null) {
                continue;
            }
            JsonObject product = (JsonObject) content[0];
            String type = isLive(product) ? "live_channel" : "vod";
            if ((!r.get("type").isEmpty() && !r.get("type").equals(type))
                    || (!r.get("product_id").isEmpty() && !r.get("product_id").equals(str(product, "productId")))
                    || !ofCategory(r.get("category_id"), product)
                    || (r.get("filter_tag").contains("noChildren") && str(product, "category").equals("兒童"))) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("recordId", str(rec, "recordId"));
            out.addProperty("contentPk", str(rec, "contentPk"));
            out.addProperty("productId", str(product, "productId"));
            out.addProperty("contentTitle", str(product, "productName"));
            // When it was watched (the member page shows its date and time).
            out.addProperty("playingTime", java.time.Instant.ofEpochSecond(Long.parseLong(str(rec, "updateTime")))
                    .atZone(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            out.addProperty("seriesNumber", str((JsonObject) content[1], "seriesNumber"));
            out.addProperty("displayVolume", str((JsonObject) content[1], "displayVolume"));
            out.addProperty("isPurchasable", isFree(product) ? "0" : "1");
            out.add("productInfo", card(product));
            // how far the content was watched, a fraction
            long length = content[1] == null ? 0 : Long.parseLong(str((JsonObject) content[1], "length"));
            out.getAsJsonObject("productInfo").addProperty("percent", length == 0 ? "0" : String.valueOf(Math.min(1.0, Double.parseDouble(str(rec, "time")) / length)));
            // the product's categories, as a record carries them (the member page reads them as its tags)
            JsonArray allCategory = new JsonArray();
            allCategory.add(str(product, "category"));
            if (product.has("subcategory")) {
                allCategory.add(str(product, "subcategory"));
            }
            out.getAsJsonObject("productInfo").add("allCategory", allCategory);
            all.add(out);
            byCategory.computeIfAbsent(str(product, "category"), k -> new JsonArray()).add(out);
        }
        int count = r.num("page_row_count", 100);
        int offset = (r.num("page_offset", 1) - 1) * count; // page_offset is the 1-based page
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
            page.add(all.get(i));
        }
        JsonArray categories = new JsonArray();
        JsonObject allCategory = new JsonObject();
        allCategory.addProperty("categoryId", "all");
        allCategory.addProperty("categoryName", "全部");
        allCategory.addProperty("totalRecord", all.size());
        allCategory.addProperty("allRecordsCount", all.size());
        allCategory.add("playingRecord", page);
        allCategory.add("playingRecords", page);
        categories.add(allCategory);
        for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("categoryId", e.getKey());
            c.addProperty("categoryName", e.getKey());
            c.addProperty("totalRecord", e.getValue().size());
            c.addProperty("allRecordsCount", e.getValue().size());
            c.add("playingRecord", e.getValue());
            c.add("playingRecords", e.getValue());
            categories.add(c);
        }
        return with(with(ok(), "playingRecordCategory", categories), "playingRecordCategories", categories);
    }

    Object deletePlayingRecord(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray records = arr(obj(member, "playingRecords"), profileId(r, member));
        int before = records.size();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject rec = records.get(i).getAsJsonObject();
            Object[] content = findContent(str(rec, "contentPk"));
            if (str(rec, "recordId").equals(r.get("record_id"))
                    || (content != null && str((JsonObject) content[0], "productId").equals(r.get("product_id")))) {
                records.remove(i);
            }
        }
        return records.size() == before ? error("03002-404", "查無此紀錄")
                : with(ok(), "deleteRecordId", r.get("record_id").isEmpty() ? r.get("product_id") : r.get("record_id"));
    }

    /** Favourites of a profile (userId, userProfileId), grouped by category for the list. */
    Object favorite(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray list = arr(obj(member, "favorites"), profileId(r, member));
        JsonElement id = GSON.toJsonTree(r.get("productId"));
        if (r.name.startsWith("set")) {
            if (product(r.get("productId")) == null) {
                return error("04001-404", "查無此節目");
            }
            if (!list.contains(id)) {
                list.add(id);
            }
            return ok();
        } else if (r.name.startsWith("delete")) {
            return list.remove(id) ? ok() : error("04001-404", "不在我的最愛");
        }
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        int order = 0;
        for (JsonElement e : list) {
            JsonObject product = product(e.getAsString());
            if ((!r.get("productId").isEmpty() && !r.get("productId").equals(e.getAsString()))
                    || !ofCategory(r.get("categoryId"), product)) {
                continue;
            }
            JsonObject f = new JsonObject();
            f.addProperty("productId", e.getAsString());
            f.addProperty("sortOrder", String.valueOf(++order));
            f.add("productInfo", card(product));
            byCategory.computeIfAbsent(str(product, "category"), k -> new JsonArray()).add(f);
        }
        JsonObject root = new JsonObject();
        root.addProperty("categoryId", "all");
        root.addProperty("categoryName", "全部");
        JsonArray sub = new JsonArray();
        JsonArray all = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("categoryId", e.getKey());
            c.addProperty("categoryName", e.getKey());
            c.addProperty("recursiveProductCount", String.valueOf(e.getValue().size()));
            c.add("favoriteProductList", e.getValue());
            sub.add(c);
            all.addAll(e.getValue());
        }
        root.addProperty("recursiveProductCount", String.valueOf(all.size()));
        root.add("favoriteProductList", all);
        root.add("subFavoriteCategoryList", sub);
        return with(ok(), "favoriteCategory", root);
    }

    /** The parental list of the session's profile; deleting needs its parental PIN. */
    Object parental(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        String profileId = profileId(r, member);
        JsonArray list = arr(obj(member, "parentalProducts"), profileId);
        JsonElement id = GSON.toJsonTree(r.get("product_id"));
        if (r.name.startsWith("set")) {
            if (product(r.get("product_id")) == null) {
                return error("04001-404", "查無此節目");
            }
            if (!list.contains(id)) {
                list.add(id);
            }
            return ok();
        } else if (r.name.startsWith("delete")) {
            if (!r.get("parental_pin").equals(str(profile(member, profileId), "parentalPin"))) {
                return error("02001-105", "密碼錯誤");
            }
            return list.remove(id) ? ok() : error("04001-404", "不在家長管控片單");
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : list) {
            products.add(card(product(e.getAsString())));
        }
        return with(with(ok(), "productInfo", products), "parentalProduct", products);
    }

    // ---------------------------------------------------------------- entitlement and purchase

    /**
     * The play URL of a content id: paid content answers 06001-107 (nothing is ever paid here), a
     * free studio title needs a bound device (06001-118), other free content gets a stream that
     * this server serves, with the profile's bookmark.
     */
    Object contentUrl(Req r) {
        Object[] content = findContent(r.get("content_pk"));
        if (content == null) {
            return error("06001-404", "查無此內容");
        }
        JsonObject product = (JsonObject) content[0];
        JsonObject episode = (JsonObject) content[1];
        boolean free = isFree(product) || str(episode, "free").equals("1");
        if (!free) {
            return error("06001-107", "您尚未訂閱此服務");
        }
        JsonObject member = member(r);
        if (str(product, "isHollywood").equals("1")) {
            if (member == null) {
                return NOT_SIGNED_IN;
            }
            JsonObject session = obj(state, "sessions").getAsJsonObject(r.get("session_id"));
            boolean bound = false;
            for (JsonElement d : member.getAsJsonArray("devices")) {
                bound |= str(d.getAsJsonObject(), "deviceId").equals(str(session, "deviceId"));
            }
            if (!bound) {
                // the code that the player answers with the binding popup (StateHolder: 06001-112
                // only shows the message)
                return error("06001-118", "此裝置尚未綁定好萊塢影片");
            }
        }
        String url = STREAM_BASE + r.get("content_pk") + "/index.m3u8";
        JsonObject o = ok();
        o.addProperty("contentURL", url);
        o.addProperty("urlEncryptType", "");
        JsonArray qualities = new JsonArray();
        for (String q : new String[] {"hd", "sd"}) {
            JsonObject info = new JsonObject();
            info.addProperty("type", "hls");
            info.addProperty("quality", q);
            info.addProperty("url", url);
            info.addProperty("drmType", "");
            qualities.add(info);
        }
        o.add("contentURLInfo", qualities);
        String time = member == null ? "0"
                : str(obj(obj(member, "bookmarks"), profileId(r, member)), r.get("content_pk"));
        o.addProperty("bookmark", time.isEmpty() ? "0" : time);
        o.addProperty("adDisplay", "1");
        o.addProperty("playingLicense", "");
        if (episode != null && episode.has("opening")) {
            JsonObject oe = new JsonObject();
            oe.addProperty("openingStartSec", episode.getAsJsonArray("opening").get(0).getAsString());
            oe.addProperty("openingEndSec", episode.getAsJsonArray("opening").get(1).getAsString());
            oe.addProperty("endingStartSec", episode.getAsJsonArray("ending").get(0).getAsString());
            oe.addProperty("endingEndSec", episode.getAsJsonArray("ending").get(1).getAsString());
            o.add("openingEndingInfo", oe);
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("position", "preroll");
        ad.addProperty("content", "https://vast.adserver.example/adserver/vast.xml?z=" + r.get("content_pk"));
        JsonArray ads = new JsonArray();
        ads.add(ad);
        o.add("adGroupInfo", ads);
        JsonArray drm = new JsonArray();
        if (r.get("content_pk").startsWith("OTT_LIVE_")) {
            // a channel comes Widevine-protected (its segments here are clear, so no licence is
            // fetched), with a playing licence that the player renews and releases
            o.addProperty("urlEncryptType", "wv");
            o.add("urlEncryptInfo", GSON.toJsonTree(Map.of("type", "wv")));
            drm.add(GSON.toJsonTree(Map.of("drmType", "wv", "drmDeviceId", "DRM_" + r.get("session_id"),
                    "licenseServerInfo", Map.of("url", "https://service.video.example/api/drm/getLicense.php"))));
            o.addProperty("playingLicense", "PL_" + r.get("content_pk"));
            o.add("playingLicenseInfo", licenseInfo());
        }
        o.add("drmInfo", drm);
        if (r.get("content_pk").startsWith("OTT_TS_")) {
            JsonObject hot = new JsonObject();
            hot.addProperty("timeMs", 600000);
            hot.addProperty("hotPointId", r.get("content_pk") + "_H1");
            hot.addProperty("name", "精彩片段");
            JsonArray hots = new JsonArray();
            hots.add(hot);
            o.add("timeShiftHotPointInfo", hots);
        }
        return o;
    }

    /** Nothing is paid at the stand-in: the list of authorised products is always empty. */
    Object authorization(Req r) {
        return member(r) == null ? NOT_SIGNED_IN : with(ok(), "data", new JsonArray());
    }

    Object salesPlans(Req r) {
        JsonObject product = product(r.get("product_id"));
        if (product == null) {
            return error("05001-404", "查無此商品");
        }
        // A paid title is sold through the package that holds it.
        String sold = product.has("salesProductId") ? str(product, "salesProductId") : r.get("product_id");
        JsonArray plans = catalogue.getAsJsonObject("salesPlans").getAsJsonArray(sold);
        if (plans == null) {
            return error("05001-001", "此商品無銷售方案");
        }
        JsonObject info = new JsonObject();
        info.add("productInfo", product(sold));
        info.add("salesplanInfo", plans);
        info.add("orderedSubproductInfo", new JsonArray());
        JsonArray list = new JsonArray();
        list.add(info);
        return with(ok(), "productSalesplanInfo", list);
    }

    /** Orders can be opened, but none is ever confirmed: a purchase stays unpaid. */
    Object order(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        if (r.name.equals("createBundleOrder.php")) {
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", "ORD" + now() + member.getAsJsonArray("orders").size());
            o.addProperty("salesplanId", r.get("salesplan_id"));
            o.addProperty("status", "pending");
            member.getAsJsonArray("orders").add(o);
            return with(ok(), "orderNo", str(o, "orderNo"));
        } else if (r.name.equals("createOrderQRToken.php")) {
            JsonObject info = new JsonObject();
            info.addProperty("qrtoken", "OQ" + UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("expireTime", String.valueOf(now() + 600));
            info.addProperty("retryPeriod", "5");
            info.addProperty("duration", "600");
            info.addProperty("maxRetryTimes", "120");
            return with(with(ok(), "orderQRTokenInfo", info), "tokenInfo", info);
        } else if (r.name.equals("checkOrderQRToken.php")) {
            return error("05002-001", "尚未完成訂購");
        }
        return error("05003-001", "無法驗證付款，訂單未成立");
    }

    Object orderHistory(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.has("productId") || !List.of(r.get("sales_type").split(",")).contains(str(order, "salesType"))) {
                continue;
            }
            JsonObject o = order.deepCopy();
            JsonObject product = product(str(order, "productId"));
            JsonObject item = new JsonObject();
            for (String key : new String[] {"productId", "productName", "productType", "imageId", "categoryStyle", "vodType"}) {
                item.addProperty(key, str(product, key));
            }
            String planName = str(order, "salesplanId");
            for (JsonElement plan : catalogue.getAsJsonObject("salesPlans").getAsJsonArray(str(order, "productId"))) {
                if (str(plan.getAsJsonObject(), "salesplanId").equals(str(order, "salesplanId"))) {
                    planName = str(plan.getAsJsonObject(), "salesplanName");
                }
            }
            item.addProperty("salesplanId", str(order, "salesplanId"));
            item.addProperty("salesplanName", planName);
            item.addProperty("salesType", str(order, "salesType"));
            item.addProperty("listPrice", str(order, "totalAmount"));
            item.addProperty("authority", str(order, "authority"));
            item.addProperty("authStartTime", str(order, "stime"));
            item.addProperty("authEndTime", str(order, "etime"));
            // The order's time is over: nothing it bought is authorised any more.
            item.addProperty("authStatus", order.has("unsubscribed") ? "2" : "0");
            item.addProperty("isPurchasable", "1");
            JsonArray items = new JsonArray();
            items.add(item);
            o.add("orderitemInfo", items);
            o.addProperty("mainSalesplanName", planName);
            list.add(o);
        }
        return with(ok(), "data", list);
    }

    Object unsubscribe(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        for (JsonElement e : member.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "orderNo").equals(r.get("order_no")) && str(order, "authNo").equals(r.get("auth_no"))) {
                order.addProperty("unsubscribed", "1");
                order.addProperty("unsubscribeReason", r.get("unsubscribe_reason"));
                return ok();
            }
        }
        return error("05004-404", "查無此訂單");
    }

    Object redeem(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray redeemed = member.getAsJsonArray("redeemed");
        if (r.name.equals("getCouponRedeemHistory.php")) {
            return with(ok(), "redeemInfo", redeemed);
        }
        for (JsonElement e : catalogue.getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (str(coupon, "code").equalsIgnoreCase(r.get("redeem_code").trim())) {
                for (JsonElement done : redeemed) {
                    if (str(done.getAsJsonObject(), "redeemCode").equalsIgnoreCase(str(coupon, "code"))) {
                        return error("07001-002", "此序號已兌換");
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("eventName", str(coupon, "eventName"));
                info.addProperty("redeemCode", str(coupon, "code"));
                info.addProperty("redeemTime", String.valueOf(now()));
                info.addProperty("redeemType", str(coupon, "redeemType"));
                JsonObject auth = new JsonObject();
                auth.addProperty("productId", str(coupon, "productId"));
                auth.add("productInfo", card(product(str(coupon, "productId"))));
                JsonArray products = new JsonArray();
                products.add(auth);
                info.add("productInfo", products);
                info.add("ticketInfo", new JsonArray());
                redeemed.add(info);
                return with(ok(), "redeemInfo", info);
            }
        }
        return error("07001-001", "序號錯誤，請重新輸入");
    }

    Object eventCoupon(Req r) {
        String code = str(catalogue.getAsJsonObject("eventCoupons"), r.get("event_group_no"));
        if (code.isEmpty()) {
            return error("07002-404", "活動不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("couponCode", code);
        JsonArray list = new JsonArray();
        list.add(c);
        return with(ok(), "couponCodeList", list);
    }

    Object tickets(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray valid = new JsonArray();
        JsonArray used = new JsonArray();
        JsonArray expired = new JsonArray();
        String today = ZonedDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (JsonElement e : member.getAsJsonArray("tickets")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("currentTime", today); // the server's time, that a used voucher's watch deadline is told against
            (str(t, "used").equals("1") ? used : str(t, "endTime").compareTo(today) < 0 ? expired : valid).add(t);
        }
        return with(with(with(ok(), "ticketIsValid", tickets("可使用", 84, valid)), "ticketIsUsedup", tickets("已使用", 8, used)),
                "ticketIsExpire", tickets("已過期", 81, expired));
    }

    static JsonObject tickets(String title, int type, JsonArray details) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("type", type);
        o.addProperty("counts", details.size());
        o.add("details", details);
        return o;
    }

    Object renewLicense(Req r) {
        if (member(r) == null) {
            return NOT_SIGNED_IN;
        }
        return with(with(ok(), "playingLicense", r.get("license")), "playingLicenseInfo", licenseInfo());
    }

    /** A playing licence's timing: valid 30 minutes, renewed after 25. */
    static JsonObject licenseInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("licenseStartTime", String.valueOf(now()));
        info.addProperty("licenseEndTime", String.valueOf(now() + 1800));
        info.addProperty("licenseDuration", "1800");
        info.addProperty("renewDelay", "1500");
        info.addProperty("renewRetryInterval", "60");
        return info;
    }

    /**
     * The studio titles' device binding: the popup texts, the bound devices (1-based slots), and
     * binding this device into a free slot or in place of another (a limited number of times).
     */
    Object hollywood(Req r) {
        JsonObject h = catalogue.getAsJsonObject("hollywood");
        if (r.name.equals("getHollywoodCopywrite.php")) {
            JsonObject texts = h.getAsJsonObject("copywrite");
            JsonObject copywrite = new JsonObject();
            for (String mode : new String[] {"playing", "setting"}) {
                JsonObject t = texts.getAsJsonObject("common").deepCopy();
                texts.getAsJsonObject(mode).entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
                copywrite.add(mode, t);
            }
            return with(ok(), "copywrite", copywrite);
        }
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray devices = member.getAsJsonArray("devices");
        JsonArray revocations = arr(member, "revocations");
        int max = Integer.parseInt(str(h, "maxDevices"));
        boolean canReplace = revocations.size() < Integer.parseInt(str(h, "maxRevocations"));
        String time = ZonedDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        if (r.name.equals("setHollywoodDevice.php")) {
            JsonObject session = obj(state, "sessions").getAsJsonObject(r.get("session_id"));
            JsonObject device = new JsonObject();
            device.addProperty("deviceId", r.get("device_id"));
            device.addProperty("deviceTypeId", "4");
            device.addProperty("nickname", str(session, "nickname").isEmpty() ? "電視" : str(session, "nickname"));
            device.addProperty("createTime", time);
            int slot = r.num("device_idx", 0);
            if (slot < 1 || slot > max) {
                return error("06003-002", "裝置位置錯誤");
            }
            for (int i = 0; i < devices.size(); i++) {
                JsonObject old = devices.get(i).getAsJsonObject();
                if (str(old, "deviceIdx").equals(String.valueOf(slot))) {
                    if (!canReplace) {
                        return error("06003-001", "本月更換次數已用完");
                    }
                    JsonObject record = new JsonObject();
                    record.addProperty("actionTime", time);
                    record.addProperty("deviceTypeId", str(old, "deviceTypeId"));
                    record.addProperty("nickname", str(old, "nickname"));
                    revocations.add(record);
                    devices.remove(i);
                    break;
                }
            }
            device.addProperty("deviceIdx", String.valueOf(slot));
            devices.add(device);
            return ok();
        }
        JsonObject o = with(with(ok(), "device", devices), "maxDeviceNumber", str(h, "maxDevices"));
        o.addProperty("maxRevocationNumber", str(h, "maxRevocations"));
        o.add("revocationRecord", revocations);
        o.addProperty("revocationAvailable", canReplace ? "1" : "0");
        o.addProperty("revocationAvailableTime", canReplace ? time
                : LocalDate.now(ZONE).withDayOfMonth(1).plusMonths(1).atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return o;
    }

    // ---------------------------------------------------------------- messages

    Object messages(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : member.getAsJsonArray("messages")) {
            if (r.get("message_type").isEmpty() || r.get("message_type").equals(str(e.getAsJsonObject(), "msgType"))) {
                list.add(e);
            }
        }
        return with(with(ok(), "message", list), "messageCount", String.valueOf(list.size()));
    }

    Object messageTags(Req r) {
        JsonArray list = new JsonArray();
        int limit = r.num("limit_n", 100);
        for (JsonElement e : catalogue.getAsJsonArray("messageTags")) {
            JsonObject tag = e.getAsJsonObject();
            if (list.size() < limit && (r.get("group_name").isEmpty() || r.get("group_name").equals(str(tag, "group")))
                    && str(tag, "name").contains(r.get("trending_keyword"))) {
                list.add(tag);
            }
        }
        return with(with(ok(), "data", list), "count", String.valueOf(list.size()));
    }

    Object messageSubscription(Req r) {
        JsonObject member = member(r);
        if (member == null) {
            return NOT_SIGNED_IN;
        }
        JsonArray subs = member.getAsJsonArray("subscriptions");
        if (r.name.startsWith("set")) {
            JsonObject s = new JsonObject();
            s.addProperty("recordId", "S" + now() + subs.size());
            s.addProperty("targetType", r.get("target_type"));
            s.addProperty("targetId", r.get("target_id"));
            s.addProperty("eventId", r.get("event_id"));
            subs.add(s);
            return with(ok(), "recordId", str(s, "recordId"));
        }
        JsonArray list = new JsonArray();
        for (int i = subs.size() - 1; i >= 0; i--) {
            JsonObject s = subs.get(i).getAsJsonObject();
            boolean hit = (r.get("target_id").isEmpty() || r.get("target_id").equals(str(s, "targetId")))
                    && (r.get("record_id").isEmpty() || r.get("record_id").equals(str(s, "recordId")));
            if (hit && r.name.startsWith("delete")) {
                subs.remove(i);
            } else if (hit) {
                list.add(s);
            }
        }
        if (r.name.startsWith("delete")) {
            return ok();
        }
        return with(with(with(ok(), "data", list), "count", String.valueOf(list.size())), "requireProduct", "0");
    }

    // ---------------------------------------------------------------- ads, logs, pages, streams

    Object widgetAd(Req r) {
        return with(with(ok(), "AdInfo", state.get("widgetAd")), "lastModified", String.valueOf(now()));
    }

    /** The ad server's answer to an ad tag: a VAST document with no ad, so the content plays on. */
    Object vast(Req r) {
        return new Raw("application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"/>".getBytes(), 200);
    }

    Object log(Req r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("endpoint", r.name);
        entry.add("params", GSON.toJsonTree(r.p));
        arr(state, "logs").add(entry);
        return ok();
    }

    static Raw page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><p>"
                + text.replace("<", "&lt;") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), 200);
    }

    /**
     * The HLS stream of a content id: a playlist of SEGMENT_SECONDS segments of silent MPEG audio
     * (a live window for channels, the whole length for VOD), and the segments themselves.
     */
    Object stream(Req r) {
        String[] parts = r.path.substring("/standin/hls/".length()).split("/");
        Object[] content = parts.length == 2 ? findContent(parts[0]) : null;
        if (content == null) {
            return new Raw("text/plain", new byte[0], 404);
        }
        if (parts[1].endsWith(".mp3")) {
            return new Raw("audio/mpeg", silence(SEGMENT_SECONDS), 200);
        }
        JsonObject episode = (JsonObject) content[1];
        boolean live = episode == null && !parts[0].startsWith("OTT_TS_");
        long first = live ? now() / SEGMENT_SECONDS - 3 : 0;
        long count = live ? 3 : Math.max(1, (episode == null ? 3600 : Long.parseLong(str(episode, "length"))) / SEGMENT_SECONDS);
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (!live) {
            m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        }
        for (long i = first; i < first + count; i++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg").append(i).append(".mp3\n");
        }
        if (!live) {
            m3u8.append("#EXT-X-ENDLIST\n");
        }
        return new Raw("application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8), 200);
    }

    /** Seconds of silence as MPEG-1 Layer III frames (32 kbit/s, 48 kHz, mono; 24 ms each). */
    static byte[] silence(int seconds) {
        int frames = seconds * 1000 / 24;
        byte[] data = new byte[frames * 96];
        for (int i = 0; i < frames; i++) {
            data[i * 96] = (byte) 0xFF;
            data[i * 96 + 1] = (byte) 0xFB;
            data[i * 96 + 2] = (byte) 0x14;
            data[i * 96 + 3] = (byte) 0xC0;
        }
        return data;
    }
}
