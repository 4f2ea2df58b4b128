// Stand-in for the novel SDK's per-book auto-buy choice (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.business.common.pay;

import android.content.SharedPreferences;

import novel.core.ui.runtime.AppRuntime;

/** "1" buys the next chapters of the book automatically, "0" does not. */
public class AutoBuyStore {
    public static AutoBuyStore getInstance() {
        return new AutoBuyStore();
    }

    private SharedPreferences prefs() {
        return AppRuntime.getAppContext().getSharedPreferences("novel_auto_buy", 0);
    }

    public void setStatus(long gid, String status) {
        prefs().edit().putString(String.valueOf(gid), status).apply();
    }

    public String getStatus(String gid) {
        return prefs().getString(gid, "0");
    }
}
