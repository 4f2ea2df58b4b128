// Stand-in for the host's activity helpers (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.common.util.activity;

import android.app.Activity;

public class ActivityUtils {
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
