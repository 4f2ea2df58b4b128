// Stand-in for the host's context set-up (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.common.util.context;

import android.content.Context;

/** The host keeps the context for its web kernel here; the platform web view needs no set-up. */
public class ContextInitializer {
    public static void init(Context context) {
    }
}
