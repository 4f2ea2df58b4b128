// Stand-in for the reader engine's controller type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.reader.api;

public interface ReaderController {
    boolean isAutoBrightness();

    long getNightSwitchTime();

    long getDaySwitchTime();

    void bindKeyAction(int keyCode, boolean longPress, String action);
}
