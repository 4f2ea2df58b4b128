// Stand-in for the light browser's history.back() callback (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.view;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

/** The page called history.back(): go back in the web view's history. */
public class GoBackCallback {
    private final LightBrowserWebView view;

    public GoBackCallback(LightBrowserWebView view) {
        this.view = view;
    }

    public void onGoBack() {
        if (view.getSailorWebView().canGoBack()) {
            view.goBack2();
        }
    }
}
