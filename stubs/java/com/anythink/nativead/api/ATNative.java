// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

/**
 * Requests native ads for a placement; each fill can be taken once with getNativeAd.
 */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;
    private boolean loading;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The map is ignored here; the SDK passes local extras on to the ad networks with the request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        loading = true;
        StandInAd.post(() -> {
            loading = false;
            AdError error = StandInAd.check(placementId);
            if (error != null) {
                listener.onNativeAdLoadFail(error);
                return;
            }
            nativeAd = new NativeAd(StandInAd.fill(placementId));
            listener.onNativeAdLoaded();
        }, 0);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, nativeAd != null);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
