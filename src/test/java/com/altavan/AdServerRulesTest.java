/*
 * Runs the test server through its ad and course endpoints to check reward rules. These include
 * which network and placement visit_over picks for each type, the order in which notify/ylh
 * rejects reports, one-time reward claims and polling, and counting each finished episode once.
 * Every test logs in the same account and reads counters back from user/detail.
 */
package com.altavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.altavan.zwyt.HashUtil;
import com.google.gson.JsonObject;

import java.util.UUID;

import org.junit.Test;

/** The stand-in server's rules for rewarded ads and finished episodes that E2 and E4 rest on. */
public class AdServerRulesTest {
    private static final String KEY = "taku_sign";

    /**
     * Every call goes through TestServer.call with a null second argument and returns the parsed
     * JSON reply.
     */
    private static JsonObject get(String pathAndQuery) {
        return TestServer.call(pathAndQuery, null);
    }

    private static String msg(JsonObject reply) {
        return reply.get("msg").getAsString();
    }

    private static JsonObject info(String token) {
        return get("api/user/detail?token=" + token).getAsJsonObject("data").getAsJsonObject("userInfo");
    }

    /**
     * The token is a fresh random nonce, a dot, then the SHA-256 of the nonce and ":htp_business",
     * so each call gives a different token that passes the server's check.
     */
    private static String ydToken() {
        String nonce = UUID.randomUUID().toString();
        return nonce + "." + HashUtil.sha256(nonce + ":htp_business");
    }

    /** notify/ylh for the transid with the given placement, signature and anti-cheat token. */
    private static JsonObject report(String token, String transid, String extra, String sig, String yd) {
        // The ecpm is fixed at 1234, which is why the valid signature hashes transid + KEY +
        // ":1234".
        return get("api/notify/ylh?token=" + token + "&transid=" + transid + "&user_id=1025&extra=" + extra
                + "&sig=" + sig + "&ecpm=1234&yd_token=" + yd);
    }

    private static String visitOver(String token, String type) {
        return get("api/user/visit_over?token=" + token + "&type=" + type).getAsJsonObject("data").get("number").getAsString();
    }

    /**
     * For type 22 the server answers with proportion 2 and the b_ks_reward placement. Type 20
     * switches to proportion 1 when ylh_proportion is 100, type 99 has no ad, and a bad token
     * returns code -1.
     */
    @Test
    public void visitOverPicksTheTypesNetworkAndPlacement() {
        String token = TestServer.login("13800000025", "123456");
        JsonObject ks = get("api/user/visit_over?token=" + token + "&type=22").getAsJsonObject("data");
        assertEquals(2, ks.get("proportion").getAsInt());
        assertEquals("b_ks_reward", ks.get("number").getAsString());
        // The server's live settings are edited in place and restored in finally, so the later
        // tests see the default 100/0 split even if the assertion fails.
        JsonObject setting = TestServer.get().settings().getAsJsonObject("setting");
        setting.addProperty("csj_proportion", "0");
        setting.addProperty("ylh_proportion", "100");
        try {
            assertEquals(1, get("api/user/visit_over?token=" + token + "&type=20").getAsJsonObject("data").get("proportion").getAsInt());
        } finally {
            setting.addProperty("csj_proportion", "100");
            setting.addProperty("ylh_proportion", "0");
        }
        assertEquals("暂无广告", msg(get("api/user/visit_over?token=" + token + "&type=99")));
        assertEquals(-1, get("api/user/visit_over?token=bad&type=21").get("code").getAsInt());
    }

