// Stand-in for the novel SDK's title-bar wrapper (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.framework.widget;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;

public class ActionBarWrapper {
    public final NovelActionBar actionBar;

    public ActionBarWrapper(NovelActionBar actionBar) {
        this.actionBar = actionBar;
    }
}
