// Stand-in for the reader core's registry of light-browser views (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.manager.browser;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;

import java.util.HashMap;

public class LightBrowserViewManager {
    private static final HashMap<String, NovelLightBrowserView> VIEWS = new HashMap<>();

    public static synchronized void register(String browserId, NovelLightBrowserView view) {
        VIEWS.put(browserId, view);
    }

    public static synchronized void unregister(String browserId) {
        VIEWS.remove(browserId);
    }
}
