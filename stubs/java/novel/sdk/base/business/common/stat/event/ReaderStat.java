// Stand-in for the novel SDK's reader statistics (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.business.common.stat.event;

import android.util.Log;

/** Statistics are not uploaded in this app; they go to the log. */
public class ReaderStat {
    public static void onEvent(String page, String type, String action) {
        Log.d("ReaderStat", page + " " + type + " " + action);
    }
}
