/*
 * Wraps the ad SDK for one activity: Init starts the SDK once per instance, then three independent
 * flows run on the same object. The reward flow builds a fresh ATRewardVideoAd per request and
 * shows it when it loads. It reports each stage to the static MyRewardVideoListener as a map with
 * adType and msg, and adds a signed transid, tradeKey and ecpm once a reward is earned. The
 * interstitial flow is throttled by a static timestamp and shows on load, and the native flow
 * renders into a caller's ATNativeAdView. Instance fields hold the current ad objects, so each new
 * request replaces the last.
 */
package com.altavan.zwyt.taku;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.altavan.ui.App;
import com.altavan.zwyt.HashUtil;
import com.altavan.zwyt.MainDuanJuActivity;
import com.altavan.zwyt.ksad.EventRewardAdListener;
import com.altavan.zwyt.ksad.RewardAdListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the reward video, interstitial and native ad flows. The reward listener receives 101 when
 * loaded, 100 when play starts, 1 when a reward is earned, -1 on a load or play failure, -2 on an
 * early close and -3 when no ad is ready.
 */
public class TakuModule {
    /**
     * The shared instance is created lazily; getInstance is synchronized, so concurrent first
     * calls still store only one.
     */
    private static TakuModule instance;
    /**
     * Log tag for every log line in this class.
     */
    private String TAG = "auto广告";
    private final String moduleName = "autoad";
    /**
     * Every callback map carries adType under this key with this fixed value.
     */
    public final String adType = "1";
    public final String SUCCESS = "onSuccess";
    public final String ERROR = "onError";
    public final String LOAD = "onLoad";
    public final String FAIL = "onFail";
    /**
     * inited belongs to each instance, so Init skips repeat calls only on the same object.
     */
    public boolean inited;
    /**
     * The activity the SDK is initialised with and the reward ad is created, loaded and shown on.
     */
    public Activity mContext;
    private boolean isLoading = false;
    private String extra;
    private static long lastInterstitialCallTime = 0;
    /**
     * Set by onReward and read in onRewardedVideoAdClosed, which decides between code 1 and code
     * -2.
     */
    private boolean isAdRewardReady=false;
    //插屏广告
    public static boolean interstitialReady;

    /**
     * The private constructor leaves mContext null and does not call Init(). Instances made with
     * the public constructor are separate from this one.
     */
    public static synchronized TakuModule getInstance() {
        if (instance == null) {
            instance = new TakuModule();
        }
       return instance;
    }

    private TakuModule() {
    }

    /**
     * The public constructor binds the activity and initialises the SDK at once, so ad requests
     * can follow straight away.
     */
    public TakuModule(Activity context) {
        mContext=context;
        Init();
    }

