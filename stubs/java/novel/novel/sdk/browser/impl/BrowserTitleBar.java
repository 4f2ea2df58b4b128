// Stand-in for the novel SDK's browser title bar (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.browser.impl;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;

public class BrowserTitleBar {
    public final NovelActionBar actionBar;

    public BrowserTitleBar(NovelActionBar actionBar) {
        this.actionBar = actionBar;
    }
}
