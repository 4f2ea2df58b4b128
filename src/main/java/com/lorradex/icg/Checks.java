/*
 * Argument-validation helpers that throw IllegalArgumentException carrying the caller's message
 * when a condition fails, while fail throws unconditionally.
 */
package com.lorradex.icg;

import android.text.TextUtils;
import com.lorradex.os.CompatTargets;

@CompatTargets({0, 1, 369, 433})
public class Checks {


    public static void checkNotNull(Object obj, String msg) {

        if (obj == null) throwIllegal(msg);

    }

    public static void checkNotEmpty(String s, String msg) {

        // TextUtils.isEmpty counts both null and a zero-length string as empty, so either one
        // throws.
        if (TextUtils.isEmpty(s)) throwIllegal(msg);

    }

    public static void checkArgument(boolean expression, String msg) {

        if (!expression) throwIllegal(msg);

    }

    public static void fail(String msg) {
        throwIllegal(msg);
    }


    private static void throwIllegal(String msg) {
        throw new IllegalArgumentException(msg);
    }
}
