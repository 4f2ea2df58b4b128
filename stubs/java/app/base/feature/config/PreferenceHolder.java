// Stand-in for the host's shared preferences holder (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import novel.core.ui.runtime.AppRuntime;

public class PreferenceHolder {
    public final SharedPreferences mSp = PreferenceManager.getDefaultSharedPreferences(AppRuntime.getAppContext());

    public static PreferenceHolder getInstance() {
        return new PreferenceHolder();
    }
}
