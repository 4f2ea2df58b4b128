// Stand-in for the light browser's callback type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.callback;

public interface LightBrowserCallback {
}
