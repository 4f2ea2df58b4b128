// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.banner.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * A banner slot: each loadAd fills it with a new ad and shows it.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Ignored; AnyThink applies it to the shows it reports.
     */
    public void setShowConfig(ATShowConfig config) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Dropped here; AnyThink hands these extras to the ad networks.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    /**
     * No request goes out, unlike AnyThink: the slot fills on the next main-loop turn.
     */
    public void loadAd() {
        StandInAd.post(() -> {
            AdError error = StandInAd.check(placementId);
            if (error != null) {
                if (listener != null) listener.onBannerFailed(error);
                return;
            }
            ATAdInfo adInfo = StandInAd.fill(placementId);
            if (sourceStatusListener != null) sourceStatusListener.onAdSourceLoadFilled(adInfo);
            removeAllViews();
            addView(StandInAd.view(getContext(), "横幅广告"), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(adInfo);
            }
        }, 0);
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
