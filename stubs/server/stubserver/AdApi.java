// Ad part of the stand-in backend: picks the rewarded ad for a task, checks reward reports and the ad network's callback, keeps each user's rewards.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubserver.ApiServer.ok;

/**
 * The keys, the networks of each ad type and the placement of each network come from the
 * "advertisement" group of settings.json, which get_setting never sends. visit_over picks a network
 * ("proportion": 0 CSJ, 1 YLH, 2 Kuaishou, 3 Baidu, 4-7 cateye, 8-11 and 18-22 TAKU; several are
 * weighed by the setting's csj/ylh/ks_proportion) and its placement ("number"), and keeps them as
 * the user's pending ad. A report of that ad through notify_* needs an unused HTProtect token
 * (nonce.sha256(nonce:business id)), sig = sha256(transid + taku_sign_key + ":" + ecpm) and the
 * pending placement as extra. CSJ and Baidu ads the app does not report: the network's server calls
 * api/notify/anythink (sign = sha256(trans_id:callback_key)) and the app polls
 * get_advertisement_log. Each reward is bonus_setting.advertisement_bonus, raises the day's ad
 * counters and is moved into the balance once by send_advertisement_money.
 */
final class AdApi {
    /** The networks whose rewards come only through the network's callback: CSJ and Baidu. */
    private static final Set<Integer> CALLBACK_NETWORKS = Set.of(0, 3);
    /** The userInfo counter part of networks 0 to 7; every reward also counts in today_advertisement_finish_count. */
    private static final String[] COUNTERS = {"csj", "ylh", "ks", "bd", "cateye", "cateye1", "cateye2", "cateye3"};
    /** The setting weighing networks 0 to 2 when a type has several. */
    private static final String[] WEIGHTS = {"csj_proportion", "ylh_proportion", "ks_proportion"};
    private static final String[] REPORTS = {"ylh", "ks", "cateye", "cateye1", "cateye2", "cateye3",
            "taku", "taku1", "taku2", "taku3", "taku4", "taku5", "taku6", "taku7", "taku8"};

    private final ApiServer server;
    private final JsonObject config;
    private final Random random = new Random();
    /** By user id: the ad visit_over picked last and not yet rewarded. */
    private final Map<String, JsonObject> pending = new HashMap<>();
    /** By user id: rewards {id, money, told (handed to the app), claimed}, oldest first. */
    private final Map<String, List<JsonObject>> rewards = new HashMap<>();
    private final Set<String> rewardedTransIds = new HashSet<>();
    private final Set<String> usedYdTokens = new HashSet<>();
    private int nextRewardId = 1;

    AdApi(ApiServer server, JsonObject config, Map<String, ApiServer.Handler> routes) {
        this.server = server;
        this.config = config;
        routes.put("api/user/visit_over", this::visitOver);
        for (String name : REPORTS) routes.put("api/notify/" + name, this::report);
        routes.put("api/notify/anythink", this::networkCallback);
        routes.put("api/user/get_advertisement_log", this::advertisementLog);
        routes.put("api/user/send_advertisement_money", this::claim);
    }

    private JsonObject visitOver(ApiServer.Request r) {
        JsonObject user = server.requireUser(r);
        String type = r.param("type");
        JsonArray networks = type == null ? null : config.getAsJsonObject("types").getAsJsonArray(type);
        int network = networks == null ? -1 : pick(networks);
        JsonElement number = config.getAsJsonObject("placements").get(String.valueOf(network));
        if (number == null) throw new ApiServer.ApiError(0, "暂无广告");
        JsonObject ad = new JsonObject();
        ad.addProperty("number", number.getAsString());
        ad.addProperty("proportion", network);
        pending.put(id(user), ad);
        return ok("ok", ad);
    }

    /** One of the networks; several are weighed by the settings, -1 when they all weigh 0. */
    private int pick(JsonArray networks) {
        if (networks.size() == 1) return networks.get(0).getAsInt();
        int total = 0;
        for (JsonElement n : networks) total += weight(n.getAsInt());
        int x = total > 0 ? random.nextInt(total) : 0;
        for (JsonElement n : networks) {
            x -= weight(n.getAsInt());
            if (x < 0) return n.getAsInt();
        }
        return -1;
    }

