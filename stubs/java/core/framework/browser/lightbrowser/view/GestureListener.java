// Stand-in for the light browser's gesture listener (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser.view;

import android.view.GestureDetector;

import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public GestureListener(LightBrowserWebView view) {
    }
}
