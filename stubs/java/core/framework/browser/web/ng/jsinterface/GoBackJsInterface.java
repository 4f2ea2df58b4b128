// Stand-in for the browser's "go_back_js_interface_name" page bridge (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.web.ng.jsinterface;

import android.webkit.JavascriptInterface;

import core.framework.browser.js.handler.JsInterfaceHandler;
import core.framework.browser.lightbrowser.view.GoBackCallback;

/** The page's overridden history.back() calls onGoBack(). */
public class GoBackJsInterface {
    private final GoBackCallback callback;
    private JsInterfaceHandler handler;

    public GoBackJsInterface(GoBackCallback callback) {
        this.callback = callback;
    }

    public Object bindHandler(JsInterfaceHandler handler) {
        this.handler = handler;
        return this;
    }

    @JavascriptInterface
    public void onGoBack() {
        handler.invoke(callback::onGoBack);
    }
}
