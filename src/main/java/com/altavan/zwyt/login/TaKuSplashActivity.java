/*
 * Shows a full-screen splash ad at app launch. It then opens the phone login screen when no token
 * is stored, or the main screen when one is. onCreate sets up the window. Once the agreement flag
 * is saved, already or through the dialog, initializeActivity arms two 5-second fallbacks on
 * mMainHandler and starts the ad through initializeAdSystem and initialization. The SDK callbacks,
 * the fallbacks, the 4-second revenue timer and the catch blocks around ad setup end in
 * safeNavigateToMain, which clears pending callbacks and runs navigateToMainActivity on the UI
 * thread. The atomic mHasJumped flag lets only the first of those calls reach startActivity.
 */
package com.altavan.zwyt.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.altavan.R;
import com.altavan.ui.AccountUtils;
import com.altavan.ui.App;
import com.altavan.zwyt.ALLScreen;
import com.altavan.zwyt.MainDuanJuActivity;
import com.altavan.zwyt.dialog.AgreementDialog;
import com.altavan.zwyt.taku.MediationNativeAdUtil;
import com.altavan.zwyt.taku.TakuModule;
import com.altavan.zwyt.taku.zoomout.SplashEyeAdHolder;
import com.altavan.zwyt.taku.zoomout.SplashZoomOutManager;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The activity passes itself to ATSplashAd as the listener, so its onAdLoaded, onNoAdError,
 * onAdLoadTimeout and onAdDismiss methods drive the jump decisions.
 */
public class TaKuSplashActivity extends AppCompatActivity implements ATSplashExListener {

    // 常量
    private static final String TAG = "TaKuSplashActivity";
    /**
     * Tags split log output by concern, so filtering on one tag follows one strand of the launch
     * flow.
     */
    private static final String TAG_LIFECYCLE = "生命周期";
    private static final String TAG_INIT = "初始化";
    private static final String TAG_AD = "广告处理";
    private static final String TAG_STATE = "状态管理";
    private static final String TAG_NAVIGATE = "页面跳转";

    // 广告时长配置
    private static final int MAX_SPLASH_DURATION = 5000; // 最大展示时长(ms)
    /**
     * Used twice: as the fetch timeout given to the ATSplashAd constructor, and as the delay of
     * the load fallback in initializeActivity. With both at 5000 ms, the SDK timeout and the
     * fallback can fire close together, and the guard in safeNavigateToMain keeps that to one
     * jump.
     */
    private static final int AD_LOAD_TIMEOUT = 5000;     // 广告加载超时(ms)

    // 定位权限请求码
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 123;

    // 双击返回间隔
    private static final int BACK_PRESS_INTERVAL = 2000;

    // 成员变量
    private FrameLayout mContainer;
    /**
     * Time of the previous back press. It starts at 0, so the first press always lands outside the
     * BACK_PRESS_INTERVAL window and only shows the toast.
     */
    private long mBackPressedTime;
    /**
     * Set when initialization starts; onAdRevenuePaid and onAdShow subtract it to log how long the
     * ad took.
     */
    private long mAdLoadStartTime;
    /**
     * Set first thing in onCreate and used as the baseline for the total-time figures in the
     * navigation, timeout and onDestroy logs.
     */
    private long mActivityStartTime;

    // 原子状态管理
    private final AtomicBoolean mHasJumped = new AtomicBoolean(false);
    /**
     * Makes navigateToLoginActivity post the login screen at most once, even if it is reached
     * again.
     */
    private final AtomicBoolean mIsLoginStarted = new AtomicBoolean(false);
    private final AtomicBoolean mIsInit = new AtomicBoolean(true);
    /**
     * Set in onAdLoaded; while it is true, the load fallback in initializeActivity does not force
     * a jump.
     */
    private final AtomicBoolean mIsAdLoaded = new AtomicBoolean(false);
    /**
     * Set right after each show call rather than in onAdShow, so the load fallback stands down
     * before the SDK confirms display. The total-duration fallback ignores this flag.
     */
    private final AtomicBoolean mIsAdShowing = new AtomicBoolean(false);
    /**
     * Set by onNoAdError and read only for the state log in handleSplashTimeout.
     */
    private final AtomicBoolean mIsAdError = new AtomicBoolean(false);
    /**
     * Lets handleSplashTimeout run its body once. onAdLoadTimeout also sets it, after which
     * handleSplashTimeout returns straight away.
     */
    private final AtomicBoolean mIsTimeout = new AtomicBoolean(false);
    /**
     * True only from the moment safeNavigateToMain accepts a call until its posted UI task
     * finishes.
     */
    private final AtomicBoolean mIsJumping = new AtomicBoolean(false);

    // Handler管理
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which is the main thread.
     */
    private final Handler mTimeoutHandler = new Handler();
    /**
     * Kept as one instance so removeCallbacks in onAdLoaded, onNoAdError and goToMainActivity
     * matches by identity; a fresh method reference is not guaranteed to be the same object.
     */
    private final Runnable mTimeoutRunnable = this::handleSplashTimeout;
    private final Runnable mForceJumpRunnable = this::forceJumpToMain;

