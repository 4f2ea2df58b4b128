// Stand-in for the browser's scheme action type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.scheme;

public interface SchemeAction {
}
