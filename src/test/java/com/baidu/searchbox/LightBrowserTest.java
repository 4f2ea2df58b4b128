/*
 * Checks the light browser: the detail activity's page load, error view and retry, and its title
 * bar. It also covers the scheme and JS bridges that set a back handler or queue a script,
 * back-key handling, font-size zoom, night mode, and the wrapper's resume and release.
 * NovelServerRule serves the replies each test sets and records the requests. ShadowWebView
 * exposes the client, the JS interfaces, the evaluated scripts and the loaded data. Host.waitFor
 * polls until asynchronous work becomes visible.
 */
package com.baidu.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.altavan.Host;
import com.baidu.searchbox.discovery.novel.DiscoveryThirdNovelDetailActivity;
import com.baidu.searchbox.lightbrowser.view.LightBrowserWebView;
import com.baidu.searchbox.ng.browser.NgWebView;
import com.baidu.searchbox.novel.view.activity.NovelLightBrowserActivity;
import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;
import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.base.feature.config.FontSizeHelper;
import app.base.feature.web.core.NgJavascriptBridge;
import core.framework.browser.lightbrowser.StatsDispatcher;
import core.framework.browser.lightbrowser.StatsListener;
import core.framework.browser.lightbrowser.jsbridge.JsBridge;
import core.framework.browser.scheme.SchemeEntity;

/** B1: the light browser (DiscoveryThirdNovelDetailActivity, NovelLightBrowserView, LightBrowserWebView, NgWebView). */
@RunWith(RobolectricTestRunner.class)
public class LightBrowserTest {
    /**
     * Each test sets replies by path and later reads server.requests to count fetches.
     */
    @Rule
    public NovelServerRule server = new NovelServerRule();

    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /**
     * Returns null until an error view has been added to the state container, so callers check for
     * null before calling isShown.
     */
    private static NovelNetworkErrorView errorView(NovelLightBrowserView browser) {
        ViewGroup states = (ViewGroup) browser.getStateViewContainer();
        for (int i = 0; i < states.getChildCount(); i++) {
            if (states.getChildAt(i) instanceof NovelNetworkErrorView) return (NovelNetworkErrorView) states.getChildAt(i);
        }
        return null;
    }

    @Test
    public void detailPageShowsTheErrorThenRetriesIntoTheServedPageUnderAWhiteTitleAndBackCloses() {
        // The first reply is 503, so the first load fails and the error view must appear.
        server.reply("/book", 503, "busy");
        Intent intent = new Intent().putExtra(NovelLightBrowserActivity.EXTRA_URL, server.url("/book"));
        ActivityController<DiscoveryThirdNovelDetailActivity> controller = Robolectric.buildActivity(DiscoveryThirdNovelDetailActivity.class, intent).setup();
        DiscoveryThirdNovelDetailActivity activity = controller.get();
        NovelActionBar bar = activity.getLightBrowserView().titleBar.actionBar;
        NovelLightBrowserView browser = activity.getLightBrowserView().browserView;
        WebView web = browser.lightBrowserWebView.getSailorWebView();
        ShadowWebView shadow = shadowOf(web);
        shadow.performSuccessfulPageLoadClientCallbacks();
        // The action bar's parent holds exactly the title bar and the page, so a toolbar would
        // raise the count to three.
        assertEquals("title bar and page, no toolbar", 2, ((ViewGroup) bar.getParent()).getChildCount());
        assertEquals(0xFFFAFAFA, ((GradientDrawable) bar.getBackground()).getColor().getDefaultColor());
        assertEquals(activity.getColor(com.example.novelaarmerge.R.color.GC1), bar.titleTextView.getCurrentTextColor());

        Host.waitFor(() -> errorView(browser) != null && errorView(browser).isShown());
        // The failed fetch never reaches the web view: nothing has been loaded as data yet.
        assertNull(shadow.getLastLoadDataWithBaseURL());
        server.reply("/book", 200, "<html><head><title>Book</title></head><body>chapter one</body></html>");
        // Tapping refresh makes the second request. Its HTML is loaded as data with the page URL
        // as the base URL, so the page's relative links resolve against the server.
        errorView(browser).getRefreshTextBtn().performClick();
        Host.waitFor(() -> !errorView(browser).isShown());
        assertEquals(2, server.requests.size());
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("chapter one"));
        assertEquals(server.url("/book"), shadow.getLastLoadDataWithBaseURL().baseUrl);
        // The script evaluated after the load routes the page's history.back to the app's
        // interface.
        assertTrue("history.back goes to the app", shadow.getLastEvaluatedJavascript().contains("go_back_js_interface_name.onGoBack()"));
        ViewGroup states = (ViewGroup) browser.getStateViewContainer();
        for (int i = 0; i < states.getChildCount(); i++) assertFalse(states.getChildAt(i).isShown());
        boolean[] cancelled = {false};
        assertTrue(web.isShown());
        // A certificate error on the visible page must call cancel() on the handler; the error
        // argument is null here.
        shadow.getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue("a certificate error on the shown page cancels its load", cancelled[0]);
        assertEquals("no plain-http script on a secure page", WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // Pausing and resuming keeps every state view hidden and the title bar text equal to the
        // page title.
        controller.pause().resume();
        for (int i = 0; i < states.getChildCount(); i++) assertFalse("after resume", states.getChildAt(i).isShown());
        assertEquals(web.getTitle(), bar.titleTextView.getText().toString());

        // With no history left, back finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backHandlerSchemeIsCheckedAndTheHandlerRunsOnceBeforeHistoryBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NovelLightBrowserView browser = new NovelLightBrowserView(activity);
        browser.init(activity, 0);
        List<String> callbacks = new ArrayList<>();
        browser.setCallbackHandler((action, params) -> callbacks.add(action + " " + params));
        LightBrowserWebView light = browser.lightBrowserWebView;
        WebView web = light.getSailorWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The valid parameters are URL-encoded JSON naming the handler "onBack", plus a callback
        // named "done".
        String head = SchemeEntity.SCHEME_HEAD + "immerseBrowser/";
        String params = "?params=" + Uri.encode("{\"backHandler\":\"onBack\"}") + "&callback=done";
        // Each malformed scheme (a wrong action, no params, params that are not JSON, or an empty
        // JSON object) is still consumed. It sets no handler and fires no callback.
        for (String bad : new String[]{"close" + params, "backHandler", "backHandler?params=notjson", "backHandler?params=%7B%7D"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, head + bad));
            assertNull(bad, light.mBackHandlerName);
        }
        assertTrue(callbacks.isEmpty());
        // An ordinary server URL is not intercepted.
        assertFalse(client.shouldOverrideUrlLoading(web, server.url("/next")));

