// Stand-in for the host's night-mode state (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.theme.night;

import android.content.res.Configuration;

import novel.core.ui.runtime.AppRuntime;

/** Night mode follows the system's night setting (the -night resource qualifier). */
public class NightModeHelper {
    public static boolean isNightMode() {
        int uiMode = AppRuntime.getAppContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
