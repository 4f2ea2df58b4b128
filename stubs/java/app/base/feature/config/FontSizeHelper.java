// Stand-in for the host's font-size setting (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.config;

import android.preference.PreferenceManager;

import novel.core.ui.runtime.AppRuntime;

/** The font size is one of four steps (0 small .. 3 extra large), kept in the default preferences. */
public class FontSizeHelper {
    public static final String KEY = "key_font_size_level";

    public static int getFontSizeIndex() {
        return PreferenceManager.getDefaultSharedPreferences(AppRuntime.getAppContext()).getInt(KEY, 1);
    }
}
