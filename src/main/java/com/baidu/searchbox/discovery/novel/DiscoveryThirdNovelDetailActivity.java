/*
 * Shows a novel detail page in the light browser. After the base activity sets up the browser, it
 * restyles the browser's title bar with the white novel title template and turns off the toolbar.
 * The back key always closes the page instead of navigating back in the browser.
 */
package com.baidu.searchbox.discovery.novel;

import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.searchbox.novel.view.activity.NovelLightBrowserActivity;
import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.example.novelaarmerge.R;

import novel.novel.sdk.browser.impl.BrowserTitleBar;
import novel.novel.sdk.framework.widget.ActionBarWrapper;
import novel.novel.sdk.util.task.widget.NovelUtils;

public class DiscoveryThirdNovelDetailActivity extends NovelLightBrowserActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same readiness guard as the other novel activities: it finishes before touching the
        // title bar.
        if(!isReady()){
            this.finish();
            return;
        }
        BrowserTitleBar titleBar = getLightBrowserView().titleBar;
        // When the browser view has no title bar, null is passed in place of a wrapper.
        NovelUtils.setActionBarTemplate(titleBar != null ? new ActionBarWrapper(titleBar.actionBar) : null,
                R.drawable.novel_titile_bar_bg ,
                NovelActionBar.TitleTemplate.WHITE_TITLE_TEMPLATE);

    }

    @Override
    public String getActivityTag(){
        return "DiscoveryThirdNovelDetailActivity";
    }


    @Override
    public boolean isToolBarEnabled() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // It finishes, then still lets the base class handle the key event.
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
