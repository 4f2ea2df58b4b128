// Stand-in for the host's web settings (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.web.core.settings;

import com.baidu.searchbox.ng.browser.NgWebView;

/** The platform's defaults serve; the light browser sets what it needs itself. */
public class WebSettingsHelper {
    public static void applySettings(NgWebView webView, boolean first) {
    }

    public static void updateSettings(NgWebView webView) {
    }

    public static void prepare() {
    }
}