    private int weight(int network) {
        return network < WEIGHTS.length ? server.intSetting(WEIGHTS[network]) : 1;
    }

    /** The app's report of a watched ad. */
    private JsonObject report(ApiServer.Request r) {
        JsonObject user = server.requireUser(r);
        String ydToken = r.param("yd_token");
        int dot = ydToken == null ? -1 : ydToken.indexOf('.');
        if (dot < 0 || !sha256(ydToken.substring(0, dot) + ":" + key("htp_business_id")).equals(ydToken.substring(dot + 1))
                || !usedYdTokens.add(ydToken)) {
            throw new ApiServer.ApiError(0, "易盾校验未通过");
        }
        String transid = r.param("transid");
        if (transid == null || !sha256(transid + key("taku_sign_key") + ":" + r.param("ecpm")).equals(r.param("sig"))) {
            throw new ApiServer.ApiError(0, "签名错误");
        }
        return ok("奖励已发放", reward(user, pendingAd(user, r.param("extra")), transid, true));
    }

    /** The ad network's server-to-server reward callback. */
    private JsonObject networkCallback(ApiServer.Request r) {
        String transid = r.param("trans_id");
        if (transid == null || !sha256(transid + ":" + key("callback_key")).equals(r.param("sign"))) {
            throw new ApiServer.ApiError(0, "签名错误");
        }
        JsonObject user = server.userById(r.param("user_id"));
        if (user == null) throw new ApiServer.ApiError(0, "用户不存在");
        JsonObject ad = pendingAd(user, r.param("extra_data"));
        if (!CALLBACK_NETWORKS.contains(ad.get("proportion").getAsInt())) return ok("由应用上报", null);
        reward(user, ad, transid, false);
        return ok("ok", null);
    }

    private JsonObject pendingAd(JsonObject user, String placement) {
        JsonObject ad = pending.get(id(user));
        if (ad == null || !ad.get("number").getAsString().equals(placement)) throw new ApiServer.ApiError(0, "没有待发放奖励的广告");
        return ad;
    }

    private JsonObject reward(JsonObject user, JsonObject ad, String transid, boolean told) {
        if (!rewardedTransIds.add(transid)) throw new ApiServer.ApiError(0, "该广告已发放奖励");
        pending.remove(id(user));
        int network = ad.get("proportion").getAsInt();
        count(user, "today_advertisement_finish_count");
        if (network < COUNTERS.length) count(user, "today_advertisement_" + COUNTERS[network] + "_finish_count");
        JsonObject reward = new JsonObject();
        reward.addProperty("id", nextRewardId++);
        reward.addProperty("money", server.amountSetting("bonus_setting", "advertisement_bonus").toPlainString());
        reward.addProperty("told", told);
        reward.addProperty("claimed", false);
        rewards.computeIfAbsent(id(user), k -> new ArrayList<>()).add(reward);
        return shown(reward);
    }

    /** The newest reward not yet handed to the app, or null data. */
    private JsonObject advertisementLog(ApiServer.Request r) {
        List<JsonObject> list = rewards.getOrDefault(id(server.requireUser(r)), new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).get("told").getAsBoolean()) {
                list.get(i).addProperty("told", true);
                return ok("ok", shown(list.get(i)));
            }
        }
        return ok("暂无奖励", null);
    }

    private JsonObject claim(ApiServer.Request r) {
        JsonObject user = server.requireUser(r);
        for (JsonObject reward : rewards.getOrDefault(id(user), new ArrayList<>())) {
            if (!reward.get("id").getAsString().equals(r.param("id"))) continue;
            if (reward.get("claimed").getAsBoolean()) throw new ApiServer.ApiError(0, "奖励已领取");
            reward.addProperty("claimed", true);
            server.addMoney(user, new BigDecimal(reward.get("money").getAsString()));
            return ok("领取成功", server.userInfoData(user));
        }
        throw new ApiServer.ApiError(0, "奖励不存在");
    }

    private static JsonObject shown(JsonObject reward) {
        JsonObject data = new JsonObject();
        data.add("id", reward.get("id"));
        data.add("money", reward.get("money"));
        return data;
    }

    private String key(String name) {
        return config.get(name).getAsString();
    }

    private static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    private static void count(JsonObject user, String counter) {
        user.addProperty(counter, user.get(counter).getAsInt() + 1);
    }

    private static String sha256(String text) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
