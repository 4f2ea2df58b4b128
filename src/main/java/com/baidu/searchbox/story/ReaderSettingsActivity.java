/*
 * Hosts the reader's "more settings" screen: the activity checks that a reader is available,
 * builds its action bar, and adds MoreSettingsFragment with the book id from the "gid" intent
 * extra. The fragment inflates its preference tree from XML and makes itself the click or change
 * listener of each control. On every resume it copies the current values from the ReaderManager
 * singleton into the controls. User edits flow back through onPreferenceClick and
 * onPreferenceChange into ReaderManager, the ReaderControllerImpl setting objects or
 * SharedPreferences, and most are also reported to NovelUbc. The fragment overrides window
 * brightness on resume, and the activity resets it on stop.
 */
package com.baidu.searchbox.story;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.NovelSingleChoicePreference;
import com.baidu.searchbox.novel.common.widget.NovelTimePickerPreference;
import com.baidu.searchbox.story.widget.setting.CheckBoxPreference;
import com.baidu.searchbox.story.widget.setting.Preference;
import com.baidu.searchbox.story.widget.setting.PreferenceCategory;
import com.baidu.searchbox.story.widget.setting.PreferenceGroup;
import com.baidu.searchbox.story.widget.setting.PreferenceScreen;
import com.baidu.searchbox.ui.BdActionBar;
import com.example.novelaarmerge.R;

import novel.sdk.base.business.common.NovelLog;
import novel.sdk.base.business.common.activity.NovelBaseActivity;
import novel.sdk.base.business.common.pay.AutoBuyStore;
import novel.sdk.base.business.common.stat.event.AutoBuyConfig;
import novel.sdk.base.business.common.stat.event.ReaderStat;
import novel.sdk.base.reader.ReaderManager;
import novel.sdk.base.reader.api.ReaderController;
import novel.sdk.base.reader.setting.ScreenTimeout;
import novel.sdk.base.res.skin.util.SkinResources;
import novel.sdk.base.theme.mode.NightModeHelper;
import novel.sdk.base.ubc.NovelUbc;
import novel.sdk.base.ui.actionbar.ActionBarHolder;
import novel.sdk.base.ui.base.helper.ActivityHelper;
import novel.sdk.base.ui.event.EventRegistry;
import novel.sdk.base.utils.AutoBuyNotifier;
import novel.sdk.base.utils.NovelUtils;
import novel.sdk.base.utils.widget.preference.BasePreferenceFragment;

import readerimpl.sdk.core.engine.ReaderControllerImpl;

/**
 * Container activity for the settings fragment. onCreate must call setupActionBar before
 * onNightModeChanged, because onNightModeChanged reads the actionBarHolder field that
 * setupActionBar assigns.
 */
public class ReaderSettingsActivity extends NovelBaseActivity {

