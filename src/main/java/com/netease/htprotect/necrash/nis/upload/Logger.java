/*
 * Thin wrappers over android.util.Log at debug, warning and error levels.
 */
package com.netease.htprotect.necrash.nis.upload;

import android.util.Log;

/**
 * Crash-report logging to logcat.
 */
public final class Logger {
    private static final String TAG = "NECrash";

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /**
     * Unlike log and warn, which take a tag from the caller, error always uses the fixed tag.
     */
    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
