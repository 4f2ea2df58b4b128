// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * A rewarded video: load fills it; show plays it (after show returns, on the main looper) for
 * PLAY_MILLIS, rewards the viewer and closes. In a finishing activity it fails to play.
 * Like the network's dashboard setting, the system property "anythink.reward_callback" names the
 * app server's URL that the network's server calls on each reward (GET user_id, trans_id,
 * placement_id, extra_data: the local extras user_id and user_custom_data, and sign =
 * sha256(trans_id:key) with the key in "anythink.reward_key"); unset, no call is made.
 */
public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 1000;
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo adInfo;
    private Map<String, Object> localExtra = new HashMap<>();

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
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

    /**
     * Nothing is drawn on the activity here, unlike the SDK, which opens a full-screen player.
     */
    public void show(Activity activity) {
        ATAdInfo shown = adInfo;
        adInfo = null;
        if (listener == null || shown == null) return;
        if (activity.isFinishing()) {
            StandInAd.post(() -> {
                if (listener != null) listener.onRewardedVideoAdPlayFailed(new AdError("4006", "activity is finishing"), shown);
            }, 0);
            return;
        }
        StandInAd.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayStart(shown);
        }, 0);
        StandInAd.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdPlayEnd(shown);
            serverCallback(shown);
            listener.onReward(shown);
            listener.onRewardedVideoAdClosed(shown);
        }, PLAY_MILLIS);
    }

    private void serverCallback(ATAdInfo shown) {
        String url = System.getProperty("anythink.reward_callback");
        if (url == null) return;
        String query = "?user_id=" + encode(localExtra.get("user_id")) + "&trans_id=" + shown.getShowId()
                + "&placement_id=" + encode(placementId) + "&extra_data=" + encode(localExtra.get("user_custom_data"))
                + "&sign=" + sha256(shown.getShowId() + ":" + System.getProperty("anythink.reward_key"));
        // The request goes out from the device on its own thread here; with the SDK, the network's
        // servers send this callback, not the app.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException ignored) {
                // the network's server retries no callback here
            }
        }).start();
    }

    private static String encode(Object value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    private static String sha256(String text) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void destroy() {
        listener = null;
        adInfo = null;
    }
}
