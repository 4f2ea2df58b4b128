// Stand-in for the light browser's configuration type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.callback;

public class LightBrowserConfig {
}
