// Stand-in for the host's application-context holder (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.core.ui.runtime;

import android.app.ActivityThread;
import android.content.Context;

public class AppRuntime {
    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }
}
