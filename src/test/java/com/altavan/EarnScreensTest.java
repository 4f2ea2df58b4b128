/*
 * Robolectric tests that host the earn fragment in a bare AppCompatActivity, or start
 * MyWithdrawalActivity, against the ApiServer that TestServer runs, and check what the screens
 * show once the server has answered. Each test first logs a seeded user in through TestServer and
 * stores the token with AccountUtils, so the screen's own requests carry it. Host.waitFor then
 * drives the main looper until the awaited reply has been handled, because replies arrive from
 * other threads. The private helpers read a TextView's text by id, a RecyclerView row's item view
 * by adapter position, and the latest dialog's title and amount.
 */
package com.altavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.altavan.Host.waitFor;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.MainZhuanQianFragment1;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.main_my.activity.MyWithdrawalActivity;


import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The earn tab (E1) and the withdrawal screen (E3) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EarnScreensTest {

    /**
     * Running before each test makes sure the server is up and the "altavan.api" property is set
     * before any screen builds its network client.
     */
    @Before
    public void server() {
        TestServer.baseUrl();
    }

    @Test
    public void earnTabSignsInShowsTasksAndClaimsAFinishedOne() {
        // Seeded: 5000.00, two days signed, ten A ads watched (row A claimable), three B ads.
        AccountUtils.saveToken(TestServer.login("13800000011", "123456"));
        // setup() takes the activity through create, start and resume, so the fragment added next
        // attaches to a resumed host.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        MainZhuanQianFragment1 fragment = new MainZhuanQianFragment1();
        // commitNow adds the fragment synchronously, so requireView below already has the view
        // tree, and the fragment's server calls start from here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();

        // Loading the settings signs day 3 in by itself; then the reload tries again and is refused.
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is checked only after the refusal toast, so the latest dialog is still the
        // sign-in reward of 30 for day 3, which took 5000.00 to 5030.00.
        assertDialog("签到奖励", "30");
        assertEquals("5030.00", text(root, R.id.tv_3_1_3));
        assertEquals("≈ 0.5元", text(root, R.id.tv_proportion));
        // The signed-day count is 3: the two seeded days plus today's.
        assertEquals("3", text(root, R.id.tv_3_2_3_1));
        RecyclerView grid = root.findViewById(R.id.rv_3_2_2);
        // Days 1 to 3 are signed, so their cells read as claimed and the other four show their day
        // number, seven cells for the week.
        String[] labels = {"已领", "已领", "已领", "4天", "5天", "6天", "7天"};
        assertEquals(7, grid.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) assertEquals(labels[i], text(row(grid, i), R.id.tv_3));

        // Ad types 10, 20 and 30 give rows A, B and C, then the three invite rows.
        RecyclerView tasks = root.findViewById(R.id.rv_3_3_4);
        assertEquals(6, tasks.getAdapter().getItemCount());
        // Row A is claimable because ten watched A ads meet its goal of ten; row B has only 3 of
        // 10 and still offers to go and finish.
        assertEquals("今日看10个A广告领奖", text(row(tasks, 0), R.id.tv_1));
        assertEquals("领取", text(row(tasks, 0), R.id.tv_btn));
        assertTrue(text(row(tasks, 1), R.id.tv_2).endsWith("已完成3/10"));
        assertEquals("去完成", text(row(tasks, 1), R.id.tv_btn));
        // Row 5 is the last of the three invite rows; its bonus is shown with a plus sign.
        assertEquals("+300", text(row(tasks, 5), R.id.tv_4));

        // Claiming row A asks the server for the task bonus; the test waits for the reloaded
        // balance, 5030.00 + 20 = 5050.00.
        row(tasks, 0).findViewById(R.id.tv_btn).performClick();
        waitFor(() -> "5050.00".equals(text(root, R.id.tv_3_1_3)));
        // The latest dialog is now the task reward, and its 20 is the difference between the two
        // balances.
        assertDialog("解锁广告次数0", "20");
        // After the claim the button is relabelled and disabled, so the row offers no second
        // claim.
        assertEquals("已领取", text(row(tasks, 0), R.id.tv_btn));
        assertFalse(row(tasks, 0).findViewById(R.id.tv_btn).isEnabled());
        // Destroying the host also ends the fragment's lifecycle before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void taskRowsWaitForTheUserAndACateyeRowClaimsItsOwnBonus() {
        // Seeded: ten E ads watched. The settings offer row E (type 50) with its own bonus.
        String token = TestServer.login("13800000015", "123456");
        AccountUtils.saveToken(token);
        // The test edits the JsonObject that the server's settings() returns, so later get_setting
        // replies carry type 50 and a bonus of 35; the finally block puts both back.
        JsonObject bonuses = TestServer.get().settings().getAsJsonObject("bonus_setting");
        bonuses.getAsJsonArray("visit_advertisement_type").add("50");
        bonuses.addProperty("visit_cateye_advertisement_bonus", "35");
        try {
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
            MainZhuanQianFragment1 fragment = new MainZhuanQianFragment1();
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Settings that come before the user's data leave the task rows to the user's data.
            JsonObject settings = TestServer.call("api/page/get_setting?token=" + token, null).getAsJsonObject("data");
            fragment.setSettingData(new Gson().fromJson(settings, CYLoginBean.class));
            RecyclerView tasks = fragment.requireView().findViewById(R.id.rv_3_3_4);
            // Seven rows: ad types 10, 20, 30 and 50 give four ad rows, plus three invite rows;
            // waiting on the count lets the user data's reply land.
            waitFor(() -> tasks.getAdapter().getItemCount() == 7);
            assertEquals("今日看10个E广告领奖", text(row(tasks, 3), R.id.tv_1));
            // Clicking row E must claim its own bonus of 35, not the ordinary task bonus.
            row(tasks, 3).findViewById(R.id.tv_btn).performClick();
            // The wait is on the dialog title, because the dialog is where this row's bonus shows.
            waitFor(() -> "不错哦，获得了任务奖励".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title)));
            assertDialog("不错哦，获得了任务奖励", "35");
            controller.pause().stop().destroy();
            // Destroying the host must also unregister the fragment from the default EventBus, so
            // no event reaches it afterwards.
            assertFalse(EventBus.getDefault().isRegistered(fragment));
        } finally {
            // remove(3) drops the fourth type, the 50 added after the three existing ones, and the
            // bonus is set back to 20, so later tests in this JVM get the earlier settings.
            bonuses.getAsJsonArray("visit_advertisement_type").remove(3);
            bonuses.addProperty("visit_cateye_advertisement_bonus", "20");
        }
    }

    @Test
    public void withdrawalTakesFromTheBalanceAndListsTheRecord() {
        AccountUtils.saveToken(TestServer.login("13800000012", "123456"));
        MyWithdrawalActivity activity = Robolectric.buildActivity(MyWithdrawalActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // 100.00 is this user's seeded balance, shown once the detail reply lands.
        waitFor(() -> "100.00".equals(text(root, R.id.tv_money)));
        // The first, empty list is asked for beside the balance; let its reply land before the
        // withdrawal reloads the list.
        long listed = System.currentTimeMillis() + 300;
        // A fixed 300 ms of real time, with the looper stepping, lets the first list reply be
        // handled so it cannot overwrite the list that the withdrawal reloads.
        waitFor(() -> System.currentTimeMillis() > listed);

        ((TextView) root.findViewById(R.id.et_money)).setText("30");
        root.findViewById(R.id.tv_submit).performClick();
        RecyclerView list = root.findViewById(R.id.rv_list);
        // Both conditions together: 100.00 − 30 = 70.00, and the reloaded list holds the one new
        // record.
        waitFor(() -> "70.00".equals(text(root, R.id.tv_money)) && list.getAdapter().getItemCount() == 1);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // A withdrawal is listed as a negative amount with two decimals.
        assertEquals("-30.00", text(row(list, 0), R.id.tv_money));
        assertEquals("提现", text(row(list, 0), R.id.tv_describe));

        ((TextView) root.findViewById(R.id.et_money)).setText("70.01");
        root.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("70.00", text(root, R.id.tv_money));
    }

    /**
     * Reads the latest dialog Robolectric recorded, which may already be dismissed, so call it
     * only once the expected dialog has opened; with no dialog it throws NullPointerException.
     */
    private static void assertDialog(String title, String money) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(money, ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
    }

    /**
     * Only a bound holder has an item view; a position not laid out yet yields null and throws
     * here.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if root has
     * no view with that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
