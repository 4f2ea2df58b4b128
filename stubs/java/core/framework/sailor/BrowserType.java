// Stand-in for the engine's browser kinds (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.sailor;

public enum BrowserType {
    LIGHT
}
