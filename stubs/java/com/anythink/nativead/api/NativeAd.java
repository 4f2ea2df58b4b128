// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

/**
 * A filled native ad: rendered into an ATNativeAdView, impressed once prepared.
 */
public class NativeAd {
    private final ATAdInfo adInfo;
    private ATNativeEventListener listener;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(selfRenderView != null ? selfRenderView : StandInAd.view(view.getContext(), "信息流广告"),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * This stub reports the impression at once and never fires onAdClicked, while the SDK's
     * prepare binds the views in prepareInfo for clicks.
     */
    public void prepare(ATNativeAdView view, Object prepareInfo) {
        if (listener != null) listener.onAdImpressed(view, adInfo);
    }

    public void destory() {
        listener = null;
    }
}
