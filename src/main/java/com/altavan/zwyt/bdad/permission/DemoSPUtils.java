/*
 * Stores and reads boolean flags in one private SharedPreferences file named by
 * MOBADS_PERMISSIONS, so a key written by setBoolean is what getBoolean later returns for that
 * key.
 */
package com.altavan.zwyt.bdad.permission;

import android.content.Context;
import android.content.SharedPreferences;

public class DemoSPUtils {

    private static final String MOBADS_PERMISSIONS = "mobads_permissions";

    /**
     * A null ctx is skipped silently; apply() writes in the background and reports no failure to
     * the caller.
     */
    public static void setBoolean(Context ctx, String key, boolean value) {
        if (ctx != null) {
            SharedPreferences sharedPreferences = ctx.getSharedPreferences(MOBADS_PERMISSIONS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * A null ctx returns defaultValue, the same result as a key that was never stored.
     */
    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        if (ctx != null) {
            SharedPreferences sharedPreferences = ctx.getSharedPreferences(MOBADS_PERMISSIONS, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

}
