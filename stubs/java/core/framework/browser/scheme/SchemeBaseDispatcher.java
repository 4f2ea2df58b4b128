// Stand-in for the browser's scheme dispatcher base (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.scheme;

import android.content.Context;

public abstract class SchemeBaseDispatcher {
    public abstract boolean invoke(Context context, SchemeEntity entity, CallbackHandler handler);

    public abstract Class<? extends SchemeAction> getSubDispatcher(String name);

    public abstract String getDispatcherName();
}