    // 广告相关
    private FrameLayout mSplashContainer;
    /**
     * When set, cleanupSplashAd destroys its mediation manager before dropping it, and
     * goToLoginActivity empties mSplashContainer.
     */
    private CSJSplashAd mCsjSplashAd;
    /**
     * Copied from App.takuKaiPing in initializeAdSystem; an empty value skips the ad entirely.
     */
    private String mPlacementId;
    /**
     * Set to null by cleanupSplashAd, so an onAdLoaded that arrives after navigation takes the
     * not-ready branch instead of showing into a finishing activity.
     */
    private ATSplashAd mSplashAd;
    /**
     * Full-window RelativeLayout that initViewGroup adds to the decor view; cleanupSigmobView
     * empties and hides it.
     */
    private ViewGroup mSplashLY;

    // 跳转状态标志
    private boolean mNeedJump = false;
    /**
     * Together with mNeedJump, makes jumpToMainActivity act on its second call only, and only
     * once.
     */
    private boolean mHasHandleJump = false;
    /**
     * Guards goToMainActivity so its start-and-finish runs once.
     */
    private boolean mIsPost = false;
    private boolean mIsPaused = false;
    /**
     * When onResume finds this set, it clears it and calls safeNavigateToMain.
     */
    private boolean mGotoMainActivity = false;

