// Stand-in for the host's light-browser view (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.lightbrowser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.ng.errorview.view.BdMultiStateView;

import core.framework.browser.js.handler.JsInterfaceHandler;
import core.framework.browser.lightbrowser.callback.LightBrowserCallback;
import core.framework.browser.lightbrowser.callback.LightBrowserConfig;
import core.framework.sailor.client.SailorWebChromeClient;
import core.framework.sailor.client.SailorWebViewClient;
import reader.core.bridge.adapter.browser.client.ExternalWebChromeClient;
import reader.core.bridge.adapter.browser.client.ExternalWebViewClient;

/**
 * A web view under a state overlay (loading, network error with retry). The subclass builds both
 * in init(context, style); page loads report success (message 1 to mainHandler) or failure.
 */
public abstract class LightBrowserView extends FrameLayout {
    public static final boolean DEBUG = false;

    public interface StateCallback {
        void onLoading();

        void onLoadSuccess();

        void onLoadFailure();
    }

    public BdMultiStateView stateView;
    public StateCallback stateCallback;
    public final String browserId = "light_browser_" + System.identityHashCode(this);
    public LightBrowserWebView lightBrowserWebView;
    public boolean loadStarted;
    public boolean stateViewVisible = true;
    /** A preloaded view's configuration, cache prefix and user agent, as LightBrowserWebView takes them. */
    public LightBrowserConfig cacheKey;
    public String createTime;
    public String loadTime;
    public ExternalWebChromeClient externalWebChromeClient;
    public ExternalWebViewClient externalWebViewClient;
    public View.OnClickListener errorViewClickListener = v -> {
        showLoadingView();
        reload();
    };
    public Handler mainHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            stateView.hideState(BdMultiStateView.ViewState.LOADING);
            stateView.hideState(BdMultiStateView.ViewState.ERROR);
        } else {
            showErrorView();
        }
        return true;
    });

    public LightBrowserView(Context context) {
        super(context);
    }

    public LightBrowserView(Context context, int style) {
        super(context);
    }

    public LightBrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightBrowserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void init(Context context, int style);

    public abstract void loadUrl(String url);

    public abstract void reload();

    public abstract void showLoadingView();

    public abstract void showErrorView();

    public abstract void onLoadSuccess();

    public abstract void onLoadFailure();

    public abstract void onLoadFailure(int code);

    public abstract void setErrorView(int layout);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void setUpSelect(String source);

    public abstract void freeMemory();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public void setSource(String source) {
    }

    public void setStateViewVisible(boolean visible) {
        stateViewVisible = visible;
        stateView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void onNightModeChanged(boolean nightMode) {
        lightBrowserWebView.onNightModeChanged(nightMode);
    }

    public void setLoadingView(View view) {
        stateView.setViewForState(view, BdMultiStateView.ViewState.LOADING);
    }

    public void setErrorView(View view) {
        stateView.setViewForState(view, BdMultiStateView.ViewState.ERROR);
    }

    public String getTitle() {
        return lightBrowserWebView.getSailorWebView().getTitle();
    }

    /** No views are preloaded in this app. */
    public LightBrowserWebView getCachedWebView(LightBrowserConfig key) {
        return null;
    }

    public void onInitFinished() {
    }

    public class LightBrowserWebChromeClient extends SailorWebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (externalWebChromeClient != null) externalWebChromeClient.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (externalWebChromeClient != null) externalWebChromeClient.onProgressChanged(view, progress);
        }
    }

    /** Shows loading when a page starts and reports how it ended. */
    public class LightBrowserWebViewClient extends SailorWebViewClient {
        private boolean failed;

        @Override
        public void onPageStarted(BdSailorWebView view, String url, Bitmap favicon) {
            failed = false;
            showLoadingView();
            if (externalWebViewClient != null) externalWebViewClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(BdSailorWebView view, String url) {
            if (!failed) {
                onLoadSuccess();
            }
            if (externalWebViewClient != null) externalWebViewClient.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(BdSailorWebView view, int errorCode, String description, String failingUrl) {
            failed = true;
            onLoadFailure();
            if (externalWebViewClient != null) externalWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(BdSailorWebView view, String url) {
            return externalWebViewClient != null && externalWebViewClient.shouldOverrideUrlLoading(view, url);
        }
    }

    /** The page's "bd_searchbox_interface" object. */
    public class JsCallback {
        public final LightBrowserCallback callback;
        public JsInterfaceHandler handler;

        public JsCallback(LightBrowserCallback callback) {
            this.callback = callback;
        }

        public JsCallback withJsInterfaceHandler(JsInterfaceHandler handler) {
            this.handler = handler;
            return this;
        }
    }
}
