// Stand-in for the host's pool of prepared web views (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.web.core.manager;

/** No views are pooled here, so there is nothing to release. */
public class WebViewManager {
    public static WebViewManager getInstance() {
        return new WebViewManager();
    }

    public void release() {
    }
}
