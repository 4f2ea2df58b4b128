// Stand-in for the host's popup window type (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package common.core.ui.popup.base;

public interface PopupWindowInterface {
    boolean isShowing();

    void update(int x, int y, int width, int height, boolean force);
}