    public void Init() {
        try {
            Log.d(TAG,"开始判断是否初始化");
            // 防止重复初始化
            if (inited) {
                Log.d(TAG,"已经初始化过");
                return;
            }
            // Debug network logging is turned off and the integration check runs before init.
            ATSDK.setNetworkLogDebug(false);
            ATSDK.integrationChecking(mContext);

            ATSDK.setPersonalizedAdStatus(1);
            ATSDK.init(mContext, App.takuAppId, App.takuAppKey);
            // inited is set only after init returns, so an exception leaves it false and the next
            // Init tries again.
            inited = true;
            
            Log.d(TAG,"初始化");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
//-----激励广告--------


    //请求广告
    public void getRewardVideo(String userId, String placementId) {
        // This overload keeps the current MyRewardVideoListener, so its callbacks go to whichever
        // listener was registered last.
        Log.d(TAG, "点击获取激励广告:userId:" + userId);
        // 直接使用传入的广告位ID
        requestRewardAd(placementId, userId);
    }

    public void getRewardVideo(String userId, String placementId, String statusEvent,RewardAdListener listener) {
        // The listener is stored before the request, so even an immediate failure reaches it.
        MyRewardVideoListener = listener;
        Log.d(TAG, "广告位id:" + placementId + "用户Id：" + userId);
        // extra keeps the placement id of the last four-argument request.
        extra=placementId;
        // requestRewardAd 内部会清理旧广告
        requestRewardAd(placementId, userId);
    }

    private ATRewardVideoAd mRewardVideoAd;

    /**
     * Each call builds a new ad; the old one has its listener removed first, so its late callbacks
     * cannot reach MyRewardVideoListener.
     */
    public void requestRewardAd(String placementId, String userId) {
        // 使用传入的广告位ID
        Log.d(TAG, "激励广告位id: " + placementId);
        
        // 创建新广告前清理旧的广告实例
        cleanupRewardVideoAd();
        
        try {
            mRewardVideoAd = new ATRewardVideoAd(mContext, placementId);
            /**
             * 兼容核查
             */
            Map<String, Object> serverExtra = new HashMap<>();
            // The placement id is also passed as user_custom_data, next to the user id.
            serverExtra.put("user_id", userId);
            serverExtra.put("user_custom_data", placementId);
            // Both ids go in as local extras of this ad only.
            mRewardVideoAd.setLocalExtra(serverExtra);
            
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.d(TAG, "广告加载成功");
                    // Each callback builds a fresh map, so a listener can keep the map it
                    // receives.
                    ArrayMap<String, String> data=new ArrayMap<>();
                    data.put("adType", adType);
                    if (mRewardVideoAd != null) {
                        // The ad is shown as soon as it loads, so a request is also a show. The
                        // listener receives 101 after show() has already been called.
                        mRewardVideoAd.show(mContext);
                    }
                    // The listener gets 101 only if one is registered; without one, the ad still
                    // loads and shows.
                    if (MyRewardVideoListener != null) {
                        MyRewardVideoListener.onListener(data,101, "广告加载成功");
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {
                    // A load failure reports -1 with msg 暂无广告, the same code a play failure uses.
                    Log.e(TAG, "广告加载失败=" + errorCode.getFullErrorInfo());
                    ArrayMap<String, String> data=new ArrayMap<>();
                    data.put("adType", adType);
                    data.put("msg", "暂无广告");

                    if (MyRewardVideoListener != null) {
                        MyRewardVideoListener.onListener(data,-1, "暂无广告");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    Log.d(TAG, "广告播放开始");
                    String adNetworkname = getAdPlatformName(entity.getNetworkFirmId());
                    Log.d(TAG, "广告平台===" + adNetworkname + " 广告位ID==" + entity.getNetworkPlacementId());
                    ArrayMap<String, String> data=new ArrayMap<>();
                    data.put("adType", adType);
                    data.put("msg", "广告开始播放");
                    if (MyRewardVideoListener != null) {
                        // 100 comes at play start, before the reward and the close.
                        MyRewardVideoListener.onListener(data, 100, "广告开始播放");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                    // Play end reports nothing; the outcome reaches the listener only at close.
                    Log.d(TAG, "广告播放结束");
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    Log.e(TAG, "广告播放失败:" + errorCode.getFullErrorInfo());
                    ArrayMap<String, String> data=new ArrayMap<>();
                    data.put("adType", adType);
                    data.put("msg", "广告播放失败");
                    if (MyRewardVideoListener != null) {
                        MyRewardVideoListener.onListener(data,-1, "广告播放失败");
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    Log.d(TAG, "广告关闭");

                    ArrayMap<String, String> data=new ArrayMap<>();
                    // Both outcomes below start from a map holding only adType.
                    data.put("adType", adType);

                    // The reward is reported at close, not in onReward, so code 1 arrives only
                    // after the user has left the ad.
                    if (isAdRewardReady) {
                        // The eCPM sent for the reward is getEcpm() scaled by
                        // MainDuanJuActivity.postEcpm and truncated by the int cast. With 12.5 and
                        // a factor of 0.8 it is 10, and 12.9 with a factor of 1 is also 12.
                        // Anything that checks sig must use this same integer.
                        int adRewardEcpm=(int) (entity.getEcpm() * MainDuanJuActivity.postEcpm);
                        // The same showId is sent as transid, so a checker can rebuild the signed
                        // text from transid and the ecpm value in this map.
                        String showId=entity.getShowId();
                        // The signed string is showId, then the key, then ":" and the integer
                        // eCPM, joined in exactly that order. Changing the order, the separator or
                        // the eCPM rounding changes every signature.
                        String sig = HashUtil.sha256( showId+ App.takuSignKey + ":" + adRewardEcpm);
                        data.put("transid", showId);
                        // tradeKey is the network's placement id from the ad info, not the
                        // placementId given to requestRewardAd.
                        data.put("tradeKey", entity.getNetworkPlacementId());
                        data.put("sig", sig);
                        // ecpm is the same truncated integer that was signed, as decimal text,
                        // e.g. "10".
                        data.put("ecpm", "" + adRewardEcpm);
                        data.put("msg", "广告观看完成");
                        if (MyRewardVideoListener != null) {
                            // Code 1 carries the msg 广告观看完成 in the map but 正在获取奖励 as the message
                            // argument.
                            MyRewardVideoListener.onListener(data,1, "正在获取奖励");
                        }
                    } else {
                        // The map's msg is the short 广告观看未完成, while the message argument gives a
                        // longer text.
                        data.put("msg", "广告观看未完成");
                        Log.d(TAG, "广告跳过播放完成");
                        if (MyRewardVideoListener != null) {
                            //提前关闭，奖励未下发
                            MyRewardVideoListener.onListener(data,-2, "提前关闭广告，奖励未下发");
                        }
                    }
                    // The flag is cleared after every close, so the next ad starts unrewarded. A
                    // close without onReward reports -2.
                    isAdRewardReady = false;
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    // onReward only marks the flag; nothing is sent until the close.
                    Log.d(TAG, "广告激励验证通过");
                    //标记奖励已达成，关闭时下发
                    isAdRewardReady = true;
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    Log.d(TAG, "广告被点击");
                }


            });
            // The listener is attached before load, so every load callback of this ad reaches it.
            mRewardVideoAd.load(mContext);
            
            Log.d(TAG, "开始加载广告");
        } catch (Exception e) {
            // Any exception while creating or loading drops the half-built ad and reports -1 to
            // the listener, the same code as a load failure.
            Log.e(TAG, "创建激励视频广告异常", e);
            // 清理资源
            cleanupRewardVideoAd();
            // 通知前端显示错误
            ArrayMap<String, String> data = new ArrayMap<>();
            data.put("adType", adType);
            data.put("msg", "广告加载异常");
            if (MyRewardVideoListener != null) {
                MyRewardVideoListener.onListener(data, -1, "广告加载异常");
            }
        }
    }

    // 调用这个方法来显示广告
    public void showRewardVideoAd() {
        // Calling this without a loaded ad reports -3 instead of throwing.
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            // 广告已经准备好，可以展示
            try {
                // A show exception is only logged; the listener is not told.
                mRewardVideoAd.show(mContext);
            } catch (Exception e) {
                Log.e(TAG, "展示激励视频广告异常", e);
            }
        } else {
            // Also reached after cleanup has cleared mRewardVideoAd, since the field is then null.
            Log.d(TAG, "广告未准备好，无法展示");
            // 通知前端广告未准备好
            ArrayMap<String, String> data = new ArrayMap<>();
            data.put("adType", adType);
            data.put("msg", "广告未准备好");
            if (MyRewardVideoListener != null) {
                MyRewardVideoListener.onListener(data, -3, "广告未准备好");
            }
        }
    }

    // 清理激励视频广告资源
    private void cleanupRewardVideoAd() {
        // destroy is looked up by reflection: if ATRewardVideoAd has no public destroy, getMethod
        // throws, the error is logged, and finally still clears the field.
        if (mRewardVideoAd != null) {
            try {
                // 清理监听器
                mRewardVideoAd.setAdListener(null);
                // 通过反射调用 destroy 释放资源
                Method destroyMethod = ATRewardVideoAd.class.getMethod("destroy");
                if (destroyMethod != null) {
                    destroyMethod.invoke(mRewardVideoAd);
                }
            } catch (Exception e) {
                Log.e(TAG, "清理激励视频广告异常", e);
            } finally {
                // 确保引用被置空
                mRewardVideoAd = null;
            }
        }
    }


    /**
     * The result is used only in log output. Unlisted ids keep their number in the text.
     */
    private String getAdPlatformName(int adNetworkFirmId) {
        // For example, id 15 is logged as 穿山甲（CSJ） and id 99 as 未知平台(99).
        switch (adNetworkFirmId) {
            case 8:
                return "腾讯广告(优量汇)";
            case 15:
                return "穿山甲（CSJ）";
            case 22:
                return "百度（Baidu）";
            case 28:
                return "快手";
            default:
                return "未知平台(" + adNetworkFirmId + ")";
        }
    }

    //视频
    public void loadAd(String userId, String placementId, String statusEvent, String rewardEvent) {
        // statusEvent names the loading-state event and rewardEvent the reward event that the caller awaits.
        getRewardVideo(userId, placementId, statusEvent, new EventRewardAdListener(statusEvent, rewardEvent));
    }

    /**
     * This field is static and volatile, so the most recent caller of the four-argument
     * getRewardVideo receives the callbacks of every instance's reward ad.
     */
    public static volatile RewardAdListener MyRewardVideoListener;


//-----插屏广告----------

    private ATInterstitial mInterstitialAd;

    /**
     * Each accepted call builds an interstitial for App.takuChaPing on the given activity, runs
     * Init, and loads it unless the SDK reports it already loading.
     */
    public void TobidloadAdinterstitialAd(Activity activity) {
        // For example, with calls at 1000 ms and 2500 ms the second is dropped, since 1500 < 3000;
        // a call at 4000 ms passes, since 3000 is not below 3000.
        long currentTime = System.currentTimeMillis();
        // The timestamp is static, so calls from any instance within 3000 ms of the last accepted
        // call are dropped. It is updated before the activity check, so a call with a null
        // activity also starts the 3-second window.
        if (currentTime - lastInterstitialCallTime < 3000) {
            return;
        }
        lastInterstitialCallTime = currentTime;
        if (activity == null) {
            return;
        }
        // Each accepted call creates a new interstitial that replaces the previous reference.
        mInterstitialAd = new ATInterstitial(activity, App.takuChaPing);
        // Init returns at once if this instance is already initialised.
        Init();

        if (mInterstitialAd == null) {
            return;
        }
        // checkAdStatus is called twice; a null status skips the loading test and the load goes
        // ahead.
        if (mInterstitialAd.checkAdStatus() != null && mInterstitialAd.checkAdStatus().isLoading()) {
            return;
        }
        /**
         * 兼容核查
         */
        Map<String, Object> localMap = new HashMap<>();
        // The local extra map is empty.
        mInterstitialAd.setLocalExtra(localMap);
        /**
         * 开始加载
         */
        mInterstitialAd.load();
        // The callbacks read the field mInterstitialAd, not the ad built in this call. If a later
        // call has replaced it, the newer ad is the one checked and shown, on this call's
        // activity.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {


            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                // Like the reward ad, the interstitial is shown as soon as it loads. interstitialReady is
                // true only between a ready load and a close or a failed load.
                if (mInterstitialAd.isAdReady()) {
                    // interstitialReady is static, so every instance sees the same flag.
                    interstitialReady = true;
                    /**
                     * 插屏展示
                     */
                    mInterstitialAd.show(activity);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load only clears the flag; nothing else is reported.
                interstitialReady = false;
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose:\n" + entity.toString());
                // Closing clears the static flag, so interstitialReady is false again for every
                // instance.
                interstitialReady = false;
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });

    }


    //原生广告---------------
    private ATNative atNative;
    private NativeAd mNativeAd;
    private ATNativeAdView mNativeAdView;

    /**
     * The view is stored in mNativeAdView, which the shared load listener reads when a request
     * completes.
     */
    public void loadNativeAd(Context context, ATNativeAdView adView) {
        // The view stays hidden until a native ad has loaded and been rendered into it.
        adView.setVisibility(View.GONE);
        mNativeAdView = adView;
        // With no native placement configured, the method stops after hiding the view.
        if (App.takuXinXi == null) {
            return;
        }
        try {
            if (atNative == null) {
                // atNative and its load listener are created only on the first call. The listener
                // renders into the view of the latest call, so later calls only issue new requests.
                atNative = new ATNative(context, App.takuXinXi, new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        Log.i(TAG, "onNativeAdLoaded");
                        // The ad is rendered into the view first, and the view is made visible
                        // after.
                        showNativeAd(mNativeAdView);
                        mNativeAdView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError errorMsg) {
                        Log.i(TAG, "onNativeAdLoadFail:" + errorMsg.getFullErrorInfo());
                        // A failed load hides the latest view again.
                        mNativeAdView.setVisibility(View.GONE);
                    }
                });
            }
            // 配置参数
            Map localExtraMap = new HashMap<>();
            // 信息流广告期望的宽高
            localExtraMap.put("key_width", 400);
            localExtraMap.put("key_height", 200);
            // 模版渲染详细配置
            localExtraMap.put(200, 0);
            localExtraMap.put(200, -2);
            atNative.setLocalExtra(localExtraMap);
            // Each call issues a new request on the same atNative, whose listener handles the
            // result.
            atNative.makeAdRequest();
        } catch (Exception e) {
            // An exception is only printed; the view stays hidden, since it was hidden at the
            // start.
            e.printStackTrace();
        }
    }


