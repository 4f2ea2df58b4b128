// Stand-in for the host's "_na" page bridge (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.web.core;

import android.webkit.JavascriptInterface;

import com.baidu.searchbox.ng.browser.NgWebView;

import common.base.runtime.utils.CommonUtils;

/** Lets the page raise an event, _na.onJsEvent(action, paramsJson), for the view's holder. */
public class NgJavascriptBridge {
    private final NgWebView webView;

    public NgJavascriptBridge(NgWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void onJsEvent(String action, String params) {
        CommonUtils.runOnUiThread(() -> {
            NgWebViewHolder holder = webView.getNgWebViewHolder();
            if (holder != null) {
                holder.onJsEvent(action, params);
            }
        });
    }
}
