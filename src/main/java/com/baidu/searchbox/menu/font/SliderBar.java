/*
 * Draws a horizontal bar with thumbCount evenly spaced stops and one thumb that the user drags or
 * taps to pick a stop index. All geometry and painting go through a SliderRenderer, circle or
 * rectangle, chosen by shape the first time initRenderer runs. Colors are kept in styleBundle and
 * passed to the renderer on every initRenderer call. initRenderer runs from refresh() and
 * onSizeChanged and rebuilds the ThumbRange and ThumbState from the renderer's start, spacing and
 * center. Touch, draw and most measuring read renderer and thumb, so they rely on initRenderer
 * having run. On release the thumb snaps to a stop, usually with an 80 ms animation, and the
 * renderer and OnChangeListener are told the new index.
 */
package com.baidu.searchbox.menu.font;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.base.feature.config.AppConfig;
import app.base.feature.slider.render.CircleSliderRenderer;
import app.base.feature.slider.render.RectangleSliderRenderer;
import app.base.feature.slider.render.SliderRenderer;
import com.example.novelaarmerge.R;

public class SliderBar extends View  {



    public enum ThumbShape {
        CIRCLE, RECTANGLE
    }

    /**
     * Position and press state of the single draggable thumb. x changes while dragging and
     * animating; y stays at the renderer's center.
     */
    public class ThumbState {

        public boolean pressed;

        public float x;

        public final float y;

        public ThumbState(float x, float y) {
            this.x = x;
            this.y = y;
        }

    }

    /**
     * The horizontal span the thumb may be dragged over, from the first stop to the last.
     */
    private class ThumbRange {

        public final float start;
        public final float end;

        public ThumbRange(float start, float length) {
            this.start = start;
            this.end = start + length;
        }

        /**
         * Rounds to the nearest stop by adding half a spacing and then truncating. With start 10
         * and spacing 100, x = 160 gives (150 + 50) / 100 = 2, and x = 155 gives 1.95, so index 1.
         */
        public int indexOfThumb(ThumbState thumb) {
            return (int) ((thumb.x - start + renderer.getSpacing() / 2.0F) / renderer.getSpacing());
        }
    }

    /**
     * Number of stops. Bounds setCurrentIndex and the hit test, and sets the range length as
     * spacing × 3.
     */
    public int thumbCount = 4;

    /**
     * Applies only to the drag release; a tapped stop always animates.
     */
    public boolean animate = true;

    public SliderRenderer renderer;

    public OnChangeListener listener;

    /**
     * Stop hit by the last ACTION_DOWN that did not grab the thumb, or -1 if none was hit. The tap
     * only counts if the same stop is hit again on ACTION_UP.
     */
    public int touchedIndex = -1;

    public int currentIndex = 0;

    public boolean showIndicator = true;

    public ThumbState thumb;

    public ThumbRange range;

    public ThumbShape shape = ThumbShape.CIRCLE;

    /**
     * Holds the colors and the current index under string keys until initRenderer passes them to
     * the renderer.
     */
    public Bundle styleBundle = new Bundle();

    /**
     * At most one snap animation at a time. While it runs, onTouchEvent ignores input.
     */
    public ValueAnimator animator;

    /**
     * Stays null when the view is built with the context-only constructor.
     */
    public TypedArray styleAttrs;

     public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * An out-of-range index throws only in debug builds and is otherwise ignored. Repeating the
     * current index does nothing. A new index moves the thumb at once, with no animation and no
     * listener call. Before initRenderer has run, only the field and bundle change, and the thumb
     * is placed later from currentIndex.
     */
    public SliderBar setCurrentIndex(int index) {
        if (index < 0 || index >= thumbCount) {
            if (AppConfig.DEBUG) {
                throw new IllegalArgumentException("A thumb index is out of bounds");
            } else {
                return this;
            }
        }

        if (currentIndex != index) {
            currentIndex = index;
            styleBundle.putInt("current_index", currentIndex);
            if (thumb != null && range != null && renderer != null) {
                float x = renderer.getStartX();
                x += renderer.getSpacing() * currentIndex;
                thumb.x = x;
                invalidate();
            }
        }

        return this;
    }


    /**
     * These setters only record into styleBundle. Nothing changes on screen until the next
     * initRenderer, through refresh() or a size change.
     */
    public SliderBar setThumbTextColor(int color) {
        styleBundle.putInt("thumb_text_color", color);
        return this;
    }