        ((JsBridge) shadowOf(web).getJavascriptInterface("Bdbox_android_jsbridge")).dispatch(head + "backHandler" + params);
        assertEquals("onBack", light.mBackHandlerName);
        assertEquals("[done {\"status\":0}]", callbacks.toString());

        ((NgJavascriptBridge) shadowOf(web).getJavascriptInterface("_na")).onJsEvent("onShow", "{\"data\":{\"action\":\"jsStartPoint\",\"name\":\"start\"}}");
        assertEquals("start", light.mPendingJsName);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("typeof window[\"onShow\"]=='function'"));
        server.reply("/next", 200, "<html><body>next</body></html>");
        // After the next page loads, the pending name is run as "start()".
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        browser.loadUrl(server.url("/next"));
        Host.waitFor(() -> "start()".equals(shadowOf(web).getLastEvaluatedJavascript()));

        // The first back press runs onBack() and is consumed. The second returns false because the
        // handler runs only once and there is no history.
        assertTrue(browser.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals("onBack();", shadowOf(web).getLastEvaluatedJavascript());
        assertFalse("no history left", browser.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        // With history available, back calls goBack once. After setGoBackEnabled(false), back is
        // no longer consumed even though history remains.
        shadowOf(web).setCanGoBack(true);
        assertTrue(browser.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        light.setGoBackEnabled(false);
        assertFalse(browser.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
    }

    @Test
    public void fontSizeGivesTheTextZoomAndNightModeDarkensAndMasksThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Font-size levels 0 to 4 give text zooms 82, 100, 112, 118 and 100, so level 4 gives 100
        // again.
        int[] zoom = {82, 100, 112, 118, 100};
        for (int level = 0; level < zoom.length; level++) {
            // The level is committed synchronously, and a new view is built for each level, so
            // each assertion checks the zoom set when the view was built.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(FontSizeHelper.KEY, level).commit();
            assertEquals(zoom[level], new LightBrowserWebView(activity).getSailorWebView().getSettings().getTextZoom());
        }
        LightBrowserWebView light = new LightBrowserWebView(activity);
        NgWebView web = (NgWebView) light.getSailorWebView();
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(web);
        activity.setContentView(frame);
        assertEquals(View.GONE, web.maskView.getVisibility());
        // Night mode sets the page background to 0xFF191919, shows the mask view and calls
        // onResume on the web view.
        light.onNightModeChanged(true);
        assertEquals(0xFF191919, shadowOf(web).getBackgroundColor());
        assertEquals(View.VISIBLE, web.maskView.getVisibility());
        assertTrue(shadowOf(web).wasOnResumeCalled());
    }

    @Test
    public void wrapperResumesThenReleasesTheViewAndStatsHearOfIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> stats = new ArrayList<>();
        // The listener is registered in the static map under "light_browser" in a mutable list.
        // The map is cleared at the end so other tests do not receive these events.
        StatsDispatcher.sListenerMap.put("light_browser", new ArrayList<>(List.of(new StatsListener() {
            public void onGoBack(String source, String before, String after) { stats.add("back"); }
            public void onPause(String source, String url) { stats.add("pause"); }
            public void onResume(String source, String url) { stats.add("resume"); }
            public void onPageFinished(String source, String before, String after) { stats.add("finished"); }
        })));
        NovelLightBrowserWebViewWarpper wrapper = new NovelLightBrowserWebViewWarpper(activity);
        NgWebView web = (NgWebView) wrapper.getWebView().getSailorWebView();
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(web);
        // Stats are enabled before the pause so that the pause itself is reported.
        wrapper.getWebView().setStatsEnabled(true);
        wrapper.getWebView().pauseWebView();
        // The wrapper's onResume resumes the paused view without destroying it, and the stats see
        // "pause" and then "resume".
        wrapper.onResume();
        assertFalse(web.isDestroyed());
        assertTrue(shadowOf(web).wasOnResumeCalled());
        assertEquals(List.of("pause", "resume"), stats);
        // Release destroys the web view and removes it from the frame it was added to.
        wrapper.release();
        assertTrue(web.isDestroyed());
        assertNull(web.getParent());
        StatsDispatcher.sListenerMap.clear();
    }
}
