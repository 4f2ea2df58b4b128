// Stand-in for the host's web-view client wrapper (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.web.core;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.webkit.client.BaseWebViewClient;
import com.baidu.searchbox.ng.browser.NgWebView;

/** Stays installed on the view and hands every callback to delegate, if there is one. */
public class NgWebViewClient extends WebViewClient {
    public BaseWebViewClient delegate;
    private final NgWebView webView;

    public NgWebViewClient(NgWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate != null && delegate.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return delegate != null ? delegate.shouldInterceptRequest(webView, url) : null;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (delegate != null) delegate.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (delegate != null) delegate.onReceivedSslError(webView, handler, error);
        else handler.cancel();
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (delegate != null) delegate.onUnhandledKeyEvent(webView, event);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return delegate != null && delegate.shouldOverrideKeyEvent(webView, event);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (delegate != null) delegate.onLoadResource(webView, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (delegate != null) delegate.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) delegate.onPageFinished(webView, url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (delegate != null) delegate.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        if (delegate != null) delegate.onPageCommitVisible(webView, url);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        if (delegate != null) delegate.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        if (delegate != null) delegate.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (delegate != null) delegate.onFormResubmission(webView, dontResend, resend);
        else dontResend.sendToTarget();
    }
}
