// Stand-in for the browser's scheme callback target (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.scheme;

/** Receives events and scheme results for the page: action is the page's function name. */
public interface CallbackHandler {
    void onJsEvent(String action, String params);
}
