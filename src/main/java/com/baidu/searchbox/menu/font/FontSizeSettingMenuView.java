/*
 * Builds a titled menu panel whose content is a four-stop SliderBar inflated from a layout, for
 * choosing a font size index. The slider starts at the index from
 * FontSizeHelper.getFontSizeIndex(). applyTheme picks the menu mode, puts colors into the slider's
 * style bundle and then calls refresh(), which is what builds or updates the slider's renderer and
 * makes the colors take effect. Callers get the user's choice through setOnSliderBarChangeListener
 * and can move the slider themselves through setFontSize.
 */
package com.baidu.searchbox.menu.font;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.base.common.menu.model.CommonMenu;
import app.base.common.menu.model.MenuMode;
import app.base.feature.config.FontSizeHelper;
import com.baidu.android.common.menu.BaseTitleMenuView;
import com.example.novelaarmerge.R;

public class FontSizeSettingMenuView extends BaseTitleMenuView implements View.OnClickListener {

    /**
     * Created once in setupSliderBar and never replaced, so listeners and colors set on it persist
     * for the life of the menu.
     */
    public SliderBar sliderBar;
    /**
     * The application context, not the one passed in; setupSliderBar and applyTheme inflate and
     * read resources through it.
     */
    public Context context;

    public FontSizeSettingMenuView(Context context) {
        this(context, null);
    }

    public FontSizeSettingMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeSettingMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, null);
        // Must be assigned before setupSliderBar runs, because that method inflates the slider
        // with this field.
        this.context = context.getApplicationContext();
        setupSliderBar();
    }

    /**
     * Runs once from the constructor and builds the slider content and title. The slider's
     * renderer is not created here; it is built on its first size change or on refresh().
     */
    public final void setupSliderBar() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        sliderBar =
                (SliderBar) RelativeLayout.inflate(context, R.layout.font_size_setting_munu_layout, null);
        // An out-of-range stored index throws in debug builds and is otherwise ignored, leaving
        // the slider at index 0.
        sliderBar.setCurrentIndex(FontSizeHelper.getFontSizeIndex());

        // Must come before the slider's renderer is first built, since SliderBar chooses the
        // renderer class only once.
        sliderBar.setShape(SliderBar.ThumbShape.RECTANGLE);

        setClickListener(this);

        // The slider fills the width, and its height comes from a dimension resource rather than
        // from the slider's own measuring.
        LinearLayout.LayoutParams sliderLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(
                R.dimen.font_setting_font_slider_bar_height_padding));
        setContentView(sliderBar, sliderLayoutParams);

        setTitle(getResources().getString(R.string.font_setting_default_title));
    }

    /**
     * Dark mode is chosen only when both flags are true, so (true, false) gives NORMAL. The same
     * color resources are set in either mode. The closing refresh() is required: the setters only
     * fill the slider's style bundle, and refresh() hands it to the renderer.
     */
    public void applyTheme(boolean newPlayable, boolean welcomePlayed) {
        Resources resources = context.getResources();
        boolean nightMode = newPlayable && welcomePlayed;
        setMode(nightMode ? MenuMode.DARK : MenuMode.NORMAL);

        // slider bar
        sliderBar.setBarLineColor(resources.getColor(R.color.BC132))
                .setBarBackgroundColor(resources.getColor(R.color.GC33))
                .setShadowColor(resources.getColor(R.color.BC145))
                .setTextColor(resources.getColor(R.color.GC4))
                .setThumbColorNormal(resources.getColor(R.color.GC16))
                .setThumbColorPressed(resources.getColor(R.color.GC16))
                .setThumbTextColor(resources.getColor(R.color.GC1))
                .refresh();
    }

    public void setCommonMenu(CommonMenu bdMenu) {
        throw null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            // The cancel button needs no handling here.
        }
    }

    /**
     * Moves the slider without notifying its change listener. The same bounds rule applies: an
     * index outside 0..3 throws in debug builds and is otherwise ignored.
     */
    public void setFontSize(int selectedFontSize) {
        if (sliderBar != null) {
            sliderBar.setCurrentIndex(selectedFontSize);
        }
    }

    /**
     * The listener fires only when the user releases a drag or taps a stop, not on setFontSize.
     */
    public void setOnSliderBarChangeListener(SliderBar.OnChangeListener changeListener) {
        sliderBar.setOnChangeListener(changeListener);
    }

    public void setIsFromAgeToast(boolean isFromToast) {
    }

    public void setIsFromeToast(boolean isFromToast) {
    }
}
