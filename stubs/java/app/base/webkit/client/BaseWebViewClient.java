// Stand-in for the host's web-view client type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.webkit.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import com.baidu.browser.sailor.BdSailorWebView;

/** The platform WebViewClient's callbacks with the engine view; the defaults are the platform's. */
public class BaseWebViewClient {
    public boolean shouldOverrideUrlLoading(BdSailorWebView view, String url) {
        return false;
    }

    public WebResourceResponse shouldInterceptRequest(BdSailorWebView view, String url) {
        return null;
    }

    public void onReceivedError(BdSailorWebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedSslError(BdSailorWebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onUnhandledKeyEvent(BdSailorWebView view, KeyEvent event) {
    }

    public boolean shouldOverrideKeyEvent(BdSailorWebView view, KeyEvent event) {
        return false;
    }

    public void onLoadResource(BdSailorWebView view, String url) {
    }

    public void onPageStarted(BdSailorWebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(BdSailorWebView view, String url) {
    }

    public void doUpdateVisitedHistory(BdSailorWebView view, String url, boolean isReload) {
    }

    public void onPageCommitVisible(BdSailorWebView view, String url) {
    }

    public void onReceivedLoginRequest(BdSailorWebView view, String realm, String account, String args) {
    }

    public void onScaleChanged(BdSailorWebView view, float oldScale, float newScale) {
    }

    public void onFormResubmission(BdSailorWebView view, Message dontResend, Message resend) {
        dontResend.sendToTarget();
    }
}
