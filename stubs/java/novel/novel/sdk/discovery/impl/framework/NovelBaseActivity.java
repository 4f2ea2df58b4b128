// Stand-in for the novel SDK's discovery base activity (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl.framework;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;

import novel.novel.sdk.framework.widget.ActionBarWrapper;
import novel.novel.sdk.framework.widget.NovelActionBarWrapper;
import novel.novel.sdk.util.task.widget.NovelUtils;

/** The novel base activity's title bar, plus the screen's open and close transitions. */
public class NovelBaseActivity extends novel.sdk.base.business.common.activity.NovelBaseActivity {
    private int closeEnter;
    private int closeExit;

    public boolean isReady() {
        return !isFinishing();
    }

    public void setTransitionAnimations(int openEnter, int openExit, int closeEnter, int closeExit) {
        this.closeEnter = closeEnter;
        this.closeExit = closeExit;
        overridePendingTransition(openEnter, openExit);
    }

    @Override
    public void finish() {
        super.finish();
        if (closeEnter != 0 || closeExit != 0) {
            overridePendingTransition(closeEnter, closeExit);
        }
    }

    public NovelActionBarWrapper getNovelActionBar() {
        if (getActionBarHolder() == null) {
            initActionBar();
            setActionBarVisible(true);
        }
        return new NovelActionBarWrapper(getActionBarHolder().actionBar);
    }

    public void setActionBarTemplate(int background, NovelActionBar.TitleTemplate template) {
        NovelUtils.setActionBarTemplate(new ActionBarWrapper((NovelActionBar) getNovelActionBar().bdActionBar), background, template);
    }
}