    /**
     * Ignored once a renderer exists, because initRenderer creates the renderer only when it is
     * null.
     */
    public SliderBar setShape(ThumbShape shape) {
        this.shape = shape;
        return this;
    }

    public SliderBar setShadowColor(int color) {
        styleBundle.putInt("shadow_color", color);
        return this;
    }


    public SliderBar setBarLineColor(int color) {
        styleBundle.putInt("bar_line_color", color);
        return this;
    }

    public SliderBar setThumbColorNormal(int color) {
        styleBundle.putInt("thumb_color_normal", color);
        return this;
    }

    public SliderBar setThumbColorPressed(int color) {
        styleBundle.putInt("thumb_color_pressed", color);
        return this;
    }

    public SliderBar setTextColor(int color) {
        styleBundle.putInt("text_color", color);
        return this;
    }

    public SliderBar setBarBackgroundColor(int color) {
        styleBundle.putInt("bar_bg_color", color);
        return this;
    }

    public SliderBar setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The thumb stays wherever the animation had reached. currentIndex was already committed
     * before the animation started.
     */
    public final void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }


    /**
     * Cancels any earlier animation first, so two animators never write thumb.x at the same time.
     */
    public final void animateThumb(float from, float to) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(80);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // The listener reads the thumb field on every frame, so it moves whichever
                // ThumbState is current at that moment.
                thumb.x = (Float) animation.getAnimatedValue();
                invalidate();
            }

        });

        animator.start();
    }


    public SliderBar(Context context) {
        super(context);
    }

    public SliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        styleAttrs = getContext().obtainStyledAttributes(attrs,
                R.styleable.SliderBar);
    }

    public SliderBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        styleAttrs = getContext().obtainStyledAttributes(attrs,
                R.styleable.SliderBar);
    }


    public void refresh() {
        // Cancelled first because initRenderer replaces thumb, and a running animator would
        // otherwise keep moving the new thumb.
        cancelAnimation();
        initRenderer();
        requestLayout();
        invalidate();
    }

    /**
     * The renderer is created once, but the style and geometry are reapplied on every call. The
     * thumb is rebuilt unpressed at currentIndex, which drops any drag in progress.
     */
    public void initRenderer() {
        if (null == renderer) {
            renderer = ThumbShape.CIRCLE == shape ?
                    new CircleSliderRenderer()
                    : new RectangleSliderRenderer();
            // The renderer gets a back-reference to this view after reading the XML attributes.
            // styleAttrs may be null here.
            renderer.applyAttributes(styleAttrs);
            renderer.host = this;
        }
        renderer.applyStyle(styleBundle);


        range = new ThumbRange(renderer.getStartX(),
                renderer.getSpacing() * (thumbCount - 1));
        thumb = new ThumbState(renderer.getStartX() + renderer.getSpacing() * currentIndex,
                renderer.getCenterY());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int sizeX;
        final int sizeY;

        int modeX = MeasureSpec.getMode(widthMeasureSpec);
        int forceX = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY uses the given size. AT_MOST caps the renderer's ideal size: a limit of 300 with
        // an ideal of 400 gives 300. UNSPECIFIED gives 400. Only the non-EXACTLY branches read the
        // renderer.
        if (modeX == MeasureSpec.EXACTLY) {
            sizeX = forceX;
        } else {
            int idealSize = renderer.getIdealWidth();
            sizeX = (modeX == MeasureSpec.AT_MOST) ?
                    Math.min(forceX, idealSize) : idealSize;
        }

        int modeY = MeasureSpec.getMode(heightMeasureSpec);
        int forceY = MeasureSpec.getSize(heightMeasureSpec);
        if (modeY == MeasureSpec.EXACTLY) {
            sizeY = forceY;
        } else {
            int idealSize = renderer.getIdealHeight();
            sizeY = (modeY == MeasureSpec.AT_MOST) ?
                    Math.min(forceY, idealSize) : idealSize;
        }
        setMeasuredDimension(sizeX, sizeY);
    }

    /**
     * Rebuilds the range and thumb from the renderer after every size change. This is also where
     * the renderer is first created if refresh() has not run.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRenderer();
    }

    /**
     * Stops the snap animation when the view is hidden.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != View.VISIBLE) {
            cancelAnimation();
        }
    }


    /**
     * Returns the first stop whose center lies within twice the vertical thumb radius and within
     * one horizontal thumb radius of the point, or -1. With spacing 100, start 10 and radiusX 20,
     * x = 115 hits stop 1, and x = 140 hits none.
     */
    public final int hitTestThumb(float x, float y) {
        for (int i = 0; i < thumbCount; i++) {
            boolean withinY = Math.abs(y - renderer.getCenterY())
                    < renderer.getThumbRadiusY() * 2;
            boolean withinX = false;

            if (withinY) {
                float stopX = renderer.getStartX()
                        + renderer.getSpacing() * i;
                float renderOffset = x - stopX;
                withinX = Math.abs(renderOffset) < renderer.getThumbRadiusX();

            }

            if (withinY && withinX) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled or animating means the view does not take the gesture.
        if (!isEnabled() || (null != animator && animator.isRunning())) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // thumb pressing / idle
                float renderX = event.getX();
                float renderY = event.getY();

                // Grabbing uses an inclusive box around the current thumb. A press elsewhere only
                // records which stop, if any, was touched.
                if (!thumb.pressed
                        && Math.abs(renderX - thumb.x) <= renderer.getThumbRadiusX()
                        && Math.abs(renderY - thumb.y) <= renderer.getThumbRadiusY()) {
                    thumb.pressed = true;
                    invalidate();
                } else {
                    touchedIndex = hitTestThumb(renderX, renderY);
                }
                // Returning true on down is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Keeps scrolling parents from taking the gesture while the user drags
                // horizontally.
                getParent().requestDisallowInterceptTouchEvent(true);

                renderX = event.getX();

                // dragging the pressed thumb within the bar
                if (thumb.pressed) {
                    // The renderer clamps the finger x into the range. The thumb is not moved when
                    // the clamped value is 0 or less.
                    float constrainedX = renderer.constrainX(renderX, range.start, range.end);
                    if (constrainedX > 0.0F) {
                        thumb.x = constrainedX;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Parents may intercept again once the gesture ends. A cancelled drag is still
                // snapped and committed like a release.
                getParent().requestDisallowInterceptTouchEvent(false);

                renderX = event.getX();
                renderY = event.getY();

                // current press out
                if (thumb.pressed) {
                    // On release the dragged thumb snaps to the nearest stop. The renderer, the
                    // listener and styleBundle are told only when the index changes.
                    int index = range.indexOfThumb(thumb);
                    if (currentIndex != index) {
                        currentIndex = index;
                        renderer.onIndexChanged(currentIndex);
                        if (listener != null) listener.onIndexChanged(currentIndex);
                        styleBundle.putInt("current_index", currentIndex);
                    }

                    float fromX = thumb.x;
                    // The target is recomputed from the thumb position, so it is the same stop
                    // that was just committed.
                    float toX = range.start +
                            renderer.getSpacing() * range.indexOfThumb(thumb);

                    if (animate) {
                        animateThumb(fromX, toX);
                    } else {
                        thumb.x = toX;
                        invalidate();
                    }

                    thumb.pressed = false;

                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && touchedIndex == hitTestThumb(renderX, renderY)
                        && -1 != touchedIndex) {
                    // Tap path, taken only on ACTION_UP over the same stop as the down. It always
                    // animates and notifies the renderer and listener, even when the tapped stop
                    // is already current.
                    float fromX = thumb.x;
                    float toX = renderer.getStartX()
                            + renderer.getSpacing() * touchedIndex;
                    animateThumb(fromX, toX);
                    currentIndex = touchedIndex;
                    renderer.onIndexChanged(currentIndex);
                    if (listener != null) listener.onIndexChanged(currentIndex);
                    styleBundle.putInt("current_index", currentIndex);
                }
                return true;
        }


        // Other actions, such as extra pointers, are consumed without effect.
        return true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn in the order bar, indicator, thumb, so the thumb paints on top. This needs
        // renderer and thumb from initRenderer.
        getRenderer(this).drawBar(canvas);

        if (isShowIndicator(this)) {
            int cur = getCurrentIndexOf(this);
            getRenderer(this).drawIndicator(cur, canvas);
        }

        ThumbState t = thumb;
        getRenderer(this).drawThumb(t.x, t.y, t.pressed, canvas);

    }

    public static SliderRenderer getRenderer(SliderBar sliderBar) {
        return sliderBar.renderer;
    }

    public static ThumbState getThumb(SliderBar sliderBar) {
        return sliderBar.thumb;
    }

    public static boolean isShowIndicator(SliderBar sliderBar) {
        return sliderBar.showIndicator;
    }

    public static int getCurrentIndexOf(SliderBar sliderBar) {
        return sliderBar.currentIndex;
    }


    /**
     * Called only from the touch release or tap paths with the committed index.
     */
    public interface OnChangeListener {
        void onIndexChanged(int index);
    }

}
