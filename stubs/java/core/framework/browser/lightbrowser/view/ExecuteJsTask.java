// Stand-in for the light browser's script runner (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.view;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

/** Runs "javascript:fn()" or a bare "fn();" in the page. */
public class ExecuteJsTask implements Runnable {
    private final LightBrowserWebView view;
    private final String js;

    public ExecuteJsTask(LightBrowserWebView view, String js) {
        this.view = view;
        this.js = js;
    }

    @Override
    public void run() {
        BdSailorWebView webView = view.getSailorWebView();
        if (!webView.isDestroyed()) {
            webView.loadUrl(js.startsWith("javascript:") ? js : "javascript:" + js);
        }
    }
}
