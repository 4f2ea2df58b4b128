// Stand-in for the host's posted page load (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.web.core;

import com.baidu.searchbox.ng.browser.NgWebView;

public class LoadUrlRunnable implements Runnable {
    private final NgWebView webView;
    private final String url;

    public LoadUrlRunnable(NgWebView webView, String noCacheUrl, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        if (!webView.isDestroyed()) {
            webView.loadUrl(url);
        }
    }
}