    /**
     * The order of rejections shows the server checks the anti-cheat token first, then the
     * signature, then whether a pending ad matches extra, and only then pays 20. The ylh finish
     * count rises by one.
     */
    @Test
    public void aReportNeedsTheTokenSignatureAndPendingAdAndIsRewardedAndClaimedOnce() {
        String token = TestServer.login("13800000025", "123456");
        String number = visitOver(token, "21");
        String transid = UUID.randomUUID().toString();
        String sig = HashUtil.sha256(transid + KEY + ":1234");
        assertEquals("易盾校验未通过", msg(report(token, transid, number, sig, "forged.token")));
        assertEquals("签名错误", msg(report(token, transid, number, HashUtil.sha256(transid + KEY + ":1"), ydToken())));
        assertEquals("没有待发放奖励的广告", msg(report(token, transid, "other", sig, ydToken())));
        String yd = ydToken();
        JsonObject reward = report(token, transid, number, sig, yd).getAsJsonObject("data");
        assertEquals("20", reward.get("money").getAsString());
        assertEquals(1, info(token).get("today_advertisement_ylh_finish_count").getAsInt());

        // A new pending ad is opened, so the rejections below come from reusing the token or
        // transid and not from a missing ad.
        visitOver(token, "21");
        // A yd token that has already been accepted is refused, even though everything else is
        // valid.
        assertEquals("易盾校验未通过", msg(report(token, transid, number, sig, yd)));
        // With a fresh token, the same transid is still refused because it has already been paid.
        assertEquals("该广告已发放奖励", msg(report(token, transid, number, sig, ydToken())));

        String id = reward.get("id").getAsString();
        String money = info(token).getAsJsonObject("dealer").get("money").getAsString();
        // The claim adds the 20 to the dealer's money, compared with a 0.001 tolerance; a second
        // claim on the same id and a claim with an empty id both fail.
        JsonObject claimed = get("api/user/send_advertisement_money?token=" + token + "&id=" + id);
        assertEquals(Double.parseDouble(money) + 20, claimed.getAsJsonObject("data").getAsJsonObject("userInfo")
                .getAsJsonObject("dealer").get("money").getAsDouble(), 0.001);
        assertEquals("奖励已领取", msg(get("api/user/send_advertisement_money?token=" + token + "&id=" + id)));
        assertEquals("奖励不存在", msg(get("api/user/send_advertisement_money?token=" + token + "&id=")));
    }

    /**
     * A callback signed with transid + ":anythink_reward_key" rewards a type 20 ad and returns
     * code 1, while the sign "0" is rejected. The reward log returns the reward once and then
     * null. A type 21 ad is turned away with "由应用上报", because that network is reported from the
     * app.
     */
    @Test
    public void onlyCsjAndBaiduAreRewardedByTheNetworksCallbackAndPolledOnce() {
        String token = TestServer.login("13800000025", "123456");
        String number = visitOver(token, "20");
        String transid = UUID.randomUUID().toString();
        String callback = "api/notify/anythink?user_id=1025&trans_id=" + transid + "&extra_data=" + number + "&sign=";
        assertEquals("签名错误", msg(get(callback + "0")));
        assertEquals(1, get(callback + HashUtil.sha256(transid + ":anythink_reward_key")).get("code").getAsInt());
        JsonObject log = get("api/user/get_advertisement_log?token=" + token);
        assertEquals("20", log.getAsJsonObject("data").get("money").getAsString());
        assertTrue(get("api/user/get_advertisement_log?token=" + token).get("data").isJsonNull());
        assertEquals(1, info(token).get("today_advertisement_csj_finish_count").getAsInt());

        number = visitOver(token, "21");
        transid = UUID.randomUUID().toString();
        callback = "api/notify/anythink?user_id=1025&trans_id=" + transid + "&extra_data=" + number + "&sign=";
        assertEquals("由应用上报", msg(get(callback + HashUtil.sha256(transid + ":anythink_reward_key"))));
        assertTrue(get("api/user/get_advertisement_log?token=" + token).get("data").isJsonNull());
    }

    /**
     * Finishing video 1 twice and video 2 once raises the count by 2, and a request without
     * video_id gets a parameter error.
     */
    @Test
    public void eachFinishedEpisodeCountsOnce() {
        String token = TestServer.login("13800000025", "123456");
        int before = info(token).get("today_course_finish_count").getAsInt();
        get("api/course/visit_finish?course_id=7&video_id=1&token=" + token);
        get("api/course/visit_finish?course_id=7&video_id=1&token=" + token);
        get("api/course/visit_finish?course_id=7&video_id=2&token=" + token);
        assertEquals(before + 2, info(token).get("today_course_finish_count").getAsInt());
        assertEquals("参数错误", msg(get("api/course/visit_finish?course_id=7&token=" + token)));
    }
}
