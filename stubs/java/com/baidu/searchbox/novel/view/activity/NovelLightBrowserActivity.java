// Stand-in for the novel SDK's light-browser screen (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.novel.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.example.novelaarmerge.R;

import novel.novel.sdk.browser.impl.BrowserTitleBar;
import reader.core.bridge.adapter.browser.client.ExternalWebChromeClient;

/**
 * Shows the page of the "url" extra in a light-browser view under a title bar (the page's
 * title), with a bottom toolbar when enabled. Without a URL it is not ready.
 */
public class NovelLightBrowserActivity extends Activity {
    public static final String EXTRA_URL = "url";
    private Page page;

    public static class Page {
        public final BrowserTitleBar titleBar;
        public final NovelLightBrowserView browserView;

        Page(BrowserTitleBar titleBar, NovelLightBrowserView browserView) {
            this.titleBar = titleBar;
            this.browserView = browserView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        NovelActionBar bar = new NovelActionBar(this);
        bar.setLeftZoneOnClickListener(v -> onBackPressed());
        NovelLightBrowserView browser = new NovelLightBrowserView(this);
        browser.init(this, 0);
        browser.setExternalWebChromeClient(new ExternalWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                bar.setTitle(title);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(browser, new LinearLayout.LayoutParams(-1, 0, 1));
        if (isToolBarEnabled()) {
            TextView refresh = new TextView(this);
            refresh.setText(R.string.novel_reload);
            refresh.setGravity(Gravity.CENTER);
            refresh.setMinHeight(getResources().getDimensionPixelSize(R.dimen.novel_action_bar_height));
            refresh.setOnClickListener(v -> browser.reload());
            root.addView(refresh);
        }
        setContentView(root);
        page = new Page(new BrowserTitleBar(bar), browser);
        browser.showLoadingView();
        browser.loadUrl(url);
    }

    public boolean isReady() {
        return page != null;
    }

    public Page getLightBrowserView() {
        return page;
    }

    public String getActivityTag() {
        return "NovelLightBrowserActivity";
    }

    public boolean isToolBarEnabled() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (page != null && page.browserView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (page != null) {
            page.browserView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (page != null) {
            page.browserView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (page != null) {
            page.browserView.onDestroy();
        }
        super.onDestroy();
    }
}
