// Stand-in for the host's anchor-scroll listener of popups (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package common.core.ui.popup.listener;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.baidu.android.ext.widget.PopupWindow;

import java.lang.ref.WeakReference;

/** Re-places a showing drop-down when its anchor scrolls. */
public class PopupAnchorListener implements ViewTreeObserver.OnScrollChangedListener {
    private final PopupWindow window;

    public PopupAnchorListener(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void onScrollChanged() {
        WeakReference<?> ref = PopupWindow.getAnchor(window);
        View anchor = ref != null ? (View) ref.get() : null;
        View popupView = PopupWindow.getPopupView(window);
        if (anchor == null || popupView == null || !window.isShowing()) {
            return;
        }
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) popupView.getLayoutParams();
        boolean above = PopupWindow.callFindDropDownPosition(window, anchor, lp,
                PopupWindow.getAnchorXOffset(window), PopupWindow.getAnchorYOffset(window));
        PopupWindow.setAboveAnchor(window, above);
        window.update(lp.x, lp.y, -1, -1, true);
    }
}
