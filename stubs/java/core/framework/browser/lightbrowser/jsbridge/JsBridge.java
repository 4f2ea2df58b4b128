// Stand-in for the light browser's "Bdbox_android_jsbridge" page bridge (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import core.framework.browser.js.handler.JsInterfaceHandler;
import core.framework.browser.scheme.CallbackHandler;
import core.framework.browser.scheme.SchemeEntity;
import core.framework.browser.scheme.SchemeMainDispatcher;

/** Lets the page dispatch an app scheme: Bdbox_android_jsbridge.dispatch("<scheme head>..."). */
public class JsBridge {
    private final Context context;
    private final SchemeMainDispatcher dispatcher;
    private final JsInterfaceHandler jsHandler;
    private CallbackHandler callbackHandler;

    JsBridge(Context context, SchemeMainDispatcher dispatcher, CallbackHandler callbackHandler, JsInterfaceHandler jsHandler) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.callbackHandler = callbackHandler;
        this.jsHandler = jsHandler;
    }

    public void setCallbackHandler(CallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    @JavascriptInterface
    public void dispatch(String scheme) {
        jsHandler.invoke(() -> dispatcher.dispatch(context, new SchemeEntity(Uri.parse(scheme), "inside"), callbackHandler));
    }
}
