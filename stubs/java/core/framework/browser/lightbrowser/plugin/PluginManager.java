// Stand-in for the light browser's plugin manager (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.plugin;

import android.content.Context;

import com.baidu.searchbox.ng.browser.NgWebView;

import core.framework.browser.js.handler.JsInterfaceHandler;
import core.framework.browser.lightbrowser.callback.LightBrowserConfig;
import core.framework.browser.lightbrowser.view.MainDispatcherBinder;
import core.framework.browser.scheme.SchemeMainDispatcher;

/** No browser plugins are installed in this app. */
public class PluginManager {
    public static PluginManager getInstance() {
        return new PluginManager();
    }

    /** The plugin holder, or null when there are no plugins. */
    public Object createPluginObject(Context context, NgWebView webView, LightBrowserConfig config, JsInterfaceHandler handler) {
        return null;
    }

    public void registerJsInterfaces(Context context, NgWebView webView, JsInterfaceHandler handler) {
    }

    public void registerDispatchers(SchemeMainDispatcher dispatcher, MainDispatcherBinder binder) {
    }

    public void onRequestPermissionsResult(Object plugins, int requestCode, String[] permissions, int[] grantResults) {
    }
}
