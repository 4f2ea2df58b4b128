/*
 * Keeps one splash-eye ad in a static field that any screen in the process can read or replace.
 */
package com.altavan.zwyt.taku.zoomout;

import com.anythink.splashad.api.IATSplashEyeAd;

/**
 * The splash-eye ad handed from the splash to the main screen.
 */
public class SplashEyeAdHolder {
    public static IATSplashEyeAd splashEyeAd;
}
