/*
 * A single shared object holds the splash ad view and the splash window's decor view until the
 * next screen needs them.
 */
package com.altavan.zwyt.taku.zoomout;

import android.content.Context;
import android.view.View;

/**
 * Keeps the splash ad's view and the splash window's decor view so the next screen can shrink
 * the ad into a corner.
 */
public class SplashZoomOutManager {
    private static SplashZoomOutManager instance;
    private View splashView;
    private View decorView;

    /**
     * The context is ignored, and the object is created lazily; the method is synchronized, so two
     * threads calling it at once still get the same instance.
     */
    public static synchronized SplashZoomOutManager getInstance(Context context) {
        if (instance == null) instance = new SplashZoomOutManager();
        return instance;
    }

    /**
     * Each call replaces both stored views together.
     */
    public void setSplashInfo(View splashView, View decorView) {
        this.splashView = splashView;
        this.decorView = decorView;
    }
}
