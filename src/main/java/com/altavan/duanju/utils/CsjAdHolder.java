/*
 * Initializes the ad SDK with the app id and then starts it, and the callback hears the outcome of
 * the start.
 */
package com.altavan.duanju.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the CSJ ad SDK, which the short-drama SDK needs.
 */
public class CsjAdHolder {
    public static void init(String appId, Context context, TTAdSdk.Callback callback) {
        TTAdSdk.init(context, appId);
        TTAdSdk.start(callback);
    }
}
