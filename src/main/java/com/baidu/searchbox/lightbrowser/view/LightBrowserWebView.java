/*
 * Wraps an engine web view created by NgWebViewFactory and turns it into a light in-app browser
 * with scheme routing, JS bridges, statistics and back-key handling. initWebView builds the whole
 * setup in a fixed order: the web view, the JS interface handler, the plugin object, the scheme
 * dispatcher, the JsBridge, and then the WebSettings, text zoom, user agent and night mode. The
 * two inner client adapters handle the page callbacks themselves, then pass most of them on to the
 * listeners set from outside. URLs with the scheme head go to mMainDispatcher; BackHandlerPlugin,
 * registered there, stores the page's back-handler name, and handleBack reads it. mPendingJsName
 * and mPageLoaded are shared between onJsEvent and onPageFinished, so the page's start-point
 * function runs once whichever of the two happens first.
 */
package com.baidu.searchbox.lightbrowser.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.ng.browser.NgWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import core.framework.browser.WebViewContainer;
import core.framework.browser.font.FontSizeSettings;
import core.framework.browser.js.handler.JsInterfaceHandler;
import core.framework.browser.lightbrowser.LightBrowserRuntime;
import core.framework.browser.lightbrowser.StatsDispatcher;
import core.framework.browser.lightbrowser.StatsListener;
import core.framework.browser.lightbrowser.callback.LightBrowserCallback;
import core.framework.browser.lightbrowser.callback.LightBrowserConfig;
import core.framework.browser.lightbrowser.event.LightBrowserEventListener;
import core.framework.browser.lightbrowser.jsbridge.JsBridge;
import core.framework.browser.lightbrowser.jsbridge.JsBridgeBuilder;
import core.framework.browser.lightbrowser.plugin.PluginManager;
import core.framework.browser.lightbrowser.touch.TouchListener;
import core.framework.browser.lightbrowser.view.ExecuteJsTask;
import core.framework.browser.lightbrowser.view.GestureListener;
import core.framework.browser.lightbrowser.view.GoBackCallback;
import core.framework.browser.lightbrowser.view.LightBrowserJsHandler;
import core.framework.browser.lightbrowser.view.MainDispatcherBinder;
import core.framework.browser.nightmode.state.NightModeState;
import core.framework.browser.scheme.CallbackHandler;
import core.framework.browser.scheme.SchemeAction;
import core.framework.browser.scheme.SchemeBaseDispatcher;
import core.framework.browser.scheme.SchemeEntity;
import core.framework.browser.scheme.SchemeErrorLogger;
import core.framework.browser.scheme.SchemeMainDispatcher;
import core.framework.browser.scheme.utils.SchemeResultUtils;
import core.framework.browser.useragent.UserAgentProcessor;
import core.framework.browser.web.ng.NgWebViewDelegate;
import core.framework.browser.web.ng.factory.NgWebViewFactory;
import core.framework.browser.web.ng.jsinterface.GoBackJsInterface;
import core.framework.browser.web.ng.utils.NgWebViewUtils;
import core.framework.sailor.BrowserType;
import core.framework.sailor.client.SailorWebChromeClient;
import core.framework.sailor.client.SailorWebViewClient;
import core.framework.storage.prefs.shared.SharedPrefsWrapper;

import common.base.runtime.utils.CommonUtils;

import reader.core.bridge.adapter.browser.H5ShowListenerWrap;
import reader.core.bridge.adapter.browser.PopupListenerWrap;

/**
 * 轻量浏览器WebView
 */
