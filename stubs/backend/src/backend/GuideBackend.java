/*
 * Answers the app's HTTP calls from JSON files kept in a temp folder of its own. handle serves
 * /files/ paths straight from disk; for every other path it parses the query and body and calls
 * route under the instance lock, so one request's load, change and save of a JSON file can't
 * interleave with another's. Handlers wrap their answers with errcode 0 through ok, data and list,
 * or return an error code, such as 1007 when a call needs an Authorization token that matches no
 * stored user. Any thrown exception becomes a 500 whose body is the exception text. The
 * constructor runs reset, which empties and refills the folder, before the server starts.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the guide's HTTP JSON backend (api.guide.example: account/, passport/, pay/,
 * travel/ and versions/), which can't be had here. It runs on the JDK's HTTP server on
 * 127.0.0.1. Its data starts as the JSON files in stubs/backend/data, copied into a fresh work
 * folder; the calls read and change those copies. Media URLs in the data point at its own
 * files/ folder. It is a billing stand-in too: an order stays unpaid until a test calls
 * {@link #markPaid}.
 */
public class GuideBackend {
    private static final Path HOME = Paths.get(System.getProperty("travel.backend.home", "stubs/backend"));
    private static final int COMMENT_PAGE = 10;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Path work;
    private final Path log;
    private final HttpServer server;
    private final String base;

