/*
 * Keeps the state of a popup window that is shown through the WindowManager, and works out where
 * that window goes and which flags it gets. The constructor reads a background and an animation
 * style from styled attributes. findDropDownPosition fills a WindowManager.LayoutParams so the
 * popup sits below an anchor view, or above it when there is more room there. update writes
 * changed size, position, animation and flag settings into the layout params of the popup view
 * already shown. popupWidth and popupHeight should hold the popup's size before positioning, and
 * the drawingLocation and screenLocation arrays are shared scratch space that each positioning
 * call overwrites.
 */
package com.baidu.android.ext.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.novelaarmerge.R;

import java.lang.ref.WeakReference;

import common.core.ui.popup.base.PopupWindowInterface;
import common.core.ui.popup.listener.PopupAnchorListener;

public class PopupWindow implements PopupWindowInterface {
    /**
     * Used only by setAboveAnchor: when aboveAnchorBackground is non-null, the popup view switches
     * between these two drawables as the side changes.
     */
    public Drawable aboveAnchorBackground;
    public Drawable belowAnchorBackground;
    public boolean aboveAnchor;
    /**
     * A weak reference, so holding the popup does not by itself keep the anchor view reachable.
     */
    public WeakReference<View> anchor;
    public int anchorXOffset;
    public int anchorYOffset;
    public boolean showing;
    public boolean dropDown;
    public View contentView;
    public View popupView;
    public boolean focusable;
    public boolean layoutInScreen;
    public boolean clipToScreen;
    public boolean notTouchModal;
    /**
     * In update, a negative mode, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), is used as the
     * layout width in place of width; a mode of zero or more makes width itself the layout width.
     */
    public int widthMode;
    public int width;
    public int heightMode;
    public int height;
    /**
     * findDropDownPosition reads these to decide whether the popup fits below and to the right of
     * the anchor.
     */
    public int popupWidth;
    public int popupHeight;
    public int inputMethodMode;
    public boolean touchable;
    public boolean outsideTouchable;
    public boolean clippingEnabled;
    /**
     * A three-way value: a negative value defers to the app's target SDK, 1 turns split touch on,
     * and any other value turns it off.
     */
    public int splitTouchEnabled;
    public boolean allowScrollingAnchorParent;
    public boolean layoutInsetDecor;
    /**
     * findDropDownPosition fills these with the anchor's window and screen coordinates, replacing
     * the contents on each call.
     */
    public int[] drawingLocation;
    public int[] screenLocation;
    public boolean ignoreCheekPress;
    /**
     * -1 means no explicit style, so computeAnimationResource picks one from the drop-down
     * direction.
     */
    public int animationStyle;
    public Context context;
    public WindowManager windowManager;
    public Drawable background;

    public PopupWindow(Context context) {
        this(context, null, android.R.attr.popupWindowStyle, 0);
    }

    /**
     * Acts only when the side really changes and a background is set. Without
     * aboveAnchorBackground it only refreshes the drawable state of popupView. In either case
     * popupView must be non-null.
     */
    public static void setAboveAnchor(PopupWindow window, boolean aboveAnchor) {
        if (aboveAnchor != window.aboveAnchor) {
            window.aboveAnchor = aboveAnchor;
            if (window.background != null) {
                Drawable drawable = window.aboveAnchorBackground;
                if (drawable != null) {
                    if (aboveAnchor) {
                        window.popupView.setBackgroundDrawable(drawable);
                    } else {
                        window.popupView.setBackgroundDrawable(window.belowAnchorBackground);
                    }
                } else {
                    window.popupView.refreshDrawableState();
                }
            }
        }
    }

