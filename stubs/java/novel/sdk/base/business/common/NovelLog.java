// Stand-in for the novel SDK's log (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.business.common;

import android.util.Log;

public class NovelLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