    /**
     * Order matters: the layout must be inflated before initializeComponents looks up
     * R.id.fl_content, and the agreement check decides whether ad loading starts now or waits for
     * the dialog. Any non-empty stored value counts as agreed; the dialog saves "1".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityStartTime = System.currentTimeMillis();
        Log.i(TAG_LIFECYCLE, "onCreate: 开屏Activity创建开始");
        setContentView(R.layout.activity_splash);
        initializeComponents();
        setupScreenConfiguration();
        if (TextUtils.isEmpty(AccountUtils.getReadAgreement())) {
            Log.d(TAG_INIT, "用户协议未同意，显示确认对话框");
            showConfirmDialog();
        } else {
            Log.d(TAG_INIT, "用户协议已同意，开始初始化");
            initializeActivity();
        }
        Log.i(TAG_LIFECYCLE, "onCreate: 开屏Activity创建完成，耗时: " + (System.currentTimeMillis() - mActivityStartTime) + "ms");
    }

    /**
     * The callback flag is true for the accept button. Accepting saves the agreement first, so a
     * later launch skips the dialog, then starts the same initialization a returning user gets.
     * Rejecting ends the process.
     */
    private void showConfirmDialog() {
        Log.d(TAG_INIT, "显示用户协议对话框");
        AgreementDialog.showDialog(this, "服务协议和隐私政策", "qwe", "不同意", "同意并接受", new AgreementDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean which, AgreementDialog dialog) {
                if (which) {
                    Log.d(TAG_INIT, "用户点击同意协议");
                    AccountUtils.saveReadAgreement("1");
                    initializeActivity();
                } else {
                    Log.w(TAG_INIT, "用户拒绝协议，退出应用");
                    finishAndExitApp();
                }
                // Only reached after accepting, because System.exit in the reject branch does not
                // return.
                dialog.dismiss();
            }
        });
    }

    /**
     * System.exit(0) terminates the whole process right after finish, so nothing still queued on
     * the handlers runs.
     */
    private void finishAndExitApp() {
        Log.i(TAG_LIFECYCLE, "用户拒绝协议，退出应用");
        finish();
        System.exit(0);
    }

    /**
     * Both fallbacks are timed from this call, not from onCreate, so time spent in the agreement
     * dialog is not counted. With equal 5000 ms delays they run back to back: the first to find
     * mHasJumped false calls safeNavigateToMain, which removes the second before it runs. Ad
     * loading starts before they are posted. If it jumps at once, for example on an empty
     * placement ID, the fallbacks later find mHasJumped true and return.
     */
    private void initializeActivity() {
        long initStartTime = System.currentTimeMillis();
        Log.i(TAG_INIT, "initializeActivity: 开始初始化Activity");

        try {
            // 1. 设备信息设置
            setupDeviceInfo();

            // 2. 初始化业务组件
            setupViewModelObservers();

            // 3. 设置全局超时保护（总时长5秒）
            mMainHandler.postDelayed(() -> {
                // This cap ignores whether an ad is showing, so a displayed ad is cut off 5
                // seconds after initialization began.
                if (!mHasJumped.get()) {
                    Log.w(TAG_AD, "开屏总时长超时(5秒)，强制跳转");
                    safeNavigateToMain("总时长超时");
                }
            }, MAX_SPLASH_DURATION); // 5秒超时

            // 4. 设置广告加载超时保护（5秒）
            mMainHandler.postDelayed(() -> {
                // Forces a jump only when nothing has loaded and nothing is on screen; a showing
                // ad is left to dismissal, the revenue timer or the total cap.
                if (!mHasJumped.get() && !mIsAdLoaded.get() && !mIsAdShowing.get()) {
                    Log.w(TAG_AD, "广告加载超时(5秒)，强制跳转");
                    safeNavigateToMain("广告加载超时");
                }
            }, AD_LOAD_TIMEOUT); // 5秒超时

            Log.d(TAG_INIT, "已启动双重超时检测：总时长" + MAX_SPLASH_DURATION + "ms，广告加载" + AD_LOAD_TIMEOUT + "ms");

        } catch (Exception e) {
            Log.e(TAG_INIT, "Activity初始化失败: " + e.getMessage(), e);
            safeNavigateToMain("初始化异常");
        }

        Log.i(TAG_INIT, "initializeActivity: 初始化完成，耗时: " + (System.currentTimeMillis() - initStartTime) + "ms");
    }

    /**
     * 安全的页面跳转方法，确保只执行一次
     */
    private void safeNavigateToMain(String reason) {
        // mIsJumping only blocks re-entry while a jump is being dispatched, because the finally
        // block clears it again. Once a jump is done, a later exit path must not clear the
        // handlers, which hold the delayed start of the next screen.
        if (mHasJumped.get() || mIsJumping.getAndSet(true)) {
            Log.d(TAG_STATE, "safeNavigateToMain: 已经在跳转过程中，跳过本次，原因: " + reason);
            return;
        }

        Log.i(TAG_NAVIGATE, "safeNavigateToMain: 开始跳转，原因: " + reason);

        // 清理所有Handler
        mMainHandler.removeCallbacksAndMessages(null);
        mTimeoutHandler.removeCallbacksAndMessages(null);

        // 在主线程执行跳转
        runOnUiThread(() -> {
            try {
                navigateToMainActivity(reason);
            } finally {
                // navigateToMainActivity sets mHasJumped as its first step, so even if it throws
                // afterwards, a later call stops at the mHasJumped check.
                mIsJumping.set(false);
            }
        });
    }

    /**
     * Errors are logged and not rethrown, so a failure here does not stop the agreement check or
     * ad loading.
     */
    private void setupScreenConfiguration() {
        Log.d(TAG_INIT, "setupScreenConfiguration: 开始设置屏幕配置");

        try {
            new ALLScreen(this).setFullScreen();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            hideBottomUIMenu();

            Log.d(TAG_INIT, "屏幕配置设置完成: 全屏、竖屏方向");
        } catch (Exception e) {
            Log.e(TAG_INIT, "屏幕配置设置失败: " + e.getMessage());
        }
    }

    /**
     * Stores the fl_content container in mSplashContainer, which only the cleanup paths use.
     * initialization looks up the same id again into mContainer to host the ad. A missing view is
     * only logged here.
     */
    private void initializeComponents() {
        Log.d(TAG_INIT, "initializeComponents: 开始初始化组件");
        try {
            setupPrivacyContent();
            setupLoginCallback();

            mSplashContainer = findViewById(R.id.fl_content);
            if (mSplashContainer == null) {
                Log.w(TAG_INIT, "未找到广告容器R.id.fl_content");
            } else {
                Log.d(TAG_INIT, "广告容器初始化成功");
            }
        } catch (Exception e) {
            Log.e(TAG_INIT, "组件初始化失败: " + e.getMessage(), e);
        }
    }

    private void setupDeviceInfo() {
        Log.d(TAG_INIT, "setupDeviceInfo: 设备信息设置");
    }

    private void setupPrivacyContent() {
        Log.d(TAG_INIT, "setupPrivacyContent: 隐私内容设置");
    }

    private void setupLoginCallback() {
        Log.d(TAG_INIT, "setupLoginCallback: 登录回调设置");
    }

    /**
     * Only delegates to initializeAdSystem; no observers are registered.
     */
    private void setupViewModelObservers() {
        Log.d(TAG_INIT, "setupViewModelObservers: 开始初始化广告系统");
        initializeAdSystem();
    }

    /**
     * The logged duration covers only starting the request, because loading finishes later through
     * the listener callbacks. An empty placement ID or any exception sends the user on without an
     * ad.
     */
    private void initializeAdSystem() {
        long adInitStartTime = System.currentTimeMillis();
        Log.i(TAG_AD, "initializeAdSystem: 开始初始化广告系统");

        try {
            mPlacementId = App.takuKaiPing;
            if (TextUtils.isEmpty(mPlacementId)) {
                Log.e(TAG_AD, "广告位ID为空，跳过广告加载");
                safeNavigateToMain("广告位ID为空");
                return;
            }

            Log.d(TAG_AD, "广告位ID: " + mPlacementId);

            // 加载开屏广告
            showSigmobSplashAd();

        } catch (Exception e) {
            Log.e(TAG_AD, "广告系统初始化失败: " + e.getMessage(), e);
            safeNavigateToMain("广告系统初始化异常");
        }

        Log.i(TAG_AD, "initializeAdSystem: 广告系统初始化完成，耗时: " + (System.currentTimeMillis() - adInitStartTime) + "ms");
    }

    /**
     * initialization runs first and may already call show when an ad is cached. initViewGroup goes
     * through runOnUiThread, which on the main thread runs it at once, so the overlay is added
     * right after. A failure in the overlay is only logged.
     */
    private void showSigmobSplashAd() {
        long adStartTime = System.currentTimeMillis();
        Log.i(TAG_AD, "showSigmobSplashAd: 开始加载Sigmob开屏广告");

        try {
            initialization();

            runOnUiThread(() -> {
                try {
                    initViewGroup(this);
                    Log.d(TAG_AD, "Sigmob广告视图容器初始化完成");
                } catch (Exception e) {
                    Log.e(TAG_AD, "Sigmob广告视图容器初始化失败: " + e.getMessage());
                }
            });

        } catch (Exception e) {
            Log.e(TAG_AD, "Sigmob开屏广告加载失败: " + e.getMessage(), e);
            safeNavigateToMain("Sigmob广告加载异常");
        }

        Log.i(TAG_AD, "showSigmobSplashAd: 广告加载启动，耗时: " + (System.currentTimeMillis() - adStartTime) + "ms");
    }

    /**
     * Builds an ATSplashAd with this activity as listener and AD_LOAD_TIMEOUT as its fetch limit,
     * and attaches the revenue, render and source-status listeners. It then either shows a cached
     * ad right away or requests one. The cached path sets mIsAdShowing but not mIsAdLoaded; the
     * load fallback checks both, so it still stands down.
     */
    public void initialization() {
        mAdLoadStartTime = System.currentTimeMillis();
        Log.i(TAG_AD, "initialization: 开始Sigmob广告初始化");

        try {
            mContainer = findViewById(R.id.fl_content);

            // 检查广告容器是否有效
            if (mContainer == null) {
                Log.e(TAG_AD, "广告容器为空，无法加载广告");
                safeNavigateToMain("广告容器为空");
                return;
            }

            // 初始化时传入加载超时参数（AD_LOAD_TIMEOUT，5秒）
            mSplashAd = new ATSplashAd(this, mPlacementId, this, AD_LOAD_TIMEOUT);
            mSplashAd.setAdRevenueListener(new ATAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(ATAdInfo adInfo) {
                    long loadTime = System.currentTimeMillis() - mAdLoadStartTime;
                    Log.i(TAG_AD, "onAdRevenuePaid: 广告收益回调，加载耗时: " + loadTime + "ms");
                    Log.i(TAG_AD, "广告信息: " + adInfo.toString());

                    // 广告展示4秒后跳转
                    mMainHandler.postDelayed(() -> {
                        if (!mHasJumped.get()) {
                            Log.d(TAG_AD, "广告展示4秒后执行跳转");
                            safeNavigateToMain("广告展示4秒完成");
                        }
                    }, 4000);
                }
            });

            // Gives the SDK a view builder for native-format ads served into this splash
            // placement; NativeAdCustomRender passes them to MediationNativeAdUtil.
            mSplashAd.setNativeAdCustomRender(new TaKuSplashActivity.NativeAdCustomRender(this));
            // Each callback here only logs the bidding and loading outcome per ad source; none
            // changes state.
            mSplashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
                @Override
                public void onAdSourceBiddingAttempt(ATAdInfo adInfo) {
                    Log.i(TAG_AD, "onAdSourceBiddingAttempt: 广告源竞价尝试");
                    Log.d(TAG_AD, "广告信息: " + adInfo.toString());
                }

                @Override
                public void onAdSourceBiddingFilled(ATAdInfo adInfo) {
                    Log.i(TAG_AD, "onAdSourceBiddingFilled: 广告源竞价填充成功");
                    Log.d(TAG_AD, "广告信息: " + adInfo.toString());
                }

                @Override
                public void onAdSourceBiddingFail(ATAdInfo adInfo, AdError adError) {
                    Log.w(TAG_AD, "onAdSourceBiddingFail: 广告源竞价失败");
                    Log.w(TAG_AD, "广告信息: " + adInfo.toString());
                    Log.w(TAG_AD, "错误信息: " + adError.getFullErrorInfo());
                }

                @Override
                public void onAdSourceAttempt(ATAdInfo adInfo) {
                    Log.i(TAG_AD, "onAdSourceAttempt: 广告源尝试加载");
                    Log.d(TAG_AD, "广告信息: " + adInfo.toString());
                }

                @Override
                public void onAdSourceLoadFilled(ATAdInfo adInfo) {
                    Log.i(TAG_AD, "onAdSourceLoadFilled: 广告源加载填充成功");
                    Log.d(TAG_AD, "广告信息: " + adInfo.toString());
                }

                @Override
                public void onAdSourceLoadFail(ATAdInfo adInfo, AdError adError) {
                    Log.w(TAG_AD, "onAdSourceLoadFail: 广告源加载失败");
                    Log.w(TAG_AD, "广告信息: " + adInfo.toString());
                    Log.w(TAG_AD, "错误信息: " + adError.getFullErrorInfo());
                }
            });

            // A ready cached ad is shown straight into mContainer without a new request.
            if (mSplashAd.isAdReady()) {
                Log.i(TAG_AD, "SplashAd已就绪，准备展示");
                mSplashAd.show(this, mContainer, null, getATShowConfig());
                mIsAdShowing.set(true);
            } else {
                Log.i(TAG_AD, "SplashAd未就绪，开始请求广告");
                // The TakuModule instance is not kept; only its constructor runs, just before
                // loadAd.
                new TakuModule(this);
                mSplashAd.loadAd();
            }

        } catch (Exception e) {
            Log.e(TAG_AD, "Sigmob初始化异常: " + e.getMessage(), e);
            safeNavigateToMain("Sigmob初始化异常");
        }
    }

    /**
     * Both show calls use this same config, with fixed scenario and custom-extra strings.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("splash_ad_show_1");
        builder.showCustomExt("splash_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Adding the layout to the window's decor view after the content makes it span the whole
     * window above the setContentView layout. It must be created on the UI thread, which is why
     * showSigmobSplashAd posts this call.
     */
    private void initViewGroup(Activity activity) {
        Log.d(TAG_INIT, "initViewGroup: 开始初始化广告视图容器");
        try {
            mSplashLY = new RelativeLayout(activity);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            ((ViewGroup) activity.getWindow().getDecorView()).addView(mSplashLY, params);
            Log.d(TAG_INIT, "广告视图容器初始化成功");
        } catch (Exception e) {
            Log.e(TAG_INIT, "广告视图容器初始化失败: " + e.getMessage());
        }
    }

    /**
     * Entry point of mTimeoutRunnable. getAndSet makes the body run once, and it returns at once
     * if onAdLoadTimeout already set the flag. The state log records which of loaded, showing and
     * error were true when time ran out.
     */
    private void handleSplashTimeout() {
        if (mIsTimeout.getAndSet(true)) {
            return;
        }

        long totalTime = System.currentTimeMillis() - mActivityStartTime;
        Log.w(TAG_AD, "handleSplashTimeout: 开屏广告加载超时，总耗时: " + totalTime + "ms");
        Log.w(TAG_AD, "广告加载状态: " + mIsAdLoaded.get() +
                ", 广告展示状态: " + mIsAdShowing.get() + ", 广告错误状态: " + mIsAdError.get());

        safeNavigateToMain("广告加载超时");
    }

    /**
     * Entry point of mForceJumpRunnable; it adds only a log line to safeNavigateToMain.
     */
    private void forceJumpToMain() {
        Log.w(TAG_NAVIGATE, "forceJumpToMain: 强制跳转到主页面");
        safeNavigateToMain("强制跳转");
    }

    /**
     * This is the second guard behind safeNavigateToMain; because mIsJumping is cleared after each
     * dispatch, mHasJumped is what makes the jump final. Both targets start after 100 ms on
     * mMainHandler, posted only after that handler has been cleared.
     */
    private synchronized void navigateToMainActivity(String reason) {
        // 原子操作确保只跳转一次
        if (mHasJumped.getAndSet(true)) {
            Log.d(TAG_STATE, "navigateToMainActivity: 已跳转，跳过本次跳转，原因: " + reason);
            return;
        }

        Log.i(TAG_NAVIGATE, "navigateToMainActivity: 开始跳转，原因: " + reason +
                ", 总耗时: " + (System.currentTimeMillis() - mActivityStartTime) + "ms");

        // 清理所有Handler回调
        mMainHandler.removeCallbacksAndMessages(null);
        mTimeoutHandler.removeCallbacksAndMessages(null);

        // 清理广告资源
        cleanupSplashAd();

        // 执行跳转
        if (TextUtils.isEmpty(getTokenFromSharedPreferences())) {
            Log.d(TAG_NAVIGATE, "用户token为空，跳转到登录页");
            navigateToLoginActivity();
        } else {
            Log.d(TAG_NAVIGATE, "用户token存在，跳转到主页面");
            // If starting MainDuanJuActivity throws, tryFallbackNavigation retries after another
            // 200 ms.
            mMainHandler.postDelayed(() -> {
                try {
                    Intent intent = new Intent(TaKuSplashActivity.this, MainDuanJuActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Log.e(TAG_NAVIGATE, "跳转异常: " + e.getMessage());
                    // 备用跳转方案
                    tryFallbackNavigation();
                }
            }, 100);
        }
    }

    /**
     * 清理所有广告资源
     */
    private void cleanupSplashAd() {
        // Runs on each navigation, again in onDestroy, and from cleanupResources on the login
        // path. Each step null-checks, so repeats only re-clear the overlay. Nulling mSplashAd
        // makes a late onAdLoaded take the not-ready branch.
        Log.d(TAG_AD, "cleanupSplashAd: 开始清理广告资源");
        try {

            if (mSplashAd != null) {
                try {
                    mSplashAd = null;
                } catch (Exception e) {
                    Log.e(TAG_AD, "清理Sigmob广告异常: " + e.getMessage());
                }
            }

            // 清理CSJ广告
            if (mCsjSplashAd != null) {
                try {
                    if (mCsjSplashAd.getMediationManager() != null) {
                        mCsjSplashAd.getMediationManager().destroy();
                    }
                    mCsjSplashAd = null;
                } catch (Exception e) {
                    Log.e(TAG_AD, "清理CSJ广告异常: " + e.getMessage());
                }
            }

            // 清理Sigmob视图
            cleanupSigmobView();

        } catch (Exception e) {
            Log.e(TAG_AD, "清理广告资源异常: " + e.getMessage());
        }
    }

    /**
     * 备用跳转方案
     */
    private void tryFallbackNavigation() {
        // Tries two ways out after a 200 ms delay: first MainDuanJuActivity with NEW_TASK and
        // CLEAR_TOP, then, if that throws, the app's launcher intent with CLEAR_TOP. If the second
        // attempt also throws, the splash just finishes.
        Log.w(TAG_NAVIGATE, "tryFallbackNavigation: 尝试备用跳转方案");

        mMainHandler.postDelayed(() -> {
            try {
                // 方案1：直接使用Intent跳转
                Intent intent = new Intent(this, MainDuanJuActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            } catch (Exception e) {
                Log.e(TAG_NAVIGATE, "备用方案1失败: " + e.getMessage());

                // 方案2：通过应用启动Intent跳转
                try {
                    // 获取启动Intent并清除栈
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    // getLaunchIntentForPackage returns null when the package declares no launcher
                    // entry, and then this attempt is skipped.
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(launchIntent);
                        finish();
                    }
                } catch (Exception e2) {
                    Log.e(TAG_NAVIGATE, "备用方案2失败: " + e2.getMessage());
                    finish(); // 最后手段：直接finish
                }
            }
        }, 200);
    }

    /**
     * The login screen is posted 100 ms out on mMainHandler, and cleanupResources runs only after
     * startActivity. A failed start still finishes the splash.
     */
    private void navigateToLoginActivity() {
        if (mIsLoginStarted.getAndSet(true)) {
            Log.d(TAG_STATE, "navigateToLoginActivity: 已跳转登录页，跳过");
            return;
        }

        Log.i(TAG_NAVIGATE, "navigateToLoginActivity: 跳转到登录页");

        mMainHandler.postDelayed(() -> {
            try {
                startActivity(new Intent(TaKuSplashActivity.this, PhoneLoginActivity.class));
                cleanupResources();
                finish();
            } catch (Exception e) {
                Log.e(TAG_NAVIGATE, "跳转到登录页异常: " + e.getMessage());
                finish();
            }
        }, 100);
    }

    /**
     * View changes must happen on the UI thread, hence runOnUiThread. The overlay stays attached
     * to the decor view; it is only emptied and set to GONE.
     */
    private void cleanupSigmobView() {
        Log.d(TAG_LIFECYCLE, "cleanupSigmobView: 开始清理Sigmob视图");
        if (mSplashLY != null) {
            runOnUiThread(() -> {
                try {
                    mSplashLY.removeAllViews();
                    mSplashLY.setVisibility(View.GONE);
                    Log.d(TAG_LIFECYCLE, "Sigmob视图清理完成");
                } catch (Exception e) {
                    Log.e(TAG_LIFECYCLE, "清理Sigmob视图异常: " + e.getMessage());
                }
            });
        }
    }

    /**
     * Called only on the login path; it repeats the ad cleanup navigateToMainActivity already did
     * and also empties the ad container.
     */
    private void cleanupResources() {
        Log.i(TAG_LIFECYCLE, "cleanupResources: 开始清理资源");
        try {
            cleanupSplashAd();
            cleanupViews();
        } catch (Exception e) {
            Log.e(TAG_LIFECYCLE, "清理资源异常: " + e.getMessage());
        }
    }

    /**
     * mSplashContainer and mContainer come from the same fl_content id, so this removes the
     * rendered ad view.
     */
    private void cleanupViews() {
        Log.d(TAG_LIFECYCLE, "cleanupViews: 开始清理视图");
        runOnUiThread(() -> {
            try {
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                    Log.d(TAG_LIFECYCLE, "广告容器视图已清理");
                }
            } catch (Exception e) {
                Log.e(TAG_LIFECYCLE, "清理视图异常: " + e.getMessage());
            }
        });
    }

    /**
     * Hides the navigation and status bars. IMMERSIVE_STICKY lets a swipe show them briefly before
     * they hide again on their own.
     */
    protected void hideBottomUIMenu() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            Log.d(TAG_INIT, "底部虚拟按键已隐藏");
        } catch (Exception e) {
            Log.e(TAG_INIT, "隐藏虚拟按键失败: " + e.getMessage());
        }
    }

    /**
     * Acts only on LOCATION_PERMISSION_REQUEST_CODE. An empty result array, which Android delivers
     * when the request is interrupted, counts as denied and finishes the splash.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG_INIT, "位置权限已授予");
            } else {
                Log.w(TAG_INIT, "位置权限被拒绝");
                finish();
            }
        }
    }

    /**
     * Exits on a second press within 2000 ms of the previous one. Presses at T and T+1500 ms exit,
     * since T+2000 > T+1500; a press at T+2500 ms only shows the toast again. The timestamp is
     * refreshed on every press.
     */
    @Override
    public void onBackPressed() {
        if (mBackPressedTime + BACK_PRESS_INTERVAL > System.currentTimeMillis()) {
            Log.i(TAG_LIFECYCLE, "用户快速返回，退出应用");
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            Log.d(TAG_LIFECYCLE, "用户点击返回键");
        }
        mBackPressedTime = System.currentTimeMillis();
    }

    /**
     * Clearing the handlers before super.onDestroy also drops a jump still waiting out its 100 ms
     * delay, so a destroyed splash does not start the next screen.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG_LIFECYCLE, "onDestroy: 开屏Activity销毁开始");

        // 清理所有Handler
        mMainHandler.removeCallbacksAndMessages(null);
        mTimeoutHandler.removeCallbacksAndMessages(null);

        // 清理广告资源
        cleanupSplashAd();

        super.onDestroy();
        long totalLifecycle = System.currentTimeMillis() - mActivityStartTime;
        Log.i(TAG_LIFECYCLE, "onDestroy: 开屏Activity销毁完成，总生命周期: " + totalLifecycle + "ms");
    }

    // ATSplashExListener 接口实现
    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
        Log.i(TAG_AD, "onDeeplinkCallback: 深度链接回调");
        Log.d(TAG_AD, "广告信息: " + adInfo.toString() + ", 状态: " + isSuccess);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
        Log.i(TAG_AD, "onDownloadConfirm: 下载确认回调");
        Log.d(TAG_AD, "广告信息: " + adInfo.toString());
    }

    /**
     * isTimeout is only logged. After show, the jump comes from onAdDismiss, the revenue timer or
     * the 5-second total cap, whichever fires first.
     */
    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.i(TAG_AD, "onAdLoaded: 广告加载完成，是否超时: " + isTimeout);
        mIsAdLoaded.set(true);
        mMainHandler.removeCallbacks(mTimeoutRunnable);
        // A load that reports done but is not ready, or arrives after cleanup, is treated as no ad.
        if (mSplashAd == null || !mSplashAd.isAdReady()) {
            Log.e(TAG_AD, "广告加载完成但广告未就绪");
            safeNavigateToMain("广告未就绪");
            return;
        }

        Log.i(TAG_AD, "广告已就绪，开始展示");
        mSplashAd.show(this, mContainer, null, getATShowConfig());
        mIsAdShowing.set(true);
    }

    /**
     * Sets mIsTimeout so a later handleSplashTimeout returns without a second log or jump attempt.
     */
    @Override
    public void onAdLoadTimeout() {
        Log.w(TAG_AD, "onAdLoadTimeout: 广告加载超时");
        mIsTimeout.set(true);
        safeNavigateToMain("广告加载超时回调");
    }

    /**
     * mIsAdError is set before navigating, and the full error text is carried into the jump reason
     * for the log.
     */
    @Override
    public void onNoAdError(AdError adError) {
        Log.w(TAG_AD, "onNoAdError: 无广告或加载失败");
        Log.w(TAG_AD, "错误信息: " + adError.getFullErrorInfo());
        mIsAdError.set(true);
        mMainHandler.removeCallbacks(mTimeoutRunnable);
        safeNavigateToMain("无广告或加载失败: " + adError.getFullErrorInfo());
    }

    /**
     * Only logs; mIsAdShowing was already set when show was called.
     */
    @Override
    public void onAdShow(ATAdInfo adInfo) {
        long displayTime = System.currentTimeMillis() - mAdLoadStartTime;
        Log.i(TAG_AD, "onAdShow: 广告展示成功，加载耗时: " + displayTime + "ms");
        Log.d(TAG_AD, "广告信息: " + adInfo.toString());
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
        Log.i(TAG_AD, "onAdClick: 广告被点击");
        Log.d(TAG_AD, "广告信息: " + adInfo.toString());
    }

    /**
     * The splash-eye ad from extraInfo is stored in the static SplashEyeAdHolder field before the
     * jump, so it stays reachable after this activity finishes; jumpToMainActivity checks the same
     * field.
     */
    @Override
    public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
        Log.i(TAG_AD, "onAdDismiss: 广告关闭");
        Log.d(TAG_AD, "广告信息: " + adInfo.toString());

        // 处理开屏眼广告
        SplashEyeAdHolder.splashEyeAd = extraInfo.getAtSplashEyeAd();
        safeNavigateToMain("广告正常关闭");
    }

    /**
     * 第一次调用只设置跳转标志，第二次调用才执行跳转
     */
    public void jumpToMainActivity() {
        // When a splash-eye ad is held, the first child of mContainer and the decor view are
        // handed to SplashZoomOutManager before navigating. Any Throwable there is logged, so the
        // jump still happens.
        Log.d(TAG_NAVIGATE, "jumpToMainActivity: 被调用");
        if (!mNeedJump) {
            mNeedJump = true;
            Log.d(TAG_NAVIGATE, "jumpToMainActivity: 设置跳转标志");
            return;
        }

        if (!mHasHandleJump) {
            mHasHandleJump = true;
            Log.i(TAG_NAVIGATE, "jumpToMainActivity: 处理跳转逻辑");

            if (SplashEyeAdHolder.splashEyeAd != null) {
                try {
                    Log.d(TAG_NAVIGATE, "存在SplashEye广告，设置ZoomOut信息");
                    SplashZoomOutManager.getInstance(getApplicationContext())
                            .setSplashInfo(mContainer.getChildAt(0), getWindow().getDecorView());
                } catch (Throwable t) {
                    Log.e(TAG_NAVIGATE, "jumpToMainActivity: 设置ZoomOut信息异常", t);
                }
            }

            safeNavigateToMain("手动跳转");
            overridePendingTransition(0, 0);
        }
    }

    /**
     * This path is separate from safeNavigateToMain: it neither sets mHasJumped nor cleans up ads,
     * and it starts the next screen at once on the calling thread. mIsPost is its own once-only
     * guard.
     */
    private synchronized void goToMainActivity() {
        Log.d(TAG_NAVIGATE, "goToMainActivity: 被调用，当前状态: mIsPost=" + mIsPost);
        if (mIsPost) {
            Log.d(TAG_NAVIGATE, "goToMainActivity: 已发布跳转，跳过");
            return;
        }

        mIsPost = true;
        mMainHandler.removeCallbacks(mTimeoutRunnable);

        if (TextUtils.isEmpty(getTokenFromSharedPreferences())) {
            Log.d(TAG_NAVIGATE, "用户token为空，跳转到登录页");
            goToLoginActivity();
        } else {
            Log.d(TAG_NAVIGATE, "用户token存在，跳转到主页面");
            startActivity(new Intent(this, MainDuanJuActivity.class));
            finish();
        }
    }

    /**
     * The ad container is emptied only when mCsjSplashAd is set; finish follows startActivity
     * immediately.
     */
    private void goToLoginActivity() {
        Log.i(TAG_NAVIGATE, "goToLoginActivity: 跳转到登录页");
        startActivity(new Intent(this, PhoneLoginActivity.class));
        if (mCsjSplashAd != null) {
            runOnUiThread(() -> {
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                }
            });
        }
        finish();
    }

    /**
     * Logs only whether a token exists, never its value. Both routing branches treat null and
     * empty alike through TextUtils.isEmpty.
     */
    private String getTokenFromSharedPreferences() {
        String token = AccountUtils.getToken();
        Log.d(TAG_STATE, "getTokenFromSharedPreferences: token=" + (TextUtils.isEmpty(token) ? "空" : "存在"));
        return token;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsPaused = true;
        Log.d(TAG_LIFECYCLE, "onPause: Activity暂停");
    }

    /**
     * Picks up a jump deferred through mGotoMainActivity; clearing the flag first keeps a later
     * resume from repeating it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        Log.d(TAG_LIFECYCLE, "onResume: Activity恢复");

        if (mGotoMainActivity) {
            mGotoMainActivity = false;
            Log.d(TAG_NAVIGATE, "onResume: 执行延迟跳转");
            safeNavigateToMain("从暂停恢复");
        }
    }

    /**
     * Static nested, so it keeps no reference to the activity. It stores the application context
     * and hands that, not the activity, to MediationNativeAdUtil.
     */
    public static class NativeAdCustomRender implements ATNativeAdCustomRender {
        private Context mContext;

        public NativeAdCustomRender(Context context) {
            mContext = context.getApplicationContext();
            Log.d(TAG_AD, "NativeAdCustomRender: 自定义渲染器创建");
        }

        @Override
        public View getMediationViewFromNativeAd(ATNativeAdInfo adInfo, ATAdInfo atAdInfo) {
            Log.d(TAG_AD, "getMediationViewFromNativeAd: 获取自定义广告视图");
            return MediationNativeAdUtil.getViewFromNativeAd(mContext, adInfo, atAdInfo, false);
        }
    }
}
