/*
 * ArrowView draws a small filled triangle that serves as a bubble's pointer, with its tip on the
 * side given by direction. The color is loaded once in initPaint and can be changed later through
 * setArrowViewColor. onDraw rebuilds the shared path from the current padding and measured size on
 * every pass, so setDirection and setArrowViewColor only store the new value and invalidate. With
 * roundedTip set, the tip is cut short and capped with a small circle; otherwise it is a sharp
 * three-point triangle.
 */
package com.baidu.searchbox.ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.example.novelaarmerge.R;

import novel.core.ui.runtime.AppRuntime;

/**
 * 气泡视图的箭头视图类
 */
public class ArrowView extends View {

    /**
     * Antialiased fill-and-stroke paint whose color always mirrors arrowColor; it is created in
     * initPaint and recolored only through setArrowViewColor.
     */
    public Paint paint;
    // 箭头指向方向：1 左，2 上，3 右，4 下
    public int direction = 4;
    /**
     * Reused across frames; onDraw resets and refills it each time rather than allocating a new
     * one.
     */
    public Path path; //绘制路径
    /**
     * Field initializers run before the constructor body, so initPaint overwrites this value with
     * the GC28 resource color before the view is usable.
     */
    public int arrowColor = Color.argb(204, 0, 0, 0);
    // 为 true 时在箭头尖端绘制圆点
    public boolean roundedTip = true;


    public ArrowView(Context context) {
        // Every constructor funnels into the three-argument one, so initPaint runs exactly once
        // whichever constructor the inflater picks.
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public final void initPaint() {
        // The color is read from the application context rather than this view's context.
        arrowColor = AppRuntime.getAppContext().getResources().getColor(R.color.GC28);
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(arrowColor);
    }

    /**
     * Converts using the screen density; for example, 2dp at density 3.0 gives 6px.
     */
    public float dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rounded mode stops the triangle radius short of the tip edge and narrows it to a
        // 2*radius wide end, then adds a circle there to round it off.
        if (roundedTip) {
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();

            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();

            float width = measuredWidth - paddingLeft - paddingRight;
            float height = measuredHeight - paddingTop - paddingBottom;
            float centerX = width / 2;
            float centerY = height / 2;
            // The tip circle's radius is always 2dp, so the rounded tip does not scale with the
            // view size.
            float radius = dpToPx(2);

            if (path == null) {
                path = new Path();
            } else {
                // Clearing the previous frame's contours is required; otherwise each draw would
                // append another triangle and circle to the same path.
                path.reset();

                // Only the values 1 to 4 build a shape; any other direction leaves the path empty
                // after the reset, so nothing is drawn.
                switch (direction) {
                    // Pointing down, with padding 0, size 20x10 and radius 4: base from (0,0) to
                    // (20,0), tip end from (14,6) to (6,6), circle centered at (10,4).
                    case 4:
                        path.moveTo(paddingLeft, paddingTop);
                        path.lineTo(measuredWidth - paddingRight, paddingTop);
                        path.lineTo(paddingLeft + centerX + radius, measuredHeight - paddingBottom - radius);
                        path.lineTo(paddingLeft + centerX - radius, measuredHeight - paddingBottom - radius);
                        path.close();
                        // The circle center sits 1.5 radius from the bottom padding edge, half a
                        // radius inside the cut tip, so it overlaps and smooths the join.
                        path.addCircle(paddingLeft + centerX, measuredHeight - paddingBottom - radius - radius / 2, radius, Path.Direction.CW);
                        break;
                    case 1:
                        // Pointing left, the base is the full right edge and the cut tip is
                        // centered vertically, radius in from the left padding.
                        path.moveTo(paddingLeft + radius, centerY + paddingTop - radius);
                        path.lineTo(measuredWidth - paddingRight, paddingTop);
                        path.lineTo(measuredWidth - paddingRight, measuredHeight - paddingBottom);
                        path.lineTo(paddingLeft + radius, centerY + paddingTop + radius);
                        path.close();
                        path.addCircle(paddingLeft + radius + radius / 2, centerY + paddingTop, radius, Path.Direction.CW);
                        break;
                    case 2:
                        path.moveTo(paddingLeft, measuredHeight - paddingBottom);
                        path.lineTo(measuredWidth - paddingRight, measuredHeight - paddingBottom);
                        // Pointing up mirrors the down case: base along the bottom edge, cut tip
                        // radius below the top padding.
                        path.lineTo(paddingLeft + centerX + radius, paddingTop + radius);
                        path.lineTo(paddingLeft + centerX - radius, paddingTop + radius);
                        path.close();
                        path.addCircle(paddingLeft + centerX, paddingTop + radius + radius / 2, radius, Path.Direction.CCW);
                        break;
                    case 3:
                        path.moveTo(paddingLeft, paddingTop);
                        // Pointing right mirrors the left case: base along the left edge, tip
                        // radius in from the right padding.
                        path.lineTo(measuredWidth - paddingRight - radius, centerY + paddingTop - radius);
                        path.lineTo(measuredWidth - paddingRight - radius, centerY + paddingTop + radius);
                        path.lineTo(paddingLeft, measuredHeight - paddingBottom);
                        path.close();
                        path.addCircle(measuredWidth - paddingRight - radius - radius / 2, centerY + paddingTop, radius, Path.Direction.CW);
                        break;
                }
            }
        } else {
            // Sharp mode uses three points: two corners of one edge and the midpoint of the
            // opposite edge inside the padding.
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int paddingRight = getPaddingRight();
            int paddingBottom = getPaddingBottom();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            if (path == null) {
                path = new Path();
            } else {
                path.reset();
                switch (direction) {
                    case 2:
                        path.moveTo(paddingLeft, measuredHeight - paddingBottom);
                        path.lineTo(measuredWidth - paddingRight, measuredHeight - paddingBottom);
                        // With paddingLeft 2 and paddingRight 2 on a 24px width, the tip x is 2 +
                        // (24-2-2)/2 = 12.
                        path.lineTo(paddingLeft + (measuredWidth - paddingLeft - paddingRight) / 2.0F, paddingTop);
                        path.close();
                        break;
                    case 4:
                        path.moveTo(paddingLeft, paddingTop);
                        path.lineTo(measuredWidth - paddingRight, paddingTop);
                        path.lineTo(paddingLeft + (measuredWidth - paddingLeft - paddingRight) / 2.0F, measuredHeight - paddingBottom);
                        path.close();
                        break;
                    case 1:
                        // The left-pointing tip's y is the vertical middle of the padded area,
                        // offset by paddingTop.
                        path.moveTo(paddingLeft, (measuredHeight - paddingTop - paddingBottom) / 2.0F + paddingTop);
                        path.lineTo(measuredWidth - paddingRight, paddingTop);
                        path.lineTo(measuredWidth - paddingRight, measuredHeight - paddingBottom);
                        path.close();
                        break;
                    case 3:
                        path.moveTo(paddingLeft, paddingTop);
                        path.lineTo(measuredWidth - paddingRight, (measuredHeight - paddingTop - paddingBottom) / 2.0F + paddingTop);
                        path.lineTo(paddingLeft, measuredHeight - paddingBottom);
                        path.close();
                        break;
                }
            }
        }
        // Draws whatever the branch built; it is empty for an unrecognized direction.
        canvas.drawPath(path, paint);
    }

    /**
     * Storing the color and updating paint before invalidate makes the next onDraw use the new
     * color.
     */
    public void setArrowViewColor(int color) {
        arrowColor = color;
        paint.setColor(arrowColor);
        invalidate();
    }

    /**
     * Invalidating is enough because onDraw rebuilds the path from direction on each pass.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

}
