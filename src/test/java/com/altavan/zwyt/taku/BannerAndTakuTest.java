/*
 * Checks the main screen's bottom banner and TakuModule's rewarded video, interstitial and native
 * ad under Robolectric. Host.idle runs the main looper for a given time and Host.waitFor polls
 * until a condition holds. SDK callbacks are simulated by calling the banner's own listener,
 * reached through reflection by sdk(). ad() reads the view a fill puts under the banner, so
 * assertSame and assertNotSame show whether a load happened. Throttled loads also need real time
 * to pass, which later() provides before idling.
 */
package com.altavan.zwyt.taku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.altavan.Host;
import com.altavan.R;
import com.altavan.TestServer;
import com.altavan.zwyt.MainDuanJuActivity;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** E5: the bottom banner (SigmobBanner) on the main screen and its rules; TakuModule's rewarded video, interstitial and native ad. */
@RunWith(RobolectricTestRunner.class)
public class BannerAndTakuTest {

    /** What the ad SDK tells the banner, as the SDK would call it. */
    private static ATBannerListener sdk(ViewGroup container) throws Exception {
        // Reads the private "listener" field of the ATBannerView held as the container's first
        // child, so the test can call the same callbacks the SDK would; renaming that field breaks
        // every banner test here.
        java.lang.reflect.Field listener = ATBannerView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        return (ATBannerListener) listener.get(container.getChildAt(0));
    }

    /** The ad the banner view shows now; each fill shows a new one. */
    private static View ad(ViewGroup container) {
        // Each fill puts a new view under the banner view, so comparing this child by identity
        // tells a new load from none.
        return ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    /** Lets the 1 s load throttle (real time) pass, then the main looper run for this long. */
    private static void later(long millis) throws InterruptedException {
        // The throttle counts wall-clock time, which idling the looper does not advance, so
        // without this sleep a retry would be dropped as too early.
        Thread.sleep(1000);
        Host.idle(millis);
    }

    @Test
    public void theMainScreensBannerStopsWhilePausedAndGoesWithTheScreen() throws Exception {
        TestServer.get();
        ActivityController<MainDuanJuActivity> controller = Robolectric.buildActivity(MainDuanJuActivity.class).setup();
        ViewGroup container = controller.get().findViewById(R.id.banner_ad_container);
        // The banner appears asynchronously; its view is read only once the container is visible.
        Host.waitFor(() -> container.getVisibility() == View.VISIBLE);
        ATBannerView banner = (ATBannerView) container.getChildAt(0);

        controller.pause();
        // A close while paused would normally bring the banner back after 10 s; at 10.1 s the
        // container is still GONE and the banner view has been detached.
        sdk(container).onBannerClose(null);
        later(10_100);
        assertEquals("no retry while paused", View.GONE, container.getVisibility());
        assertNull(banner.getParent());

        // Resume reattaches the very same ATBannerView rather than building a new one.
        controller.resume();
        Host.idle(100);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(banner, container.getChildAt(0));

        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerLoadsAreThrottledRetriedByErrorCodeAndStoppedByConfigErrors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.banner_ad_container);
        activity.setContentView(container);
        SigmobBanner banner = new SigmobBanner(activity, container);
        banner.TobidloadAdbanner();
        Host.idle(100);
        View first = ad(container);
        assertTrue(banner.isAdShowing());
        // A second load within 1 s of the first is dropped, so the shown ad stays the same object.
        banner.TobidloadAdbanner();
        Host.idle(100);
        assertSame("within 1 s a load is dropped", first, ad(container));

        // For 4001 and 4003 a failure hides the container and schedules a retry 10 s later: at 9.8
        // s the ad is unchanged, and after another 300 ms (10.1 s in all) a new ad shows.
        for (String code : new String[]{"4001", "4003"}) {
            View before = ad(container);
            sdk(container).onBannerFailed(new AdError(code, "no fill"));
            assertEquals(View.GONE, container.getVisibility());
            later(9_800);
            assertSame(before, ad(container));
            Host.idle(300);
            assertNotSame(code + " retries after 10 s", before, ad(container));
            assertEquals(View.VISIBLE, container.getVisibility());
        }
        View before = ad(container);
        // A code outside the retry set, here 3001, leaves the ad unchanged even after 10.1 s.
        sdk(container).onBannerFailed(new AdError("3001", "unknown"));
        later(10_100);
        assertSame("other codes get no retry", before, ad(container));

        // Closing clears isAdShowing, and a new ad is loaded and shown 10 s later.
        sdk(container).onBannerClose(null);
        assertFalse(banner.isAdShowing());
        later(10_100);
        assertNotSame("a closed banner comes back after 10 s", before, ad(container));
        assertEquals(View.VISIBLE, container.getVisibility());

        before = ad(container);
        // After 4004 even an explicit load call is dropped; only resume() allows loading again.
        sdk(container).onBannerFailed(new AdError("4004", "placement"));
        later(10_100);
        banner.TobidloadAdbanner();
        Host.idle(100);
        assertSame("4004 stops loading", before, ad(container));
        banner.resume();
        Host.idle(100);
        assertNotSame("until resume", before, ad(container));
        banner.destroy();
    }

    @Test
    public void takuModulesRewardedVideoReportsLoadedThenPlayingThenTheReward() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        // A successful run reports the codes 101, 100 and 1, in that order, once the play time has
        // passed.
        new TakuModule(activity).getRewardVideo("1024", "b_taku_reward", "", (data, code, msg) -> codes.add(code));
        Host.idle(ATRewardVideoAd.PLAY_MILLIS + 100);
        assertEquals(Arrays.asList(101, 100, 1), codes);

        // The screen is left before the ad has loaded: the ad fails to play, which is a failure.
        codes.clear();
        new TakuModule(activity).getRewardVideo("1024", "b_taku_reward", "", (data, code, msg) -> codes.add(code));
        // Finishing the activity before the ad loads turns the run into 101 followed by -1.
        activity.finish();
        Host.idle(ATRewardVideoAd.PLAY_MILLIS + 100);
        assertEquals(Arrays.asList(101, -1), codes);
    }

    @Test
    public void takuModuleShowsAnInterstitialAtMostEveryThreeSecondsAndRendersANativeAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TakuModule module = new TakuModule(activity);
        // The interstitial shows as a dialog; interstitialReady is a static field, so its value is
        // shared by every TakuModule instance.
        module.TobidloadAdinterstitialAd(activity);
        Host.idle(100);
        Dialog interstitial = Host.dialog();
        assertNotNull(interstitial);
        assertTrue(TakuModule.interstitialReady);
        interstitial.dismiss();
        Host.idle(100);
        assertFalse(TakuModule.interstitialReady);
        // Only about 200 ms have passed since the first show, which is inside the 3 s window, so
        // no dialog appears.
        module.TobidloadAdinterstitialAd(activity);
        Host.idle(100);
        assertNull("a second call within 3 s is dropped", Host.dialog());

        ATNativeAdView view = new ATNativeAdView(activity);
        // The native view is hidden at once and made visible with a single child only after the
        // looper runs the load.
        module.loadNativeAd(activity, view);
        assertEquals(View.GONE, view.getVisibility());
        Host.idle(100);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, view.getChildCount());

        ATNativeAdView second = new ATNativeAdView(activity);
        // A second view passed later also receives the ad, with one child.
        module.loadNativeAd(activity, second);
        Host.idle(100);
        assertEquals("a later call's view shows the ad", View.VISIBLE, second.getVisibility());
        assertEquals(1, second.getChildCount());
    }
}
