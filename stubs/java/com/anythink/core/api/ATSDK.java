// Stand-in for the AnyThink SDK type ATSDK (not served by any registry); only the members this project calls.
package com.anythink.core.api;

public class ATSDK {
    private static boolean networkLogDebug;

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
