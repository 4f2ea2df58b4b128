package com.bytedance.sdk.djx;

import android.content.Context;

/**
 * Abstract with no abstract methods, so a subclass overrides only what it needs.
 */
public abstract class IDJXToastController {

    /**
     * return false 短剧内容sdk显示自己的toast view
     * <p>
     * return true 短剧内容sdk 不显示toast view
     */
    public boolean onToast(Context context, String message, DJXToastType toastType) {
        // Default false: the SDK shows its own toast unless overridden.
        return false;
    }
}
