// Stand-in for the browser's night-mode state (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.nightmode.state;

import app.base.feature.theme.night.NightModeHelper;

public class NightModeState {
    public static boolean isNightMode() {
        return NightModeHelper.isNightMode();
    }
}
