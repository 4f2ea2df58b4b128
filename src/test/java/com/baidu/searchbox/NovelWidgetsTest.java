/*
 * Exercises the reader's widgets directly under Robolectric: the font-size menu and its slider,
 * the popup's placement logic, the bubble view, the novel action bar and the activity dialog. Most
 * tests reach into package-visible fields (`sliderBar`, `renderer`, `thumb`, `popupView`,
 * `bubbleLayout`) to set up state or read results that the public API does not expose. Views that
 * need measuring are laid out by `setContentView` followed by `Host.idle` before their positions
 * are checked.
 */
package com.baidu.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.altavan.Host;
import com.baidu.android.ext.widget.PopupWindow;
import com.baidu.android.ext.widget.dialog.BaseActivityDialog;
import com.baidu.searchbox.menu.font.FontSizeSettingMenuView;
import com.baidu.searchbox.menu.font.SliderBar;
import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.ui.bubble.BaseBubbleView;
import com.baidu.searchbox.ui.bubble.BubbleFrameLayout;
import com.example.novelaarmerge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.base.feature.config.FontSizeHelper;
import reader.core.bridge.adapter.actionbar.MenuItemClickListener;
import reader.core.bridge.adapter.actionbar.MenuItemClickListenerAdapter;
import reader.core.bridge.adapter.actionbar.MenuItemsUpdateListener;
import reader.core.bridge.adapter.actionbar.MenuItemsUpdateListenerAdapter;

