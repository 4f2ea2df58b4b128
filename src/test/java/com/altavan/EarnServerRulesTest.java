/*
 * Plain JUnit tests, without the Robolectric runner, that post JSON straight to ApiServer through
 * TestServer and check the sign-in, task bonus and withdrawal rules. They read each reply's code
 * and msg and compare the balance before and after. call() builds a body with the token and at
 * most one extra field, money() reads the dealer balance as a BigDecimal so sums compare exactly,
 * and withdrawals() asks for one page of the withdrawal list with a status filter.
 */
package com.altavan;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Test;

/** The stand-in server's sign-in, task bonus and withdrawal rules that the earn screens rest on. */
public class EarnServerRulesTest {

    @Test
    public void signInGivesTheNextDaysAmountOncePerDayAndStartsANewWeekAfterDaySeven() {
        String token = TestServer.login("13800000013", "123456"); // day 7 of the last week signed
        // Reading the balance first makes the checks relative to whatever the account held.
        BigDecimal before = money(token);
        JsonObject info = call("api/user.index/userSign", token, null, null).getAsJsonObject("data").getAsJsonObject("userInfo");
        // After day 7 the weekly day restarts at 1, while the total count goes on, 7 + 1 = 8.
        assertEquals(1, info.get("sign_day").getAsInt());
        assertEquals(8, info.get("sign_count").getAsInt());
        assertEquals(1, info.get("today_is_sign").getAsInt());
        // assertEquals uses BigDecimal.equals, which also compares scale, so this holds only while
        // the server keeps the same number of decimals in the balance.
        assertEquals(before.add(new BigDecimal("10")), money(token)); // first_sign

        JsonObject again = call("api/user.index/userSign", token, null, null);
        // A second sign-in on the same day answers code 0, and the balance check below shows that
        // nothing more was paid.
        assertEquals(0, again.get("code").getAsInt());
        assertEquals("今日已签到", again.get("msg").getAsString());
        assertEquals(before.add(new BigDecimal("10")), money(token));
    }

    @Test
    public void taskBonusNeedsTheGoalOfItsOwnTypeAndIsGrantedOnce() {
        String token = TestServer.login("13800000013", "123456"); // nine invites today
        BigDecimal before = money(token);
        // Nine invites do not complete type 102, and type 20 is refused as unknown by this
        // endpoint, though it is an ad type on the earn tab.
        assertEquals("任务未完成", call("api/user/get_today_bonus", token, "type", "102").get("msg").getAsString());
        assertEquals("未知的任务类型", call("api/user/get_today_bonus", token, "type", "20").get("msg").getAsString());

        JsonObject granted = call("api/user/get_today_bonus", token, "type", "70");
        assertEquals(1, granted.get("code").getAsInt());
        // The reply's user info marks the type 70 mission as taken and leaves the ten-invite
        // mission untaken.
        assertEquals(1, granted.getAsJsonObject("data").getAsJsonObject("userInfo").get("invite_user_mission").getAsInt());
        assertEquals(0, granted.getAsJsonObject("data").getAsJsonObject("userInfo").get("invite_user_mission_ten").getAsInt());
        assertEquals("今日奖励已领取", call("api/user/get_today_bonus", token, "type", "70").get("msg").getAsString());
        // The repeated claim was refused, so the balance rose by one bonus only.
        assertEquals(before.add(new BigDecimal("50")), money(token)); // invite_user_bonus, once
    }

    @Test
    public void withdrawalNeedsAPositiveAmountUpToTheBalanceAndIsListedNewestFirstByPage() {
        String token = TestServer.login("13800000014", "123456"); // 1.00
        // Zero, a negative amount and a non-number are all refused with the same message.
        for (String bad : new String[]{"0", "-1", "abc"}) {
            assertEquals("请输入正确的提现金额", call("api/user.dealer.withdraw/submit", token, "money", bad).get("msg").getAsString());
        }
        // Sixteen withdrawals of 0.05 take 0.80 of the 1.00, leaving exactly 0.20 for the last
        // one, which empties the balance.
        for (int i = 0; i < 16; i++) call("api/user.dealer.withdraw/submit", token, "money", "0.05");
        assertEquals(1, call("api/user.dealer.withdraw/submit", token, "money", "0.20").get("code").getAsInt());
        assertEquals(0, money(token).signum());

        JsonObject page1 = withdrawals(token, 1, 0);
        // 17 records in all; with 15 to a page, page 1 holds 15 with the newest, 0.20, first, and
        // page 2 holds the other 2.
        assertEquals(17, page1.get("total").getAsInt());
        JsonArray data = page1.getAsJsonArray("data");
        assertEquals(15, data.size());
        assertEquals("0.20", data.get(0).getAsJsonObject().get("money").getAsString());
        assertEquals(2, withdrawals(token, 2, 0).getAsJsonArray("data").size());
        // Filtering by status 20 matches none of these records.
        assertEquals(0, withdrawals(token, 1, 20).get("total").getAsInt());
    }

    /**
     * Posts token, page and status, and returns data.list, which carries total and that page's
     * data array.
     */
    private static JsonObject withdrawals(String token, int page, int status) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("page", page);
        body.addProperty("status", status);
        return TestServer.post("api/user.dealer.withdraw/lists", body).getAsJsonObject("data").getAsJsonObject("list");
    }

    /**
     * The balance is read from its string under data.userInfo.dealer.money, so its decimals stay
     * exact.
     */
    private static BigDecimal money(String token) {
        return new BigDecimal(call("api/user/detail", token, null, null).getAsJsonObject("data")
                .getAsJsonObject("userInfo").getAsJsonObject("dealer").get("money").getAsString());
    }

    /**
     * Every request carries the token; key and value are added only when key is not null.
     */
    private static JsonObject call(String path, String token, String key, String value) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        if (key != null) body.addProperty(key, value);
        return TestServer.post(path, body);
    }
}
