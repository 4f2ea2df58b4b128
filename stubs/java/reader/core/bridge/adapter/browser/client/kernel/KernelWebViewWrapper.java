// Stand-in for the reader core's view of the engine view (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.browser.client.kernel;

import com.baidu.browser.sailor.BdSailorWebView;

public class KernelWebViewWrapper {
    public final BdSailorWebView webView;

    public KernelWebViewWrapper(BdSailorWebView webView) {
        this.webView = webView;
    }
}
