// Stand-in for the browser's guard of page-to-native calls (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.js.handler;

public interface JsInterfaceHandler {
    /** Runs a call the page made into native code, on the UI thread, while its web view lives. */
    void invoke(Runnable call);
}
