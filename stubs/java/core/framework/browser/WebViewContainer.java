// Stand-in for the browser's web-view container type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser;

public interface WebViewContainer {
    String getCurrentPageUrl();
}
