// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * A rewarded video: load fills it; show plays it for PLAY_MILLIS, rewards the viewer and closes.
 */
public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 1000;
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo adInfo;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load(Context context) {
        StandInAd.post(() -> {
            AdError error = StandInAd.check(placementId);
            if (error == null) adInfo = StandInAd.fill(placementId);
            if (listener == null) return;
            if (error != null) listener.onRewardedVideoAdFailed(error);
            else listener.onRewardedVideoAdLoaded();
        }, 0);
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public void show(Activity activity) {
        ATAdInfo shown = adInfo;
        adInfo = null;
        if (listener == null || shown == null) return;
        listener.onRewardedVideoAdPlayStart(shown);
        StandInAd.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdPlayEnd(shown);
            listener.onReward(shown);
            listener.onRewardedVideoAdClosed(shown);
        }, PLAY_MILLIS);
    }

    public void destroy() {
        listener = null;
        adInfo = null;
    }
}
