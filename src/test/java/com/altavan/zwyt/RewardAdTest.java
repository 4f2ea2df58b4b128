/*
 * Tests the earn tab's rewarded-ad flow against TestServer. A task row starts its task, the red
 * packet asks the server for an ad, a reward popup appears, and tapping the popup claims the
 * reward. open logs in a seeded user and lands on the earn tab; askForAd and watchAndClaim build
 * on it, and lastTap keeps consecutive ad requests more than 2 s apart. Some tests change the
 * server's bonus_setting and ad placements in place to choose networks or withhold ads, and
 * restore them in finally.
 */
package com.altavan.zwyt;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.Host;
import com.altavan.R;
import com.altavan.TestServer;
import com.altavan.ui.AccountUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** E2: a task row of the earn tab asks for a rewarded ad; the red packet, the ad, the reward and its claim. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private ActivityController<MainDuanJuActivity> controller;
    private MainDuanJuActivity main;
    private String token;
    /**
     * Starts at 0, so the first request in a test never waits.
     */
    private long lastTap;

    /** The main screen of a seeded user, on the earn tab. */
    private void open(String mobile) {
        token = TestServer.login(mobile, "123456");
        AccountUtils.saveToken(token);
        controller = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
        main = controller.get();
        Host.waitFor(() -> !AccountUtils.getMoney().isEmpty());
        main.findViewById(R.id.tab_zhuanqian).performClick();
    }

    @After
    public void close() {
        // Guarded because a failure inside open can leave the controller unset.
        if (controller != null) controller.pause().stop().destroy();
    }

    private View task(String title) {
        // Only rows with a bound view holder are searched, so a row that is not laid out, or a
        // missing list, yields null and callers keep waiting.
        RecyclerView tasks = main.findViewById(R.id.rv_3_3_4);
        for (int i = 0; tasks != null && i < tasks.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = tasks.findViewHolderForAdapterPosition(i);
            if (row != null && title.equals(text(row.itemView, R.id.tv_1))) return row.itemView;
        }
        return null;
    }

    /** Starts the row's task and taps the red packet it shows. */
    private void askForAd(String title) {
        Host.waitFor(() -> task(title) != null);
        task(title).findViewById(R.id.tv_btn).performClick();
        Host.idle(100);
        // The cl_2 overlay holding the red packet must be showing before image_2 is tapped.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_2).getVisibility());
        // The screen asks the server at most once per 2 s.
        Host.waitFor(() -> System.currentTimeMillis() - lastTap > 2100);
        main.findViewById(R.id.image_2).performClick();
        lastTap = System.currentTimeMillis(); // after the click, which opens the loading dialog first
    }

    /** Asks for the row's ad and claims the reward that pops up. */
    private void watchAndClaim(String title) {
        askForAd(title);
        View popup = main.findViewById(R.id.cl_1);
        Host.waitFor(() -> popup.getVisibility() == View.VISIBLE);
        // The value is read through the decor view, so it is found wherever the popup sits in the
        // window.
        assertEquals("20", text(main.getWindow().getDecorView(), R.id.tv_hit)); // advertisement_bonus
        // Computes the expected balance before claiming: the server money plus 20 in BigDecimal,
        // so a balance of 5.5 must become "25.5" with no floating-point rounding; toPlainString
        // keeps it out of exponent form.
        String after = new BigDecimal(userInfo().getAsJsonObject("dealer").get("money").getAsString()).add(new BigDecimal(20)).toPlainString();
        popup.performClick();
        Host.waitFor(() -> after.equals(AccountUtils.getMoney()));
    }

    private JsonObject userInfo() {
        return TestServer.call("api/user/detail?token=" + token, null).getAsJsonObject("data").getAsJsonObject("userInfo");
    }

    @Test
    public void aTaskRowsAdIsWatchedReportedAndItsRewardClaimed() {
        open("13800000021");
        String title = "今日看10个A广告领奖";
        watchAndClaim(title); // YLH, reported by the app
        // After the claim the row's progress must read 1 of 10 and the popup must be hidden.
        Host.waitFor(() -> task(title) != null && text(task(title), R.id.tv_2).endsWith("已完成1/10"));
        assertEquals(View.GONE, main.findViewById(R.id.cl_1).getVisibility());
    }

    @Test
    public void csjAndBaiduRewardsComeThroughTheNetworksCallbackAndThePolling() {
        JsonObject bonus = TestServer.get().settings().getAsJsonObject("bonus_setting");
        JsonElement types = bonus.get("visit_advertisement_type");
        // Limits the ad types to "10" and "40", which the test name ties to CSJ and Baidu. Each
        // claim must raise its own network's server count to 1.
        bonus.add("visit_advertisement_type", JsonParser.parseString("[\"10\", \"40\"]"));
        try {
            open("13800000022");
            watchAndClaim("今日看10个C广告领奖");
            watchAndClaim("今日看10个D广告领奖");
            assertEquals(1, userInfo().get("today_advertisement_csj_finish_count").getAsInt());
            assertEquals(1, userInfo().get("today_advertisement_bd_finish_count").getAsInt());
        } finally {
            bonus.add("visit_advertisement_type", types);
        }
    }

    @Test
    public void withoutAnAdTheScreenAsksAgainUntilThereIsOne() {
        JsonObject bonus = TestServer.get().settings().getAsJsonObject("bonus_setting");
        JsonElement types = bonus.get("visit_advertisement_type");
        // With type "53" only and placement "7" removed, the first request finds no ad and shows
        // "暂无广告". Putting the placement back lets the screen's own retry get an ad with no further
        // tap.
        bonus.add("visit_advertisement_type", JsonParser.parseString("[\"53\"]"));
        JsonObject placements = TestServer.get().settings().getAsJsonObject("advertisement").getAsJsonObject("placements");
        JsonElement cateye3 = placements.remove("7");
        try {
            open("13800000023");
            askForAd("今日看10个H广告领奖");
            Host.waitFor(() -> "暂无广告".equals(ShadowToast.getTextOfLatestToast()));
            placements.add("7", cateye3);
            // The retry gets cat-eye 3, which plays through TAKU and is reported as such.
            View popup = main.findViewById(R.id.cl_1);
            Host.waitFor(() -> popup.getVisibility() == View.VISIBLE);
            assertEquals(1, userInfo().get("today_advertisement_cateye3_finish_count").getAsInt());
        } finally {
            bonus.add("visit_advertisement_type", types);
            // JsonObject.add replaces an existing key, so adding it again here is harmless when
            // the try block already did so.
            placements.add("7", cateye3);
        }
    }

    @Test
    public void aNoAdAfterAnEarlierAdIsRetriedAndEndsWithTheToast() {
        open("13800000023");
        // A first ad is watched, so the no-ad case below follows an earlier success.
        watchAndClaim("今日看10个A广告领奖");
        JsonObject placements = TestServer.get().settings().getAsJsonObject("advertisement").getAsJsonObject("placements");
        // Removing placement "1" leaves the A row with no ad; the wait allows 30 s because the
        // retries run in real time.
        JsonElement ylh = placements.remove("1");
        try {
            askForAd("今日看10个A广告领奖");
            // Ten retries on the screen's one-second timer, which runs in real time.
            Host.waitFor(() -> ShadowToast.showedToast("暂无广告，请稍后再试"), 30000);
        } finally {
            placements.add("1", ylh);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
