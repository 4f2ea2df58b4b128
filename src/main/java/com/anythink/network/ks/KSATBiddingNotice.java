/*
 * Reports bidding results from the mediation layer back to a wrapped ad object from the network
 * SDK. A win passes the rounded winning and second prices to the ad's setBidEcpm. A loss builds an
 * AdExposureFailedReason from the mediation extras map and passes it, with a loss reason code, to
 * the ad's reportAdExposureFailed. Both paths pick the ad's concrete SDK type through a chain of
 * instanceof checks. Both run synchronized on the instance because each can clear the shared ad
 * reference.
 */
package com.anythink.network.ks;

import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

/**
 * Holds one SDK ad and forwards bid outcomes to it; the display notice does nothing.
 */
public class KSATBiddingNotice implements ATBiddingNotice {

    /**
     * Kept as Object so one notice class can serve eight SDK ad types; null is allowed and simply
     * matches none of the instanceof checks.
     */
    Object ad;

    /**
     * Protected, so only code in this package or a subclass can create a notice for an ad.
     */
    protected KSATBiddingNotice(Object ad) {
        this.ad = ad;
    }

    /**
     * Prices handed to the SDK are treated as RMB cents, so callers must already pass winPrice and
     * secondPrice in that unit before rounding.
     */
    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }

    /**
     * Synchronized with notifyBidWin so reading and clearing ad cannot interleave between the two
     * calls; notifyBidDisplay is not synchronized.
     */
    @Override
    public synchronized void notifyBidLoss(String lossCode, double winPrice, Map<String, Object> extMap) {

        // A missing adn_id gives -1, which falls to the default branch; for example, ids 1 and 2
        // both give adnType 1, and id 7 gives 3.
        int lossAdSourceId = ATInitMediation.getIntFromMap(extMap, "adn_id", -1);
        int adnType;
        switch (lossAdSourceId) {
            case 1:
            case 2:
                adnType = 1;
                break;
            case 3:
            case 4:
                adnType = 2;
                break;
            default:
                adnType = 3;
                break;
        }

        // The default of 0 skips the name lookup, and any positive id other than 15 or 22 also
        // leaves adnName as "other".
        int adnExtraADNFirmId = ATInitMediation.getIntFromMap(extMap, "adn_extra_nw_firm_id", 0);

        String adnName = "other";

        if (adnExtraADNFirmId > 0) {
            switch (adnExtraADNFirmId) {
                case 15:
                    adnName = "chuanshanjia";
                    break;
                case 22:
                    adnName = "baidu";
                    break;
            }
        }

        // Math.round rounds half up before the cast, so a winPrice of 12.5 becomes 13 and 12.4
        // becomes 12.
        int winEcpm = (int) Math.round(winPrice);

        AdExposureFailedReason kslossNotice = new AdExposureFailedReason();
        kslossNotice.winEcpm = winEcpm;
        kslossNotice.adnType = adnType;
        kslossNotice.adnName = adnName;

        // Stays 0 for any loss code not listed below; for example, "103" yields 2, while "101"
        // yields 0.
        int lossReason = 0;

        // Map the mediation loss code to the loss reason reported to the network
        switch (lossCode) {
            case "104":
                lossReason = 1;
                break;
            case "102":
            case "103":
                lossReason = 2;
                break;
            case "5":
                lossReason = 3;
                break;
        }

        String adTitle = "";
        String adUserName = "";
        // The material info is expected to be a Map; if the cast or a lookup throws, the catch
        // leaves both title and publisher name as empty strings.
        Object adnNativeMaterialInfo = extMap.get("adn_extra_native_material_info");
        if (adnNativeMaterialInfo != null) {
            try {
                adTitle = ATInitMediation.getStringFromMap((Map) (adnNativeMaterialInfo), "native_material_tittle", "");
                adUserName = ATInitMediation.getStringFromMap((Map) (adnNativeMaterialInfo), "native_material_publisher_name", "");
            } catch (Throwable e) {
            }
        }
        kslossNotice.adTitle = adTitle;
        kslossNotice.adUserName = adUserName;

        String adRequestId = ATInitMediation.getStringFromMap(extMap, "adn_request_id", "");
        kslossNotice.adRequestId = adRequestId;
        // When the extras lack these keys, isShow and isClick default to 2 and the request id
        // defaults to an empty string.
        int isShow = ATInitMediation.getIntFromMap(extMap, "adn_is_show", 2);
        kslossNotice.isShow = isShow;
        int isClick = ATInitMediation.getIntFromMap(extMap, "adn_is_click", 2);
        kslossNotice.isClick = isClick;

        // The full payload is logged only when network debug logging is on, with the ad's class
        // name as a prefix, or an empty prefix when ad is null.
        if (ATSDK.isNetworkLogDebug()) {
            Log.i("KSATBiddingNotice", (ad != null ? ad.getClass().getSimpleName() : "") + ": notifyBidLoss lossCode: " + lossCode + ", winPrice: " + winEcpm + ", lossReason: " + lossReason + ", adnType: " + adnType + ", adnName: " + adnName + ", adTitle: " + adTitle + ", adUserName: " + adUserName + ", adRequestId: " + adRequestId + ", isShow: " + isShow + ", isClick: " + isClick);
        }

        // The first matching type reports the loss and returns at once. Each branch catches
        // Throwable on its own, so an SDK error is swallowed and control moves on to the remaining
        // type checks.
        try {
            if (ad instanceof KsRewardVideoAd) {
                ((KsRewardVideoAd) ad).reportAdExposureFailed(lossReason, kslossNotice);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsInterstitialAd) {
                ((KsInterstitialAd) ad).reportAdExposureFailed(lossReason, kslossNotice);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsFullScreenVideoAd) {
                ((KsFullScreenVideoAd) ad).reportAdExposureFailed(lossReason, kslossNotice);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsDrawAd) {
                ((KsDrawAd) ad).reportAdExposureFailed(lossReason, kslossNotice);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsFeedAd) {
                ((KsFeedAd) ad).reportAdExposureFailed(lossReason, kslossNotice);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsNativeAd) {
                ((KsNativeAd) ad).reportAdExposureFailed(lossReason, kslossNotice);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsSplashScreenAd) {
                ((KsSplashScreenAd) ad).reportAdExposureFailed(lossReason, kslossNotice);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsBannerAd) {
                ((KsBannerAd) ad).reportAdExposureFailed(lossReason, kslossNotice);
                return;
            }
        } catch (Throwable e) {

        }
        // Reached only when no branch returned: ad was null, matched none of the eight types, or
        // its report call threw. The reference is then dropped.
        ad = null;
    }

    /**
     * Both prices are rounded the same way; for example, win 150.6 and second 120.2 reach
     * setBidEcpm as 151 and 120.
     */
    @Override
    public synchronized void notifyBidWin(double winPrice, double secondPrice, Map<String, Object> extMap) {
        int winEcpm = (int) Math.round(winPrice);
        int price = (int) Math.round(secondPrice);
        if (ATSDK.isNetworkLogDebug()) {
            Log.i("KSATBiddingNotice", (ad != null ? ad.getClass().getSimpleName() : "") + ": notifyBidWin : win price: " + winEcpm + ", second price:" + price);
        }

        // With debug logging on, each branch logs the SDK's own getECPM value before overriding it
        // with the rounded bid prices.
        try {
            if (ad instanceof KsRewardVideoAd) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.i("KSATBiddingNotice", "Origin price:" + ((KsRewardVideoAd) this.ad).getECPM());
                }
                ((KsRewardVideoAd) ad).setBidEcpm(winEcpm, price);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsInterstitialAd) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.i("KSATBiddingNotice", "Origin price:" + ((KsInterstitialAd) this.ad).getECPM());
                }
                ((KsInterstitialAd) ad).setBidEcpm(winEcpm, price);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsFullScreenVideoAd) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.i("KSATBiddingNotice", "Origin price:" + ((KsFullScreenVideoAd) this.ad).getECPM());
                }
                ((KsFullScreenVideoAd) ad).setBidEcpm(winEcpm, price);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsDrawAd) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.i("KSATBiddingNotice", "Origin price:" + ((KsDrawAd) this.ad).getECPM());
                }
                ((KsDrawAd) ad).setBidEcpm(winEcpm, price);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsFeedAd) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.i("KSATBiddingNotice", "Origin price:" + ((KsFeedAd) this.ad).getECPM());
                }
                ((KsFeedAd) ad).setBidEcpm(winEcpm, price);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsNativeAd) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.i("KSATBiddingNotice", "Origin price:" + ((KsNativeAd) this.ad).getECPM());
                }
                ((KsNativeAd) ad).setBidEcpm(winEcpm, price);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsSplashScreenAd) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.i("KSATBiddingNotice", "Origin price:" + ((KsSplashScreenAd) this.ad).getECPM());
                }
                ((KsSplashScreenAd) ad).setBidEcpm(winEcpm, price);
                return;
            }
        } catch (Throwable e) {

        }

        try {
            if (ad instanceof KsBannerAd) {
                if (ATSDK.isNetworkLogDebug()) {
                    Log.i("KSATBiddingNotice", "Origin price:" + ((KsBannerAd) this.ad).getECPM());
                }
                ((KsBannerAd) ad).setBidEcpm(winEcpm, price);
                return;
            }
        } catch (Throwable e) {

        }
        // Like the loss path, the ad reference is cleared only when no type branch returned
        // successfully.
        ad = null;
    }

    /**
     * Display results are ignored, and this method leaves the ad reference untouched.
     */
    @Override
    public void notifyBidDisplay(boolean isWinner, double winPrice) {

    }
}