    public PopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.popupWindowStyle, 0);
    }

    /**
     * A width or height of -1 keeps the stored value. Other values are stored and passed to the
     * onWidthChanged or onHeightChanged hook. Example: with widthMode 0 and width 300, finalWidth
     * becomes 300. With widthMode -2, finalWidth is -2, and that value overwrites this.width when
     * the layout width differs.
     */
    public void update(int x, int y, int width, int height, boolean force) {
        if (width != -1) {
            this.width = width;
            onWidthChanged(width);
        }
        if (height != -1) {
            this.height = height;
            onHeightChanged(height);
        }
        // When the popup is hidden or has no content, only the stored fields change and the window
        // is left alone.
        if (isShowing() && contentView != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) popupView.getLayoutParams();
            int finalWidth = this.widthMode;
            if (finalWidth >= 0) {
                finalWidth = this.width;
            }
            // Starts true and drops to the value of force only when the rebuilt flags match the
            // current ones. Any differing size, position or animation has already set force.
            boolean changed = true;
            if (width != -1 && layoutParams.width != finalWidth) {
                this.width = finalWidth;
                layoutParams.width = finalWidth;
                force = true;
            }
            int finalHeight = this.heightMode;
            if (finalHeight >= 0) {
                finalHeight = this.height;
            }
            if (height != -1 && layoutParams.height != finalHeight) {
                this.height = finalHeight;
                layoutParams.height = finalHeight;
                force = true;
            }
            if (layoutParams.x != x) {
                layoutParams.x = x;
                force = true;
            }
            if (layoutParams.y != y) {
                layoutParams.y = y;
                force = true;
            }
            // The animation resource is derived again each time, because it can depend on
            // aboveAnchor for drop-downs.
            int animation = computeAnimationResource();
            if (animation != layoutParams.windowAnimations) {
                layoutParams.windowAnimations = animation;
                force = true;
            }
            // Clear the window flags managed here before applying the current settings
            int flags = layoutParams.flags & ~0x868218;
            // From here the flags are rebuilt from the boolean settings, on top of the bits kept
            // by the mask above.
            if (ignoreCheekPress) {
                flags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
            }
            if (!focusable) {
                flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                if (inputMethodMode == android.widget.PopupWindow.INPUT_METHOD_NEEDED) {
                    flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
                }
            } else if (inputMethodMode == android.widget.PopupWindow.INPUT_METHOD_NOT_NEEDED) {
                flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            }
            if (!this.touchable) {
                flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            }
            if (outsideTouchable) {
                flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            }
            if (!clippingEnabled) {
                flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            }
            if (isSplitTouchEnabled()) {
                flags |= WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
            }
            if (layoutInScreen) {
                flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            }
            if (layoutInsetDecor) {
                flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            }
            if (notTouchModal) {
                flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            }
            if (flags != layoutParams.flags) {
                layoutParams.flags = flags;
            } else {
                changed = force;
            }
            // The window is relaid out when the flags differ, when any field changed, or when the
            // caller passed force as true.
            if (changed) {
                windowManager.updateViewLayout(popupView, layoutParams);
            }
        }
    }

    public PopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Sets the defaults, then reads popupBackground and popupAnimationStyle from the theme. An
     * animation resource equal to android.R.style.Animation is stored as -1, so drop-down styles
     * are chosen later. The context must be non-null, since getSystemService is called on it. The
     * TypedArray is recycled once its two values are read.
     */
    public PopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inputMethodMode = 0;
        this.touchable = true;
        outsideTouchable = false;
        clippingEnabled = true;
        int noAnimation = -1;
        splitTouchEnabled = -1;
        allowScrollingAnchorParent = true;
        layoutInsetDecor = false;
        drawingLocation = new int[2];
        screenLocation = new int[2];
        new Rect();
        ignoreCheekPress = false;
        animationStyle = -1;
        new PopupAnchorListener(this);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes);
        background = array.getDrawable(R.styleable.PopupWindow_popupBackground);
        int resourceId = array.getResourceId(R.styleable.PopupWindow_popupAnimationStyle, -1);
        animationStyle = resourceId != android.R.style.Animation ? resourceId : noAnimation;
        array.recycle();
    }

    /**
     * Static accessors give outside code the anchor, the offsets, the popup view and the drop-down
     * positioning routine.
     */
    public static WeakReference getAnchor(PopupWindow window) {
        return window.anchor;
    }

    public static boolean callFindDropDownPosition(PopupWindow window, View view, WindowManager.LayoutParams params, int xOffset, int yOffset) {
        return window.findDropDownPosition(view, params, xOffset, yOffset);
    }

    public static View getPopupView(PopupWindow window) {
        return window.popupView;
    }

    public static int getAnchorXOffset(PopupWindow window) {
        return window.anchorXOffset;
    }

    public static int getAnchorYOffset(PopupWindow window) {
        return window.anchorYOffset;
    }

    /**
     * An explicit style is returned as it is. With -1, a drop-down gets the up or down style
     * according to aboveAnchor, and any other popup gets 0, which means no animation resource.
     */
    public final int computeAnimationResource() {
        int style = animationStyle;
        if (style == -1) {
            if (dropDown) {
                return aboveAnchor ? R.style.PopupWindow_DropDownUp : R.style.PopupWindow_DropDownDown;
            }
            style = 0;
        }
        return style;
    }

    /**
     * An empty hook that update calls after storing a height other than -1; subclasses can
     * override it.
     */
    public void onHeightChanged(int height) {}

    /**
     * Positions the popup below or above the anchor view; returns true when it is placed above.
     */
    public final boolean findDropDownPosition(View view, WindowManager.LayoutParams params, int xOffset, int yOffset) {
        int anchorHeight = view.getHeight();
        view.getLocationInWindow(this.drawingLocation);
        int[] location = this.drawingLocation;
        boolean onTop = false;
        // First guess: directly below the anchor in window coordinates, with TOP|LEFT gravity so x
        // and y count from the top-left corner. Example: anchor at (40,100), height 50, offsets
        // (0,8) gives x=40 and y=158.
        params.x = location[0] + xOffset;
        params.y = location[1] + anchorHeight + yOffset;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        view.getLocationOnScreen(screenLocation);
        Rect displayFrame = new Rect();
        view.getWindowVisibleDisplayFrame(displayFrame);
        // The popup does not fit when the anchor's on-screen bottom plus popupHeight passes the
        // bottom of the visible frame, or when its right edge passes the root view's width.
        int screenBottom = screenLocation[1] + anchorHeight + yOffset;
        View rootView = view.getRootView();
        if (screenBottom + popupHeight > displayFrame.bottom || params.x + popupWidth - rootView.getWidth() > 0) {
            // If allowed, ask the anchor's parents to scroll the anchor-plus-popup area into view.
            // The locations are then read again, because scrolling can move the anchor.
            if (allowScrollingAnchorParent) {
                int scrollX = view.getScrollX();
                int scrollY = view.getScrollY();
                int right = popupWidth + scrollX + xOffset;
                int popupBottom = popupHeight + scrollY;
                int bottom = view.getHeight() + popupBottom + yOffset;
                view.requestRectangleOnScreen(new Rect(scrollX, scrollY, right, bottom), true);
            }
            view.getLocationInWindow(this.drawingLocation);
            int[] updatedLocation = this.drawingLocation;
            params.x = updatedLocation[0] + xOffset;
            int windowY = updatedLocation[1];
            params.y = view.getHeight() + windowY + yOffset;
            view.getLocationOnScreen(screenLocation);
            // Compares the room below the anchor with the room above it and places the popup above
            // only when there is strictly more room above. Example: frame 0..1000, anchor at y 700
            // with height 50, offset 0: 250 below and 700 above, so the popup goes on top.
            if (displayFrame.bottom - screenLocation[1] - view.getHeight() - yOffset < screenLocation[1] - yOffset - displayFrame.top) {
                onTop = true;
            }
            int baseY;
            if (onTop) {
                // BOTTOM gravity makes params.y a distance from the window's bottom, so the base
                // is the root height minus the anchor's top.
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                baseY = rootView.getHeight() - this.drawingLocation[1];
            } else {
                int anchorY = this.drawingLocation[1];
                baseY = view.getHeight() + anchorY;
            }
            params.y = baseY + yOffset;
        }
        // Example: display width 1080, x 900, width 300 gives a right edge of 1200, so x is
        // shifted back to 780. After that, x is kept from falling left of the frame.
        if (clipToScreen) {
            int displayWidth = displayFrame.right - displayFrame.left;
            int right = params.x + params.width;
            if (right > displayWidth) {
                params.x -= right - displayWidth;
            }
            int left = params.x;
            int displayLeft = displayFrame.left;
            if (left < displayLeft) {
                params.x = displayLeft;
                params.width = Math.min(params.width, displayWidth);
            }
            if (onTop) {
                // If the popup's top would land above the screen, the negative overshoot is added
                // to y. This shortens the distance from the bottom edge and moves the popup down.
                int popupTop = screenLocation[1] + yOffset - popupHeight;
                if (popupTop < 0) {
                    params.y += popupTop;
                }
            } else {
                params.y = Math.max(params.y, displayFrame.top);
            }
        }
        // Added for both placements, so the window manager clips the window vertically to the
        // display.
        params.gravity |= Gravity.DISPLAY_CLIP_VERTICAL;
        return onTop;
    }

    /**
     * An empty hook that update calls after storing a width other than -1; subclasses can override
     * it.
     */
    public void onWidthChanged(int width) {}

    public boolean isShowing() {
        return showing;
    }

    /**
     * For a negative setting with a context, the result is true when targetSdkVersion is HONEYCOMB
     * (API 11) or later. For a negative setting with a null context, control reaches the final
     * line, where splitTouch is not 1, so the result is false.
     */
    public boolean isSplitTouchEnabled() {
        int splitTouch = this.splitTouchEnabled;
        boolean enabled = false;
        if (splitTouch < 0) {
            Context context = this.context;
            if (context != null) {
                return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB ? true : enabled;
            }
        }
        return splitTouch == 1 ? true : enabled;
    }
}
