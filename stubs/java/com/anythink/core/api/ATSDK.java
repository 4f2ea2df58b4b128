// Stand-in for the AnyThink SDK type ATSDK (not served by any registry); only the members this project calls.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static boolean networkLogDebug;
    private static String appId;
    private static int personalizedAdStatus;

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** Logs which SDK answers; there are no network adapters to check here. */
    public static void integrationChecking(Context context) {
        Log.i("anythink", "integration: stand-in SDK");
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    /**
     * Keeps only the app id; AnyThink's init also starts the SDK with the key.
     */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }
}
