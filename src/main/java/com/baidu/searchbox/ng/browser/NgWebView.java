/*
 * A web view subclass that sets itself up in init: it applies settings, runs the kernel and
 * context initializers, exposes a JavaScript object named "_na" and installs its own
 * NgWebViewClient. It forwards touch, key and scroll events to an optional CommonEventHandler, and
 * back/forward queries to an optional WebViewHookHandler. On first attach it adds a translucent
 * mask view to its parent, shown in night mode. resumeState is set to 0 by onPause and back to -1
 * by onResume, destroy and releaseWebView. destroy also releases the shared WebViewManager when
 * the hosting activity is gone.
 */
package com.baidu.searchbox.ng.browser;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.base.common.util.activity.ActivityUtils;
import app.base.common.util.context.ContextInitializer;
import app.base.feature.config.PreferenceHolder;
import app.base.feature.event.MotionEventHandler;
import app.base.feature.page.PageUrlProvider;
import app.base.feature.theme.night.NightModeHelper;
import app.base.feature.web.core.LoadUrlRunnable;
import app.base.feature.web.core.NgJavascriptBridge;
import app.base.feature.web.core.NgWebViewClient;
import app.base.feature.web.core.NgWebViewHolder;
import app.base.feature.web.core.WebConfig;
import app.base.feature.web.core.kernel.KernelInitializer;
import app.base.feature.web.core.manager.WebViewManager;
import app.base.feature.web.core.settings.WebSettingsHelper;
import app.base.webkit.client.BaseWebViewClient;
import com.baidu.browser.sailor.BdSailorWebView;

public class NgWebView extends BdSailorWebView implements MotionEventHandler, PageUrlProvider {
    public static final boolean DEBUG = WebConfig.DEBUG;

    /**
     * Optional; every forwarding site checks for null. Its methods return true to claim an event.
     */
    public CommonEventHandler commonEventHandler;
    public NgWebViewHolder holder;
    /**
     * Only set and read through its accessors; the view itself never updates it.
     */
    public String anyThreadUrl;

    public interface CommonEventHandler {
        boolean dispatchTouchEvent(MotionEvent ev);

        boolean handleTouchEvent(MotionEvent ev);

        boolean interceptTouchEvent(MotionEvent ev);

        boolean onKeyDown(int keyCode, KeyEvent event);

        void onScrollChanged2(int l, int t, int oldl, int oldt);
    }

    /**
     * Lets the owner rewrite the canGoBack and canGoForward results and hear about goBack before
     * it happens.
     */
    public interface WebViewHookHandler {

        boolean filterCanGoBack(boolean canGoBack);

        boolean filterCanGoForward(boolean canGoForward);

        void onGoBack();
    }

    /** The owner of the view that also takes the back/forward hooks. */
    public interface WebViewHolder extends NgWebViewHolder, WebViewHookHandler {
    }


    /**
     * Created in init and kept as the installed client. setBdWebViewClient swaps the delegate
     * inside it instead of replacing it.
     */
    public NgWebViewClient bdWebViewClient;
    public WebViewHookHandler webViewHookHandler;

    /**
     * Created on the first attach only. Before that, setMaskVisible does nothing.
     */
    public View maskView;

    public NgWebView(Context context) {
        super(context);
        init(context);
    }

