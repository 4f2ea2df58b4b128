// Stand-in for the reader engine's settings (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package readerimpl.sdk.core.engine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Function;

import novel.sdk.base.reader.api.ReaderController;
import novel.sdk.base.reader.setting.ScreenTimeout;

/** The reader's settings, kept in the preference file "novel_reader". */
public class ReaderControllerImpl implements ReaderController {
    public final Context context;
    public final SharedPreferences prefs;
    public final Setting<Integer> prefetchSetting;
    public final Setting<Boolean> autoSwitchSetting;
    public final Setting<ScreenTimeout> screenTimeoutSetting;
    /** Times of day in milliseconds: 23:30 and 06:00 by default. */
    public final Setting<Long> nightSwitchTimeSetting;
    public final Setting<Long> daySwitchTimeSetting;
    public final TouchSettings touchSettings = new TouchSettings();

    public ReaderControllerImpl(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("novel_reader", 0);
        prefetchSetting = new Setting<>("prefetch", 6, Integer::valueOf);
        autoSwitchSetting = new Setting<>("auto_switch", false, Boolean::valueOf);
        screenTimeoutSetting = new Setting<>("screen_timeout", ScreenTimeout.Minute2, ScreenTimeout::valueOf);
        nightSwitchTimeSetting = new Setting<>("night_switch_time", 84600000L, Long::valueOf);
        daySwitchTimeSetting = new Setting<>("day_switch_time", 21600000L, Long::valueOf);
    }

    public class Setting<T> {
        private final String key;
        private final T defaultValue;
        private final Function<String, T> parse;

        Setting(String key, T defaultValue, Function<String, T> parse) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.parse = parse;
        }

        public T getValue() {
            String stored = prefs.getString(key, null);
            return stored != null ? parse.apply(stored) : defaultValue;
        }

        public void setValue(T value) {
            prefs.edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public class TouchSettings {
        /** "all_screen": a tap anywhere turns the page; "" keeps the side areas. */
        public final Setting<String> turnPageArea = new Setting<>("turn_page_area", "", text -> text);
    }

    @Override
    public boolean isAutoBrightness() {
        return prefs.getBoolean("auto_brightness", true);
    }

    @Override
    public long getNightSwitchTime() {
        return nightSwitchTimeSetting.getValue();
    }

    @Override
    public long getDaySwitchTime() {
        return daySwitchTimeSetting.getValue();
    }

    @Override
    public void bindKeyAction(int keyCode, boolean longPress, String action) {
        prefs.edit().putString("key_action_" + keyCode + (longPress ? "_long" : ""), action).apply();
    }

    public String getKeyAction(int keyCode, boolean longPress) {
        return prefs.getString("key_action_" + keyCode + (longPress ? "_long" : ""), "none");
    }
}
