// Stand-in for the novel SDK's user-behaviour statistics (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.ubc;

import android.util.Log;

/** Statistics are not uploaded in this app; they go to the log. */
public class NovelUbc {
    public static void onShow(String page, String source) {
        Log.d("NovelUbc", "show " + page + " " + source);
    }

    public static void onClick(String page, String source) {
        Log.d("NovelUbc", "click " + page + " " + source);
    }

    public static void queryAutoBuyStatus() {
        Log.d("NovelUbc", "query auto_buy_status");
    }
}
