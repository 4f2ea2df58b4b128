// Stand-in for the browser's web-view helpers (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.web.ng.utils;

/** The platform WebView needs no shared preparation or night-mode sync. */
public class NgWebViewUtils {
    public static final boolean DEBUG = false;

    public static void prepareSettings() {
    }

    public static void syncNightMode() {
    }
}
