/*
 * One Robolectric run that starts the app from its launcher intent, answers the agreement dialog
 * and the login form if they appear, then clicks every bottom tab of the main screen. It writes a
 * PNG of each screen through Host.shot. Host.next follows each activity start, and for each tab
 * Host.waitFor holds until the tab shows the server's data, with the check chosen by the visible
 * fragment's class. NATIVE graphics mode draws real pixels for the pictures.
 */
package com.altavan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.zwyt.MainDuanJuActivity;
import com.altavan.zwyt.MainWoDeFragment;
import com.altavan.zwyt.MainZhuanQianFragment1;
import com.altavan.zwyt.MyGameFragment;
import com.altavan.zwyt.login.PhoneLoginActivity;
import com.altavan.zwyt.shop_mfl.MainScHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher in Robolectric against the
 * stand-in server, answering what a user must (agreement, a seeded login), and writes a picture of
 * each screen it reaches to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Prints where each picture went and whether a dialog was drawn on top.
     */
    private static void show(Activity activity, String name) throws Exception {
        Host.shot(activity, name);
        System.out.println("Showing: " + activity.getClass().getSimpleName() + (Host.dialog() != null ? " with a dialog" : "") + " -> target/" + name + ".png");
    }

    @Test
    public void run() throws Exception {
        // Starting the server first points the app at it before the launcher builds anything that
        // makes requests.
        TestServer.get();
        // The launcher class is looked up from the package manager, so the run starts where a
        // user's tap would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.altavan");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The agreement dialog shows only when no agreement is stored; tv_right accepts it.
        if (Host.dialog() != null) {
            show(activity, "1-agreement");
            Host.dialog().findViewById(R.id.tv_right).performClick();
        }
        Activity splash = activity;
        // The splash is done once its ad container has content or it is finishing; splash is a
        // final copy because the lambda needs one.
        Host.waitFor(() -> ((android.view.ViewGroup) splash.findViewById(R.id.fl_content)).getChildCount() > 0 || splash.isFinishing());
        show(activity, "2-splash");
        // The next screen is login when no token is stored, else the main screen.
        activity = Host.next(activity);
        if (activity instanceof PhoneLoginActivity) {
            show(activity, "3-login");
            ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
            // The click sends the seeded credentials, and next() waits for the screen that the
            // login opens.
            activity.findViewById(R.id.tv_login).performClick();
            activity = Host.next(activity);
        }
        // The cast fails if the splash or the login led anywhere but MainDuanJuActivity.
        FragmentActivity main = (MainDuanJuActivity) activity;
        // A non-empty stored balance shows that the main screen has loaded the user.
        Host.waitFor(() -> !com.altavan.ui.AccountUtils.getMoney().isEmpty());
        RadioGroup tabs = main.findViewById(R.id.main_tab_group);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            tab.performClick();
            // Waiting for a visible fragment avoids reading a tab that is still being switched in.
            Host.waitFor(() -> visibleFragment(main) != null);
            // A second of looper clock lets the tab's first requests go out and its timers run.
            Host.idle(1000);
            // A user waits until the tab shows what the server answers it.
            Fragment shown = visibleFragment(main);
            if (shown instanceof MainZhuanQianFragment1) {
                // The earn tab signs the day in by itself and reloads: then no day is left to claim.
                ViewGroup days = main.findViewById(R.id.rv_3_2_2);
                // Seven day cells with none claimable means the automatic sign-in and its reload
                // have both landed.
                Host.waitFor(() -> days.getChildCount() == 7 && Host.find(days, "可领") == null);
            } else if (shown instanceof MyGameFragment) {
                // The game fragment's root is a ListView, and a child means the list reply has
                // been bound.
                Host.waitFor(() -> ((ListView) shown.requireView()).getChildCount() > 0);
            } else if (shown instanceof MainWoDeFragment) {
                // The stored balance shows first, then the server's, as the earn tab was last given it.
                TextView money = shown.requireView().findViewById(R.id.tv_money);
                TextView earned = main.findViewById(R.id.tv_3_1_3);
                // Both views are read live on each check, so the wait ends once the two texts
                // agree.
                Host.waitFor(() -> money.getText().toString().equals(earned.getText().toString()));
            }
            // The earn tab's sign-in reward dialog is modal: a user takes it (领取) before going on.
            if (Host.dialog() != null) {
                // tv_ok takes the reward and closes the dialog, and the idle lets the claim's
                // reply land.
                Host.dialog().findViewById(R.id.tv_ok).performClick();
                Host.idle(1000);
            }
            if (visibleFragment(main) instanceof MainScHomeFragment) {
                // The goods lie below the shop's header on this screen: a user scrolls it away.
                RecyclerView grid = main.findViewById(R.id.rv_content_list);
                // Dragging up by the grid's top offset within its parent scrolls the header out of
                // the window.
                Host.drag(grid, grid.getTop());
                ViewGroup banner = main.findViewById(R.id.banner_view);
                // The picture waits until the banner page in view and every bound goods cell have
                // an image, since images load asynchronously.
                Host.waitFor(() -> {
                    for (int c = 0; c < banner.getChildCount(); c++) {
                        View page = banner.getChildAt(c);
                        // The page whose left edge equals the banner's scroll offset is the one in
                        // view; the cast takes banner pages to be ImageViews.
                        if (page.getLeft() == banner.getScrollX() && ((ImageView) page).getDrawable() == null) return false;
                    }
                    for (int c = 0; c < grid.getChildCount(); c++) {
                        if (((ImageView) grid.getChildAt(c).findViewById(R.id.iv_logo)).getDrawable() == null) return false;
                    }
                    return true;
                });
            }
            System.out.println("Tab " + tab.getText() + ": " + visibleFragment(main).getClass().getSimpleName());
            // Named 4-main-tab1 onward, after pictures 1 to 3 from the start-up.
            show(main, "4-main-tab" + (i + 1));
        }
    }

    /**
     * The first visible fragment in the manager's list, or null while a switch is under way.
     */
    private static Fragment visibleFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }
}
