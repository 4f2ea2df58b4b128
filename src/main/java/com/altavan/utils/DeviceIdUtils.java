/*
 * Reads the ANDROID_ID value from Settings.Secure through the context's content resolver.
 */
package com.altavan.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {
    /**
     * The device's advertising id; without an OAID provider this is the Android id.
     */
    public static String getOaid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
