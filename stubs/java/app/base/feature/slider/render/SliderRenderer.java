// Stand-in for the host's slider drawing (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package app.base.feature.slider.render;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import com.baidu.searchbox.menu.font.SliderBar;
import com.example.novelaarmerge.R;

/**
 * Geometry and drawing of a SliderBar: the stops spread evenly over the width between the
 * padding, each labelled (R.array.novel_font_size_levels) above the bar; the subclass draws the
 * thumb.
 */
public abstract class SliderRenderer {
    public SliderBar host;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barLineColor = 0xFF999999;
    private int barBackgroundColor = 0xFFEEEEEE;
    protected int shadowColor = 0x33000000;
    private int textColor = 0xFF666666;
    protected int thumbColorNormal = 0xFFFFFFFF;
    protected int thumbColorPressed = 0xFFDDDDDD;
    private int thumbTextColor = 0xFF222222;

    /** SliderBar declares no XML attributes of its own. */
    public void applyAttributes(TypedArray attributes) {
    }

    public void applyStyle(Bundle style) {
        barLineColor = style.getInt("bar_line_color", barLineColor);
        barBackgroundColor = style.getInt("bar_bg_color", barBackgroundColor);
        shadowColor = style.getInt("shadow_color", shadowColor);
        textColor = style.getInt("text_color", textColor);
        thumbColorNormal = style.getInt("thumb_color_normal", thumbColorNormal);
        thumbColorPressed = style.getInt("thumb_color_pressed", thumbColorPressed);
        thumbTextColor = style.getInt("thumb_text_color", thumbTextColor);
    }

    protected float dp(float value) {
        return value * host.getResources().getDisplayMetrics().density;
    }

    public abstract float getThumbRadiusX();

    public abstract float getThumbRadiusY();

    public abstract void drawThumb(float x, float y, boolean pressed, Canvas canvas);

    public float getStartX() {
        return host.getPaddingLeft() + getThumbRadiusX();
    }

    public float getSpacing() {
        float end = host.getWidth() - host.getPaddingRight() - getThumbRadiusX();
        return (end - getStartX()) / (host.thumbCount - 1);
    }

    public float getCenterY() {
        return host.getPaddingTop() + dp(24) + getThumbRadiusY();
    }

    public int getIdealWidth() {
        return (int) dp(300);
    }

    public int getIdealHeight() {
        return (int) (getCenterY() + getThumbRadiusY() + dp(8)) + host.getPaddingBottom();
    }

    /** x kept between start and end. */
    public float constrainX(float x, float start, float end) {
        return Math.max(start, Math.min(end, x));
    }

    public void onIndexChanged(int index) {
        host.setContentDescription(labels()[index]);
    }

    private String[] labels() {
        return host.getResources().getStringArray(R.array.novel_font_size_levels);
    }

    public void drawBar(Canvas canvas) {
        float start = getStartX();
        float end = start + getSpacing() * (host.thumbCount - 1);
        float y = getCenterY();
        paint.setColor(barBackgroundColor);
        canvas.drawRoundRect(start - dp(4), y - dp(4), end + dp(4), y + dp(4), dp(4), dp(4), paint);
        paint.setColor(barLineColor);
        paint.setStrokeWidth(dp(2));
        canvas.drawLine(start, y, end, y, paint);
        for (int i = 0; i < host.thumbCount; i++) {
            float x = start + getSpacing() * i;
            canvas.drawLine(x, y - dp(4), x, y + dp(4), paint);
        }
    }

    public void drawIndicator(int index, Canvas canvas) {
        String[] labels = labels();
        paint.setTextSize(dp(13));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < host.thumbCount && i < labels.length; i++) {
            paint.setColor(i == index ? thumbTextColor : textColor);
            canvas.drawText(labels[i], getStartX() + getSpacing() * i, host.getPaddingTop() + dp(14), paint);
        }
    }
}
