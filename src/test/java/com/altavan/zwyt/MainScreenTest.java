/*
 * Drives the main activity under Robolectric against TestServer, with a token for a logged-in user
 * saved before each test so the activity starts as that user. One test walks every tab and an
 * EventBus page switch, checks that the banner gets filled, and counts back presses. The other
 * edits the server's "setting" object in place to announce a newer version, then checks the forced
 * and the optional update dialogs. Those edits are undone in a finally block, so later activities
 * see no newer version even when an assertion fails.
 */
package com.altavan.zwyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.altavan.Host;
import com.altavan.R;
import com.altavan.TestServer;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.MessageEventBus;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A3: the main screen's tabs, data refresh, update prompt, banner and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void login() throws Exception {
        // TestServer.get() comes before the login call, so the server is running when the token is
        // requested.
        TestServer.get();
        AccountUtils.saveToken(TestServer.login("13800000001", "123456"));
    }

    /**
     * Returns the class of the first visible fragment, or null when none is visible, so the
     * assertions can compare classes by identity.
     */
    private static Class<?> shownFragment(MainDuanJuActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment.getClass();
        }
        return null;
    }

    @Test
    public void tabsShowTheirFragmentsAndTheUserIsRefreshed() {
        ActivityController<MainDuanJuActivity> controller = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
        MainDuanJuActivity main = controller.get();
        // Money becomes non-empty only once the user data has come back, so the tabs are checked
        // on a refreshed screen.
        Host.waitFor(() -> !AccountUtils.getMoney().isEmpty());
        // The expected tabs come from the same TabConfigManager list (type B), so the radio
        // buttons must match it one to one and in order.
        List<TabConfig> configs = TabConfigManager.getTabConfig(TabConfigManager.TYPE_B, main);
        RadioGroup tabs = main.findViewById(R.id.main_tab_group);
        assertEquals(configs.size(), tabs.getChildCount());
        // Walks the tabs from last to first, so the first tab, already shown at start, is checked
        // only after a real switch back to it.
        for (int i = configs.size() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            Host.idle(200);
            assertSame(configs.get(i).getFragmentClass(), shownFragment(main));
        }
        // A "homeSetPage" event with 2 switches tabs from outside the tab bar; it must show
        // MainZhuanQianFragment1 and also check the tab_zhuanqian button.
        EventBus.getDefault().post(new MessageEventBus("homeSetPage", 2));
        Host.idle(200);
        assertSame(MainZhuanQianFragment1.class, shownFragment(main));
        assertEquals(R.id.tab_zhuanqian, tabs.getCheckedRadioButtonId());

        ViewGroup banner = main.findViewById(R.id.banner_ad_container);
        // The container turns visible once an ad has loaded, and its first child must then hold at
        // least one view.
        Host.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertTrue(((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);

        // Two presses and 3.1 s of idling must leave the activity running, because the count has
        // reset by then; three quick presses afterwards must finish it.
        main.onBackPressed();
        main.onBackPressed();
        Host.idle(3100);
        assertFalse("two presses only reset", main.isFinishing());
        main.onBackPressed();
        main.onBackPressed();
        main.onBackPressed();
        Host.idle(3100);
        assertTrue("three presses exit", main.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aNewerServerVersionPromptsAnUpdateThatCanBeForced() {
        // forced_update "10" makes the update forced and "20" makes it optional, as the two halves
        // of this test show.
        JsonObject setting = TestServer.get().settings().getAsJsonObject("setting");
        setting.addProperty("version_number", "2");
        setting.addProperty("forced_update", "10");
        try {
            ActivityController<MainDuanJuActivity> forced = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
            MainDuanJuActivity main = forced.get();
            Host.waitFor(() -> Host.dialog() != null);
            Dialog dialog = Host.dialog();
            // The forced dialog can't be cancelled and hides its left button; the right one opens
            // download_address with ACTION_VIEW while the dialog stays shown.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_left).getVisibility());
            dialog.findViewById(R.id.tv_right).performClick();
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(setting.get("download_address").getAsString(), browser.getDataString());
            assertTrue("a forced update stays", dialog.isShowing());

            setting.addProperty("forced_update", "20");
            ActivityController<MainDuanJuActivity> optionalUpdate = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
            // The first dialog is still showing, so the wait must skip it and look for the dialog
            // of the second activity.
            Host.waitFor(() -> Host.dialog() != dialog && Host.dialog() != null);
            Dialog optional = Host.dialog();
            assertTrue(shadowOf(optional).isCancelable());
            // On the optional dialog the left button dismisses it.
            optional.findViewById(R.id.tv_left).performClick();
            assertFalse(optional.isShowing());
            forced.pause().stop().destroy();
            optionalUpdate.pause().stop().destroy();
        } finally {
            // Restores version 1 and an optional update whatever failed above.
            setting.addProperty("version_number", "1");
            setting.addProperty("forced_update", "20");
        }
    }
}
