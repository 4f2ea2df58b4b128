// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private final IATSplashEyeAd splashEyeAd;

    public ATSplashAdExtraInfo(IATSplashEyeAd splashEyeAd) {
        this.splashEyeAd = splashEyeAd;
    }

    /** Null when the ad has no splash-eye part, as here. */
    public IATSplashEyeAd getAtSplashEyeAd() {
        return splashEyeAd;
    }
}
