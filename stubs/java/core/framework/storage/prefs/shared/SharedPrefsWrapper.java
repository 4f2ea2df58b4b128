// Stand-in for the host's preference files (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.storage.prefs.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import novel.core.ui.runtime.AppRuntime;

public class SharedPrefsWrapper {
    private final SharedPreferences prefs;

    /** An empty name means the default preferences. */
    public SharedPrefsWrapper(String name) {
        Context context = AppRuntime.getAppContext();
        prefs = name.isEmpty() ? PreferenceManager.getDefaultSharedPreferences(context) : context.getSharedPreferences(name, 0);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
