// Stand-in for the novel SDK's helpers (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.utils;

import android.content.Context;

import novel.core.ui.runtime.AppRuntime;
import novel.novel.sdk.data.base.NovelServer;
import novel.sdk.base.business.common.pay.AutoBuyStore;

public class NovelUtils {
    public static long parseLong(String text) {
        return Long.parseLong(text);
    }

    /** A tablet-sized screen (600 dp or more on its short side). */
    public static boolean isLargeScreen() {
        return AppRuntime.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Sends the book's auto-buy choice to the novel server. */
    public static void syncAutoBuyStatus(Context context, String gid) {
        NovelServer.postInBackground("autobuy/sync", "gid", gid, "status", AutoBuyStore.getInstance().getStatus(gid));
    }
}
