// Stand-in for the reader core's action-bar listener adapter (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package reader.core.bridge.adapter.actionbar;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.ui.BdActionBar;

public class MenuItemsUpdateListenerAdapter implements BdActionBar.OnMenuItemsUpdateListener {
    public final NovelActionBar actionBar;
    public final MenuItemsUpdateListener listener;

    public MenuItemsUpdateListenerAdapter(NovelActionBar actionBar, MenuItemsUpdateListener listener) {
        this.actionBar = actionBar;
        this.listener = listener;
    }
}
