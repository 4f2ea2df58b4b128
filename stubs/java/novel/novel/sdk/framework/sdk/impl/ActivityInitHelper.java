// Stand-in for the novel SDK's screen set-up (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.framework.sdk.impl;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityInitHelper {
    /** The keyboard resizes the screen instead of covering it. */
    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
