// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves; only the members this project calls.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;

/**
 * init takes the app id; start reports on the main thread whether an app id was given.
 */
public class TTAdSdk {
    private static String appId;
    private static boolean started;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Only the app id is kept. The Pangle SDK's init takes a TTAdConfig built with its builder
     * instead.
     */
    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = appId != null && !appId.isEmpty();
            if (started) callback.success();
            else callback.fail(4000, "app id is empty");
        });
    }

    public static boolean isSdkReady() {
        return started;
    }
}
