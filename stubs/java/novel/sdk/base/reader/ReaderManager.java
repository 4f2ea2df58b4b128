// Stand-in for the reader's settings entry point (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.novelaarmerge.R;

import novel.sdk.base.reader.api.ReaderController;
import readerimpl.sdk.core.engine.ReaderControllerImpl;

/** The reader's settings over its controller; one per application. */
public class ReaderManager {
    /** Whether the reader offers vertical scrolling (flip mode 3); this app's reader does not. */
    public static boolean verticalScrollEnabled = false;
    private static ReaderManager instance;

    public interface BrightnessSource {
        /** 0..100. */
        int getBrightnessLevel();
    }

    private final Context context;
    private final ReaderControllerImpl impl;
    public ReaderController controller;
    public BrightnessSource brightnessSource;
    /** 1 landscape, 2 portrait. */
    public int screenMode;

    private ReaderManager(Context context) {
        this.context = context;
        impl = new ReaderControllerImpl(context);
        controller = impl;
        brightnessSource = () -> impl.prefs.getInt("brightness_level", 50);
        screenMode = impl.prefs.getInt("screen_mode", 2);
    }

    public static synchronized ReaderManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ReaderManager(app);
        }
        return instance;
    }

    public boolean isVolumeKeyFlipEnabled() {
        return "volumeKeyScrollForward".equals(impl.getKeyAction(25, false));
    }

    public boolean isAutoSwitchEnabled() {
        return impl.autoSwitchSetting.getValue();
    }

    public boolean isLeftHandMode() {
        return "all_screen".equals(impl.touchSettings.turnPageArea.getValue());
    }

    /** Vertical scrolling holds the reader in portrait. */
    public boolean isOrientationFixed() {
        return getNextPageAnimation() == 3;
    }

    /** The rest reminder, as the settings screen stores it; the longest choice by default. */
    public long getRestTime() {
        String[] values = context.getResources().getStringArray(R.array.reader_rest_time_entry_values);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(impl.context);
        return prefs.getLong("key_rest_time", Long.parseLong(values[values.length - 1]));
    }

    public int getScreenTimeout() {
        return impl.screenTimeoutSetting.getValue().value;
    }

    /** 0 none, 1 slide, 2 page curl, 3 vertical scroll. */
    public int getNextPageAnimation() {
        return impl.prefs.getInt("next_page_animation", 2);
    }

    public void setNextPageAnimation(int animation) {
        impl.prefs.edit().putInt("next_page_animation", animation).apply();
    }

    /** Line spacing: 20 narrow, 24 normal, 22 wide. */
    public int getReaderJianjuType() {
        return impl.prefs.getInt("reader_jianju", 24);
    }

    public void setReaderJianjuType(int type) {
        impl.prefs.edit().putInt("reader_jianju", type).apply();
    }

    public void setScreenPortrait(boolean portrait) {
        screenMode = portrait ? 2 : 1;
        impl.prefs.edit().putInt("screen_mode", screenMode).apply();
    }

    public void setPrefetchCount(int count) {
        impl.prefetchSetting.setValue(count);
    }

    /** The reader's pages switch theme by these times; the app's own theme follows the system. */
    public void updateAutoNightMode(boolean enabled) {
    }
}
