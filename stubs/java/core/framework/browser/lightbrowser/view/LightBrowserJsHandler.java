// Stand-in for the light browser's guard of page-to-native calls (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.view;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

import java.lang.ref.WeakReference;

import common.base.runtime.utils.CommonUtils;
import core.framework.browser.js.handler.JsInterfaceHandler;

public class LightBrowserJsHandler implements JsInterfaceHandler {
    private final WeakReference<LightBrowserWebView> reference;

    public LightBrowserJsHandler(LightBrowserWebView view, WeakReference<LightBrowserWebView> reference) {
        this.reference = reference;
    }

    @Override
    public void invoke(Runnable call) {
        CommonUtils.runOnUiThread(() -> {
            LightBrowserWebView view = reference.get();
            if (view != null && !view.getSailorWebView().isDestroyed()) {
                call.run();
            }
        });
    }
}
