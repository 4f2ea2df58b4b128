// Stand-in for the host's round slider thumb (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.slider.render;

import android.graphics.Canvas;

public class CircleSliderRenderer extends SliderRenderer {
    @Override
    public float getThumbRadiusX() {
        return dp(10);
    }

    @Override
    public float getThumbRadiusY() {
        return dp(10);
    }

    @Override
    public void drawThumb(float x, float y, boolean pressed, Canvas canvas) {
        paint.setColor(shadowColor);
        canvas.drawCircle(x, y + dp(1), getThumbRadiusX(), paint);
        paint.setColor(pressed ? thumbColorPressed : thumbColorNormal);
        canvas.drawCircle(x, y, getThumbRadiusX(), paint);
    }
}
