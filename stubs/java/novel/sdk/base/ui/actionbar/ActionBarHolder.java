// Stand-in for the novel SDK's title-bar holder (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.ui.actionbar;

import android.view.View;

import com.baidu.searchbox.ui.BdActionBar;

public class ActionBarHolder {
    public BdActionBar actionBar;

    public ActionBarHolder(BdActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** The back button: the bar's left title. */
    public View getBackView() {
        return actionBar.leftTitleView;
    }

    public void setBackgroundColor(int color) {
        actionBar.setBackgroundColor(color);
    }
}
