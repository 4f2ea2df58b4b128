// Stand-in for the novel SDK's night-mode state (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.theme.mode;

public class NightModeHelper {
    public static boolean isNightMode() {
        return app.base.feature.theme.night.NightModeHelper.isNightMode();
    }
}