    /**
     * Returns without change unless atNative exists, reports a ready ad and a view is given; then
     * it takes that ad with getNativeAd.
     */
    public void showNativeAd(ATNativeAdView adView) {
        if (atNative == null) {
            return;
        }
        if (!atNative.checkAdStatus().isReady()) {
            return;
        }
        if (adView == null) {
            return;
        }
        NativeAd nativeAd = atNative.getNativeAd();
        // When getNativeAd returns null, nothing is rendered and mNativeAd keeps the previous ad.
        if (nativeAd != null) {
            // The previously shown native ad is destroyed before the new one replaces it.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            // The event listener only logs impressions, clicks and video progress.
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo) {
                    Log.i(TAG, "native ad onAdImpressed:\n" + adInfo.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo) {
                    Log.i(TAG, "native ad onAdClicked:\n" + adInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView adView) {
                    Log.i(TAG, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView adView) {
                    Log.i(TAG, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView adView, int progress) {
                    Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                }
            });
            // renderAdContainer runs before prepare, both on the same view and with null for the
            // second argument.
            nativeAd.renderAdContainer(adView, null);
            nativeAd.prepare(adView, null);
        }
    }

    /**
     * Only the native ad is released; the reward and interstitial objects are left as they are,
     * and mNativeAd keeps its reference.
     */
    public void releaseAdResource() {
        if (null != mNativeAd) {
            mNativeAd.destory();
        }
    }

    /**
     * This returns the same text as moduleName.
     */
    public String getName() {
        return moduleName;
    }
}
