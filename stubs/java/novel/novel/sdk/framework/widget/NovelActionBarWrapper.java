// Stand-in for the novel SDK's screen title bar (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.framework.widget;

import com.baidu.searchbox.ui.BdActionBar;

public class NovelActionBarWrapper {
    public BdActionBar bdActionBar;

    public NovelActionBarWrapper(BdActionBar bdActionBar) {
        this.bdActionBar = bdActionBar;
    }

    public void setTitle(String title) {
        bdActionBar.setTitle(title);
    }

    /** The right zone is the bar's text button. */
    public void setRightZoneVisibility(int visibility) {
        bdActionBar.setRightTxtZone1Visibility(visibility);
    }
}
