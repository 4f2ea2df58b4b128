// Stand-in for com.bytedance.sdk.djx.utils.InnerManager of the short-drama SDK (not served by any registry): the application context.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

public class InnerManager {
    /**
     * The running application, as android.app.ActivityThread.currentApplication() reports it (read
     * by reflection: it is not public API, and the SDK's own init call is not made here).
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
