// Stand-in for the browser's app-scheme dispatcher (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.scheme;

import android.content.Context;

import java.util.HashMap;

import core.framework.browser.scheme.utils.SchemeResultUtils;

/** Hands a scheme to the sub-dispatcher named by its host. */
public class SchemeMainDispatcher {
    private final HashMap<String, SchemeBaseDispatcher> subDispatchers = new HashMap<>();

    public void registerSubDispatcher(String name, SchemeBaseDispatcher dispatcher) {
        subDispatchers.put(name, dispatcher);
    }

    public boolean dispatch(Context context, SchemeEntity entity, CallbackHandler handler) {
        SchemeBaseDispatcher dispatcher = subDispatchers.get(entity.getDispatcherName());
        if (dispatcher == null) {
            SchemeErrorLogger.logError(entity.source, "unknown dispatcher");
            entity.result = SchemeResultUtils.wrapResult(null, 301);
            return false;
        }
        return dispatcher.invoke(context, entity, handler);
    }
}