public class LightBrowserWebView implements WebViewContainer, CallbackHandler,
        NgWebView.WebViewHolder, NgWebView.CommonEventHandler, NgWebViewDelegate {

    /**
     * Copies the runtime debug flag. In shouldOverrideUrlLoading it decides whether a missing
     * dispatcher throws or is quietly replaced.
     */
    public static final boolean DEBUG = LightBrowserRuntime.DEBUG;

    // 历史所有touchEvent
    public LinkedList<TouchRecord> mTouchRecords = new LinkedList<TouchRecord>();
    // 是否需要显示“App未安装”类型的安装提示窗
    public boolean mNeedInstallDialog = true;
    // 页面开始加载
    public long mLoadStartTime = 0;
    // 页面加载结束
    public long mLoadEndTime = 0;
    // 首页加载完成
    public AtomicBoolean mPageLoaded = new AtomicBoolean(false);
    // 手动跳转js名称
    public String mPendingJsName;

    /**
     * Name of a page JS function registered through the "backHandler" scheme action in
     * BackHandlerPlugin. handleBack runs it as "name();" on the first back press, and
     * mBackJsCalled guards that call.
     */
    public String mBackHandlerName;

    // 统计事件是否开启
    public boolean mStatsEnabled = false;
    // 点击back键是否回退
    public boolean mGoBackEnabled = true;

    // 返回处理JS是否已调用
    public boolean mBackJsCalled = false;

    /**
     * 当前Context
     */
    public Context mContext;

    /**
     * Built in initWebView with a GestureListener bound to this wrapper. handleTouchEvent feeds
     * every event to it.
     */
    public GestureDetector mGestureDetector;
    /**
     * 外部设置ClientListener
     */
    public SailorWebViewClient mClientListener;
    /**
     * 外部设置ChromeClientListener
     */
    public SailorWebChromeClient mChromeClientListener;

    /**
     * Created once in initWebView. Most methods use it without a null check, so initWebView must
     * have run first, which every constructor ensures.
     */
    public NgWebView mWebView;
    /**
     * When set, scheme dispatch results go here instead of to this wrapper. setDispatcherListener
     * also hands it to the JsBridge.
     */
    public CallbackHandler mDispatcherListener;
    /**
     * Routes scheme URLs from shouldOverrideUrlLoading. The JsBridge and the plugin dispatchers
     * registered in initWebView use the same instance.
     */
    public SchemeMainDispatcher mMainDispatcher;
    /**
     * Built with a weak reference to this wrapper. It is bound into the go-back JS object and
     * handed to the plugin manager and the JsBridge builder.
     */
    public JsInterfaceHandler mJsInterfaceHandler;

    /**
     * Exposed to the page under "Bdbox_android_jsbridge". setDispatcherListener calls into it,
     * which works because initWebView always creates it during construction.
     */
    public JsBridge mJsBridge;

    /**
     * Plugin object from PluginManager. handlePermissionResult forwards permission results only
     * when it is non-null.
     */
    public Object mPluginObject;

    /**
     * Created lazily on the first addTouchListener call. onScrollChanged2 skips the loop while it
     * is null.
     */
    public List<TouchListener> mTouchListeners;
    public LightBrowserCallback mCallback;

    /**
     * Only the four-argument constructor sets this, before initWebView, so plugin creation
     * receives it. The other constructors leave it null.
     */
    public LightBrowserConfig mConfig;

    public PopupListenerWrap mPopupListener;
    public H5ShowListenerWrap mH5ShowListener;

    /**
     * Every constructor ends in initWebView. A context that is not an Activity makes construction
     * throw.
     */
    public LightBrowserWebView(Context context) {
        super();
        this.initWebView(context);
    }

    /**
     * attrs is not read; only the context reaches initWebView.
     */
    public LightBrowserWebView(Context context,
                               AttributeSet attrs) {
        super();
        this.initWebView(context);
    }

    /**
     * attrs and defStyle are not read; only the context reaches initWebView.
     */
    public LightBrowserWebView(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super();
        this.initWebView(context);
    }

    /**
     * The config is assigned before initWebView so createPluginObject sees it. cachePrefix and
     * userAgent are not read here.
     */
    public LightBrowserWebView(Context context,
                               LightBrowserConfig config, String cachePrefix,
                               String userAgent) {
        this.mConfig = config;
        this.initWebView(context);
    }

    public SchemeMainDispatcher getMainDispatcher() {
        return this.mMainDispatcher;
    }

    public JsInterfaceHandler getJsInterfaceHandler() {
        return this.mJsInterfaceHandler;
    }

    public Object getPluginObject() {
        return this.mPluginObject;
    }

    public BdSailorWebView getSailorWebView() {
        return this.mWebView;
    }

    public final void initWebView(Context context) {
        // The engine view is created only when absent, so calling this again keeps the same view
        // and hardware layer. It still re-registers the holder and rebuilds the rest of the setup.
        if (mWebView == null) {
            mWebView = NgWebViewFactory.getInstance()
                    .createWebView(context);
            enableHardwareLayer();
        }
        this.mWebView.setNgWebViewHolder(this);

        // SimpleBrowserWebView的context 必须是Activity的context
        if (!(context instanceof Activity)) {
            // The context must be an Activity. Any other context throws a RuntimeException before
            // the gesture detector, the clients or the bridges are set up.
            throw new RuntimeException("SimpleBrowserWebView'Context must be " +
                    "instanceOf Activity");
        }
        this.mContext = context;
        this.mGestureDetector = new GestureDetector(context, new GestureListener(this));

        this.mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.mWebView.setLongClickable(true);
        // Installs the inner adapters. Outside clients are set through setClientListener and
        // setChromeClientListener, so the adapter logic always runs first.
        this.mWebView.setBdWebViewClient(new SailorClientAdapter());
        this.mWebView.setWebChromeClient(new ChromeClientAdapter());

        // 为插件申请jsInterface名称
        WeakReference<LightBrowserWebView> reference = new WeakReference<>(this);
        // mJsInterfaceHandler must exist before the go-back object is bound and before the plugin
        // manager uses it, so this assignment comes first.
        this.mJsInterfaceHandler = new LightBrowserJsHandler(this, reference);
        GoBackJsInterface goBackObj = new GoBackJsInterface(
                new GoBackCallback(this));
        // The page reaches this object by this name. The script injected in onPageFinished calls
        // its onGoBack, or falls back to a prompt message when the name is missing.
        this.mWebView.addJavascriptInterface(goBackObj.bindHandler(mJsInterfaceHandler),
                "go_back_js_interface_name");
        // 创建插件管理对象
        this.mPluginObject = PluginManager.getInstance().createPluginObject(mContext,
                this.mWebView, this.mConfig, mJsInterfaceHandler);
        // 注册上下文能力
        PluginManager.getInstance().registerJsInterfaces(mContext, mWebView, mJsInterfaceHandler);

        // 分发器
        if (mMainDispatcher == null) {
            // The dispatcher is created only when absent. It must exist before the plugin
            // dispatchers and the JsBridge builder below receive it.
            mMainDispatcher = new SchemeMainDispatcher();
        }
        // mainDispatcher注册上下文能力
        PluginManager.getInstance().registerDispatchers(mMainDispatcher, new MainDispatcherBinder(this));
        // Registers the back-handler dispatcher under "immerseBrowser", so scheme calls for that
        // module reach BackHandlerPlugin.invoke.
        mMainDispatcher.registerSubDispatcher("immerseBrowser", new BackHandlerPlugin());

        // JsBridge 注册上下文能力
        mJsBridge = new JsBridgeBuilder(mContext, mMainDispatcher, this).build(getJsInterfaceHandler());
        // The JsBridge is built from the same dispatcher and handler as the scheme URL path, so
        // both entry points reach the same actions.
        this.mWebView.addJavascriptInterface(mJsBridge, "Bdbox_android_jsbridge");

        WebSettings settings = this.mWebView.getSettings();
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);

        if (NgWebViewUtils.DEBUG) {
            Log.d("NgWebViewUtils", "getMixedContentMode start allowMixedContent");
        }
        // The stored flag defaults to false. When nothing is stored, mixed content is never
        // allowed; true switches to always allow.
        boolean mixedContent = new SharedPrefsWrapper("").getBoolean("key_webview_mixed_content", false);
        if (NgWebViewUtils.DEBUG) {
            Log.d("NgWebViewUtils", "getMixedContentMode end allowMixedContent: " + mixedContent);
        }
        settings.setMixedContentMode(mixedContent ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // ①使用viewPort;②使用缩放控件
        settings.setLoadsImagesAutomatically(true);
        // Overview mode and wide viewport together fit pages to the screen width. The two zoom
        // settings after them enable pinch zoom.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // With multiple windows off, the page's window-open requests normally do not reach
        // onCreateWindow.
        settings.setSupportMultipleWindows(false);
        NgWebViewUtils.prepareSettings();

        // 打开localstorage数据记录
        settings.setDatabaseEnabled(true);
        // Database and DOM storage are both switched on so pages can keep localStorage data.
        settings.setDomStorageEnabled(true);

        settings.setAppCacheEnabled(true);

        // 自动播放视频
        BdSailorWebView sailorWebView = getSailorWebView();
        if (null != sailorWebView) {
            WebSettings sailorWebSetting = sailorWebView.getSettings();
            if (null != sailorWebSetting) {
                // The gesture requirement is cleared only when it is set, so media can autoplay
                // without a user tap.
                if (sailorWebSetting.getMediaPlaybackRequiresUserGesture()) {
                    sailorWebSetting.setMediaPlaybackRequiresUserGesture(false);
                }
            }
        }

        // Applies the saved font level as a text-zoom percentage. See applyTextZoom for the
        // mapping.
        applyTextZoom();
        // 修改useragent
        String userAgent = settings.getUserAgentString();
        String processedUa = UserAgentProcessor.getInstance().processUserAgent(userAgent, BrowserType.LIGHT);
        // The user agent is written back only when the processor changed it, which avoids a
        // needless settings update.
        if (!TextUtils.equals(userAgent, processedUa)) {
            settings.setUserAgentString(processedUa);
        }

        // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch for
        // setPluginState to fail without crashing.
        try {
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 关闭过度滚动效果
        this.mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Registers this wrapper so the web view's common events reach the overridden handlers in
        // this class.
        this.mWebView.setOnCommonEventHandler(this);
        // Applies the current night-mode state at creation, so the first page gets the right
        // background and mask.
        applyNightMode(NightModeState.isNightMode());
    }


    /**
     * 返回
     */
    public void goBack2() {
        // Navigates back first, then reports. After goBack, the forward history entry is read as
        // the before URL and the current URL as the rear URL.
        mWebView.goBack();

        // 通用统计记录
        if (mStatsEnabled) {
            String beforeUrl = getHistoryUrl(false);
            String rearUrl = getCurrentPageUrl();
            // Only listeners registered under the "light_browser" key are notified. A null map or
            // a missing key means no callbacks.
            HashMap<String, ArrayList<StatsListener>> listenerMap = StatsDispatcher.sListenerMap;
            if (listenerMap != null) {
                List<StatsListener> handlers = listenerMap.get("light_browser");
                if (handlers != null) {
                    for (int i = 0; i < handlers.size(); i++) {
                        handlers.get(i).onGoBack("light_browser", beforeUrl, rearUrl);
                    }
                }
            }
        }
    }

    /**
     * 获取前一个或后一个页面的URL，如果不存在则返回空
     *
     * @param back true取回退页面，false取前进页面
     * @return URL地址
     */
    public final String getHistoryUrl(boolean back) {
        // Works on a copy of the history list. A null copy gives "". Example: size 3 and current
        // index 1 gives index 0 for back and index 2 for forward. At current index 2, forward
        // gives 3, which is not below the size, so the result is "".
        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
        if (webBackForwardList == null) {
            return "";
        }
        int index = webBackForwardList.getCurrentIndex();
        WebHistoryItem item;
        if (back) {
            // 回退URL
            if (index <= 0) {
                item = null;
            } else {
                index = index - 1;
                // Index 0 or less was already rejected, so only an index past the end is left to
                // catch here.
                if (index >= webBackForwardList.getSize()) {
                    item = null;
                } else {
                    item = webBackForwardList.getItemAtIndex(index);
                }
            }
        } else {
            // 前进URL
            index = index + 1;
            if (index >= webBackForwardList.getSize()) {
                item = null;
            } else {
                item = webBackForwardList.getItemAtIndex(index);
            }
        }
        if (item != null) {
            return item.getUrl();
        }
        return "";
    }

    public void reload() {
        mWebView.reload();
    }

    // 停止加载并清空历史，随后释放WebView
    public void clearWebView() {
        // Loading is stopped and the history cleared before the view is detached and released.
        // After this call the view must not be used again.
        mWebView.stopLoading();
        mWebView.clearFocus();
        mWebView.clearView();
        mWebView.clearHistory();
        // mWebView:释放前从父视图中移除
        detachWebView();
    }

    // 释放解析引擎
    public void detachWebView() {
        // The view is removed from any parent ViewGroup before releaseWebView, so no layout keeps
        // a reference to a released engine view.
        ViewParent parent = mWebView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mWebView);
        }
        mWebView.releaseWebView();
    }

    public void applyTextZoom() {
        if (getSailorWebView() != null && getSailorWebView().getSettings() != null) {
            WebSettings settings = getSailorWebView().getSettings();
            // The runtime is initialized before the font-size level is read.
            LightBrowserRuntime.init();
            int zoomLevel = FontSizeSettings.getFontSizeLevel();
            int textZoom;
            // Levels 0 to 3 map to 82, 100, 112 and 118 percent. Example: level 2 sets text zoom
            // to 112.
            if (zoomLevel == 0) {
                textZoom = 82;
            } else if (zoomLevel == 1) {
                textZoom = 100;
            } else if (zoomLevel == 2) {
                textZoom = 112;
            } else {
                // Any other level returns at once and leaves the current text zoom unchanged.
                if (zoomLevel != 3) {
                    return;
                }
                textZoom = 118;
            }
            settings.setTextZoom(textZoom);
        }
    }

    /**
     * Called from initWebView only when the view is new. The null check lets it run safely before
     * creation.
     */
    public void enableHardwareLayer() {
        if (mWebView != null) {
            // 开启硬件加速
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    public void disableHardwareLayer() {
        if (mWebView != null) {
            // 关闭硬件加速
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 转发6.0权限需要的回调处理
     *
     * @param requestCode  code
     * @param permissions  permissions
     * @param grantResults 授权结果
     */
    public void handlePermissionResult(int requestCode, String[] permissions,
                                       int[] grantResults) {
        // Permission results are forwarded only when a plugin object exists.
        if (mPluginObject != null) {
            PluginManager.getInstance().onRequestPermissionsResult(mPluginObject, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onJsEvent(String action, String params) {
        JSONObject jsonObj = CommonUtils
                .parseJson(params);

        // When the message wraps its payload in a "data" object, that inner object is read
        // instead.
        if (jsonObj.optJSONObject("data") != null) {
            jsonObj = jsonObj.optJSONObject("data");
        }

        String actionOfMessage = jsonObj.optString("action");
        // A "jsStartPoint" message names a page function. If the first page has already finished,
        // it runs at once as "javascript:name()". Otherwise onPageFinished runs it on the first
        // finish.
        if (TextUtils.equals(actionOfMessage, "jsStartPoint")) {
            this.mPendingJsName = jsonObj.optString("name");
            if (!TextUtils.isEmpty(mPendingJsName) && mPageLoaded.get()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("javascript");
                stringBuilder.append(":");
                stringBuilder.append(mPendingJsName);
                stringBuilder.append("()");
                this.executeJs(stringBuilder.toString());
            }
        }
        // The web view always receives the original action and params, whatever action was handled
        // above.
        this.mWebView.onJsEvent(action, params);
    }

    @Override
    public void onScrollChanged2(int l, int t, int oldl, int oldt) {
        // 更新touchEvent
        TouchRecord touchRecord = new TouchRecord(System.currentTimeMillis(),
                t);
        this.mTouchRecords.add(touchRecord);
        // Keeps only the last 10 scroll records. The 11th add removes the oldest, so the list
        // never grows past 10.
        if (this.mTouchRecords.size() > 10) {
            this.mTouchRecords.removeFirst();
        }

        // 通知滚动监听
        if (this.mTouchListeners != null) {
            for (TouchListener listener : this.mTouchListeners) {
                if (listener == null) {
                    continue;
                }

                // Listeners get the view's current scrollY before the raw scroll values, read
                // again for each listener.
                int top = this.mWebView.getScrollY();
                listener.setScrollY(top);
                listener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The mask strips the pointer-index bits, so multi-touch actions compare as their base
        // action.
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                // The scroll history is cleared when a touch ends, so records only cover one touch
                // sequence.
                this.mTouchRecords.clear();
                break;

            default:
                break;
        }
        // Always returns false, so this method never consumes an event itself.
        return false;
    }

    @Override
    public boolean interceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean handleTouchEvent(MotionEvent ev) {
        // Every event goes to the gesture detector, and its result says whether the event was
        // consumed.
        return mGestureDetector.onTouchEvent(ev);
    }

    public void executeJs(String jsCode) {
        // The script always runs through an ExecuteJsTask posted to the UI thread, so callers on
        // any thread can use this.
        CommonUtils.runOnUiThread(new ExecuteJsTask(this, jsCode));
    }

    @Override
    public void onGoBack() {

    }

    /**
     * 过滤是否可以回退
     */
    @Override
    public boolean filterCanGoBack(boolean canGoBackState) {
        // Passes the state through unchanged.
        return canGoBackState;
    }

    /**
     * 过滤是否可以前进
     */
    @Override
    public boolean filterCanGoForward(boolean canGoForwardState) {
        return canGoForwardState;
    }

    /**
     * 添加外部可识别的TouchListener
     *
     * @param touchListener
     */
    public void addTouchListener(TouchListener touchListener) {
        // The list is created lazily. Duplicate and null listeners are both kept; the scroll loop
        // skips nulls.
        if (this.mTouchListeners == null) {
            this.mTouchListeners = new ArrayList<TouchListener>();
        }
        this.mTouchListeners.add(touchListener);
    }

    /**
     * 设置外部可识别的EventListener
     *
     * @param eventListener
     */
    public void setEventListener(LightBrowserEventListener eventListener) {
    }

    public void setCallback(LightBrowserCallback callback) {
        this.mCallback = callback;
    }

    public void setOnPopupListener(PopupListenerWrap listener) {
        this.mPopupListener = listener;
    }

    public void setOnH5ShowListener(H5ShowListenerWrap listener) {
        this.mH5ShowListener = listener;
    }

    public void setDispatcherListener(CallbackHandler listener) {
        // Depends on mJsBridge, which initWebView always creates during construction.
        this.mJsBridge.setCallbackHandler(listener);
        this.mDispatcherListener = listener;
    }

    public void setChromeClientListener(
            SailorWebChromeClient listener) {
        this.mChromeClientListener = listener;
    }

    public void setClientListener(SailorWebViewClient listener) {
        this.mClientListener = listener;
    }

    /**
     * 将touch事件转发给WebView处理
     */
    public boolean forwardTouchEvent(MotionEvent ev) {
        // With no web view, the event counts as consumed and returns true.
        if (mWebView == null) {
            return true;
        }
        return mWebView.handleMotionEvent(ev);
    }

    public final void applyNightMode(boolean nightMode) {
        // The background switches between a dark gray in night mode and white, set before the
        // night-mode sync and the mask.
        getSailorWebView().setBackgroundColor(Color.parseColor(nightMode ? "#191919" : "#FFFFFF"));
        NgWebViewUtils.syncNightMode();
        // The mask is shown in night mode and hidden otherwise, only when the view is an
        // NgWebView.
        if (getSailorWebView() instanceof NgWebView) {
            ((NgWebView) getSailorWebView()).setMaskVisible(nightMode);
        }
    }

    public boolean handleBack() {
        boolean handled = true;
        // A registered back handler runs only once. Later presses fall through to the history
        // checks, since nothing in this class clears mBackJsCalled.
        if (!TextUtils.isEmpty(this.mBackHandlerName) && !this.mBackJsCalled) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.mBackHandlerName);
            sb.append("();");
            executeJs(sb.toString());
            this.mBackJsCalled = true;
        } else if (!this.mGoBackEnabled || !this.mWebView.canGoBack()) {
            handled = false;
        } else {
            goBack2();
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBack();
        }
        return false;
    }

    public void setClickSource(String clickSource) {
        mWebView.setWebviewClickSource(clickSource);
    }

    /**
     * 暂停WebView加载
     */
    public void pauseWebView() {
        // Pauses the engine first, then reports the current URL to the "light_browser" listeners
        // when statistics are on.
        this.mWebView.onPause();

        // 通用统计记录
        if (mStatsEnabled) {
            String rearUrl = getCurrentPageUrl();
            HashMap<String, ArrayList<StatsListener>> listenerMap = StatsDispatcher.sListenerMap;
            if (listenerMap != null) {
                List<StatsListener> handlers = listenerMap.get("light_browser");
                if (handlers != null) {
                    for (int i = 0; i < handlers.size(); i++) {
                        handlers.get(i).onPause("light_browser", rearUrl);
                    }
                }
            }
        }
    }

    /**
     * 恢复WebView加载
     */
    public void resumeWebView() {
        // Resumes the engine first, then reports the current URL to the "light_browser" listeners
        // when statistics are on.
        this.mWebView.onResume();
        // 通用统计记录
        if (mStatsEnabled) {
            String rearUrl = getCurrentPageUrl();
            HashMap<String, ArrayList<StatsListener>> listenerMap = StatsDispatcher.sListenerMap;
            if (listenerMap != null) {
                List<StatsListener> handlers = listenerMap.get("light_browser");
                if (handlers != null) {
                    for (int i = 0; i < handlers.size(); i++) {
                        handlers.get(i).onResume("light_browser", rearUrl);
                    }
                }
            }
        }
    }

    /**
     * loadUrl
     *
     * @param url
     */
    public void loadUrl(String url) {
        this.mWebView.loadUrl(url);
    }

    public void onUrlLoaded(String url) {
    }

    public void setStatsEnabled(boolean enabled) {
        this.mStatsEnabled = enabled;
    }

    public void setGoBackEnabled(boolean enabled) {
        this.mGoBackEnabled = enabled;
    }

    // 获取主文档当前URL
    @Override
    public String getCurrentPageUrl() {
        // Reads the URL from the engine view, so it reflects whatever that view reports at call
        // time.
        return getSailorWebView().getUrl();
    }

    public void onNightModeChanged(boolean nightMode) {
        applyNightMode(nightMode);
        // The colors and mask are applied before the view is refreshed with the new mode.
        mWebView.refresh(nightMode);
    }

    /**
     * 轻浏覆写SimpleBrowser
     */
    private class SailorClientAdapter extends SailorWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(BdSailorWebView sailorWebView, String url) {
            // URLs starting with the scheme head are never loaded. They become a SchemeEntity
            // tagged "inside" and go to the dispatcher.
            if (url != null && url.startsWith(SchemeEntity.SCHEME_HEAD)) {
                String referUrl = sailorWebView.getUrl();
                SchemeEntity request = new SchemeEntity(Uri.parse(url), "inside");
                // 设置前后页URL
                request.pageUrl = LightBrowserWebView.this.getSailorWebView()
                        .getUrl();
                request.referUrl = referUrl;
                // The install-dialog flag travels as the string "true" or "false" in the request
                // params. The map is created when the parsed entity has none.
                String needInstallDialog = String.valueOf(mNeedInstallDialog);
                if (request.params == null) {
                    request.params = new HashMap<String, String>();
                }
                request.params.put("need_install_dialog", needInstallDialog);
                // A missing dispatcher throws in debug builds. Otherwise a fresh one is created so
                // dispatch can still run.
                if (mMainDispatcher == null) {
                    if (DEBUG) {
                        throw new IllegalStateException("mMainDispatcher is null.");
                    } else {
                        mMainDispatcher = new SchemeMainDispatcher();
                    }
                }
                // Results go to mDispatcherListener when it is set, otherwise to this wrapper as
                // the CallbackHandler.
                mMainDispatcher.dispatch(
                        mContext,
                        request,
                        mDispatcherListener == null ? LightBrowserWebView.this
                                : mDispatcherListener);
                return true;
            }
            // Other URLs are intercepted only when an outside client exists and returns true.
            // Otherwise the web view loads them normally.
            return LightBrowserWebView.this.mClientListener != null
                    && LightBrowserWebView.this.mClientListener.shouldOverrideUrlLoading(sailorWebView,
                    url);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(BdSailorWebView sailorWebView,
                                                          String url) {
            // Without an outside client, null is returned and the web view fetches the resource
            // itself.
            if (mClientListener != null) {
                return mClientListener.shouldInterceptRequest(sailorWebView, url);
            }
            return null;
        }

        @Override
        public void onReceivedError(BdSailorWebView sailorWebView, int errorCode,
                                    String description, String failingUrl) {
            if (mClientListener != null) {
                mClientListener.onReceivedError(sailorWebView, errorCode,
                        description, failingUrl);
            }
        }

        /**
         * Every certificate error cancels the load, and no outside client is consulted.
         */
        @Override
        public void onReceivedSslError(BdSailorWebView sailorWebView,
                                       SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载，可见与否都一样
            handler.cancel();
        }

        @Override
        public void onUnhandledKeyEvent(BdSailorWebView sailorWebView, KeyEvent event) {
            if (mClientListener != null) {
                mClientListener.onUnhandledKeyEvent(sailorWebView, event);
            }
        }

        @Override
        public boolean shouldOverrideKeyEvent(BdSailorWebView sailorWebView, KeyEvent event) {
            return mClientListener != null
                    && mClientListener.shouldOverrideKeyEvent(sailorWebView, event);
        }

        @Override
        public void onLoadResource(BdSailorWebView sailorWebView, String url) {
            if (mClientListener != null) {
                mClientListener.onLoadResource(sailorWebView, url);
            }
        }

        @Override
        public void onPageStarted(BdSailorWebView sailorWebView, String url,
                                  Bitmap favicon) {
            if (mClientListener != null) {
                mClientListener.onPageStarted(sailorWebView, url, favicon);
            }
        }

        @Override
        public void onPageFinished(BdSailorWebView sailorWebView, String url) {
            // Redefines window.history.back after every page finish. It calls the go-back
            // interface's onGoBack, or sends a "BdboxApp:" prompt message when that interface is
            // undefined.
            if (sailorWebView != null) {
                // 注册页面回退的JS方法
                sailorWebView.loadUrl("javascript:(function go_back_js_interface_name(){window.history.back=function(){javascript:(function(){if(typeof(window.go_back_js_interface_name)=='undefined'){window.prompt('BdboxApp:'+JSON.stringify({obj:'go_back_js_interface_name',func:'onGoBack',args:[]}));}else{window.go_back_js_interface_name.onGoBack();}})()};})()");
            }

            // The title is sent to the outside chrome listener only when it is non-empty.
            if (mChromeClientListener != null && sailorWebView != null
                    && !TextUtils.isEmpty(sailorWebView.getTitle())) {
                mChromeClientListener.onReceivedTitle(sailorWebView,
                        sailorWebView.getTitle());
            }

            if (mClientListener != null) {
                mClientListener.onPageFinished(sailorWebView, url);
            }

            // 首页加载完成，执行加载前收到的手动跳转js
            if (!mPageLoaded.getAndSet(true) && !TextUtils.isEmpty(mPendingJsName)) {
                // getAndSet makes sure only the first page finish runs the pending start-point
                // function. Later finishes skip it even if the name changes.
                executeJs(mPendingJsName + "()");
            }

            // 通用统计记录
            if (mStatsEnabled) {
                // On page finish the back entry is used as the before URL, unlike goBack2, which
                // uses the forward entry.
                String beforeUrl = getHistoryUrl(true);
                String rearUrl = getCurrentPageUrl();
                HashMap<String, ArrayList<StatsListener>> listenerMap = StatsDispatcher.sListenerMap;
                if (listenerMap != null) {
                    List<StatsListener> handlers = listenerMap.get("light_browser");
                    if (handlers != null) {
                        for (int i = 0; i < handlers.size(); i++) {
                            handlers.get(i).onPageFinished("light_browser", beforeUrl, rearUrl);
                        }
                    }
                }
            }
        }

        @Override
        public void doUpdateVisitedHistory(BdSailorWebView sailorWebView, String url,
                                           boolean isReload) {

            if (mClientListener != null) {
                mClientListener.doUpdateVisitedHistory(sailorWebView, url, isReload);
            }
        }

        @Override
        public void onPageCommitVisible(BdSailorWebView sailorWebView, String url) {
            if (mClientListener != null) {
                mClientListener.onPageCommitVisible(sailorWebView, url);
            }
        }

        @Override
        public void onReceivedLoginRequest(BdSailorWebView sailorWebView, String url,
                                           String oldUrl, String newUrl) {
            if (mClientListener != null) {
                mClientListener.onReceivedLoginRequest(sailorWebView, url, oldUrl, newUrl);
            }
        }

        @Override
        public void onScaleChanged(BdSailorWebView sailorWebView, float oldScale,
                                   float newScale) {
            if (mClientListener != null) {
                mClientListener.onScaleChanged(sailorWebView, oldScale, newScale);
            }
        }

        @Override
        public void onFormResubmission(BdSailorWebView sailorWebView,
                                       Message dontResend, Message resend) {
            if (mClientListener != null) {
                mClientListener.onFormResubmission(sailorWebView, dontResend,
                        resend);
            } else {
                // Without an outside client the form is not resent, because the dontResend message
                // is delivered.
                dontResend.sendToTarget();
            }
        }
    }

    /**
     * 轻浏覆写SimpleBrowserChromeClient
     */
    private class ChromeClientAdapter extends
            SailorWebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url,
                                 String message, JsResult result) {
            // 拦截JS对话框
            result.cancel();
            // Returning true after cancel means no alert dialog is shown; the page continues as if
            // it were dismissed.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url,
                                   String message, JsResult result) {
            // 拦截JS对话框
            result.cancel();
            // Cancelling a confirm means the page's confirm call sees a negative answer and no
            // dialog is shown.
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            // 拦截JS对话框
            result.cancel();
            // Cancelling a prompt means the page gets no input and no dialog is shown.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mChromeClientListener != null) {
                mChromeClientListener.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            if (mChromeClientListener != null) {
                mChromeClientListener.onProgressChanged(view, progress);
            }
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
            if (mChromeClientListener != null) {
                mChromeClientListener.onRequestFocus(view);
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            if (mChromeClientListener != null) {
                mChromeClientListener.onCloseWindow(window);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            if (mChromeClientListener != null) {
                mChromeClientListener.onReceivedIcon(view, icon);
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // The outside listener gets the first chance to create a window. If it declines, the
            // superclass handles it.
            if (mChromeClientListener != null) {
                boolean onCreateWindow = mChromeClientListener.onCreateWindow(
                        view, isDialog, isUserGesture, resultMsg);
                if (onCreateWindow) {
                    return true;
                }
            }
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url,
                                           boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            if (mChromeClientListener != null) {
                mChromeClientListener.onReceivedTouchIconUrl(view, url,
                        precomposed);
            }
        }

    }

    /**
     * 轻浏埋点: 触摸事件
     */
    private class TouchRecord {

        public TouchRecord(long timestamp, int scrollY) {
            super();
        }
    }

    /**
     * 处理backHandler的分发器
     */
    private class BackHandlerPlugin extends SchemeBaseDispatcher {
        private BackHandlerPlugin() {
            super();
        }

        @Override
        public boolean invoke(Context context, SchemeEntity request,
                              CallbackHandler msgHandler) {
            // Only the "backHandler" action is accepted. Any other action logs an error and stores
            // a result with code 302.
            String action = request.getAction(false);
            if (!TextUtils.equals(action, "backHandler")) {
                // 对不合适对象，返回
                SchemeErrorLogger.logError(
                        request.source,
                        "unknown action");
                request.result = SchemeResultUtils.wrapResult(
                        null,
                        302);
                return false;
            }
            // A verify-only request succeeds as soon as the action matches, without reading or
            // storing any params.
            if (request.onlyVerify) {
                return true;
            }

            HashMap<String, String> params = request.params;
            if (params == null || params.isEmpty()) {
                SchemeErrorLogger.logError(
                        request.source,
                        "no params");
                request.result = SchemeResultUtils.wrapResult(
                        null,
                        202);
                return false;
            }
            // The handler is read from a JSON string under the "params" key. A missing map, an
            // empty map or an empty string each gives code 202.
            String jsonParams = params.get("params");
            if (TextUtils.isEmpty(jsonParams)) {
                SchemeErrorLogger.logError(
                        request.source,
                        "no json params");
                request.result = SchemeResultUtils.wrapResult(
                        null,
                        202);
                return false;
            }
            try {
                JSONObject json = new JSONObject(jsonParams);
                // With a null default, an absent key gives null. Example: params
                // {"backHandler":"onBack"} stores "onBack", and the next back press runs
                // "onBack();".
                String handler = json.optString("backHandler", null);
                if (handler == null) {
                    SchemeErrorLogger.logError(
                            request.source,
                            "no backHandler");
                    request.result = SchemeResultUtils.wrapResult(
                            null,
                            202);
                    return false;
                }
                // Overwrites any earlier name. mBackJsCalled is not reset, so a new name does not
                // run if a handler already ran.
                mBackHandlerName = handler;
                request.result = SchemeResultUtils.wrapCallbackResult(
                        msgHandler, request,
                        0);
                return true;
            } catch (Exception e) {
                SchemeErrorLogger.logError(
                        request.source,
                        "parse json params failed");
                request.result = SchemeResultUtils.wrapResult(
                        null,
                        202);
                return false;
            }
        }

        @Override
        public Class<? extends SchemeAction> getSubDispatcher(String msg) {
            // Has no nested dispatchers; all handling happens in invoke.
            return null;
        }

        @Override
        public String getDispatcherName() {
            return "dispatcher_not_first_level";
        }

    }
}
