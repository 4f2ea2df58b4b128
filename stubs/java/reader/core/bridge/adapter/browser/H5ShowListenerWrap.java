// Stand-in for the reader core's browser listener wrapper (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.browser;

import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;

public class H5ShowListenerWrap {
    public final NovelLightBrowserWebViewWarpper wrapper;
    public final H5ShowListener listener;

    public H5ShowListenerWrap(NovelLightBrowserWebViewWarpper wrapper, H5ShowListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }
}
