// Stand-in for the browser's scheme error log (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.scheme;

import android.util.Log;

public class SchemeErrorLogger {
    public static void logError(String source, String message) {
        Log.w("Scheme", source + ": " + message);
    }
}
