// Stand-in for the host's resource-lookup hook (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package common.core.app.res.hook;

public enum ResourcesHook {
    INSTANCE;

    /** The host swaps skin resources here; this app has a single resource set, so nothing changes. */
    public void onGetResources() {
    }
}
