// Stand-in for the reader core's scheme-callback adapter (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.browser;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;

import core.framework.browser.scheme.CallbackHandler;

/** Hands the browser's page events and scheme results to the reader core's handler. */
public class CallbackHandlerAdapter implements CallbackHandler {
    private final reader.core.bridge.adapter.dispatcher.CallbackHandler handler;

    public CallbackHandlerAdapter(NovelLightBrowserView view, reader.core.bridge.adapter.dispatcher.CallbackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onJsEvent(String action, String params) {
        handler.onJsEvent(action, params);
    }
}
