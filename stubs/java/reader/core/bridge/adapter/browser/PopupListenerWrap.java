// Stand-in for the reader core's browser listener wrapper (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.browser;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;

public class PopupListenerWrap {
    public final NovelLightBrowserWebViewWarpper wrapper;
    public final PopupListener listener;

    public PopupListenerWrap(NovelLightBrowserWebViewWarpper wrapper, PopupListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }
}
