// Stand-in for the light browser's runtime set-up (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser;

public class LightBrowserRuntime {
    public static final boolean DEBUG = false;

    /** The host loads its browser settings here; the stand-ins read theirs when asked. */
    public static void init() {
    }
}
