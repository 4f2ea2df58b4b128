// Stand-in for the reader core's web kernel start (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.web.kernel.init;

import android.content.Context;

/** The platform WebView needs no kernel start. */
public class WebKitInitManager {
    public static WebKitInitManager getInstance(Context context) {
        return new WebKitInitManager();
    }

    public void init() {
    }
}
