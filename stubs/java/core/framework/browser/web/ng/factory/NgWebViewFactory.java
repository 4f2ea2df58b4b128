// Stand-in for the browser's web-view factory (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.web.ng.factory;

import android.content.Context;

import com.baidu.searchbox.ng.browser.NgWebView;

public class NgWebViewFactory {
    public static NgWebViewFactory getInstance() {
        return new NgWebViewFactory();
    }

    public NgWebView createWebView(Context context) {
        return new NgWebView(context);
    }
}
