// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * An interstitial: load fills it, show opens it in a dialog and closing the dialog closes the ad.
 */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;
    private ATAdInfo adInfo;
    private boolean loading;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, adInfo != null);
    }

    /**
     * Ignored; AnyThink passes these extras to the ad networks.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        loading = true;
        StandInAd.post(() -> {
            loading = false;
            AdError error = StandInAd.check(placementId);
            if (error == null) adInfo = StandInAd.fill(placementId);
            if (listener == null) return;
            if (error != null) listener.onInterstitialAdLoadFail(error);
            else listener.onInterstitialAdLoaded();
        }, 0);
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    /**
     * Opens the dialog even with nothing loaded, passing null to the listeners; AnyThink shows
     * only a ready ad.
     */
    public void show(Activity activity) {
        ATAdInfo shown = adInfo;
        adInfo = null;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(StandInAd.view(activity, "插屏广告"));
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialAdClose(shown);
        });
        dialog.show();
        if (listener != null) listener.onInterstitialAdShow(shown);
    }
}
