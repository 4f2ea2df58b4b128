// Stand-in for the host's night-mode theme helper (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package theme.skin.night.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

public class NightModeUtils {
    /** The system's night bits (Configuration.UI_MODE_NIGHT_YES or _NO). */
    public static int getNightMode(Context context) {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    public static void applyNightMode(Activity activity, int mode) {
        if (mode == Configuration.UI_MODE_NIGHT_YES) {
            activity.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#191919"));
        }
    }
}
