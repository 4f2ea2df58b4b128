// Stand-in for the host's bubble outline (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.core.ui.bubble.shape;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A rounded body with a triangular arrow on one side: the arrow takes arrowWidth along a top or
 * bottom side (arrowHeight along a left or right one) starting arrowPosition from the side's start,
 * and sticks out arrowHeight (arrowWidth sideways). The stroke is the outline filled under the
 * body inset by strokeWidth.
 */
public class BubbleShape {
    public final float strokeWidth;
    public final Path strokePath;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path bubblePath;
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleShape(RectF rect, float arrowWidth, float cornersRadius, float arrowHeight, float arrowPosition,
                       float strokeWidth, int strokeColor, int bubbleColor, ArrowDirection direction) {
        this.strokeWidth = strokeWidth;
        strokePaint.setColor(strokeColor);
        bubblePaint.setColor(bubbleColor);
        strokePath = outline(rect, arrowWidth, arrowHeight, cornersRadius, arrowPosition, direction);
        if (strokeWidth > 0) {
            RectF inner = new RectF(rect.left + strokeWidth, rect.top + strokeWidth, rect.right - strokeWidth, rect.bottom - strokeWidth);
            bubblePath = outline(inner, arrowWidth, arrowHeight, Math.max(cornersRadius - strokeWidth, 0), arrowPosition - strokeWidth, direction);
        } else {
            bubblePath = strokePath;
        }
    }

    private static Path outline(RectF r, float arrowWidth, float arrowHeight, float radius, float position, ArrowDirection direction) {
        RectF body = new RectF(r);
        Path path = new Path();
        switch (direction) {
            case LEFT:
                body.left += arrowWidth;
                triangle(path, body.left, r.top + position, r.left, r.top + position + arrowHeight / 2, body.left, r.top + position + arrowHeight);
                break;
            case RIGHT:
                body.right -= arrowWidth;
                triangle(path, body.right, r.top + position, r.right, r.top + position + arrowHeight / 2, body.right, r.top + position + arrowHeight);
                break;
            case TOP:
                body.top += arrowHeight;
                triangle(path, r.left + position, body.top, r.left + position + arrowWidth / 2, r.top, r.left + position + arrowWidth, body.top);
                break;
            default:
                body.bottom -= arrowHeight;
                triangle(path, r.left + position, body.bottom, r.left + position + arrowWidth / 2, r.bottom, r.left + position + arrowWidth, body.bottom);
        }
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        return path;
    }

    private static void triangle(Path path, float x1, float y1, float x2, float y2, float x3, float y3) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
    }
}
