// Stand-in for the short-drama (DJX) content SDK, which no registry serves; only the members this project calls.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * init takes the settings file; start needs init and a started ad SDK, and reports with
 * StartError's texts.
 */
public class DJXSdk {
    private static String configName;
    private static boolean startSuccess;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static void init(Context context, String configName) {
        DJXSdk.configName = configName;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String message = configName == null ? StartError.ERROR_SDK_NOT_INIT
                    : !TTAdSdk.isSdkReady() ? StartError.ERROR_AD_SDK_NOT_INIT : StartError.ERROR_OK;
            startSuccess = StartError.code(message) == 0;
            listener.onStartComplete(startSuccess, message);
        });
    }

    /** The drama feed (draw = the full-screen swipe feed), once started. */
    public static IDJXWidget createWidget(boolean draw, IDJXDramaListener listener) {
        return startSuccess ? new DJXWidgetFragment(draw ? "推荐短剧" : "热门短剧", listener) : null;
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }
}
