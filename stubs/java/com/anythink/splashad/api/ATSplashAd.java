// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/**
 * A splash ad: loadAd fills it, show puts it in the container, and it is dismissed after
 * SHOW_MILLIS.
 */
public class ATSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Context context;
    private final String placementId;
    private final ATSplashExListener listener;
    private ATAdRevenueListener revenueListener;
    private ATAdSourceStatusListener sourceStatusListener;
    private ATAdInfo adInfo;

    /**
     * fetchAdTimeout is ignored here, so loadAd never calls onAdLoadTimeout and always passes
     * false to onAdLoaded; the SDK uses it as the load timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            AdError error = StandInAd.check(placementId);
            if (error != null) {
                listener.onNoAdError(error);
                return;
            }
            adInfo = StandInAd.fill(placementId);
            if (sourceStatusListener != null) sourceStatusListener.onAdSourceLoadFilled(adInfo);
            listener.onAdLoaded(false);
        }, 0);
    }

    public void show(Activity activity, ViewGroup container, Object skipInfo, ATShowConfig config) {
        ATAdInfo shown = adInfo;
        adInfo = null;
        container.addView(StandInAd.view(activity, "开屏广告"), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(shown);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
        StandInAd.post(() -> listener.onAdDismiss(shown, new ATSplashAdExtraInfo(null)), SHOW_MILLIS);
    }
}
