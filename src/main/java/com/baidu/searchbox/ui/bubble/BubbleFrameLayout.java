/*
 * BubbleFrameLayout is a FrameLayout that paints a bubble outline and fill behind its children.
 * The constructor reads the arrow size, corner radius, arrow position, colors, stroke and
 * direction from XML attributes. It then widens the padding on the arrow side, and on every side
 * when there is a stroke, so children stay inside the body. Each layout pass builds a BubbleShape
 * from the current size and these fields, and dispatchDraw paints that shape before drawing the
 * children.
 */
package com.baidu.searchbox.ui.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.example.novelaarmerge.R;

import novel.core.common.util.display.DisplayUtils;
import novel.core.ui.bubble.shape.ArrowDirection;
import novel.core.ui.bubble.shape.BubbleShape;

/**
 * 气泡化区域的布局容器。比如将一个子布局气泡化
 */
public class BubbleFrameLayout extends FrameLayout {
    public float arrowWidth;   // 箭头宽度
    public float arrowHeight;   // 箭头高度
    public float cornersRadius;   //圆角半径
    public float arrowPosition;  //箭头位置
    /**
     * Fallback when no strokeWidth attribute is given; at -1 every strokeWidth > 0 check fails, so
     * no stroke padding or stroke path is used.
     */
    public static float defaultStrokeWidth = -1;
    public float strokeWidth;//线条宽度
    public int strokeColor;//线条颜色
    public int bubbleColor;//气泡颜色
    public ArrowDirection arrowDirection;  //箭头方向
    /**
     * Null until the first onLayout, so earlier draws paint only the children.
     */
    public BubbleShape shape;

    public BubbleFrameLayout(Context context) {
        this(context, null, 0);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleFrameLayout);
        arrowWidth = typedArray.getDimension(R.styleable.BubbleFrameLayout_sbox_bl_arrowWidth,
                DisplayUtils.dp2px(context, 8f));
        arrowHeight = typedArray.getDimension(R.styleable.BubbleFrameLayout_sbox_bl_arrowHeight,
                DisplayUtils.dp2px(context, 8f));
        cornersRadius = typedArray.getDimension(R.styleable.BubbleFrameLayout_sbox_bl_cornersRadius, 0);
        arrowPosition = typedArray.getDimension(R.styleable.BubbleFrameLayout_sbox_bl_arrowPosition,
                DisplayUtils.dp2px(context, 12f));
        // With no attribute, the fill color is 0, which is fully transparent.
        bubbleColor = typedArray.getColor(R.styleable.BubbleFrameLayout_sbox_bl_bubbleColor, 0);
        strokeWidth = typedArray.getDimension(R.styleable.BubbleFrameLayout_sbox_bl_strokeWidth, defaultStrokeWidth);
        strokeColor = typedArray.getColor(R.styleable.BubbleFrameLayout_sbox_bl_strokeColor, Color.GRAY);
        // The integer attribute is matched against each direction's value; an unmatched number
        // falls back to LEFT.
        int directionValue = typedArray.getInt(R.styleable.BubbleFrameLayout_sbox_bl_arrowDirection, ArrowDirection.LEFT.value);
        arrowDirection = ArrowDirection.LEFT;
        for (ArrowDirection direction : ArrowDirection.values()) {
            if (directionValue == direction.value) {
                arrowDirection = direction;
                break;
            }
        }
        typedArray.recycle();

        // Runs after all fields are read, because the extra padding depends on arrowDirection,
        // arrowWidth, arrowHeight and strokeWidth.
        updatePadding();
    }

    /**
     * Removes the padding that updatePadding added, stores the new position, then adds the padding
     * back, so the padding stays net unchanged. The shape uses the new position only after the
     * next layout.
     */
    public BubbleFrameLayout setArrowPosition(float arrowPosition) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // 按方向的序号：0 左，1 右，2 上，3 下
        switch (arrowDirection.ordinal()) {
            case 0:
                // The subtraction uses the int-truncated amount, matching how updatePadding's
                // compound += truncates back to int; for example, adding 8.5 to 0 gives 8, and
                // subtracting (int) 8.5 returns to 0.
                paddingLeft -= (int) arrowWidth;
                break;
            case 1:
                paddingRight -= (int) arrowWidth;
                break;
            case 2:
                paddingTop -= (int) arrowHeight;
                break;
            case 3:
                paddingBottom -= (int) arrowHeight;
        }

        // The stroke is removed on all four sides only when positive, mirroring the condition in
        // updatePadding.
        if (strokeWidth > 0) {
            paddingLeft -= (int) strokeWidth;
            paddingRight -= (int) strokeWidth;
            paddingTop -= (int) strokeWidth;
            paddingBottom -= (int) strokeWidth;
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        this.arrowPosition = arrowPosition;
        updatePadding();
        return this;
    }

    /**
     * Adds space on top of whatever padding is currently set, so calling it twice without the
     * matching removal in setArrowPosition stacks the extra padding.
     */
    public final void updatePadding() {

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // 按方向的序号：0 左，1 右，2 上，3 下
        switch (arrowDirection.ordinal()) {
            case 0:
                paddingLeft += arrowWidth;
                break;
            case 1:
                paddingRight += arrowWidth;
                break;
            case 2:
                paddingTop += arrowHeight;
                break;
            case 3:
                paddingBottom += arrowHeight;
        }

        // A positive stroke adds its width on every side so the outline does not overlap the
        // children.
        if (strokeWidth > 0) {
            paddingLeft += strokeWidth;
            paddingRight += strokeWidth;
            paddingTop += strokeWidth;
            paddingBottom += strokeWidth;
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (shape != null) {
            if (shape.strokeWidth > 0) {
                // The stroke path is drawn first and the fill over it, so the fill covers the
                // inner half of the outline.
                canvas.drawPath(shape.strokePath, shape.strokePaint);
            }
            canvas.drawPath(shape.bubblePath, shape.bubblePaint);
        }
        // Calling super afterward paints the children over the bubble background.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // The shape is rebuilt on each layout pass from the full view bounds and the current field
        // values, so any field change shows up only after a new layout.
        if (w >= 0 && h >= 0) {
            RectF rectF = new RectF(0, 0, w, h);
            shape = new BubbleShape(rectF, arrowWidth, cornersRadius, arrowHeight, arrowPosition, strokeWidth, strokeColor, bubbleColor, arrowDirection);
        }

    }

}
