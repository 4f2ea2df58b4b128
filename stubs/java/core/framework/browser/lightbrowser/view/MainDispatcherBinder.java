// Stand-in for the light browser's plugin-dispatcher binding (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.view;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

public class MainDispatcherBinder {
    public MainDispatcherBinder(LightBrowserWebView view) {
    }
}
