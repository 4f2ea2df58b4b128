// Stand-in for the novel SDK's activity tracking (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.ui.base.helper;

import android.app.Activity;

/** The host tracks its reader screens here; this app needs no tracking. */
public class ActivityHelper {
    public static void attach(Activity activity) {
    }
}
