/*
 * Robolectric tests of TaKuSplashActivity: the agreement dialog on first run, the splash ad
 * container, and that the splash starts exactly one next screen, login without a token and the
 * main screen with one. State is preset through AccountUtils before the activity is built. Started
 * intents are read from the activity's shadow, and Host drives the looper. The refusal test swaps
 * in a SecurityManager so the exit call throws instead of ending the JVM.
 */
package com.altavan.zwyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import com.altavan.Host;
import com.altavan.R;
import com.altavan.TestServer;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.login.PhoneLoginActivity;
import com.altavan.zwyt.login.TaKuSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/** A1: the launcher's agreement, splash ad and single navigation. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void server() {
        // Started before any activity, so the splash's requests reach the server.
        TestServer.get();
    }

    @Test
    public void firstRunAgreesShowsTheSplashAdThenOpensLoginOnce() {
        TaKuSplashActivity splash = Robolectric.buildActivity(TaKuSplashActivity.class).setup().get();
        Dialog agreement = Host.dialog();
        // The agreement cannot be dismissed by back or by an outside touch, only by its buttons.
        assertFalse(shadowOf(agreement).isCancelable());
        agreement.findViewById(R.id.tv_right).performClick();
        // Accepting stores "1", the value the later tests preset to skip the dialog.
        assertEquals("1", AccountUtils.getReadAgreement());
        ViewGroup adContainer = splash.findViewById(R.id.fl_content);
        Host.waitFor(() -> adContainer.getChildCount() > 0);
        // No navigation happens while the ad container is showing.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals(PhoneLoginActivity.class.getName(), Host.nextIntent(splash).getComponent().getClassName());
        // Six seconds of clock covers any delayed start; the one start was taken above, so none
        // may be left in the queue.
        Host.idle(6000);
        assertNull("navigates once", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRememberedAgreementAndATokenGoStraightToTheMainScreen() {
        AccountUtils.saveReadAgreement("1");
        // The splash goes on to the main screen with any stored token, even one the server never
        // issued.
        AccountUtils.saveToken("some-token");
        TaKuSplashActivity splash = Robolectric.buildActivity(TaKuSplashActivity.class).setup().get();
        assertNull(Host.dialog());
        assertEquals(MainDuanJuActivity.class.getName(), Host.nextIntent(splash).getComponent().getClassName());
    }

    @Test
    public void aSecondExitAndALateAdLoadLeaveTheMainScreenStarting() {
        AccountUtils.saveReadAgreement("1");
        AccountUtils.saveToken("some-token");
        TaKuSplashActivity splash = Robolectric.buildActivity(TaKuSplashActivity.class).setup().get();
        // The SDK's load timeout, then, before the main screen's delayed start, the load's late
        // result (a second exit).
        splash.onAdLoadTimeout();
        splash.onAdLoaded(true);
        assertEquals(MainDuanJuActivity.class.getName(), Host.nextIntent(splash).getComponent().getClassName());
        Host.idle(6000);
        // Both callbacks together still lead to only one start.
        assertNull("navigates once", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusingTheAgreementExits() {
        TaKuSplashActivity splash = Robolectric.buildActivity(TaKuSplashActivity.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, so System.exit cannot end the JVM; checkPermission allows everything
        // else, including restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // tv_left refuses the agreement.
            Host.dialog().findViewById(R.id.tv_left).performClick();
            fail("the app should exit");
        } catch (SecurityException e) {
            // The exit status must be 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run with the previous manager.
            System.setSecurityManager(previous);
        }
        assertTrue(splash.isFinishing());
        // After a refusal no agreement is stored.
        assertEquals("", AccountUtils.getReadAgreement());
    }
}
