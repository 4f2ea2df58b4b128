// Stand-in for the light browser's page-bridge builder (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.jsbridge;

import android.content.Context;

import core.framework.browser.js.handler.JsInterfaceHandler;
import core.framework.browser.scheme.CallbackHandler;
import core.framework.browser.scheme.SchemeMainDispatcher;

public class JsBridgeBuilder {
    private final Context context;
    private final SchemeMainDispatcher dispatcher;
    private final CallbackHandler callbackHandler;

    public JsBridgeBuilder(Context context, SchemeMainDispatcher dispatcher, CallbackHandler callbackHandler) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.callbackHandler = callbackHandler;
    }

    public JsBridge build(JsInterfaceHandler jsHandler) {
        return new JsBridge(context, dispatcher, callbackHandler, jsHandler);
    }
}
