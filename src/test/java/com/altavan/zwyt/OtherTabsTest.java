/*
 * Exercises the drama, game and "我的" tabs of the main activity and the screens they open, all
 * against TestServer. Before each test the same user logs in, its token is saved and the activity
 * is set up; the test then waits for the money to load, and @After tears the activity down. Lists
 * are found through the visible fragment or its child fragments, and rows are read through the
 * adapter items' toString. Server state is read back through api/user/detail with the saved token,
 * so each assertion compares the screen with what the server holds.
 */
package com.altavan.zwyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altavan.Host;
import com.altavan.R;
import com.altavan.TestServer;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.main_my.activity.CustomerServiceActivity;
import com.altavan.zwyt.main_my.activity.MyWithdrawalActivity;
import com.altavan.zwyt.main_my.activity.TabActivity;
import com.altavan.zwyt.main_my.activity.TeamInviteFriendActivity;
import com.altavan.zwyt.shop_mfl.OrderListActivity;
import com.altavan.zwyt.shop_mfl.address.MyAddressActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** O1-O4 and E4: the drama, game and "我的" tabs and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class OtherTabsTest {
    /**
     * Rebuilt in open before every test, so no test sees another test's activity.
     */
    private ActivityController<MainDuanJuActivity> controller;
    private MainDuanJuActivity main;
    /**
     * The token is kept so the helpers can query the server as this same user.
     */
    private String token;

    @Before
    public void open() {
        token = TestServer.login("13800000024", "123456");
        AccountUtils.saveToken(token);
        controller = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
        main = controller.get();
        Host.waitFor(() -> !AccountUtils.getMoney().isEmpty());
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** The list the shown tab shows: its own, or that of the fragment inside it (the drama feed). */
    private ListView list(int tab) {
        main.findViewById(tab).performClick();
        Host.idle(200);
        Host.waitFor(() -> shownList() != null && shownList().getCount() > 0);
        return shownList();
    }

    /**
     * Looks only at visible fragments. A tab whose own view is a ListView wins; otherwise the
     * first child fragment whose view is a ListView is returned, without checking that child's
     * visibility. Returns null while nothing matches.
     */
    private ListView shownList() {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (!tab.isVisible()) continue;
            if (tab.getView() instanceof ListView) return (ListView) tab.getView();
            for (Fragment inner : tab.getChildFragmentManager().getFragments()) {
                if (inner.getView() instanceof ListView) return (ListView) inner.getView();
            }
        }
        return null;
    }

    private static String row(ListView list, int position) {
        // Rows are compared through the adapter item's toString, so the expected strings follow
        // how the item classes print themselves.
        return list.getAdapter().getItem(position).toString();
    }

    private JsonObject userInfo() {
        // Asks the server afresh on every call, so waitFor loops see each new count.
        return TestServer.call("api/user/detail?token=" + token, null).getAsJsonObject("data").getAsJsonObject("userInfo");
    }

    private int finishedEpisodes() {
        // The server's count of episodes finished today, which the drama feed reports.
        return userInfo().get("today_course_finish_count").getAsInt();
    }

    @Test
    public void dramaTabsShowTheDramaFeedOnceTheSdkHasStarted() {
        // Both drama tabs must show the feed with the first drama at 0 watched episodes.
        assertEquals("热门短剧 1  已看0集", row(list(R.id.tab_duanju), 0));
        assertEquals("推荐短剧 1  已看0集", row(list(R.id.tab_tuijian), 0));
    }

    @Test
    public void aFinishedEpisodeIsReportedAndCounted() {
        ListView feed = list(R.id.tab_duanju);
        // The row at position 2 is tapped twice. After each tap the test waits for the server
        // count to equal the tap number, 1 and then 2, so each report lands before the next tap.
        // The copy into count is needed because the lambda can capture only an effectively final
        // value.
        for (int episode = 1; episode <= 2; episode++) {
            feed.performItemClick(null, 2, 0);
            int count = episode;
            Host.waitFor(() -> finishedEpisodes() == count);
        }
        // The tapped row then shows the two reported episodes.
        assertEquals("热门短剧 3  已看2集", row(feed, 2));
    }

    @Test
    public void theGameTabListsTheServersRoutesAndATapOpensOne() {
        ListView games = list(R.id.tab_game);
        // The server's three game routes appear as three rows; tapping the second must open its
        // address through ACTION_VIEW.
        assertEquals(3, games.getCount());
        assertEquals("斗地主", row(games, 1));
        games.performItemClick(null, 1, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://games.example.com/doudizhu", open.getDataString());
    }

    @Test
    public void theMineTabOpensOrdersAddressesWithdrawalAndCustomerService() {
        main.findViewById(R.id.tab_mine).performClick();
        Host.idle(200);
        // Entries and screens are paired by index. Each click must start the matching activity,
        // and getNextStartedActivity consumes that intent, so every check sees only its own click.
        int[] entries = {R.id.tv_orders, R.id.tv_address, R.id.tv_withdrawal, R.id.tv_service};
        Class<?>[] screens = {OrderListActivity.class, MyAddressActivity.class, MyWithdrawalActivity.class, CustomerServiceActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theMineTabShowsTheServersBalanceAfterASignInAndAWithdrawal() {
        // Opening the earn tab pops a dialog, and tv_ok confirms it, which changes the balance on
        // the server; the mine tab must then show the server's money string exactly.
        main.findViewById(R.id.tab_zhuanqian).performClick();
        Host.waitFor(() -> Host.dialog() != null);
        Host.dialog().findViewById(R.id.tv_ok).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        Host.idle(200);
        Host.waitFor(() -> serverMoney().equals(text(main, R.id.tv_money)));
        // A withdrawal of 3 is made on the server directly. Pausing and resuming makes the screen
        // reload, after which the shown balance must match again.
        TestServer.call("api/user.dealer.withdraw/submit?money=3&token=" + token, null);
        controller.pause().resume();
        Host.waitFor(() -> serverMoney().equals(text(main, R.id.tv_money)));
    }

    private String serverMoney() {
        return userInfo().getAsJsonObject("dealer").get("money").getAsString();
    }

    @Test
    public void customerServiceInviteAndTaskScreensShowTheirContent() {
        // The service text is set at once, but the QR code loads later, so only the image is
        // waited for.
        Activity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        assertTrue(text(service, R.id.tv_service).startsWith("客服在线时间"));
        ImageView qrcode = service.findViewById(R.id.iv_qrcode);
        Host.waitFor(() -> qrcode.getDrawable() != null);

        Activity invite = Robolectric.buildActivity(TeamInviteFriendActivity.class).setup().get();
        // The invite code comes from the server; the copy button must put exactly that text on the
        // clipboard.
        Host.waitFor(() -> "1024".equals(text(invite, R.id.tv_code)));
        invite.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The "type" extra selects the title: 1 gives "试玩任务" and 2 gives "任务".
        for (int type = 1; type <= 2; type++) {
            Intent intent = new Intent(main, TabActivity.class).putExtra("type", type);
            Activity tasks = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
            assertEquals(type == 1 ? "试玩任务" : "任务", text(tasks, R.id.tv_title));
        }
    }

    private static String text(Activity activity, int id) {
        // The cast means the id must belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
