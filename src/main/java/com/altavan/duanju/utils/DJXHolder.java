/*
 * Initializes the short-drama SDK from the file named by SDK_SETTINGS_CONFIG and then starts it.
 * Only the success flag reaches the caller's Callback, and the SDK's message is dropped.
 */
package com.altavan.duanju.utils;

import android.content.Context;

import com.bytedance.sdk.djx.DJXSdk;

/**
 * Starts the short-drama SDK with its settings file.
 */
public class DJXHolder {
    public static String SITE_ID = "djx_site";
    public static String SDK_SETTINGS_CONFIG = "djx_settings.json";

    public interface Callback {
        void onSuccess(boolean isSuccess);
    }

    public static void init(Context context, Callback callback) {
        DJXSdk.init(context, SDK_SETTINGS_CONFIG);
        DJXSdk.start((isSuccess, message) -> callback.onSuccess(isSuccess));
    }
}
