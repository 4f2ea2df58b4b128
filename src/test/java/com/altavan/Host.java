/*
 * Helpers that let a Robolectric test wait for real network replies. step() advances the main
 * looper's clock by 100 ms and then sleeps 5 ms of real time so other threads can post, and
 * waitFor, idle and nextIntent are built on it. next() turns the intent an activity started into a
 * running activity. shot(), find() and walk() draw or search the view tree. All of it is static
 * and runs on the test thread.
 */
package com.altavan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part: runs the main looper (its clock and the replies that other threads post) and
 * follows the activities the app starts.
 */
public class Host {
    /** Runs 100 ms of the main looper's clock, leaving other threads a moment to post replies. */
    private static void step() {
        // idleFor also runs every task that falls due within those 100 ms, such as delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            // The real sleep lets background threads run and post their results to the looper
            // before the next step.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 15000);
    }

    /** Runs the main looper until the condition holds, for at most this many real milliseconds. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before the first step, so one that already holds costs no time.
        while (!condition.getAsBoolean()) {
            // The limit is in real time, not looper time; since each step sleeps 5 ms, 15000 ms
            // allows at most 3000 steps.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            step();
        }
    }

    /** Runs the main looper for this much of its clock. */
    public static void idle(long millis) {
        // Rounds up to whole 100 ms steps: idle(250) steps at t = 0, 100 and 200, which is 300 ms
        // of clock.
        for (long t = 0; t < millis; t += 100) step();
    }

    /**
     * Drags a finger up the view by dy pixels of the window, in steps, as a user scrolls; each
     * event is placed where the finger is on the view as it stands then (a nested scroll moves it).
     * The finger rests before it lifts, so the view does not fling on.
     */
    public static void drag(View v, int dy) {
        // All events share one downTime, as one gesture must.
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = v.getWidth() / 2f;
        // In window coordinates the finger starts dy + 10 pixels below the view's first top and
        // ends 10 pixels below it.
        float start = at[1] + dy + 10;
        for (int i = 0; i <= 22; i++) {
            // Read again on every event, because nested scrolling can move the view under the
            // finger.
            v.getLocationInWindow(at);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 22 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Subtracting the current top gives view coordinates; i is capped at 20, so the
            // resting move and the lift repeat the end point. For dy = 200, each of the first 20
            // moves goes up 10 pixels.
            float y = start - dy * Math.min(i, 20) / 20f - at[1];
            // Times run 10 ms per move up to 200 ms at i = 20, then 400 ms and 600 ms for the
            // resting move and the lift, so the speed at lift is near zero.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + (i <= 20 ? 10 * i : 200 * (i - 19)), action, x, y, 0));
        }
    }

    /** Waits for the activity to start another one. */
    public static Intent nextIntent(Activity from) {
        // peek leaves the intent queued and get takes it, so a later call sees only the next
        // start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the activity to start another one and brings that one up. */
    public static Activity next(Activity from) {
        Intent intent = nextIntent(from);
        try {
            // The class comes from the intent's component, and the activity is built from that
            // same intent, extras included.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed one reads as null.
     */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Writes target/<name>.png: the activity's window with the showing dialog, if any, on top. */
    public static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Each side is at least 1 pixel, since createBitmap rejects 0 when the window has not been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog's window over the activity's window.
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory; mkdirs does nothing when target already
        // exists.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The first shown view with this text in the tree, or null. */
    public static View find(View root, String text) {
        // The whole tree is walked even after a match, and the list keeps layout order, so the
        // first match is returned.
        List<View> found = new ArrayList<>();
        walk(root, v -> {
            // isShown leaves out views that are hidden themselves or sit under a hidden parent.
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) found.add(v);
        });
        return found.isEmpty() ? null : found.get(0);
    }

    /** Visits the view and all below it, in layout order. */
    public static void walk(View v, java.util.function.Consumer<View> visit) {
        // Depth-first, with each parent visited before its children.
        visit.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), visit);
        }
    }
}