    /**
     * Assigned only in setupActionBar and read again by onNightModeChanged when it restyles the
     * back icon. It stays null if onCreate finishes early.
     */
    public ActionBarHolder actionBarHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no reader is available the activity finishes before any layout, action bar or
        // fragment is created, so none of the later setup runs.
        if (!isReaderAvailable()) {
            finish();
            return;
        }
        ActivityHelper.attach(this);
        setContentView(R.layout.reader_activity_settings);
        initActionBar();
        // The fragment gets the raw "gid" extra; a missing, empty or unparsable id leaves its mGid
        // at -1.
        getNovelFragmentManager().beginTransaction().add(R.id.settings_fragment,
                new MoreSettingsFragment(getIntent().getStringExtra("gid")), "ReaderSettingsActivity")
                .commit(false);
        setupActionBar();
        setActionBarVisible(true);
        initStatusBar();
        initNavigationBar();
        // Applies the current day or night colours once at startup, after setupActionBar has
        // filled actionBarHolder.
        onNightModeChanged(NightModeHelper.isNightMode());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // -1 is the WindowManager value for "no override", so this undoes the fixed level that the
        // fragment's setBrightness may apply on resume.
        wl.screenBrightness = -1.0f;
        getWindow().setAttributes(wl);
    }

    /**
     * Stores the holder, sets the fixed title text and its day colour, then styles the back view.
     * Both title steps are skipped silently when the holder has no action bar.
     */
    public final void setupActionBar() {
        actionBarHolder = getActionBarHolder();
        BdActionBar actionBar = actionBarHolder.actionBar;
        if (actionBar != null) {
            actionBar.setTitle("更多设置");
        }
        BdActionBar titleBar = actionBarHolder.actionBar;
        if (titleBar != null) {
            titleBar.setTitleColor(R.color.GC1);
        }
        applyBackIconStyle(actionBarHolder.getBackView());
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-to-right exit animation after every finish, including the early finish
        // in onCreate.
        overridePendingTransition(R.anim.novel_slide_in_from_left,
                R.anim.novel_slide_out_to_right);
    }

    /**
     * Turns the back view into an icon-only button that picks the night or day drawable from the
     * current night mode. Views that are not TextViews are left untouched.
     */
    public final void applyBackIconStyle(View backIcon) {
        if (!(backIcon instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) backIcon;
        boolean isNight = NightModeHelper.isNightMode();

        // add back drawable
        Drawable backDrawable = getResources().getDrawable(isNight ? R.drawable.bdreader_menu_back_icon_night
                : R.drawable.bdreader_menu_back_icon);
        // Bounds are 87% of the intrinsic size, truncated to int; a 48 x 48 drawable is drawn at
        // 41 x 41. setCompoundDrawables uses the bounds as they are set, so they must be set
        // before that call.
        if (backDrawable != null) {
            backDrawable.setBounds(0, 0, (int) (backDrawable.getIntrinsicWidth() * 0.87),
                    (int) (backDrawable.getIntrinsicHeight() * 0.87));
        }
        tv.setCompoundDrawables(backDrawable, null, null, null);
        // Clearing the selection, both minimum widths and the text leaves only the scaled
        // drawable, so the view shrinks to the icon.
        tv.setSelected(false);
        tv.setMinWidth(0);
        tv.setMinimumWidth(0);
        tv.setText("");

    }

    /**
     * Recolours the action bar background, the dividers and the title for isNight, then reloads
     * the back icon. It relies on actionBarHolder already being set by setupActionBar.
     */
    @Override
    public void onNightModeChanged(boolean isNight) {
        super.onNightModeChanged(isNight);
        this.getActionBarHolder().setBackgroundColor(SkinResources.getColor(R.color.GC9));
        setDividerColor(isNight ? R.color.setting_item_divider_color_night : R.color.setting_item_divider_color);
        BdActionBar actionBar = getActionBarHolder().actionBar;
        if (actionBar != null) {
            actionBar.setTitleColor(isNight ? R.color.GC1_night : R.color.GC1);
        }
        applyBackIconStyle(actionBarHolder.getBackView());
    }

    /**
     * Preference screen whose controls mirror ReaderManager state. onActivityCreated looks up and
     * wires the controls, onResume loads their values, and the two listener methods write user
     * changes back. mGid selects the book for the auto-buy switch.
     */
    public static class MoreSettingsFragment extends BasePreferenceFragment
            implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

        /**
         * Page id passed as the first argument to every NovelUbc and ReaderStat call in this
         * fragment.
         */
        public static final String UBC_PAGE_READER_SETTING = "reader_setting";

        /**
         * Holds 100, the same upper bound that setBrightness uses as a literal when it clamps the
         * brightness level.
         */
        public final int hundred = 100;

        /**
         * The KEY_ constants are looked up with findPreference in onActivityCreated and matched
         * against Preference.getKey() in both listeners, so each one must match a key declared in
         * the reader_more_settings XML.
         */
        public static final String KEY_CATEGORY_AUTO_BUY = "pref_key_category_autobuy";

        public static final String KEY_CATEGORY_SCREEN_DIRECTION = "pref_key_category_screen_direction";

        public static final String KEY_CATEGORY_LEFT_HAND = "pref_key_category_left_hand";

        public static final String KEY_SCREEN_DIRECTION = "pref_key_screen_direction";

        public static final String KEY_SCREEN_TIME = "pref_key_screen_timeout";

        public static final String KEY_REST_TIME = "pref_key_rest_timeout";

        public static final String KEY_PREFETCH = "pref_key_prefetch";

        public static final String KEY_AUTO_SWITCH = "pref_key_auto_switch_mode";

        public static final String KEY_AUTO_BUY = "pref_key_autobuy";

        public static final String KEY_FEEDBACK_MESSAGE = "pref_key_feedback";

        public static final String KEY_READER_JIANJU = "pref_key_reader_jianju";

        public static final String KEY_NEXT_PAGE = "pref_key_next_page";

        public static final String KEY_AUTO_SWITCH_DAY = "pref_key_auto_switch_day";

        public static final String KEY_AUTO_SWITCH_NIGHT = "pref_key_auto_switch_night";

        public static final String KEY_VOICE_FLIP = "pref_key_voice_flip";

        public static final String KEY_LEFT_HAND_MODE = "pref_key_left_hand_mode";

        /**
         * Category holding the screen direction control. It is removed in onActivityCreated on
         * large screens or when orientation is fixed, and it is removed or re-added when the
         * page-flip mode changes.
         */
        public PreferenceCategory mScreenDirectionCategory;

        /**
         * Category holding the left-hand mode switch. It is removed on large screens and toggled
         * with the page-flip mode, in the same way as the direction category.
         */
        public PreferenceCategory mLeftHandCategory = null;

        /**
         * Choice for the reader_jianju setting. It is shown by index (stored 20, 22 and any other
         * type map to 0, 2 and 1) but saved by parsing the chosen value as an int.
         */
        public NovelSingleChoicePreference mReaderJianju;

        /**
         * Page-flip animation choice, with values from reader_flip_ani_entry_values. Value 3 is
         * treated specially when ReaderManager.verticalScrollEnabled is false.
         */
        public NovelSingleChoicePreference mNextPage;

        /**
         * Volume-key flip switch; clicking it rebinds the volume key actions on the controller.
         */
        public CheckBoxPreference mVoiceFlip;

        /**
         * Left-hand mode switch; when it is checked, the controller's page-turn area is set to
         * "all_screen".
         */
        public CheckBoxPreference mLeftHandMode = null;

        /**
         * Orientation choice; it shows index 1 when getReaderScreenMode returns 2, and index 0
         * otherwise.
         */
        public NovelSingleChoicePreference mScreenDirection;

        /**
         * Screen timeout choice; the chosen number is matched to a ScreenTimeout constant before
         * it is stored.
         */
        public NovelSingleChoicePreference mScreenTime;

        /**
         * Rest time choice; its default index is the last entry.
         */
        public NovelSingleChoicePreference mRestTime = null;

        /**
         * Prefetch count choice; it is stored through ReaderManager.setPrefetchCount.
         */
        public NovelSingleChoicePreference mPrefetch = null;

        /**
         * Automatic day/night switch; the two time pickers below are refreshed whenever it is
         * clicked.
         */
        public CheckBoxPreference mAutoSwitch = null;

        /**
         * Auto-buy switch for the book identified by mGid.
         */
        public CheckBoxPreference mAutoBuy = null;

        /**
         * Optional feedback item; it is hidden when present, but its click is still handled.
         */
        public Preference mFeedbackMessageItem;

        /**
         * Category holding the auto-buy switch; it is kept only when the stored status is "1" and
         * AutoBuyConfig allows it.
         */
        public PreferenceCategory mAutoBuyCategory = null;

        /**
         * Night and day switch time pickers. onDestroy releases them and sets them to null, which
         * onResume checks before touching them.
         */
        public NovelTimePickerPreference mAutoSwitchNight = null;

        public NovelTimePickerPreference mAutoSwitchDay = null;

        /**
         * The UBC_SOURCE_ constants are the second argument of NovelUbc events, one for each
         * setting. The page-flip branch passes its flipType string instead.
         */
        public static final String UBC_SOURCE_VOLUME_FLIP = "set_volume_flip";

        public static final String UBC_SOURCE_PORTRAIT = "reader_direction_portrait";

        public static final String UBC_SOURCE_LANDSCAPE = "reader_direction_land";

        public static final String UBC_SOURCE_LOCK_SCREEN = "lock_screen";

        public static final String UBC_SOURCE_REST_HINT = "hint_rest";

        public static final String UBC_SOURCE_PRELOAD = "preload";

        public static final String UBC_SOURCE_FEEDBACK = "feedback";

        public static final String UBC_SOURCE_AUTO_BUY = "auto_buy_switch";

        public static final String UBC_SOURCE_AUTO_CHANGE_DAY_NIGHT = "autochange_day_night";

        public static final String UBC_SOURCE_MORE_SETTING = "more_setting";

        public static final String UBC_SOURCE_FULL_SCREEN_FLIP = "full_screen_flip";

        /**
         * -1 when no usable gid was passed; the auto-buy status is read and written under this id.
         */
        public long mGid = -1;

        /**
         * Leaves mGid at -1, so auto-buy status is looked up under "-1".
         */
        public MoreSettingsFragment() {
        }

        /**
         * Parses the gid extra into mGid. A null or empty string skips parsing, and a
         * NumberFormatException is logged; in both cases mGid keeps -1.
         */
        public MoreSettingsFragment(String gid) {
            if (!TextUtils.isEmpty(gid)) {
                try {
                    this.mGid = NovelUtils.parseLong(gid);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Applies the reader's brightness to this window. Auto mode clears the override; auto is
         * also the default when the controller is missing or throws. Otherwise the level is
         * clamped to 0..100 and mapped linearly onto 0.1..1.0.
         */
        private void setBrightness() {
            ReaderManager readerManager = ReaderManager.getInstance(getActivity());
            // Without a ReaderManager the window keeps whatever brightness it already has.
            if (readerManager == null) {
                return;
            }
            boolean needAuto = true;
            // Any Throwable from the controller is logged and the default of true is kept, so a
            // failure falls back to system brightness.
            try {
                if (readerManager.controller != null) {
                    needAuto = readerManager.controller.isAutoBrightness();
                }
            } catch (Throwable e) {
                Log.e("ReaderManager", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            if (needAuto) {
                setScreenBrightnessAuto();
            } else {
                // The level stays 0 when there is no brightness source, which gives the minimum of
                // 0.1 below.
                int value = 0;
                if(readerManager.brightnessSource != null) {
                    value = readerManager.brightnessSource.getBrightnessLevel();
                    if(value>100){
                        value = 100;
                    }else if(value<=0){
                        value = 0;
                    }

                }

                final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                value = value > 100 ? 100 : (value >= 0 ? value : 0);
                // The linear map never fully darkens the screen: level 0 gives 0.1, level 50 gives
                // 0.55 and level 100 gives 1.0.
                params.screenBrightness = Float.valueOf(0.1f + 0.009f * value);

                getActivity().getWindow().setAttributes(params);
            }
        }

        /**
         * Clears any brightness override by setting -1, so the window follows the system
         * brightness.
         */
        public void setScreenBrightnessAuto() {
            final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.screenBrightness = -1;
            getActivity().getWindow().setAttributes(params);
        }

        /**
         * Reloads the reader controls from ReaderManager each time the fragment resumes. It sets
         * mCalled itself and does not call super.onResume.
         */
        @Override
        public void onResume() {
            mCalled = true;

            super.getListView().setPadding(0, 0, 0, 0);

            setBrightness();
            ReaderManager readerManager = ReaderManager.getInstance(getActivity());

            // The stored spacing type is turned into a list index rather than a value; see
            // getLegalReaderJianjuTypeIndex.
            mReaderJianju.setValueIndex(getLegalReaderJianjuTypeIndex());

            // This can also rewrite the stored animation; see getNextPageAniSelectedValue.
            mNextPage.setValue(getNextPageAniSelectedValue());
            mVoiceFlip.setChecked(readerManager.isVolumeKeyFlipEnabled());
            if (mScreenDirection != null) {
                // getReaderScreenMode returns 2 for every screenMode except 1, so index 1 is
                // selected unless screenMode is 1.
                if (getReaderScreenMode() == 2) {
                    // portrait
                    mScreenDirection.setValueIndex(1);
                } else {
                    mScreenDirection.setValueIndex(0);
                }
            }
            mScreenTime.setValue(getScreenTimeSelectedValue());
            if(mRestTime!=null) {
                mRestTime.setValue(getRestTimeValue());
            }
            if(mPrefetch!=null) {
                mPrefetch.setValue(getPrefetchValue());
            }
            // The switch and both pickers are set only when all three exist. Without a controller
            // the pickers get the fixed fallback times 84600000 and 21600000, and each picker is
            // refreshed after both times are set.
            if (mAutoSwitch!= null && mAutoSwitchNight !=null && mAutoSwitchDay!=null) {
                mAutoSwitch.setChecked(readerManager.isAutoSwitchEnabled());
                mAutoSwitchNight.setTime(String.valueOf(readerManager.controller != null ? readerManager.controller.getNightSwitchTime() : 84600000L));
                mAutoSwitchDay.setTime(String.valueOf(readerManager.controller != null ? readerManager.controller.getDaySwitchTime() : 21600000L));
                mAutoSwitchNight.refreshState();
                mAutoSwitchDay.refreshState();
            }
            if(mLeftHandMode!=null) {
                mLeftHandMode.setChecked(readerManager.isLeftHandMode());
            }
            // A flip_simulate show stat and a more_setting show event are sent on every resume.
            ReaderStat.onEvent(UBC_PAGE_READER_SETTING, "flip_simulate", "show");

            NovelUbc.onShow(UBC_PAGE_READER_SETTING, UBC_SOURCE_MORE_SETTING);
        }

        /**
         * Returns the stored rest time as a string so it can be matched against the rest-time
         * entry values.
         */
        private String getRestTimeValue() {
            ReaderManager readerManager = ReaderManager.getInstance(getActivity());
            return String.valueOf(readerManager.getRestTime());
        }

        /**
         * Returns the stored screen timeout as a string so it can be matched against the
         * screen-time entry values.
         */
        private String getScreenTimeSelectedValue() {
            ReaderManager readerManager = ReaderManager.getInstance(getActivity());
            return String.valueOf(readerManager.getScreenTimeout());
        }

        /**
         * Returns the stored flip animation. When vertical scrolling is disabled, a stored 3 is
         * first rewritten to 2 in ReaderManager and in the control. For example, a stored 3 with
         * scrolling off returns "2", and a stored 1 returns "1".
         */
        private String getNextPageAniSelectedValue() {
            ReaderManager readerManager = ReaderManager.getInstance(getActivity());
            int value = readerManager.getNextPageAnimation();
            if (!ReaderManager.verticalScrollEnabled && value == 3) {
                ReaderManager.getInstance(getActivity()).setNextPageAnimation(2);
                mNextPage.setValueIndex(2);
                value = 2;
            }
            return String.valueOf(value);
        }

        /**
         * Reads the prefetch setting through a cast to ReaderControllerImpl. Without a controller
         * it returns "6".
         */
        private String getPrefetchValue() {
            ReaderController controller = ReaderManager.getInstance(getActivity()).controller;
            int value = 6;
            if(controller != null)
                value = ((ReaderControllerImpl)controller).prefetchSetting.getValue();
            return String.valueOf(value);
        }

        /**
         * Maps the stored spacing type to a list index: 20 gives 0, 22 gives 2, and 24 or any
         * other value gives the default index 1.
         */
        private int getLegalReaderJianjuTypeIndex() {
            ReaderManager readerManager = ReaderManager.getInstance(getActivity());
            int value = readerManager.getReaderJianjuType();
            int index = 1;
            switch (value) {
                case 20:
                    index = 0;
                    break;
                case 22:
                    index = 2;
                    break;
                case 24:
                default:
                    // ignore
            }
            return index;
        }

        /**
         * Writes a spacing type straight to ReaderManager, without the index mapping used when
         * reading.
         */
        private void setLegalReaderJianjuType(int value) {
            ReaderManager readerManager = ReaderManager.getInstance(getActivity());
            readerManager.setReaderJianjuType(value);
        }

        /**
         * Reduces ReaderManager.screenMode to two cases: 1 stays 1, and every other value,
         * including 2, becomes 2.
         */
        private int getReaderScreenMode() {
            if (ReaderManager.getInstance(getActivity()).screenMode == 1) {
                return 1;
            }
            return 2;
        }

        /**
         * Parses a picker time string into a long. A string with any non-digit character yields 0,
         * for example "-5". A digit string that NovelUtils.parseLong rejects with
         * NumberFormatException also yields 0. "3600000" gives 3600000.
         */
        private long getTimeInMillis(String value) {
            if (TextUtils.isDigitsOnly(value)) {
                try {
                    return NovelUtils.parseLong(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // onActivityCreated finds every control by key in this tree, so the inflation must
            // happen here first.
            addPreferencesFromResource(R.xml.reader_more_settings);
        }

        /**
         * Finds each control by key, attaches this fragment as its listener and removes categories
         * that do not apply. It then binds the preferences and restores their state itself;
         * super.onActivityCreated is not called.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {

            mReaderJianju = (NovelSingleChoicePreference) findPreference(KEY_READER_JIANJU);
            mReaderJianju.setOnPreferenceChangeListener(this);
            // Index 1 is the same default that getLegalReaderJianjuTypeIndex returns for unknown
            // spacing types.
            mReaderJianju.setDefaultValueIndex(1);

            mNextPage = (NovelSingleChoicePreference) findPreference(KEY_NEXT_PAGE);

            // Without vertical scrolling the last entry is dropped, so four entries become three;
            // the value array is left as it is.
            if (!ReaderManager.verticalScrollEnabled) {
                CharSequence[] entries = mNextPage.getEntries();
                CharSequence[] newEntries = new CharSequence[entries.length - 1];

                for (int i = 0; i < entries.length - 1; i++) {
                    newEntries[i] = entries[i];
                }

                mNextPage.setEntries(newEntries);
            }
            mNextPage.setOnPreferenceChangeListener(this);
            // Default index 2 matches the value that a disallowed 3 is rewritten to.
            mNextPage.setDefaultValueIndex(2);
            // A saved selection at index 3 has no entry after trimming, so the check moves to
            // index 2.
            if (!ReaderManager.verticalScrollEnabled && mNextPage.findIndexOfValue(mNextPage.getValue()) == 3) {
                mNextPage.setCheckedIndex(2);
            }

            mVoiceFlip = (CheckBoxPreference) findPreference(KEY_VOICE_FLIP);
            mVoiceFlip.setOnPreferenceClickListener(this);

            mLeftHandMode = (CheckBoxPreference) findPreference(KEY_LEFT_HAND_MODE);
            mLeftHandMode.setOnPreferenceClickListener(this);

            // Root group from which whole categories are removed here and in onPreferenceChange.
            PreferenceGroup root = getPreferenceScreen();

            mLeftHandCategory = (PreferenceCategory) findPreference(KEY_CATEGORY_LEFT_HAND);
            // Large screens never show the left-hand category, because onPreferenceChange only
            // re-adds it when the screen is not large.
            if (NovelUtils.isLargeScreen()) {
                root.removePreference(mLeftHandCategory);
            }

            mScreenDirection = (NovelSingleChoicePreference) findPreference(KEY_SCREEN_DIRECTION);
            mScreenDirection.setOnPreferenceChangeListener(this);

            mScreenDirectionCategory = (PreferenceCategory) findPreference(KEY_CATEGORY_SCREEN_DIRECTION);
            // The direction category is hidden when orientation is fixed or the screen is large.
            // onPreferenceChange checks both conditions before re-adding it.
            if (ReaderManager.getInstance(getActivity()).isOrientationFixed() || NovelUtils.isLargeScreen()) {
                root.removePreference(mScreenDirectionCategory);
            }

            mScreenTime = (NovelSingleChoicePreference) findPreference(KEY_SCREEN_TIME);
            mScreenTime.setOnPreferenceChangeListener(this);

            mRestTime = (NovelSingleChoicePreference) findPreference(KEY_REST_TIME);
            mRestTime.setOnPreferenceChangeListener(this);
            // Rest time defaults to its last entry; with five entries the default index is 4, and
            // with no entries it is 0.
            CharSequence[] entries = mRestTime.getEntries();
            int seekDefault = entries!= null? entries.length -1 :0;
            mRestTime.setDefaultValueIndex(seekDefault);

            mPrefetch = (NovelSingleChoicePreference) findPreference(KEY_PREFETCH);
            mPrefetch.setOnPreferenceChangeListener(this);

            mAutoBuy = (CheckBoxPreference) findPreference(KEY_AUTO_BUY);
            mAutoBuy.setOnPreferenceClickListener(this);

            mAutoBuyCategory = (PreferenceCategory) findPreference(KEY_CATEGORY_AUTO_BUY);
            // Status "0" unchecks the switch, "1" checks it, and any other status removes the
            // category.
            String status = getAutoBuyStatus();
            if (TextUtils.equals("0", status)) {
                mAutoBuy.setChecked(false);
            } else if (TextUtils.equals("1", status)) {
                mAutoBuy.setChecked(true);
            } else {
                root.removePreference(mAutoBuyCategory);
            }
            // This second check also removes the category for status "0" or when AutoBuyConfig
            // disables it, so the switch stays visible only for status "1" with the config
            // enabled. In the other branch the show event is logged.
            if (TextUtils.equals("0", status) || AutoBuyConfig.getInstance().isDisabled(getContext()) ||
                    !AutoBuyConfig.getInstance().isEnabled(getContext())) {
                root.removePreference(mAutoBuyCategory);
            } else {
                NovelUbc.onShow(UBC_PAGE_READER_SETTING, UBC_SOURCE_AUTO_BUY);
            }

            mAutoSwitch = (CheckBoxPreference) findPreference(KEY_AUTO_SWITCH);
            mAutoSwitch.setOnPreferenceClickListener(this);
            mAutoSwitchNight = (NovelTimePickerPreference) findPreference(KEY_AUTO_SWITCH_NIGHT);
            mAutoSwitchNight.setOnPreferenceChangeListener(this);
            mAutoSwitchDay = (NovelTimePickerPreference) findPreference(KEY_AUTO_SWITCH_DAY);
            mAutoSwitchDay.setOnPreferenceChangeListener(this);

            // The feedback key may be missing from the XML, so it is null-checked; when present,
            // the item is hidden.
            mFeedbackMessageItem = findPreference(KEY_FEEDBACK_MESSAGE);
            if (mFeedbackMessageItem != null) {
                mFeedbackMessageItem.setOnPreferenceClickListener(this);
                mFeedbackMessageItem.setVisible(false);
            }

            // Marks the lifecycle call as made, binds the preferences if any were added, and only
            // then sets mInitDone.
            mCalled = true;
            if (mHavePrefs) {
                bindPreferences();
            }
            mInitDone = true;

            // Restores control state saved under the "nebula:preferences" key. This is skipped on
            // a first launch or when the bundle or screen is missing.
            if (savedInstanceState != null) {
                Bundle container = savedInstanceState.getBundle("nebula:preferences");
                if (container != null) {
                    final PreferenceScreen preferenceScreen = getPreferenceScreen();
                    if (preferenceScreen != null) {
                        preferenceScreen.restoreHierarchyState(container);
                    }
                }
            }
        }

        /**
         * Detaches the fragment from the preference manager, unregisters it from EventRegistry,
         * and clears every listener it set, so no control keeps a reference to the fragment.
         * super.onDestroy is not called.
         */
        @Override
        public void onDestroy() {
            mCalled = true;
            mPreferenceManager.setFragment((BasePreferenceFragment) null);
            mPreferenceManager.dispatchActivityDestroy();
            EventRegistry.unregister(this);
            if (mReaderJianju != null) {
                mReaderJianju.setOnPreferenceChangeListener(null);
            }
            if (mNextPage != null) {
                mNextPage.setOnPreferenceChangeListener(null);
            }
            if (mVoiceFlip != null) {
                mVoiceFlip.setOnPreferenceClickListener(null);
            }
            if (mLeftHandMode != null) {
                mLeftHandMode.setOnPreferenceClickListener(null);
            }
            if (mScreenDirection != null) {
                mScreenDirection.setOnPreferenceChangeListener(null);
            }
            if (mScreenTime != null) {
                mScreenTime.setOnPreferenceChangeListener(null);
            }
            if (mRestTime != null) {
                mRestTime.setOnPreferenceChangeListener(null);
            }
            if (mPrefetch != null) {
                mPrefetch.setOnPreferenceChangeListener(null);
            }
            if (mAutoBuy != null) {
                mAutoBuy.setOnPreferenceClickListener(null);
            }
            if (mAutoSwitch != null) {
                mAutoSwitch.setOnPreferenceClickListener(null);
            }
            if (mAutoSwitchNight != null) {
                mAutoSwitchNight.setOnPreferenceChangeListener(null);
                // After release the picker fields are set to null, and onResume then skips the
                // auto-switch block.
                mAutoSwitchNight.release();
                mAutoSwitchNight = null;
            }
            if (mAutoSwitchDay != null) {
                mAutoSwitchDay.setOnPreferenceChangeListener(null);
                mAutoSwitchDay.release();
                mAutoSwitchDay = null;
            }
            if (mFeedbackMessageItem != null) {
                mFeedbackMessageItem.setOnPreferenceClickListener(null);
            }
        }

        /**
         * Stores the rest time under "key_rest_time" in the default SharedPreferences of the
         * controller's context, and apply writes it asynchronously. With no controller nothing is
         * stored, but the value is still logged.
         */
        private void setRestTime(long restSeconds) {
            ReaderController controller = ReaderManager.getInstance(getActivity()).controller;
            if (controller != null) {
                SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(((ReaderControllerImpl) controller).context);
                SharedPreferences.Editor editor = shared.edit();
                editor.putLong("key_rest_time", restSeconds);
                editor.apply();
            }
            NovelLog.log("FbReader", "setRestTime:" + restSeconds);
        }

        /**
         * Handles the checkbox and feedback clicks, reading isChecked as the new state of each
         * switch. Returns true only for the feedback key.
         */
        @Override
        public boolean onPreferenceClick(Preference preference) {
            String key = preference.getKey();
            if (KEY_VOICE_FLIP.equals(key)) {
                CheckBoxPreference voicePref = (CheckBoxPreference) preference;

                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                // Checked binds the volume keys to forward and backward scrolling; unchecked binds
                // both to "none". Without a controller nothing is rebound, but the click is still
                // logged.
                boolean enabled = voicePref.isChecked();
                ReaderController controller = readerManager.controller;
                if (controller != null) {
                    // key codes 25 and 24 are volume down and volume up
                    if (enabled) {
                        controller.bindKeyAction(25, false, "volumeKeyScrollForward");
                        readerManager.controller.bindKeyAction(24, false, "volumeKeyScrollBackward");
                    } else {
                        controller.bindKeyAction(25, false, "none");
                        readerManager.controller.bindKeyAction(24, false, "none");
                    }
                }
                NovelUbc.onClick(UBC_PAGE_READER_SETTING,
                                UBC_SOURCE_VOLUME_FLIP);
            } else if (KEY_LEFT_HAND_MODE.equals(key)) {
                CheckBoxPreference leftHandPref = (CheckBoxPreference) preference;

                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                boolean leftHand = leftHandPref.isChecked();
                ReaderController controller = readerManager.controller;
                if (controller != null) {
                    // The cast to ReaderControllerImpl gives access to the touch settings and the
                    // context used for SharedPreferences.
                    ReaderControllerImpl impl = (ReaderControllerImpl) controller;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(impl.context).edit();
                    String eduKey;
                    // Checked sets the page-turn area to "all_screen"; unchecked sets it to an
                    // empty string. Each state marks its own edu flag true, so switching back and
                    // forth can set both flags.
                    if (leftHand) {
                        impl.touchSettings.turnPageArea.setValue("all_screen");
                        eduKey = "key_lefthand_reader_user_edu";
                    } else {
                        impl.touchSettings.turnPageArea.setValue("");
                        eduKey = "key_reader_user_edu";
                    }
                    editor.putBoolean(eduKey, true);
                    editor.apply();
                }
                NovelUbc.onClick(UBC_PAGE_READER_SETTING, UBC_SOURCE_FULL_SCREEN_FLIP);
            } else if (KEY_AUTO_SWITCH.equals(key)) {
                CheckBoxPreference autoSwitchPref = (CheckBoxPreference) preference;

                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                boolean enabled = autoSwitchPref.isChecked();
                // The flag is saved and passed to updateAutoNightMode only when a controller
                // exists; the pickers are refreshed either way.
                if (readerManager.controller != null) {
                    ((ReaderControllerImpl) readerManager.controller).autoSwitchSetting.setValue(enabled);
                    readerManager.updateAutoNightMode(enabled);
                }

                NovelUbc.onClick(UBC_PAGE_READER_SETTING, UBC_SOURCE_AUTO_CHANGE_DAY_NIGHT);
                if (mAutoSwitchNight != null) {
                    mAutoSwitchNight.refreshState();
                }
                if (mAutoSwitchDay != null) {
                    mAutoSwitchDay.refreshState();
                }
            } else if (KEY_FEEDBACK_MESSAGE.equals(key)) {
                NovelUbc.onClick(UBC_PAGE_READER_SETTING,
                                UBC_SOURCE_FEEDBACK);
                return true;
            } else if (KEY_AUTO_BUY.equals(key)) {
                CheckBoxPreference buyPref = (CheckBoxPreference) preference;
                // The checked state becomes status "1" or "0" for book mGid (-1 when no gid was
                // given). It is then synced for that id and broadcast through AutoBuyNotifier.
                String status = buyPref.isChecked() ? "1" : "0";
                AutoBuyStore.getInstance().setStatus(this.mGid, status);
                NovelUtils.syncAutoBuyStatus(getContext(),String.valueOf(this.mGid));
                AutoBuyNotifier.notifyChanged(buyPref.isChecked());
                NovelUbc.onClick(UBC_PAGE_READER_SETTING, UBC_SOURCE_AUTO_BUY);
            }
            // Every key except feedback, including unhandled keys, ends here with false.
            return false;
        }

        /**
         * Turns each new value, which arrives as a String, into the stored setting. Unmatched or
         * unparsable values fall back to a default for each setting.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String key = preference.getKey();
            if (KEY_READER_JIANJU.equals(key)) {
                String strValue = (String) newValue;

                // A non-numeric spacing value is logged and 0 is stored in its place.
                int value = 0;
                try {
                    value = Integer.parseInt(strValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                readerManager.setReaderJianjuType(value);
            } else if (KEY_NEXT_PAGE.equals(key)) {
                String strValue = (String) newValue;
                // The new value counts only if it appears in reader_flip_ani_entry_values;
                // otherwise value stays 0.
                String[] values = getResources().getStringArray(
                        R.array.reader_flip_ani_entry_values);
                int value = 0;
                try {
                    for (String v : values) {
                        if (v.equals(strValue)) {
                            value = Integer.parseInt(v);
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Same rule as getNextPageAniSelectedValue: 3 becomes 2 when vertical scrolling is
                // disabled.
                if (!ReaderManager.verticalScrollEnabled && value == 3) {
                    value = 2;
                }
                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                readerManager.setNextPageAnimation(value);
                // The event name follows the stored value: 0 gives flip_none, 1 flip_htransition,
                // 2 flip_simulate and 3 flip_vscroll. Any other value keeps flip_simulate.
                String flipType = "flip_simulate";
                switch (value) {
                    case 0:
                        // none
                        flipType = "flip_none";
                        break;
                    case 1:
                        flipType = "flip_htransition";
                        break;
                    case 2:
                        flipType = "flip_simulate";
                        break;
                    case 3:
                        // Choosing value 3 also forces portrait orientation.
                        ReaderManager.getInstance(getActivity()).setScreenPortrait(true);
                        flipType = "flip_vscroll";
                        break;
                }

                ReaderStat.onEvent(UBC_PAGE_READER_SETTING, flipType, "click");
                NovelUbc.onClick(UBC_PAGE_READER_SETTING, flipType);

                // hide the left-hand and screen direction options for vertical scrolling
                PreferenceGroup root = getPreferenceScreen();
                // With vertical scroll, the left-hand and direction categories are hidden. Any
                // other mode re-adds the left-hand category, and re-adds the direction category
                // only when orientation is not fixed; large screens keep both hidden.
                if (value == 3) {
                    root.removePreference(mLeftHandCategory);
                    root.removePreference(mScreenDirectionCategory);
                } else if (!NovelUtils.isLargeScreen()) {
                    root.addPreference(mLeftHandCategory);
                    if (!ReaderManager.getInstance(getActivity()).isOrientationFixed()) {
                        root.addPreference(mScreenDirectionCategory);
                    }
                }
            } else if (KEY_SCREEN_DIRECTION.equals(key)) {
                String strValue = (String) newValue;
                String[] values = getResources().getStringArray(
                        R.array.reader_screen_direction_entry_values);
                int value = 0;
                try {
                    for (String v : values) {
                        if (v.equals(strValue)) {
                            value = Integer.parseInt(v);
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Unmatched or unparsable input leaves 0, which is replaced by the second entry of
                // reader_screen_direction_entry_values.
                if(value==0){
                    try {
                        value = Integer.parseInt(values[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                // Value 2 means portrait and any other value means landscape, for both the stored
                // mode and the logged source.
                readerManager.setScreenPortrait(value == 2);
                NovelUbc.onClick(UBC_PAGE_READER_SETTING,
                                value == 2 ? UBC_SOURCE_PORTRAIT
                                        : UBC_SOURCE_LANDSCAPE);
            } else if (KEY_SCREEN_TIME.equals(key)) {
                String strValue = (String) newValue;
                String[] values = getResources().getStringArray(
                        R.array.reader_screen_time_entry_values);
                int value = 0;
                try {
                    for (String v : values) {
                        if (v.equals(strValue)) {
                            value = Integer.parseInt(v);
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Zero, from no match or a parse failure, falls back to the first screen-time
                // entry.
                if (value == 0) {
                    try {
                        value = Integer.parseInt(values[0]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                if (readerManager.controller != null) {
                    ScreenTimeout type = null;
                    // The number is matched against each ScreenTimeout's value, and no match
                    // selects Minute2. Nothing is stored without a controller, but the click is
                    // still logged.
                    ScreenTimeout[] types = ScreenTimeout.values();
                    for (int i = 0, len = types.length; i < len; i++) {
                        ScreenTimeout candidate = types[i];
                        if (value == candidate.value) {
                            type = candidate;
                            break;
                        }
                    }
                    if (type == null) {
                        type = ScreenTimeout.Minute2;
                    }
                    ((ReaderControllerImpl) readerManager.controller).screenTimeoutSetting.setValue(type);
                }

                NovelUbc.onClick(UBC_PAGE_READER_SETTING, UBC_SOURCE_LOCK_SCREEN);
            } else if (KEY_REST_TIME.equals(key)) {
                String strValue = (String) newValue;
                String[] values = getResources().getStringArray(
                        R.array.reader_rest_time_entry_values);
                long value = 0;
                try {
                    for (String v : values) {
                        if (v.equals(strValue)) {
                            value = NovelUtils.parseLong(v);
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Zero falls back to the fourth rest-time entry (index 3), so that array needs at
                // least four entries or an ArrayIndexOutOfBoundsException is thrown.
                if (value == 0) {
                    try {
                        value = NovelUtils.parseLong(values[3]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                setRestTime(value);
                NovelUbc.onClick(UBC_PAGE_READER_SETTING, UBC_SOURCE_REST_HINT);
            } else if (KEY_PREFETCH.equals(key)) {
                String strValue = (String) newValue;
                String[] values = getResources().getStringArray(
                        R.array.reader_prefetch_entry_values);
                int value = 0;
                try {
                    for (String v : values) {
                        if (v.equals(strValue)) {
                            value = Integer.parseInt(v);
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Zero falls back to the first prefetch entry before setPrefetchCount stores it.
                if (value == 0) {
                    try {
                        value = Integer.parseInt(values[0]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                ReaderManager readerManager = ReaderManager.getInstance(getActivity());

                readerManager.setPrefetchCount(value);
                NovelUbc.onClick(UBC_PAGE_READER_SETTING, UBC_SOURCE_PRELOAD);
            }else if(KEY_AUTO_SWITCH_NIGHT.equals(key)){
                String strValue = (String)newValue;
                long value = getTimeInMillis(strValue);
                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                // getTimeInMillis turns a non-digit time string into 0. After the new time is
                // stored, updateAutoNightMode runs again with the saved auto-switch flag, which
                // leaves that flag unchanged.
                if(readerManager.controller!=null) {
                    ((ReaderControllerImpl)readerManager.controller).nightSwitchTimeSetting.setValue(value);
                    readerManager.updateAutoNightMode(((ReaderControllerImpl)readerManager.controller).autoSwitchSetting.getValue());
                }
            }else if(KEY_AUTO_SWITCH_DAY.equals(key)){
               String strValue = (String)newValue;
                long value = getTimeInMillis(strValue);

                ReaderManager readerManager = ReaderManager.getInstance(getActivity());
                // Works like the night branch, but for the day switch time. Neither time branch
                // logs a click event.
                if(readerManager.controller!=null) {
                    ((ReaderControllerImpl)readerManager.controller).daySwitchTimeSetting.setValue(value);
                    readerManager.updateAutoNightMode(((ReaderControllerImpl)readerManager.controller).autoSwitchSetting.getValue());
                }
            }
            // Returns true for every key, including keys not handled above.
            return true;
        }

        /**
         * Asks NovelUbc to query the auto-buy status, then returns what AutoBuyStore holds for
         * mGid as a string; with no gid the id is "-1".
         */
        public String getAutoBuyStatus() {
            getActivity();
            NovelUbc.queryAutoBuyStatus();
            return AutoBuyStore.getInstance().getStatus(String.valueOf(mGid));
        }

        /**
         * Returns false for every preference, whether or not it carries an intent.
         */
        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
                                             Preference preference) {
            if (preference.getIntent() != null) {
                getActivity();
            }
            return false;
        }

    }
}
