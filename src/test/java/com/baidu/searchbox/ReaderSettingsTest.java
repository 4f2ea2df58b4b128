/*
 * Tests the reader's settings screen, whose `MoreSettingsFragment` shows a preference list inside
 * `settings_fragment`. Choices are made through the same list clicks and dialogs a user would use,
 * and their effect is checked on the `ReaderManager` singleton, its `ReaderControllerImpl` and
 * shared preferences. `ReaderManager` and its controller outlive the activity, so reopening the
 * screen shows the stored choices. `verticalScrollEnabled` is static and is reset after every
 * test. The rule supplies the server used for auto-buy syncing.
 */
package com.baidu.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.altavan.Host;
import com.baidu.searchbox.story.ReaderSettingsActivity;
import com.baidu.searchbox.story.widget.setting.CheckBoxPreference;
import com.baidu.searchbox.story.widget.setting.Preference;
import com.example.novelaarmerge.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import novel.sdk.base.business.common.pay.AutoBuyStore;
import novel.sdk.base.reader.ReaderManager;
import novel.sdk.base.reader.setting.ScreenTimeout;
import readerimpl.sdk.core.engine.ReaderControllerImpl;

/** B3: ReaderSettingsActivity and its MoreSettingsFragment over the reader's settings. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsTest {
    /**
     * Provides the server that the auto-buy change is synced to and read back from.
     */
    @Rule
    public NovelServerRule server = new NovelServerRule();

    /**
     * Kept so tests can pause, stop and destroy the activity to check its teardown, or before
     * reopening the screen.
     */
    private ActivityController<ReaderSettingsActivity> controller;

    @After
    public void reset() {
        // Static, so without this reset one test enabling it would change the menus in later
        // tests.
        ReaderManager.verticalScrollEnabled = false;
    }

    private ReaderSettingsActivity open() {
        // The book id is passed as the string '12'. It selects which book's auto-buy status the
        // screen shows.
        controller = Robolectric.buildActivity(ReaderSettingsActivity.class, new Intent().putExtra("gid", "12")).setup();
        return controller.get();
    }

    private static ListView list(ReaderSettingsActivity activity) {
        // The fragment's first child is taken to be the `ListView` of preferences.
        return (ListView) ((ViewGroup) activity.findViewById(R.id.settings_fragment)).getChildAt(0);
    }

    private static List<String> keys(ReaderSettingsActivity activity) {
        List<String> keys = new ArrayList<>();
        ListAdapter adapter = list(activity).getAdapter();
        // Hidden rows are absent from the adapter, so a key missing here means the row is not
        // shown.
        for (int i = 0; i < adapter.getCount(); i++) keys.add(((Preference) adapter.getItem(i)).getKey());
        return keys;
    }

    private static Preference tap(ReaderSettingsActivity activity, String key) {
        int position = keys(activity).indexOf(key);
        // The click goes through the list's item click handling with no view, as a user tap would.
        // A missing key gives position -1.
        list(activity).performItemClick(null, position, position);
        return (Preference) list(activity).getAdapter().getItem(position);
    }

    private static String choose(ReaderSettingsActivity activity, String key, int entry) {
        Preference preference = tap(activity, key);
        // Picks an entry in the latest single-choice dialog; the returned summary shows the choice
        // was applied.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(entry);
        return preference.getSummary().toString();
    }

    private static String summary(ReaderSettingsActivity activity, String key) {
        return ((Preference) list(activity).getAdapter().getItem(keys(activity).indexOf(key))).getSummary().toString();
    }

    @Test
    public void choicesReachTheReaderAndAreShownAgainWhenReopened() {
        ReaderSettingsActivity activity = open();
        assertEquals("更多设置", activity.getActionBarHolder().actionBar.titleTextView.getText().toString());
        List<String> shown = keys(activity);
        assertFalse("no auto-buy status", shown.contains("pref_key_category_autobuy"));
        assertFalse("hidden", shown.contains("pref_key_feedback"));
        // The default summary of every choice row, in the order of the keys listed.
        assertEquals("[标准, 仿真, 竖屏, 2分钟, 2小时, 6章, 23:30]", List.of(summary(activity, "pref_key_reader_jianju"),
                summary(activity, "pref_key_next_page"), summary(activity, "pref_key_screen_direction"),
                summary(activity, "pref_key_screen_timeout"), summary(activity, "pref_key_rest_timeout"),
                summary(activity, "pref_key_prefetch"), summary(activity, "pref_key_auto_switch_night")).toString());

        assertEquals("紧凑", choose(activity, "pref_key_reader_jianju", 0));
        assertEquals("横屏", choose(activity, "pref_key_screen_direction", 0));
        assertEquals("10分钟", choose(activity, "pref_key_screen_timeout", 3));
        assertEquals("30分钟", choose(activity, "pref_key_rest_timeout", 0));
        assertEquals("10章", choose(activity, "pref_key_prefetch", 2));
        // Both check boxes start off, so one tap each turns them on.
        assertTrue(((CheckBoxPreference) tap(activity, "pref_key_voice_flip")).isChecked());
        assertTrue(((CheckBoxPreference) tap(activity, "pref_key_left_hand_mode")).isChecked());

        ReaderManager reader = ReaderManager.getInstance(activity);
        ReaderControllerImpl impl = (ReaderControllerImpl) reader.controller;
        // The compact spacing choice maps to type 20, and landscape to `screenMode` 1.
        assertEquals(20, reader.getReaderJianjuType());
        assertEquals(1, reader.screenMode);
        assertEquals(ScreenTimeout.Minute10, impl.screenTimeoutSetting.getValue());
        // The 30-minute rest choice is stored in seconds: 30 × 60 = 1800.
        assertEquals(1800, PreferenceManager.getDefaultSharedPreferences(activity).getLong("key_rest_time", 0));
        assertEquals(10, (int) impl.prefetchSetting.getValue());
        // Key code 24 is the volume-up key; with volume flipping on, it scrolls backward.
        assertEquals("volumeKeyScrollBackward", impl.getKeyAction(24, false));
        // Left-hand mode sets the page-turn area to the whole screen and marks the left-hand tip
        // as shown.
        assertEquals("all_screen", impl.touchSettings.turnPageArea.getValue());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("key_lefthand_reader_user_edu", false));
        // Destroying the activity before reopening checks that the summaries come from stored
        // state, not from the old screen.
        controller.pause().stop().destroy();

        ReaderSettingsActivity again = open();
        assertEquals("[紧凑, 横屏, 10分钟, 30分钟, 10章]", List.of(summary(again, "pref_key_reader_jianju"),
                summary(again, "pref_key_screen_direction"), summary(again, "pref_key_screen_timeout"),
                summary(again, "pref_key_rest_timeout"), summary(again, "pref_key_prefetch")).toString());
        assertTrue(((CheckBoxPreference) list(again).getAdapter().getItem(keys(again).indexOf("pref_key_voice_flip"))).isChecked());
        // Tapping left-hand mode again on the new screen turns it off and clears the turn-page
        // area on the same controller instance, which shows the controller outlives the activity.
        assertFalse(((CheckBoxPreference) tap(again, "pref_key_left_hand_mode")).isChecked());
        assertEquals("", impl.touchSettings.turnPageArea.getValue());
    }

    @Test
    public void aStoredAutoBuyStatusShowsTheRowAndItsChangeIsStoredAndSynced() {
        // A status stored for book 12 is what makes the auto-buy row appear, as its absence in the
        // first test shows.
        AutoBuyStore.getInstance().setStatus(12, "1");
        ReaderSettingsActivity activity = open();
        assertFalse(((CheckBoxPreference) tap(activity, "pref_key_autobuy")).isChecked());
        // Turning auto-buy off stores '0' locally at once; the server copy follows asynchronously.
        assertEquals("0", AutoBuyStore.getInstance().getStatus("12"));
        Host.waitFor(() -> server.stored("books", "12") != null);
        assertEquals("0", server.stored("books", "12").get("auto_buy").getAsString());
    }

    @Test
    @Config(qualifiers = "night")
    public void atNightThePageIsDarkUnderALightTitle() {
        ReaderSettingsActivity activity = open();
        int page = ((ColorDrawable) activity.findViewById(R.id.settings_fragment).getBackground()).getColor();
        int title = activity.getActionBarHolder().actionBar.titleTextView.getCurrentTextColor();
        assertTrue(Color.luminance(page) < 0.1f && Color.luminance(title) > 0.4f);
    }

    @Test
    public void verticalScrollIsOfferedOnlyWhenEnabledAndHidesTheLeftHandAndDirectionChoices() {
        // An animation value of 3 is shown as 仿真 and read back as 2 while vertical scrolling is
        // disabled, and the dialog offers only 3 entries.
        ReaderManager.getInstance(RuntimeEnvironment.getApplication()).setNextPageAnimation(3);
        ReaderSettingsActivity activity = open();
        ReaderManager reader = ReaderManager.getInstance(activity);
        assertEquals("仿真", summary(activity, "pref_key_next_page"));
        assertEquals(2, reader.getNextPageAnimation());
        tap(activity, "pref_key_next_page");
        assertEquals(3, ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().getAdapter().getCount());
        controller.pause().stop().destroy();

        ReaderManager.verticalScrollEnabled = true;
        // Landscape is set first so the test can see vertical scrolling force portrait,
        // `screenMode` 2.
        reader.setScreenPortrait(false);
        activity = open();
        List<String> all = keys(activity);
        // Choosing vertical scrolling (entry 3) removes the left-hand and screen-direction rows.
        assertEquals("上下滚动", choose(activity, "pref_key_next_page", 3));
        assertFalse(keys(activity).contains("pref_key_category_left_hand"));
        assertFalse(keys(activity).contains("pref_key_category_screen_direction"));
        assertEquals("vertical scroll is portrait", 2, reader.screenMode);
        assertEquals("平移", choose(activity, "pref_key_next_page", 1));
        // Choosing a page flip again puts the removed rows back at their old places, matching the
        // list taken before.
        assertEquals("back in their places", all, keys(activity));
        assertEquals(1, reader.getNextPageAnimation());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aLargeScreenKeepsTheLeftHandAndDirectionChoicesHiddenAfterAFlipChoice() {
        ReaderSettingsActivity activity = open();
        assertEquals("平移", choose(activity, "pref_key_next_page", 1));
        assertFalse(keys(activity).contains("pref_key_category_left_hand"));
        assertFalse(keys(activity).contains("pref_key_category_screen_direction"));
    }

    @Test
    public void dayAndNightTimesFollowTheAutoSwitchAndTheReadersBrightnessHoldsWhileShown() {
        ReaderManager reader = ReaderManager.getInstance(RuntimeEnvironment.getApplication());
        // Auto brightness is forced off so the reader's own brightness, 50 from the source below,
        // is applied to the window as 0.55 while the screen is shown.
        reader.controller = new ReaderControllerImpl(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean isAutoBrightness() {
                return false;
            }
        };
        reader.brightnessSource = () -> 50;
        ReaderSettingsActivity activity = open();
        assertEquals(0.55f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        Preference night = tap(activity, "pref_key_auto_switch_night");
        // The night time row is disabled until auto switching is on, so tapping it opens no
        // dialog.
        assertFalse(night.isEnabled());
        assertNull(ShadowDialog.getLatestDialog());

        tap(activity, "pref_key_auto_switch_mode");
        assertTrue(reader.isAutoSwitchEnabled());
        assertTrue(night.isEnabled());
        tap(activity, "pref_key_auto_switch_night");
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(22, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("22:15", night.getSummary().toString());
        // 22:15 is stored in milliseconds since midnight: (22 × 60 + 15) × 60000 = 80,100,000.
        assertEquals((22 * 60 + 15) * 60000L, reader.controller.getNightSwitchTime());

        controller.pause().stop();
        // Stopping the activity resets the window brightness to -1, handing brightness back to the
        // system.
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
    }
}
