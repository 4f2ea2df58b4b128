// Stand-in for the app's backend (which can't be had): answers the SystemAPIService endpoints with real state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * HTTP server on 127.0.0.1 that keeps users, tokens, balances and settings in memory, seeded from
 * stubs/server/users.json and stubs/server/settings.json (paths relative to the project root).
 * Every reply is {"code", "msg", "data"}; code 1 is success, -1 a missing or unknown token, 0 any
 * other refusal (the novel part's, below novel/, are {"errno", "data"}: see {@link NovelApi}).
 * Endpoints live in {@link #routes}, keyed by the path relative to {@link #baseUrl()}.
 */
public final class ApiServer {

    static final String USERS_FILE = "stubs/server/users.json";
    static final String SETTINGS_FILE = "stubs/server/settings.json";

    /** userInfo counters and mission-claim flags; every user starts with 0 unless the seed says otherwise. */
    static final String[] COUNTERS = {
            "sign_day", "sign_count", "today_is_sign",
            "today_advertisement_finish_count", "today_advertisement_ylh_finish_count",
            "today_advertisement_ks_finish_count", "today_advertisement_csj_finish_count",
            "today_advertisement_bd_finish_count", "today_advertisement_cateye_finish_count",
            "today_advertisement_cateye1_finish_count", "today_advertisement_cateye2_finish_count",
            "today_advertisement_cateye3_finish_count", "today_course_finish_count",
            "today_course_un_lock_count", "today_invite_user_count",
            "video_mission", "un_lock_mission", "red_packet_mission", "advertisement_mission",
            "ylh_advertisement_mission", "ks_advertisement_mission", "csj_advertisement_mission",
            "bd_advertisement_mission", "cateye_advertisement_mission", "cateye1_advertisement_mission",
            "cateye2_advertisement_mission", "cateye3_advertisement_mission", "invite_user_mission",
            "invite_user_mission_ten", "invite_user_mission_thirty", "video_thirty_mission",
            "advertisement_twenty_mission"};

    /** get_today_bonus types: the counter, its goal, the claim flag and the bonus_setting key. */
    static final String[][] TASKS = {
            {"70", "today_invite_user_count", "5", "invite_user_mission", "invite_user_bonus"},
            {"102", "today_invite_user_count", "10", "invite_user_mission_ten", "invite_user_bonus_ten"},
            {"103", "today_invite_user_count", "30", "invite_user_mission_thirty", "invite_user_bonus_thirty"},
            {"80", "today_advertisement_ylh_finish_count", "10", "ylh_advertisement_mission", "visit_ylh_advertisement_bonus"},
            {"90", "today_advertisement_ks_finish_count", "10", "ks_advertisement_mission", "visit_ks_advertisement_bonus"},
            {"100", "today_advertisement_csj_finish_count", "10", "csj_advertisement_mission", "visit_csj_advertisement_bonus"},
            {"110", "today_advertisement_bd_finish_count", "10", "bd_advertisement_mission", "visit_bd_advertisement_bonus"},
            {"104", "today_advertisement_cateye_finish_count", "10", "cateye_advertisement_mission", "visit_cateye_advertisement_bonus"},
            {"105", "today_advertisement_cateye1_finish_count", "10", "cateye1_advertisement_mission", "visit_cateye1_advertisement_bonus"},
            {"106", "today_advertisement_cateye2_finish_count", "10", "cateye2_advertisement_mission", "visit_cateye2_advertisement_bonus"},
            {"107", "today_advertisement_cateye3_finish_count", "10", "cateye3_advertisement_mission", "visit_cateye3_advertisement_bonus"}};

    /** sign_setting keys of sign-in days 1 to 7. */
    static final String[] SIGN_DAYS = {"first_sign", "second_sign", "third_sign", "fourth_sign", "fifth_sign", "sixth_sign", "seventh_sign"};

    static final int WITHDRAW_PAGE_SIZE = 15;

    /** Keys of a user's stored state that never appear in userInfo. */
    private static final String[] PRIVATE_KEYS = {"password", "money", "token"};

    /** One request: its query parameters and, for POST, its JSON or form body (empty object otherwise). */
    static final class Request {
        final Map<String, String> query;
        final JsonObject body;

        Request(Map<String, String> query, JsonObject body) {
            this.query = query;
            this.body = body;
        }

        /** The named value from the JSON body, else from the query string; null when absent or empty. */
        String param(String name) {
            JsonElement e = body.get(name);
            String v = e != null && e.isJsonPrimitive() ? e.getAsString() : query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    /** Computes the whole reply (see {@link #ok}), or throws {@link ApiError} to refuse. */
    interface Handler {
        JsonObject handle(Request request);
    }

    /** A refusal answered as {"code": code, "msg": msg, "data": null}. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> usersByMobile = new LinkedHashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    /** Each user's withdrawal records by mobile, oldest first. */
    private final Map<String, JsonArray> withdrawals = new HashMap<>();
    /** Each user's finished drama episodes ("course_id/video_id") by mobile. */
    private final Map<String, Set<String>> episodes = new HashMap<>();
    private final JsonObject novel = new JsonObject();
    private final JsonObject settings;
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        settings = readJson(SETTINGS_FILE).getAsJsonObject();
        for (JsonElement e : readJson(USERS_FILE).getAsJsonArray()) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            for (String key : COUNTERS) {
                if (!user.has(key)) user.addProperty(key, 0);
            }
            if (!user.has("avatar")) user.addProperty("avatar", "");
            user.addProperty("money", new BigDecimal(user.get("money").getAsString()).toPlainString());
            usersByMobile.put(user.get("mobile").getAsString(), user);
        }
        routes.put("api/user/doLogin", this::login);
        routes.put("api/user/detail", r -> ok("ok", userInfoData(requireUser(r))));
        routes.put("api/page/get_setting", this::getSetting);
        routes.put("api/user.index/userSign", this::userSign);
        routes.put("api/user/get_today_bonus", this::getTodayBonus);
        routes.put("api/user.dealer.withdraw/submit", this::withdraw);
        routes.put("api/user.dealer.withdraw/lists", this::withdrawList);
        routes.put("api/course/visit_finish", this::visitFinish);
        routes.put("game/nl/game/findGameRoutes", r -> {
            requireUser(r);
            return ok("ok", settings.getAsJsonArray("game_routes").deepCopy());
        });
        new ShopApi(this, readJson(ShopApi.SHOP_FILE).getAsJsonObject(), routes);
        new AdApi(this, settings.getAsJsonObject("advertisement"), routes);
        new NovelApi(novel, routes);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The address of a picture path, served below "static/". */
    String pictureUrl(String path) {
        return baseUrl() + "static/" + path;
    }

    public void stop() {
        http.stop(0);
    }

    /** The live settings state; changes show in the next get_setting reply. */
    public JsonObject settings() {
        return settings;
    }

    /** A copy of the novel part's state (comments by id, books by gid). */
    public synchronized JsonObject novel() {
        return novel.deepCopy();
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject login(Request r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        if (mobile == null) throw new ApiError(0, "请输入手机号");
        if (password == null) throw new ApiError(0, "请输入密码");
        JsonObject user = usersByMobile.get(mobile);
        if (user == null) throw new ApiError(0, "账号不存在");
        if (!password.equals(user.get("password").getAsString())) throw new ApiError(0, "密码错误");
        if (user.has("token")) usersByToken.remove(user.get("token").getAsString());
        String token = newToken();
        user.addProperty("token", token);
        usersByToken.put(token, user);
        JsonObject data = userInfoData(user);
        data.addProperty("token", token);
        return ok("登录成功", data);
    }

    /**
     * Settings are public: no token is fine, but a token that is given must be known. kefu_qrcode
     * goes out as the address of its picture.
     */
    private JsonObject getSetting(Request r) {
        if (r.param("token") != null) requireUser(r);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"setting", "sign_setting", "bonus_setting", "withdraw_setting"}) {
            data.add(key, settings.has(key) ? settings.get(key).deepCopy() : new JsonObject());
        }
        data.getAsJsonObject("setting").addProperty("kefu_qrcode", pictureUrl(settings.getAsJsonObject("setting").get("kefu_qrcode").getAsString()));
        return ok("ok", data);
    }

    /**
     * Signs today in: the next day of the week (after day 7 the week starts again at day 1) gets its
     * sign_setting amount added to the balance.
     */
    private JsonObject userSign(Request r) {
        JsonObject user = requireUser(r);
        if (user.get("today_is_sign").getAsInt() == 1) throw new ApiError(0, "今日已签到");
        int day = user.get("sign_day").getAsInt() % 7 + 1;
        user.addProperty("sign_day", day);
        user.addProperty("sign_count", user.get("sign_count").getAsInt() + 1);
        user.addProperty("today_is_sign", 1);
        addMoney(user, amountSetting("sign_setting", SIGN_DAYS[day - 1]));
        return ok("签到成功", userInfoData(user));
    }

    /** Grants a task's bonus once a day, when its counter has reached the goal. */
    private JsonObject getTodayBonus(Request r) {
        JsonObject user = requireUser(r);
        String type = r.param("type");
        for (String[] task : TASKS) {
            if (!task[0].equals(type)) continue;
            if (user.get(task[1]).getAsInt() < Integer.parseInt(task[2])) throw new ApiError(0, "任务未完成");
            if (user.get(task[3]).getAsInt() == 1) throw new ApiError(0, "今日奖励已领取");
            user.addProperty(task[3], 1);
            addMoney(user, amountSetting("bonus_setting", task[4]));
            return ok("领取成功", userInfoData(user));
        }
        throw new ApiError(0, "未知的任务类型");
    }

    private JsonObject withdraw(Request r) {
        JsonObject user = requireUser(r);
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param("money"));
        } catch (NullPointerException | NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) throw new ApiError(0, "请输入正确的提现金额");
        if (amount.compareTo(money(user)) > 0) throw new ApiError(0, "余额不足");
        addMoney(user, amount.negate());
        JsonObject record = new JsonObject();
        record.addProperty("money", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("describe", "提现");
        record.addProperty("status", 10);
        record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        withdrawals.computeIfAbsent(user.get("mobile").getAsString(), k -> new JsonArray()).add(record);
        return ok("提现申请已提交", null);
    }

    /** One page of the user's withdrawals, newest first; status 0 or none lists every state. */
    private JsonObject withdrawList(Request r) {
        JsonObject user = requireUser(r);
        int page;
        int status;
        try {
            page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            status = r.param("status") == null ? 0 : Integer.parseInt(r.param("status"));
        } catch (NumberFormatException e) {
            throw new ApiError(0, "参数错误");
        }
        JsonArray all = withdrawals.getOrDefault(user.get("mobile").getAsString(), new JsonArray());
        JsonArray matching = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            if (status == 0 || record.get("status").getAsInt() == status) matching.add(record);
        }
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * WITHDRAW_PAGE_SIZE); i < Math.min(matching.size(), page * WITHDRAW_PAGE_SIZE); i++) {
            data.add(matching.get(i));
        }
        JsonObject list = new JsonObject();
        list.addProperty("total", matching.size());
        list.addProperty("per_page", WITHDRAW_PAGE_SIZE);
        list.addProperty("current_page", page);
        list.add("data", data);
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return ok("ok", reply);
    }

    /** A drama episode watched to its end: each episode counts once in today_course_finish_count. */
    private JsonObject visitFinish(Request r) {
        JsonObject user = requireUser(r);
        if (r.param("course_id") == null || r.param("video_id") == null) throw new ApiError(0, "参数错误");
        if (episodes.computeIfAbsent(user.get("mobile").getAsString(), k -> new HashSet<>()).add(r.param("course_id") + "/" + r.param("video_id"))) {
            user.addProperty("today_course_finish_count", user.get("today_course_finish_count").getAsInt() + 1);
        }
        return ok("ok", userInfoData(user));
    }

    // ---------------------------------------------------------------- state helpers

    /** The user with this user_id, or null. */
    JsonObject userById(String userId) {
        for (JsonObject user : usersByMobile.values()) {
            if (user.get("user_id").getAsString().equals(userId)) return user;
        }
        return null;
    }

    BigDecimal money(JsonObject user) {
        return new BigDecimal(user.get("money").getAsString());
    }

    void addMoney(JsonObject user, BigDecimal amount) {
        user.addProperty("money", money(user).add(amount).toPlainString());
    }

    /** An amount from a settings group such as bonus_setting; 0 when absent or not a number. */
    BigDecimal amountSetting(String group, String key) {
        JsonElement v = settings.has(group) ? settings.getAsJsonObject(group).get(key) : null;
        try {
            return v == null || v.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(v.getAsString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The user owning the request's token; answers -1 "请先登录" when it is missing or unknown. */
    JsonObject requireUser(Request r) {
        String token = r.param("token");
        JsonObject user = token == null ? null : usersByToken.get(token);
        if (user == null) throw new ApiError(-1, "请先登录");
        return user;
    }

    /** {"userInfo": {...}} computed from the user's stored state. */
    JsonObject userInfoData(JsonObject user) {
        JsonObject info = user.deepCopy();
        for (String key : PRIVATE_KEYS) info.remove(key);
        JsonObject dealer = new JsonObject();
        dealer.addProperty("money", new BigDecimal(user.get("money").getAsString())
                .setScale(2, RoundingMode.HALF_UP).toPlainString());
        info.add("dealer", dealer);
        int dailyCsj = intSetting("visit_number");
        int csjDone = user.get("today_advertisement_csj_finish_count").getAsInt();
        info.addProperty("today_residue_csj_advertisement", Math.max(0, dailyCsj - csjDone));
        JsonObject data = new JsonObject();
        data.add("userInfo", info);
        return data;
    }

    /** A numeric string of the "setting" object, or 0 when absent or not a number. */
    int intSetting(String key) {
        JsonElement v = settings.has("setting") ? settings.getAsJsonObject("setting").get(key) : null;
        try {
            return v == null || v.isJsonNull() ? 0 : Integer.parseInt(v.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("static/") && path.endsWith(".png")) {
            servePicture(ex, path);
            return;
        }
        Handler handler = routes.get(path);
        JsonObject reply;
        int status = 200;
        if (handler == null) {
            status = 404;
            reply = new JsonObject();
            reply.addProperty("code", 0);
            reply.addProperty("msg", "not found");
        } else {
            try {
                Request request = new Request(parseQuery(ex.getRequestURI().getRawQuery()), parseBody(ex));
                synchronized (this) {
                    reply = handler.handle(request);
                }
            } catch (ApiError e) {
                reply = reply(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                status = 500;
                reply = reply(0, "server error: " + e, null);
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A picture the server hands out: a small PNG of one solid colour, taken from the path's hash. */
    private static void servePicture(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 320, 320);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** A success reply: code 1 with the given message and data. */
    static JsonObject ok(String msg, JsonElement data) {
        return reply(1, msg, data);
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject parseBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            parseQuery(text).forEach(form::addProperty);
            return form;
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new ApiError(0, "请求体不是JSON对象");
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            query.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(0, "查询参数编码错误");
        }
    }

    private static JsonElement readJson(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }
}
