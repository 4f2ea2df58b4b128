// Stand-in for the novel SDK's system helpers (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.data.base.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import novel.core.ui.runtime.AppRuntime;

public class SystemUtils {
    public static void startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("SystemUtils", "no activity for " + intent);
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = AppRuntime.getAppContext().getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