    public NgWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NgWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added as the last child of the parent, and only when the parent is a ViewGroup. Later
        // attaches do not create or add it again.
        if (maskView == null) {
            maskView = new View(getContext());
            // Translucent black, so the page dims under it.
            maskView.setBackgroundColor(0x99000000);
            maskView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).addView(maskView);
            }

            maskView.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called from every constructor. The settings calls and initializers run before the JavaScript
     * object and the client are installed.
     */
    public final void init(Context context) {
        SharedPreferences mSp = PreferenceHolder.getInstance().mSp;
        if (mSp != null) {
            mSp.getBoolean("key_webview_slide_animation", true);
        }
        WebSettingsHelper.applySettings(this, true);
        WebSettingsHelper.updateSettings(this);
        KernelInitializer.init();
        WebSettingsHelper.prepare();
        ContextInitializer.init(context);

        // Page scripts reach the NgJavascriptBridge instance through the global name "_na".
        addJavascriptInterface(new NgJavascriptBridge(this), "_na");

        // Goes to super directly and keeps a reference, so later calls can route through this
        // wrapper client.
        super.setWebViewClient(bdWebViewClient = new NgWebViewClient(this));
        requestFocus();
    }

    /**
     * Needs init to have run, because bdWebViewClient is dereferenced. Passing null clears the
     * delegate but leaves the wrapper client installed.
     */
    public void setBdWebViewClient(BaseWebViewClient webViewClient) {
        bdWebViewClient.delegate = webViewClient;
        super.setWebViewClient(bdWebViewClient);
    }

    /**
     * Re-applies the settings and then cycles pause and resume. The pause sets resumeState to 0,
     * so onResume takes the super.onResume branch.
     */
    public void refresh(boolean isRightNow) {
        WebSettingsHelper.updateSettings(this);
        onPause();
        onResume();
    }

    @Override
    public boolean handleMotionEvent(MotionEvent ev) {
        return false;
    }

    /**
     * -1 means resumed or released, and 0 means paused. These are the only values assigned here.
     */
    public int resumeState = -1;

    /**
     * Any exception during teardown is swallowed. It calls super.destroy directly, so the
     * WebViewManager release check in destroy() does not run.
     */
    public void releaseWebView() {
        try {
            this.resumeState = -1;
            stopLoading();
            removeAllViewsInLayout();
            removeAllViews();
            setWebViewClient(null);
            setWebChromeClient(null);
            setDownloadListener(null);
            setBdWebViewClient(null);
            setWebChromeClient(null);
            setOnLongClickListener(null);
            setOnCommonEventHandler(null);
            setOnWebViewHookHandler(null);
            super.destroy();
        } catch (Throwable th) {
        }
    }

    /**
     * Defers the load to the view's message queue. The runnable receives the no-cache URL before
     * the plain one.
     */
    @Override
    public void postLoadUrl(String url, String aNoCacheURL) {
        post(new LoadUrlRunnable(this, aNoCacheURL, url));
    }

    public void setMaskVisible(boolean visible) {
        if (maskView != null) {
            maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setWebviewClickSource(String source) {
    }

    /**
     * With a hook handler set, its answer replaces the base result; otherwise the base result is
     * returned.
     */
    @Override
    public boolean canGoBack() {
        boolean canGoBack = super.canGoBack();
        return webViewHookHandler != null ? webViewHookHandler.filterCanGoBack(canGoBack) : canGoBack;
    }

    @Override
    public boolean canGoForward() {
        boolean canGoForward = super.canGoForward();
        return webViewHookHandler != null ? webViewHookHandler.filterCanGoForward(canGoForward) : canGoForward;
    }

    /**
     * Releases the shared WebViewManager when the context, or the base context of a
     * MutableContextWrapper, is not an Activity or is an activity that ActivityUtils reports as
     * not alive.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (getContext() instanceof MutableContextWrapper) {
            MutableContextWrapper wrap = (MutableContextWrapper) getContext();
            if (wrap.getBaseContext() == null || !(wrap.getBaseContext() instanceof Activity) || !ActivityUtils.isAlive((Activity) wrap.getBaseContext())) {
                WebViewManager.getInstance().release();
            }
        } else if (!(getContext() instanceof Activity) || !ActivityUtils.isAlive((Activity) getContext())) {
            WebViewManager.getInstance().release();
        }
        this.resumeState = -1;
    }

    /**
     * The back key is never dispatched into the page here, so a container or the activity handles
     * it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK ? false : super.dispatchKeyEvent(event);
    }

    /**
     * The handler sees each event first. If it returns true, the base dispatch is skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return (commonEventHandler == null || !commonEventHandler.dispatchTouchEvent(ev)) ? super.dispatchTouchEvent(ev) : true;
    }

    public String getAnyThreadUrl() {
        return anyThreadUrl;
    }

    @Override
    public String getCurrentPageUrl() {
        return getUrl();
    }

    public NgWebViewHolder getNgWebViewHolder() {
        return holder;
    }

    /**
     * The hook is notified before navigating, whether or not there is any history to go back to.
     */
    @Override
    public void goBack() {
        if (webViewHookHandler != null) {
            webViewHookHandler.onGoBack();
        }
        super.goBack();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (commonEventHandler != null && commonEventHandler.interceptTouchEvent(ev)) || super.onInterceptTouchEvent(ev);
    }

    /**
     * The handler is asked only if the base view did not consume the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (super.onKeyDown(keyCode, event)) {
            return true;
        }
        return commonEventHandler != null && commonEventHandler.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumeState = 0;
    }

    /**
     * With only 0 and -1 ever assigned, the super.onResume branch is the one taken. Afterwards the
     * state is reset to -1.
     */
    @Override
    public void onResume() {
        if (this.resumeState != 0 && this.resumeState != -1) {
            onResume();
        } else {
            super.onResume();
        }
        this.resumeState = -1;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (commonEventHandler != null) {
            commonEventHandler.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    /**
     * Takes focus on touch so key input reaches the page. If the base handler throws, the
     * exception is caught, printed in debug builds, and the touch reports false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isFocused()) {
            requestFocus();
        }
        if (commonEventHandler != null && commonEventHandler.handleTouchEvent(ev)) {
            return true;
        }
        boolean superResult = false;
        try {
            superResult = super.onTouchEvent(ev);
        } catch (Exception ex) {
            if (DEBUG) {
                ex.printStackTrace();
            }
        }
        return superResult;
    }

    public void setAnyThreadUrl(String anyThreadUrl) {
        this.anyThreadUrl = anyThreadUrl;
    }

    public void setNgWebViewHolder(NgWebViewHolder holder) {
        this.holder = holder;
    }

    public void setOnCommonEventHandler(CommonEventHandler commonEventHandler) {
        this.commonEventHandler = commonEventHandler;
    }

    public void setOnWebViewHookHandler(WebViewHookHandler handler) {
        this.webViewHookHandler = handler;
    }
}
