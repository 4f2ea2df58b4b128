/*
 * Manages one banner ad view inside an injected layout. The public TobidloadAdbanner call builds
 * an ATBannerView once, attaches it to the inner banner_ad_container and requests an ad, dropping
 * calls made less than a second apart. Listener callbacks then show or hide the inner container
 * and drive reloading: a successful load starts a 30-second repeating task on a single-thread
 * executor, while a close or some error codes post a one-shot retry 10 seconds later on the decor
 * view. The flags isAdLoadingEnabled and isAdShowing are read by both paths and gate every retry,
 * and pause, resume and destroy change them and stop the executor.
 */
package com.altavan.zwyt.taku;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.altavan.R;
import com.altavan.zwyt.login.TaKuSplashActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SigmobBanner {
    private static final String TAG = "SigmobBanner";
    private static final String PLACEMENT_ID = "YOUR_PLACEMENT_ID";
    private static final SimpleDateFormat TIME_FORMAT =
            new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());

    // 真正添加广告的容器
    private final ViewGroup adContainer;
    private final Activity activity;

    // 注入的外部容器
    private final View mBannerViewContainer;

    private ATBannerView mBannerView;
    /**
     * Master switch checked by every load and refresh path; cleared by pause, destroy and error
     * code 4004, and set again only by resume.
     */
    private boolean isAdLoadingEnabled = true;

    /**
     * True once initializeBanner has built and wired mBannerView, so later loads go straight to
     * loadAd; destroy resets it so the next load builds a new view.
     */
    private boolean isBannerInitialized = false;
    /**
     * Set by the load, show and auto-refresh callbacks and cleared by failure and close; the
     * periodic task reloads only while it is true and the delayed retry only while it is false.
     */
    private boolean isAdShowing = false;
    /**
     * Wall-clock millis of the last accepted load, used for the one-second throttle; it starts at
     * 0, so the first call passes.
     */
    private long lastLoadTime = 0;
    private int loadAttemptCount = 0;

    /**
     * 不需要传入尺寸，广告尺寸由 setLocalExtra 中的 key_width / key_height 控制。
     */
    public SigmobBanner(Activity activity, View outerBannerContainer) {
        this.activity = activity;
        this.mBannerViewContainer = outerBannerContainer;
        // Looked up inside the outer view, so the outer layout must contain a banner_ad_container;
        // if it does not, adContainer stays null and every visibility and attach step below does
        // nothing.
        this.adContainer = outerBannerContainer.findViewById(R.id.banner_ad_container);

        logInfo("SigmobBanner 初始化");
        if (adContainer != null) {
            adContainer.setTranslationZ(10f);
            logInfo("广告容器设置 Z 轴高度: 10f");
        } else {
            logError("广告容器为 null，ID: R.id.banner_ad_container");
        }
    }

    public void TobidloadAdbanner() {
        if (!isAdLoadingEnabled) {
            logInfo("广告加载已被禁用，跳过本次加载");
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: a call at 10,000 ms after one accepted at 9,500 ms is dropped, while one at
        // 10,600 ms goes through; dropped calls leave lastLoadTime unchanged.
        if (currentTime - lastLoadTime < 1000) {
            logInfo("距离上次加载时间过短，跳过本次加载");
            return;
        }
        loadAttemptCount++;
        lastLoadTime = System.currentTimeMillis();
        logInfo("开始加载横幅广告，尝试次数: " + loadAttemptCount);
        try {
            // The first call builds the view, and initializeBanner calls loadAd itself at its end;
            // later calls reuse the view.
            if (!isBannerInitialized) {
                initializeBanner();
            } else {
                logInfo("横幅已初始化，直接加载广告");
                loadAd();
            }
        } catch (Exception e) {
            logError("加载横幅广告时发生异常: " + e.getMessage(), e);
        }
    }

    private void initializeBanner() {
        logInfo("开始初始化横幅广告");
        try {
            new TakuModule(activity);
            mBannerView = new ATBannerView(activity);
            mBannerView.setPlacementId(PLACEMENT_ID);
            mBannerView.setShowConfig(getATShowConfig());
            setupAdSourceListeners();
            setupBannerListener();
            // The attach is posted to the UI thread; loadAd calls it again, which adds nothing
            // once the view has a parent.
            addBannerViewToContainer();

            // Set only after every setup step succeeded; on an exception it stays false, so the
            // next TobidloadAdbanner repeats the whole setup with a new ATBannerView.
            isBannerInitialized = true;
            logInfo("横幅广告初始化完成，Placement ID: " + PLACEMENT_ID);
            loadAd();
        } catch (Exception e) {
            logError("初始化横幅广告失败: " + e.getMessage(), e);
            isBannerInitialized = false;
        }
    }

    private void loadAd() {
        if (!isAdLoadingEnabled || mBannerView == null) {
            logInfo("广告加载被禁用或 BannerView 为空，跳过加载");
            return;
        }

        logInfo("开始加载广告内容");
        try {
            // These view changes go through runOnUiThread; the inner container is hidden here and
            // made visible again only by onBannerLoaded or onBannerAutoRefreshed.
            resetBannerVisibility();
            addBannerViewToContainer();

            final int padding = dip2px(BANNER_PADDING_DP);
            Map<String, Object> localExtra = new HashMap<>();
            // The width is a fixed pixel count that is not scaled by density, while the height
            // converts 50 dp; at density 3 that gives 400 x 150 px.
            int pixelWidth = 400;
            int pixelHeight = dip2px(50);
            localExtra.put("key_width", pixelWidth);   // 400px
            localExtra.put("key_height", pixelHeight); // 50dp
            mBannerView.setLocalExtra(localExtra);
            // A new renderer instance is created and set before every load.
            mBannerView.setNativeAdCustomRender(new TaKuSplashActivity.NativeAdCustomRender(activity));

            mBannerView.loadAd();
            logInfo("广告加载请求已发送，尺寸: "
                    + (activity.getResources().getDisplayMetrics().widthPixels - padding * 2)
                    + "x" + dip2px(BANNER_HEIGHT_DP));

        } catch (Exception e) {
            logError("加载广告时发生异常: " + e.getMessage(), e);
        }
    }

    private void setupAdSourceListeners() {
        // Per-source bidding and loading events are only logged and change no state.
        mBannerView.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
                logDebug("广告源竞价尝试", adInfo);
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
                logInfo("广告源竞价成功", adInfo);
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
                logError("广告源竞价失败", adInfo, adError);
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo adInfo) {
                logDebug("广告源尝试加载", adInfo);
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo adInfo) {
                logInfo("广告源加载成功", adInfo);
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
                logError("广告源加载失败", adInfo, adError);
            }
        });
    }

    private void setupBannerListener() {
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                logInfo("横幅广告加载完成");
                // The flag is set on the callback's thread, while the view change is handed to
                // runOnUiThread.
                isAdShowing = true;

                activity.runOnUiThread(() -> {
                    if (adContainer != null) {
                        // 加载完成：显示内层广告容器
                        adContainer.setVisibility(View.VISIBLE);
                        logInfo("广告容器设置为可见");
                    }
                });
                // Each successful load restarts the periodic refresh, shutting down the previous
                // executor first, so one schedule is active at a time.
                scheduleAutoRefresh();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                logError("横幅广告加载失败", adError);
                isAdShowing = false;

                activity.runOnUiThread(() -> {
                    // 失败：隐藏内层广告容器
                    if (adContainer != null) {
                        adContainer.setVisibility(View.GONE);
                    }
                });

                // The container is hidden before the retry decision; handleAdError may also
                // disable loading entirely.
                handleAdError(adError);
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                logInfo("横幅广告被点击", entity);
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
                logInfo("横幅广告展示", adInfo);
                isAdShowing = true;
            }

            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                logInfo("横幅广告关闭", adInfo);
                // Cleared before scheduleRefresh so that the delayed retry's !isAdShowing check
                // passes unless a later callback sets it again.
                isAdShowing = false;
                activity.runOnUiThread(() -> {
                    // Detaching leaves the view without a parent, so the next loadAd re-attaches
                    // it through addBannerViewToContainer.
                    removeBannerFromParent();
                    if (adContainer != null) adContainer.setVisibility(View.GONE);
                });
                scheduleRefresh();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
                logInfo("横幅广告自动刷新成功", adInfo);
                isAdShowing = true;

                activity.runOnUiThread(() -> {
                    if (adContainer != null) {
                        adContainer.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                logError("横幅广告自动刷新失败", adError);
                // No retry is scheduled here, and with isAdShowing false the periodic task skips
                // its reloads until a later callback sets the flag again.
                isAdShowing = false;
            }
        });
    }

    private void scheduleAutoRefresh() {
        // shutdown lets a running task finish but stops further runs of the old schedule.
        if (refreshScheduler != null && !refreshScheduler.isShutdown()) {
            refreshScheduler.shutdown();
        }
        refreshScheduler = Executors.newSingleThreadScheduledExecutor();
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread; the load itself is handed to the UI thread.
                if (isAdLoadingEnabled && isAdShowing) {
                    logInfo("执行定时广告刷新");
                    activity.runOnUiThread(() -> {
                        if (mBannerView != null) {
                            mBannerView.loadAd();
                        }
                    });
                }
            }
        };
        // The first run comes 30 seconds after scheduling, then one every 30 seconds.
        refreshScheduler.scheduleAtFixedRate(refreshTask,
                REFRESH_INTERVAL_SECONDS, REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS);
        logInfo("设置自动刷新，间隔: " + REFRESH_INTERVAL_SECONDS + "秒");
    }

    private void scheduleRefresh() {
        logInfo("安排" + 10 + "秒后刷新广告");
        // The decor view's handler runs this on the UI thread; the retry is not cancelled by pause
        // or destroy, but the isAdLoadingEnabled check makes it skip after them, and it still
        // passes through the one-second throttle.
        activity.getWindow().getDecorView().postDelayed(() -> {
            if (isAdLoadingEnabled && !isAdShowing) {
                logInfo("执行延迟刷新广告");
                TobidloadAdbanner();
            }
        }, 10 * 1000);
    }

    private void handleAdError(AdError adError) {
        String errorCode = adError.getCode();
        logError("广告错误处理，Code: " + errorCode + ", Msg: " + adError.getDesc());
        // Codes are compared as strings: 4001/4005 and 4002/4003 both lead to the same 10-second
        // retry and differ only in the log text, 4004 disables loading until resume, and any other
        // code gets no retry.
        switch (errorCode) {
            case "4001":
            case "4005":
                logInfo("暂时性错误，将尝试重新加载");
                scheduleRefresh();
                break;
            case "4002":
            case "4003":
                logInfo("频率限制或超时，稍后重试");
                scheduleRefresh();
                break;
            case "4004":
                logError("广告配置错误，请检查 Placement ID 和配置");
                isAdLoadingEnabled = false;
                break;
            default:
                logError("未知广告错误: " + errorCode);
                break;
        }
    }

    private void resetBannerVisibility() {
        activity.runOnUiThread(() -> {
            if (mBannerView != null) {
                mBannerView.setVisibility(View.VISIBLE);
            }
            if (mBannerViewContainer != null) {
                // The outer container is forced visible so that the inner one can appear once an
                // ad loads.
                mBannerViewContainer.setVisibility(View.VISIBLE);
            }
            // 广告本身一定是加载结束后再由回调设为 VISIBLE
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
        });
    }

    private void addBannerViewToContainer() {
        activity.runOnUiThread(() -> {
            if (adContainer == null || mBannerView == null) return;
            // The view is attached only when it has no parent, so repeated calls add it once;
            // removeAllViews first clears anything else in the inner container.
            if (mBannerView.getParent() == null) {
                adContainer.removeAllViews();
                // The height is 60 dp through dip2px, for example 180 px at density 3, and the
                // width fills the container.
                adContainer.addView(mBannerView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dip2px(BANNER_HEIGHT_DP)
                ));
                logInfo("BannerView 已添加到容器");
            }
        });
    }

    private void removeBannerFromParent() {
        activity.runOnUiThread(() -> {
            if (mBannerView != null && mBannerView.getParent() != null) {
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                logInfo("BannerView 已从父视图移除");
            }
        });
    }

    public void destroy() {
        logInfo("开始销毁横幅广告");
        isAdLoadingEnabled = false;
        isAdShowing = false;
        if (refreshScheduler != null && !refreshScheduler.isShutdown()) {
            // shutdownNow also interrupts a running task and discards pending runs, unlike the
            // shutdown used by pause.
            refreshScheduler.shutdownNow();
            logInfo("定时刷新任务已停止");
        }
        if (mBannerView != null) {
            removeBannerFromParent();
            mBannerView.destroy();
            mBannerView = null;
            logInfo("BannerView 已销毁");
        }
        // Loading is disabled above, so the next TobidloadAdbanner returns early until resume, and
        // then it rebuilds the view from scratch.
        isBannerInitialized = false;
        logInfo("横幅广告销毁完成");
    }

    public void pause() {
        logInfo("暂停横幅广告");
        // Only the refresh schedule stops; the banner view stays attached and keeps its ad.
        isAdLoadingEnabled = false;
        if (refreshScheduler != null && !refreshScheduler.isShutdown()) {
            refreshScheduler.shutdown();
            logInfo("定时刷新已暂停");
        }
    }

    public void resume() {
        logInfo("恢复横幅广告");
        isAdLoadingEnabled = true;
        // With no ad up, reload, subject to the one-second throttle; otherwise only restart the
        // 30-second schedule that pause stopped.
        if (!isAdShowing) {
            TobidloadAdbanner();
        } else {
            scheduleAutoRefresh();
        }
    }

    public boolean isAdShowing() {
        return isAdShowing;
    }

    // ========= 工具方法 =========

    private int dip2px(float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 60 dp at density 2.625 is 157.5, plus
        // 0.5 is 158.0, giving 158.
        return (int) (dpValue * scale + 0.5f);
    }

    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // Fixed scenario id and custom extension, built once in initializeBanner and reused for
        // every show of this view.
        builder.scenarioId("banner_ad_show_1");
        builder.showCustomExt("banner_ad_show_custom_ext");
        return builder.build();
    }

    // ========= 日志封装 =========

    private void logInfo(String message) {
        Log.i(TAG, getLogPrefix() + message);
    }

    private void logDebug(String message, ATAdInfo adInfo) {
        // Ad info is appended only when non-null, so callbacks with missing info still log their
        // message.
        Log.d(TAG, getLogPrefix() + message +
                (adInfo != null ? " - AdInfo: " + adInfo.toString() : ""));
    }

    private void logInfo(String message, ATAdInfo adInfo) {
        Log.i(TAG, getLogPrefix() + message +
                (adInfo != null ? " - AdInfo: " + adInfo.toString() : ""));
    }

    private void logError(String message) {
        Log.e(TAG, getLogPrefix() + message);
    }

    private void logError(String message, Throwable throwable) {
        Log.e(TAG, getLogPrefix() + message, throwable);
    }

    private void logError(String message, AdError adError) {
        // The error's full info is appended only when non-null.
        Log.e(TAG, getLogPrefix() + message +
                (adError != null ? " - Error: " + adError.getFullErrorInfo() : ""));
    }

    private void logError(String message, ATAdInfo adInfo, AdError adError) {
        Log.e(TAG, getLogPrefix() + message +
                (adInfo != null ? " - AdInfo: " + adInfo.toString() : "") +
                (adError != null ? " - Error: " + adError.getFullErrorInfo() : ""));
    }

    private String getLogPrefix() {
        // This timestamp, in HH:mm:ss.SSS form, is prefixed to every log line written by this
        // class.
        // The formatter is shared with the refresh scheduler's thread, so one thread at a time.
        synchronized (TIME_FORMAT) {
            return "[" + TIME_FORMAT.format(new Date()) + "] ";
        }
    }

    /**
     * Replaced on each scheduleAutoRefresh and null until the first successful load, which is why
     * every user checks for null first.
     */
    private ScheduledExecutorService refreshScheduler;
    private Runnable refreshTask;

    /**
     * Used by scheduleAutoRefresh both as the initial delay and as the period.
     */
    private static final int REFRESH_INTERVAL_SECONDS = 30;
    /**
     * Height of the banner view's layout params in dp, also used in the load log line.
     */
    private static final int BANNER_HEIGHT_DP = 60;
    /**
     * Margin in dp subtracted from each side of the screen width in the load log line.
     */
    private static final int BANNER_PADDING_DP = 12;
}