/** B4: the font-size menu and slider, the drop-down popup, bubbles, the title bar and the activity dialog. */
@RunWith(RobolectricTestRunner.class)
public class NovelWidgetsTest {
    /**
     * Down and event time are the same uptime value and meta state is 0. The event is dispatched
     * straight to the view, bypassing the window.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void fontMenuStartsAtTheStoredSizeAndTheSliderSnapsToTheTappedOrDraggedStop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The menu reads the stored index when it is built, so the preference must be written
        // first; `commit` writes it synchronously.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(FontSizeHelper.KEY, 2).commit();
        FontSizeSettingMenuView menu = new FontSizeSettingMenuView(activity);
        menu.applyTheme(true, false);
        activity.setContentView(menu);
        Host.idle(100);
        SliderBar slider = menu.sliderBar;
        assertEquals(2, slider.getCurrentIndex());
        // Setting index 4 has no effect here: the slider stays at 2.
        slider.setCurrentIndex(4);
        assertEquals(2, slider.getCurrentIndex());
        float start = slider.renderer.getStartX();
        float spacing = slider.renderer.getSpacing();
        float y = slider.renderer.getCenterY();
        // The thumb sits at `start` + index × `spacing`. With index 2 that is `start` + 2 ×
        // `spacing`, within 0.1 px.
        assertEquals(start + 2 * spacing, slider.thumb.x, 0.1f);
        List<Integer> heard = new ArrayList<>();
        menu.setOnSliderBarChangeListener(heard::add);

        // A tap 2 px right of the first stop snaps to stop 0 on release, and the content
        // description becomes that stop's label.
        touch(slider, MotionEvent.ACTION_DOWN, start + 2, y);
        touch(slider, MotionEvent.ACTION_UP, start + 2, y);
        Host.idle(200);
        assertEquals(0, slider.getCurrentIndex());
        assertEquals(start, slider.thumb.x, 0.1f);
        assertEquals("小", slider.getContentDescription());

        touch(slider, MotionEvent.ACTION_DOWN, start, y);
        // Dragging to 2.6 spacings rounds to the nearest stop, 3. The listener below hears only
        // the two release results, never the intermediate move.
        touch(slider, MotionEvent.ACTION_MOVE, start + 2.6f * spacing, y);
        touch(slider, MotionEvent.ACTION_UP, start + 2.6f * spacing, y);
        Host.idle(200);
        assertEquals("nearest stop", 3, slider.getCurrentIndex());
        assertEquals(start + 3 * spacing, slider.thumb.x, 0.1f);
        assertEquals("the tap, then the drag", List.of(0, 3), heard);
        assertEquals(activity.getColor(R.color.novel_page_bg), ((ColorDrawable) menu.getBackground()).getColor());
        // `applyTheme(true, false)` keeps the light page colour; only `(true, true)` switches to
        // `GC1`.
        menu.applyTheme(true, true);
        assertEquals("dark only when both are set", activity.getColor(R.color.GC1), ((ColorDrawable) menu.getBackground()).getColor());
    }

    @Test
    public void dropDownGoesWhereThereIsRoomAndUpdateMovesTheShowingPopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View top = new View(activity);
        View bottom = new View(activity);
        // Two 50×40 anchors, one at the top and one at the bottom of the screen, give one anchor
        // with room below and one without.
        root.addView(top, new FrameLayout.LayoutParams(50, 40, Gravity.TOP));
        root.addView(bottom, new FrameLayout.LayoutParams(50, 40, Gravity.BOTTOM));
        activity.setContentView(root);
        Host.idle(100);
        PopupWindow popup = new PopupWindow(activity);
        popup.popupWidth = 200;
        popup.popupHeight = 150;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // A 150 px popup fits below the top anchor, so it returns false (not above). The position
        // is the anchor's window location plus the x offset 5 and plus the anchor height 40.
        assertFalse(popup.findDropDownPosition(top, params, 5, 0));
        int[] at = new int[2];
        top.getLocationInWindow(at);
        assertEquals(at[0] + 5, params.x);
        assertEquals(at[1] + 40, params.y);
        // Only the low byte of the gravity is compared, covering the vertical and horizontal
        // parts.
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity & 0xFF);

        params.width = 200;
        popup.clipToScreen = true;
        // An offset of the root width minus 100 pushes the 200-wide popup off the right edge, and
        // there is no room below. The popup goes above, with `y` counted up from the screen
        // bottom: root height minus the anchor's top. `clipToScreen` pulls `x` back so that `x` +
        // 200 fits.
        assertTrue(popup.findDropDownPosition(bottom, params, root.getWidth() - 100, 0));
        bottom.getLocationInWindow(at);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, params.gravity & 0xFF);
        assertEquals(bottom.getRootView().getHeight() - at[1], params.y);
        assertTrue("kept on screen", params.x + 200 <= root.getRootView().getWidth());

        popup.dropDown = true;
        assertEquals(R.style.PopupWindow_DropDownDown, popup.computeAnimationResource());
        popup.background = new ColorDrawable();
        popup.aboveAnchorBackground = new ColorDrawable(1);
        popup.belowAnchorBackground = new ColorDrawable(2);
        popup.popupView = popup.contentView = new View(activity);
        // Switching to above-anchor swaps in the above background and the upward drop-down
        // animation.
        PopupWindow.setAboveAnchor(popup, true);
        assertEquals(popup.aboveAnchorBackground, popup.popupView.getBackground());
        assertEquals(R.style.PopupWindow_DropDownUp, popup.computeAnimationResource());

        // The view is added to the window manager and `showing` is set, so `update` changes the
        // live window's layout params rather than stored values.
        activity.getWindowManager().addView(popup.popupView, new WindowManager.LayoutParams());
        popup.showing = true;
        popup.update(10, 20, 120, -1, false);
        WindowManager.LayoutParams shown = (WindowManager.LayoutParams) popup.popupView.getLayoutParams();
        assertEquals(10, shown.x);
        assertEquals(20, shown.y);
        assertEquals(120, shown.width);
        assertEquals(R.style.PopupWindow_DropDownUp, shown.windowAnimations);
        int managed = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
        // Compares only the flag bits under the mask, which must hold exactly not-focusable and
        // split-touch.
        assertEquals(managed, shown.flags & 0x868218);
    }

    @Test
    public void bubbleKeepsItsArrowRoomWhenMovedAndTitleBarTemplatesAndMarker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        BaseBubbleView bubble = new BaseBubbleView(activity);
        NovelActionBar bar = new NovelActionBar(activity);
        root.addView(bubble);
        root.addView(bar);
        activity.setContentView(root);
        bubble.setContent("tip");
        // An empty string keeps the previous text, and a malformed image URL is tolerated without
        // failing.
        bubble.setContent("");
        bubble.setImageView("not a url");
        assertEquals("tip", bubble.contentText.getText().toString());
        BubbleFrameLayout frame = bubble.bubbleLayout;
        int bottomPadding = frame.getPaddingBottom();
        // The arrow points down, so the bottom padding is the top padding plus the arrow height.
        assertEquals(frame.getPaddingTop() + (int) frame.arrowHeight, bottomPadding);
        bubble.setBubbleArrowPosition(30);
        // Setting the same arrow position twice, then laying out, must not add the arrow room
        // again.
        bubble.setBubbleArrowPosition(30);
        Host.idle(100);
        assertEquals(bottomPadding, frame.getPaddingBottom());
        assertNotNull(frame.shape);
        assertEquals(activity.getColor(R.color.GC28), frame.shape.bubblePaint.getColor());

        bar.setTemplate(NovelActionBar.TitleTemplate.BALCK_TITLE_TEMPLATE);
        assertEquals(activity.getColor(R.color.novel_page_bg), bar.titleTextView.getCurrentTextColor());
        // `setTitleColor` takes a colour resource id, stores the id and applies the resolved
        // colour to the title.
        bar.setTitleColor(R.color.GC4);
        assertEquals(R.color.GC4, bar.getTitleColorId());
        assertEquals(activity.getColor(R.color.GC4), bar.titleTextView.getCurrentTextColor());
        bar.setRightTxtZone1Visibility(View.VISIBLE);
        bar.setRightTxtZone1Visibility(View.GONE);
        // Hiding the first right text zone leaves its marker view visible.
        assertEquals("the marker stays", View.VISIBLE, bar.rightTxtZone1Marker.getVisibility());
        assertFalse(bar.isRightImgZone1Visible());
        MenuItemClickListener click = new MenuItemClickListener() { };
        bar.setOnMenuItemClickListener(click);
        // Listeners are wrapped in adapter objects that keep the original in `listener`.
        assertEquals(click, ((MenuItemClickListenerAdapter) bar.menuItemClickListener).listener);
        MenuItemsUpdateListener update = new MenuItemsUpdateListener() { };
        bar.setOnMenuItemsUpdateListener(update);
        assertEquals(update, ((MenuItemsUpdateListenerAdapter) bar.menuItemsUpdateListener).listener);
    }

    /**
     * Counts `onPreDismiss` calls so the test can tell which ways of closing run the hook.
     */
    public static class Dialog extends BaseActivityDialog {
        int preDismiss;

        @Override
        public void onPreDismiss() {
            preDismiss++;
        }
    }

    @Test
    public void activityDialogDropsItsBuilderAndOnlyDismissOrBackRunThePreDismissHook() {
        // Builders are kept in a static map keyed by the intent extra. The dialog activity takes
        // its builder out on creation, so a key is used once.
        BaseActivityDialog.DialogRegistry.builders.put("k", new BaseActivityDialog.DialogRegistry() { });
        Intent intent = new Intent().putExtra("BOX_ACTIVITY_DIALOG_FOR_BUILDER", "k");
        Dialog dialog = Robolectric.buildActivity(Dialog.class, intent).setup().get();
        assertFalse(BaseActivityDialog.DialogRegistry.builders.containsKey("k"));
        // With this empty builder the activity is already finishing after setup, though its custom
        // panel view exists.
        assertTrue(dialog.isFinishing());
        assertNotNull(dialog.findViewById(R.id.dialog_customPanel));
        dialog.cancel();
        assertEquals(0, dialog.preDismiss);
        // `cancel` skips the pre-dismiss hook, while `dismiss` and back each run it once, for a
        // total of 2.
        dialog.dismiss();
        dialog.onBackPressed();
        assertEquals(2, dialog.preDismiss);
    }
}
