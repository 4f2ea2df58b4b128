// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves; only the members this project calls.
package com.bytedance.sdk.openadsdk;

public interface CSJSplashAd {
    MediationManager getMediationManager();

    interface MediationManager {
        void destroy();
    }
}
