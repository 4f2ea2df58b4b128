// Stand-in for the Kuaishou SDK type Logger (not served by any registry); only the members this project calls.
package com.kwad.sdk.core.log;

import android.util.Log;

public class Logger {
    public static void printStackTraceOnly(Throwable t) {
        Log.w("KSAdSDK", Log.getStackTraceString(t));
    }
}