    private GuideBackend() throws IOException {
        work = Files.createTempDirectory("guide-backend");
        log = work.resolve("backend.log");
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a stand-in on a free port of 127.0.0.1 with fresh data.
     */
    public static GuideBackend start() throws IOException {
        return new GuideBackend();
    }

    /**
     * Starts over from the data files: every stored user, comment, order and upload is dropped.
     */
    public synchronized void reset() throws IOException {
        try (java.util.stream.Stream<Path> files = Files.walk(work)) {
            for (Path file : (Iterable<Path>) files.sorted(java.util.Comparator.reverseOrder())::iterator) {
                if (!file.equals(work)) {
                    Files.delete(file);
                }
            }
        }
        try (java.util.stream.Stream<Path> files = Files.list(HOME.resolve("data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, work.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.createDirectories(work.resolve("uploads"));
    }

    /**
     * The address to give the app's travel.api setting; it ends with a slash.
     */
    public String url() {
        return base;
    }

    /**
     * What the stand-in has written to its log, such as the SMS codes that it would send.
     */
    public String log() throws IOException {
        return Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
    }

    public Path workFolder() {
        return work;
    }

    /**
     * The payment that the WeChat SDK would report: marks the order paid and its user as a
     * buyer. Only a test calls this.
     */
    public synchronized void markPaid(String outTradeNo) throws IOException {
        JsonObject orders = load("orders.json").getAsJsonObject();
        JsonObject order = orders.getAsJsonObject(outTradeNo);
        order.addProperty("status", 3);
        save("orders.json", orders);
        JsonObject users = users();
        users.getAsJsonObject(order.get("user").getAsString()).addProperty("payment", true);
        save("users.json", users);
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            Object answer;
            synchronized (this) {
                answer = route(exchange, path, query, body);
            }
            reply(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            write("error " + exchange.getRequestURI() + ": " + e);
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(HttpExchange exchange, String path, Map<String, String> query, byte[] body) throws Exception {
        JsonObject user = userOf(exchange);
        switch (path) {
            case "/versions/check/":
                return checkVersion(json(body));
            case "/account/captcha/":
                return captcha(json(body));
            case "/account/login/":
                return login(json(body));
            case "/account/oauth/":
                return oauth(json(body));
            case "/account/user/":
                return user == null ? error(1007) : account(user, false);
            case "/travel/product/default":
                return ok(load("product.json").getAsJsonObject());
            case "/travel/area/default/":
                return ok(withFiles(load("area.json")).getAsJsonObject());
            case "/travel/spots/":
                return spots(user, Integer.parseInt(query.get("category")));
            case "/travel/spot/":
                return spot(user, Integer.parseInt(query.get("id")));
            case "/travel/spot/poi/":
                return spotPois(query.get("spot"));
            case "/travel/route/":
                return list(withFiles(load("routes.json")).getAsJsonArray());
            case "/travel/gps/mapping/":
                return gpsMapping(query.get("gps_real"));
            case "/travel/play/":
                return play(user, json(body));
            case "/travel/click/":
                return click(Integer.parseInt(query.get("id")));
            case "/travel/comment/":
                return user == null ? error(1007) : comment(user, json(body));
            case "/travel/comments/":
                return comments(Integer.parseInt(query.get("id")), Integer.parseInt(query.get("sid")));
            case "/travel/flag/":
                return flag(user, json(body));
            case "/travel/like/":
                return user == null ? error(1007) : like(user, json(body));
            case "/travel/feedback/":
                return user == null ? error(1007) : feedback(user, exchange, body);
            case "/travel/upload/avatar/":
                return user == null ? error(1007) : avatar(user, exchange, body);
            case "/pay/unifiedorder/":
                return user == null ? error(1007) : unifiedOrder(user, json(body));
            case "/pay/orderquery/":
                return orderQuery(json(body));
            case "/passport/visas/":
                return list(visas(user));
            case "/passport/coupons/":
                return user == null ? error(1007) : list(coupons(user));
            case "/passport/zone/bbox/":
                return data(load("ranges.json").getAsJsonArray());
            case "/passport/hotspot/":
                return data(withFiles(load("hotspots.json")).getAsJsonArray());
            default:
                if (path.startsWith("/passport/visa/update/")) {
                    String id = path.substring("/passport/visa/update/".length()).replace("/", "");
                    return user == null ? error(1007) : updateVisa(user, Integer.parseInt(id), json(body));
                }
                // Any other address answers like any HTTP server, with its Date header.
                return error(404);
        }
    }

    // ------------------------------------------------------------------ versions

    private JsonObject checkVersion(JsonObject request) throws IOException {
        JsonObject versions = load("versions.json").getAsJsonObject();
        String version = request.get("version").getAsString();
        String current = versions.get("current").getAsString();
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("current", current);
        answer.addProperty("min_version", versions.get("min_version").getAsString());
        answer.addProperty("has_new", compareVersions(version, current) < 0);
        answer.addProperty("is_supported", compareVersions(version, versions.get("min_version").getAsString()) >= 0);
        answer.addProperty("change_log", versions.get("change_log").getAsString());
        answer.addProperty("url", base + "files/" + versions.get("apk").getAsString());
        return answer;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject captcha(JsonObject request) throws IOException {
        String mobile = request.get("mobile").getAsString();
        if (!mobile.matches("1\\d{10}")) {
            return error(1002);
        }
        JsonObject captchas = load("captchas.json").getAsJsonObject();
        JsonObject last = captchas.getAsJsonObject(mobile);
        long now = System.currentTimeMillis();
        if (last != null && now - last.get("time").getAsLong() < 60_000) {
            return error(1009);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("time", now);
        captchas.add(mobile, entry);
        save("captchas.json", captchas);
        write("SMS to " + mobile + ": your code is " + code);
        return ok(new JsonObject());
    }

    private JsonObject login(JsonObject request) throws IOException {
        String mobile = request.get("mobile").getAsString();
        JsonObject captchas = load("captchas.json").getAsJsonObject();
        JsonObject sent = captchas.getAsJsonObject(mobile);
        if (sent == null || !sent.get("code").getAsString().equals(request.get("captcha").getAsString())) {
            return error(1003);
        }
        captchas.remove(mobile);
        save("captchas.json", captchas);
        return signIn("mobile", mobile);
    }

    private JsonObject oauth(JsonObject request) throws IOException {
        String openid = request.get("openid").getAsString();
        if (openid.isEmpty() || request.get("access_token").getAsString().isEmpty()) {
            return error(1007);
        }
        return signIn("openid", openid);
    }

    /**
     * Finds the user with that mobile or openid, or makes one, and gives it a new token.
     */
    private JsonObject signIn(String key, String value) throws IOException {
        JsonObject users = users();
        JsonObject user = null;
        for (Map.Entry<String, JsonElement> entry : users.entrySet()) {
            JsonObject candidate = entry.getValue().getAsJsonObject();
            if (candidate.has(key) && candidate.get(key).getAsString().equals(value)) {
                user = candidate;
            }
        }
        if (user == null) {
            user = withFiles(load("new_user.json")).getAsJsonObject();
            int id = users.size() + 1;
            user.addProperty("id", id);
            user.addProperty(key, value);
            user.addProperty("since", System.currentTimeMillis());
            users.add(String.valueOf(id), user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        save("users.json", users);
        write("user " + user.get("id") + " signed in by " + key);
        return account(user, true);
    }

    private JsonObject account(JsonObject user, boolean withToken) {
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("id", user.get("id").getAsInt());
        answer.addProperty("name", user.get("name").getAsString());
        answer.addProperty("avatar", user.get("avatar").getAsString());
        answer.addProperty("coupon", user.get("coupon").getAsInt());
        answer.addProperty("payment", user.get("payment").getAsBoolean());
        if (withToken) {
            answer.addProperty("token", user.get("token").getAsString());
        }
        return answer;
    }

    private JsonObject users() throws IOException {
        return load("users.json").getAsJsonObject();
    }

    private JsonObject userOf(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Token ")) {
            return null;
        }
        String token = header.substring("Token ".length()).trim();
        for (Map.Entry<String, JsonElement> entry : users().entrySet()) {
            JsonObject user = entry.getValue().getAsJsonObject();
            if (user.has("token") && user.get("token").getAsString().equals(token)) {
                return user;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ travel

    private JsonObject spots(JsonObject user, int category) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : withFiles(load("spots.json")).getAsJsonArray()) {
            JsonObject spot = element.getAsJsonObject();
            if (spot.get("category").getAsInt() == category) {
                JsonObject info = new JsonObject();
                for (String key : new String[]{"category", "id", "name", "video", "description", "video_is_free",
                        "thumbnail", "material_id", "size"}) {
                    if (spot.has(key)) {
                        info.add(key, spot.get(key));
                    }
                }
                addCounts(info, user, spot);
                list.add(info);
            }
        }
        return data(list);
    }

    private JsonObject spot(JsonObject user, int id) throws IOException {
        JsonObject spot = findSpot(id);
        if (spot == null) {
            return error(2003);
        }
        addCounts(spot, user, spot);
        JsonArray visas = new JsonArray();
        for (JsonElement visa : visas(user)) {
            if (visa.getAsJsonObject().get("spot_id").getAsInt() == id) {
                visas.add(visa);
            }
        }
        spot.add("visas", visas);
        if (spot.has("store")) {
            // The shop count is that of the nearby-shops list for this spot.
            spot.getAsJsonObject("store").addProperty("total", subPois(String.valueOf(id)).size());
        }
        return ok(spot);
    }

    private JsonObject findSpot(int id) throws IOException {
        for (JsonElement element : withFiles(load("spots.json")).getAsJsonArray()) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Likes and comments as stored, plays as counted on top of the data's own count.
     */
    private void addCounts(JsonObject target, JsonObject user, JsonObject spot) throws IOException {
        String id = spot.get("id").getAsString();
        JsonArray likes = load("likes.json").getAsJsonObject().getAsJsonArray(id);
        int comments = 0;
        for (JsonElement comment : load("comments.json").getAsJsonArray()) {
            if (comment.getAsJsonObject().get("sid").getAsString().equals(id)) {
                comments++;
            }
        }
        target.addProperty("like_count", likes == null ? 0 : likes.size());
        target.addProperty("like_status", user != null && likes != null && likes.contains(user.get("id")));
        target.addProperty("comment_count", comments);
        target.addProperty("count", spot.get("count").getAsInt() + clicks(spot.get("material_id")));
        if (target.has("audio")) {
            JsonObject audio = target.getAsJsonObject("audio");
            audio.addProperty("count", audio.get("count").getAsInt() + clicks(audio.get("id")));
        }
    }

    private int clicks(JsonElement materialId) throws IOException {
        JsonElement count = materialId == null ? null : load("clicks.json").getAsJsonObject().get(materialId.getAsString());
        return count == null ? 0 : count.getAsInt();
    }

    private JsonObject spotPois(String spot) throws IOException {
        return list(subPois(spot));
    }

    /**
     * The sub-POIs (nearby shops) that the data lists for a spot; none when it lists none.
     */
    private JsonArray subPois(String spot) throws IOException {
        JsonElement pois = withFiles(load("subpois.json")).getAsJsonObject().get(spot);
        return pois == null ? new JsonArray() : pois.getAsJsonArray();
    }

    /**
     * Maps a real GPS position onto the drawn map, linearly on each axis between the area's two
     * reference points.
     */
    private JsonObject gpsMapping(String gpsReal) throws IOException {
        String[] lonLat = gpsReal.split(",");
        double lon = Double.parseDouble(lonLat[0]);
        double lat = Double.parseDouble(lonLat[1]);
        JsonArray reference = load("area.json").getAsJsonObject().getAsJsonArray("reference");
        JsonObject a = reference.get(0).getAsJsonObject();
        JsonObject b = reference.get(1).getAsJsonObject();
        double x = interpolate(lon, a, b, 0);
        double y = interpolate(lat, a, b, 1);
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("gps", String.format(Locale.ROOT, "%.6f,%.6f", x, y));
        return answer;
    }

    private static double interpolate(double value, JsonObject a, JsonObject b, int axis) {
        double realA = a.getAsJsonArray("real").get(axis).getAsDouble();
        double realB = b.getAsJsonArray("real").get(axis).getAsDouble();
        double drawnA = a.getAsJsonArray("drawn").get(axis).getAsDouble();
        double drawnB = b.getAsJsonArray("drawn").get(axis).getAsDouble();
        return drawnA + (value - realA) / (realB - realA) * (drawnB - drawnA);
    }

    /**
     * Free material plays; paid material plays for a buyer, or for a coupon when the request asks
     * to use one and one is left.
     */
    private JsonObject play(JsonObject user, JsonObject request) throws IOException {
        if (user == null) {
            return error(2002);
        }
        JsonObject material = findMaterial(request.get("material_id").getAsInt());
        if (material == null) {
            return error(2003);
        }
        boolean canPlay = material.get("is_free").getAsBoolean() || user.get("payment").getAsBoolean();
        if (!canPlay && request.get("is_use_coupon").getAsBoolean() && user.get("coupon").getAsInt() > 0) {
            JsonObject users = users();
            JsonObject stored = users.getAsJsonObject(user.get("id").getAsString());
            stored.addProperty("coupon", stored.get("coupon").getAsInt() - 1);
            save("users.json", users);
            user = stored;
            canPlay = true;
            write("user " + user.get("id") + " spent a coupon on material " + request.get("material_id"));
        }
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("is_can_play", canPlay);
        answer.addProperty("coupon", user.get("coupon").getAsInt());
        if (canPlay) {
            answer.addProperty("material_url", material.get("url").getAsString());
        }
        return answer;
    }

    /**
     * Material is any playable thing of the data: a spot's audio, primary video and features, or a
     * map POI's own content.
     */
    private JsonObject findMaterial(int id) throws IOException {
        for (JsonElement element : withFiles(load("spots.json")).getAsJsonArray()) {
            JsonObject spot = element.getAsJsonObject();
            JsonArray candidates = new JsonArray();
            for (String key : new String[]{"audio", "primary"}) {
                if (spot.has(key)) {
                    candidates.add(spot.get(key));
                }
            }
            if (spot.has("features")) {
                candidates.addAll(spot.getAsJsonArray("features"));
            }
            for (JsonElement candidate : candidates) {
                if (candidate.getAsJsonObject().get("id").getAsInt() == id) {
                    return candidate.getAsJsonObject();
                }
            }
        }
        for (JsonElement element : withFiles(load("area.json")).getAsJsonObject().getAsJsonArray("poi")) {
            JsonObject poi = element.getAsJsonObject();
            if (poi.get("material_id").getAsInt() == id && poi.has("content_url") && !poi.get("content_url").isJsonNull()) {
                JsonObject material = new JsonObject();
                material.add("is_free", poi.get("is_free"));
                material.add("url", poi.get("content_url"));
                return material;
            }
        }
        return null;
    }

    private JsonObject click(int id) throws IOException {
        JsonObject clicks = load("clicks.json").getAsJsonObject();
        String key = String.valueOf(id);
        clicks.addProperty(key, clicks.has(key) ? clicks.get(key).getAsInt() + 1 : 1);
        save("clicks.json", clicks);
        return ok(new JsonObject());
    }

    private JsonObject comment(JsonObject user, JsonObject request) throws IOException {
        JsonArray comments = load("comments.json").getAsJsonArray();
        JsonObject comment = new JsonObject();
        comment.addProperty("id", comments.size() + 1);
        comment.addProperty("sid", request.get("id").getAsInt());
        comment.addProperty("user", user.get("id").getAsInt());
        comment.addProperty("content", request.get("content").getAsString());
        comment.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        comments.add(comment);
        save("comments.json", comments);
        return ok(new JsonObject());
    }

    /**
     * Newest first, a page at a time: cursor -1 is the first page; id in the answer is the cursor
     * of the next page.
     */
    private JsonObject comments(int cursor, int spot) throws IOException {
        JsonArray all = load("comments.json").getAsJsonArray();
        JsonObject users = users();
        JsonArray page = new JsonArray();
        int total = 0;
        int next = cursor;
        boolean more = false;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject comment = all.get(i).getAsJsonObject();
            if (comment.get("sid").getAsInt() != spot) {
                continue;
            }
            total++;
            int id = comment.get("id").getAsInt();
            if (cursor != -1 && id >= cursor) {
                continue;
            }
            if (page.size() == COMMENT_PAGE) {
                more = true;
                continue;
            }
            JsonObject author = users.getAsJsonObject(comment.get("user").getAsString());
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.add("content", comment.get("content"));
            info.add("time", comment.get("time"));
            info.add("name", author.get("name"));
            info.add("avatar", author.get("avatar"));
            page.add(info);
            next = id;
        }
        JsonObject answer = data(page);
        answer.addProperty("total", total);
        answer.addProperty("id", next);
        answer.addProperty("is_end", !more);
        return answer;
    }

    private JsonObject flag(JsonObject user, JsonObject request) throws IOException {
        JsonArray flags = load("flags.json").getAsJsonArray();
        JsonObject flag = new JsonObject();
        flag.add("comment", request.get("id"));
        flag.addProperty("user", user == null ? 0 : user.get("id").getAsInt());
        flags.add(flag);
        save("flags.json", flags);
        write("comment " + request.get("id") + " reported");
        return ok(new JsonObject());
    }

    private JsonObject like(JsonObject user, JsonObject request) throws IOException {
        JsonObject likes = load("likes.json").getAsJsonObject();
        String id = request.get("id").getAsString();
        JsonArray users = likes.has(id) ? likes.getAsJsonArray(id) : new JsonArray();
        if (!users.contains(user.get("id"))) {
            users.add(user.get("id"));
        }
        likes.add(id, users);
        save("likes.json", likes);
        return ok(new JsonObject());
    }

    private JsonObject feedback(JsonObject user, HttpExchange exchange, byte[] body) throws IOException {
        Map<String, Object> parts = multipart(exchange, body);
        JsonObject entry = new JsonObject();
        entry.addProperty("user", user.get("id").getAsInt());
        JsonArray files = new JsonArray();
        for (Map.Entry<String, Object> part : parts.entrySet()) {
            if (part.getValue() instanceof String) {
                entry.addProperty(part.getKey(), (String) part.getValue());
            } else {
                files.add(store((Upload) part.getValue()));
            }
        }
        entry.add("files", files);
        JsonArray feedback = load("feedback.json").getAsJsonArray();
        feedback.add(entry);
        save("feedback.json", feedback);
        write("feedback from user " + user.get("id") + ": " + entry.get("content"));
        return ok(new JsonObject());
    }

    private JsonObject avatar(JsonObject user, HttpExchange exchange, byte[] body) throws IOException {
        Upload upload = null;
        for (Object part : multipart(exchange, body).values()) {
            if (part instanceof Upload) {
                upload = (Upload) part;
            }
        }
        if (upload == null) {
            return error(2004);
        }
        String url = base + "files/uploads/" + store(upload);
        JsonObject users = users();
        users.getAsJsonObject(user.get("id").getAsString()).addProperty("avatar", url);
        save("users.json", users);
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("url", url);
        return answer;
    }

    // ------------------------------------------------------------------ pay (billing stand-in)

    private JsonObject unifiedOrder(JsonObject user, JsonObject request) throws Exception {
        JsonObject product = load("product.json").getAsJsonObject();
        if (request.get("product_id").getAsInt() != product.get("id").getAsInt()) {
            return error(2003);
        }
        String outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        JsonObject order = new JsonObject();
        order.addProperty("user", user.get("id").getAsString());
        order.add("product", product.get("id"));
        order.add("total_fee", product.get("price"));
        order.addProperty("status", 1);
        order.addProperty("time", System.currentTimeMillis() / 1000);
        JsonObject orders = load("orders.json").getAsJsonObject();
        orders.add(outTradeNo, order);
        save("orders.json", orders);
        write("order " + outTradeNo + " for user " + user.get("id") + ", unpaid");

        JsonObject answer = ok(new JsonObject());
        answer.addProperty("result_code", "SUCCESS");
        answer.addProperty("out_trade_no", outTradeNo);
        answer.addProperty("trade_type_wechat", "APP");
        answer.addProperty("appid", "wx_stand_in");
        answer.addProperty("mch_id", "1000000000");
        answer.addProperty("prepay_id", "wx" + outTradeNo);
        answer.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        answer.addProperty("sign", sign(answer));
        return answer;
    }

    private static String sign(JsonObject fields) throws Exception {
        String text = "appid=" + fields.get("appid").getAsString() + "&noncestr=" + fields.get("nonce_str").getAsString()
                + "&package=Sign=WXPay&partnerid=" + fields.get("mch_id").getAsString()
                + "&prepayid=" + fields.get("prepay_id").getAsString() + "&timestamp=" + fields.get("timestamp").getAsString();
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /**
     * Status 1 unpaid, 2 closed (unpaid for over 30 minutes), 3 paid.
     */
    private JsonObject orderQuery(JsonObject request) throws IOException {
        String outTradeNo = request.get("out_trade_no").getAsString();
        JsonObject orders = load("orders.json").getAsJsonObject();
        JsonObject order = orders.getAsJsonObject(outTradeNo);
        if (order == null) {
            return error(2003);
        }
        long time = order.get("time").getAsLong();
        if (order.get("status").getAsInt() == 1 && System.currentTimeMillis() / 1000 - time > 30 * 60) {
            order.addProperty("status", 2);
            save("orders.json", orders);
        }
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("out_trade_no", outTradeNo);
        answer.add("status", order.get("status"));
        answer.addProperty("order_time_timestamp", time);
        return answer;
    }

    // ------------------------------------------------------------------ passport

    /**
     * The visas with the user's own status: 1 open until the user completes it.
     */
    private JsonArray visas(JsonObject user) throws IOException {
        JsonArray visas = withFiles(load("visas.json")).getAsJsonArray();
        JsonObject states = user == null ? null : load("visa_status.json").getAsJsonObject()
                .getAsJsonObject(user.get("id").getAsString());
        for (JsonElement element : visas) {
            JsonObject visa = element.getAsJsonObject();
            JsonElement status = states == null ? null : states.get(visa.get("id").getAsString());
            visa.addProperty("status", status == null ? 1 : status.getAsInt());
        }
        return visas;
    }

    private JsonObject updateVisa(JsonObject user, int id, JsonObject request) throws IOException {
        JsonObject all = load("visa_status.json").getAsJsonObject();
        String key = user.get("id").getAsString();
        JsonObject states = all.has(key) ? all.getAsJsonObject(key) : new JsonObject();
        states.add(String.valueOf(id), request.get("status"));
        all.add(key, states);
        save("visa_status.json", all);
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("id", id);
        answer.add("status", request.get("status"));
        return answer;
    }

    /**
     * A user's coupons are made from the templates when the user first signs in, unused (status
     * 1) with their deadlines: the app turns one overdue from its deadline and the network time.
     */
    private JsonArray coupons(JsonObject user) throws IOException {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long since = user.get("since").getAsLong();
        JsonArray coupons = new JsonArray();
        int id = 1;
        for (JsonElement element : load("coupons.json").getAsJsonArray()) {
            JsonObject template = element.getAsJsonObject();
            long deadline = since + template.get("hours").getAsLong() * 3_600_000L;
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", id++);
            coupon.add("name", template.get("name"));
            coupon.add("content", template.get("content"));
            coupon.add("num", template.get("num"));
            coupon.addProperty("deadline", utc.format(new Date(deadline)));
            coupon.addProperty("status", 1);
            coupons.add(coupon);
        }
        return coupons;
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject ok(JsonObject answer) {
        answer.addProperty("errcode", 0);
        return answer;
    }

    private JsonObject error(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", "error " + code);
        return answer;
    }

    private JsonObject data(JsonArray list) {
        JsonObject answer = ok(new JsonObject());
        answer.add("data", list);
        return answer;
    }

    private JsonObject list(JsonArray list) {
        JsonObject answer = data(list);
        answer.addProperty("count", list.size());
        return answer;
    }

    /**
     * The data's media URLs start with {files}: this stand-in's own files/ folder.
     */
    private JsonElement withFiles(JsonElement element) {
        return JsonParser.parseString(gson.toJson(element).replace("{files}", base + "files/"));
    }

    private JsonElement load(String name) throws IOException {
        Path file = work.resolve(name);
        if (!Files.exists(file)) {
            return name.matches("comments.json|flags.json|feedback.json") ? new JsonArray() : new JsonObject();
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    private void save(String name, JsonElement element) throws IOException {
        Files.write(work.resolve(name), gson.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private synchronized void write(String line) {
        try {
            Files.write(log, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[backend] " + line);
    }

    private String store(Upload upload) throws IOException {
        String name = UUID.randomUUID().toString().replace("-", "") + "-" + new File(upload.fileName).getName();
        Files.write(work.resolve("uploads").resolve(name), upload.bytes);
        return name;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path file = name.startsWith("uploads/") ? work.resolve(name) : HOME.resolve("files").resolve(name);
        if (!Files.exists(file) && name.matches("(images|audio|video)/[^/]+\\.\\w+")) {
            // Every picture, sound and video of the data is the placeholder of its folder.
            file = file.resolveSibling("placeholder" + name.substring(name.lastIndexOf('.')));
        }
        if (name.contains("..") || !Files.exists(file)) {
            reply(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        reply(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static class Upload {
        String fileName;
        byte[] bytes;
    }

    /**
     * Text parts as Strings, file parts as Uploads, by form name, as upload/MultipartRequest
     * sends them.
     */
    private static Map<String, Object> multipart(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new HashMap<>();
        int index = 0;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String key = name.find() ? name.group(1) : "part" + index;
            if (file.find()) {
                Upload upload = new Upload();
                upload.fileName = file.group(1);
                upload.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                parts.put(key + "#" + index, upload);
            } else {
                parts.put(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            index++;
        }
        return parts;
    }
}
