// Stand-in for the host's web engine view, here the platform WebView (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.browser.sailor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A WebView that fetches http(s) documents itself and shows them with their URL as base (so the
 * page's links and resources resolve against it); a failed fetch reaches the client's
 * onReceivedError. javascript: URLs run in the current page.
 */
public class BdSailorWebView extends WebView {
    private boolean destroyed;
    private String lastUrl;
    private byte[] lastBody;

    public BdSailorWebView(Context context) {
        super(context);
    }

    public BdSailorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BdSailorWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Hands a native event to the page: window[action](params) when the page defines it. */
    public void onJsEvent(String action, String params) {
        String fn = "window[" + JSONObject.quote(action) + "]";
        evaluateJavascript("typeof " + fn + "=='function'&&" + fn + "(" + JSONObject.quote(params) + ")", null);
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && url.startsWith("javascript:")) {
            evaluateJavascript(url.substring("javascript:".length()), null);
        } else if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            fetch(url, null);
        } else {
            super.loadUrl(url);
        }
    }

    @Override
    public void postUrl(String url, byte[] body) {
        fetch(url, body);
    }

    @Override
    public void reload() {
        if (lastUrl != null) {
            fetch(lastUrl, lastBody);
        } else {
            super.reload();
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }

    private void fetch(final String url, final byte[] body) {
        lastUrl = url;
        lastBody = body;
        new Thread(() -> {
            String page = null;
            String error;
            int code = WebViewClient.ERROR_CONNECT;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                error = "HTTP " + status + " " + connection.getResponseMessage();
                if (status < 400) {
                    page = read(connection.getInputStream());
                } else {
                    code = status == 404 ? WebViewClient.ERROR_FILE_NOT_FOUND : WebViewClient.ERROR_UNKNOWN;
                }
            } catch (IOException e) {
                error = e.toString();
            }
            final String html = page;
            final String description = error;
            final int errorCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (destroyed) {
                    return;
                }
                if (html != null) {
                    loadDataWithBaseURL(url, html, "text/html", "utf-8", url);
                } else if (getWebViewClient() != null) {
                    getWebViewClient().onReceivedError(this, errorCode, description, url);
                }
            });
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
