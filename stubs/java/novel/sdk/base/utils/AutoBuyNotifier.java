// Stand-in for the novel SDK's auto-buy change notice (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.utils;

import android.content.Intent;

import novel.core.ui.runtime.AppRuntime;

/** Tells the app's own receivers (action ACTION, extra "enabled") that the auto-buy choice changed. */
public class AutoBuyNotifier {
    public static final String ACTION = "com.altavan.novel.AUTO_BUY_CHANGED";

    public static void notifyChanged(boolean enabled) {
        AppRuntime.getAppContext().sendBroadcast(new Intent(ACTION)
                .setPackage(AppRuntime.getAppContext().getPackageName()).putExtra("enabled", enabled));
    }
}
