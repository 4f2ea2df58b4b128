// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.core.api;

import android.view.View;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeAdInfo adInfo, ATAdInfo atAdInfo);
}
