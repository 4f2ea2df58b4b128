// Stand-in for the host's rectangular slider thumb (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.slider.render;

import android.graphics.Canvas;

public class RectangleSliderRenderer extends SliderRenderer {
    @Override
    public float getThumbRadiusX() {
        return dp(14);
    }

    @Override
    public float getThumbRadiusY() {
        return dp(9);
    }

    @Override
    public void drawThumb(float x, float y, boolean pressed, Canvas canvas) {
        float rx = getThumbRadiusX();
        float ry = getThumbRadiusY();
        paint.setColor(shadowColor);
        canvas.drawRoundRect(x - rx, y - ry + dp(1), x + rx, y + ry + dp(1), dp(4), dp(4), paint);
        paint.setColor(pressed ? thumbColorPressed : thumbColorNormal);
        canvas.drawRoundRect(x - rx, y - ry, x + rx, y + ry, dp(4), dp(4), paint);
    }
}
