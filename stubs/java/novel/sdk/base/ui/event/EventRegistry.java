// Stand-in for the novel SDK's event bus registry (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.ui.event;

/** Nothing in this app registers for the reader's events. */
public class EventRegistry {
    public static void unregister(Object subscriber) {
    }
}
