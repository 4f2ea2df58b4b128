// Stand-in for the host's title bar (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

/**
 * Left zone (image and back title), centred title and subtitle, and on the right a text zone
 * with its marker, two image zones and a menu image. The zone setters are the subclass's.
 */
public abstract class BdActionBar extends RelativeLayout {
    public enum ActionBarTemplate {
        WHITE_TITLE_TEMPLATE, BALCK_TITLE_TEMPLATE
    }

    public interface DoubleClickListener {
    }

    public interface OnMenuItemClickListener {
    }

    public interface OnMenuItemsUpdateListener {
    }

    public ImageView leftFirstZoneImageView;
    public TextView leftTitleView;
    public boolean leftTitleInvalidate;
    public TextView titleTextView;
    public TextView subTitleTextView;
    public int titleColorId = R.color.GC1;
    public TextView rightTxtZone1View;
    public TextView rightTxtZone1TextView;
    public View rightTxtZone1Marker;
    public ImageView rightZone1View;
    public ImageView rightZone1ImageView;
    public int rightZone1ImageSrcId;
    public ImageView rightZone2View;
    public ImageView rightZone2ImageView;
    public int rightZone2ImageSrcId;
    public ImageView rightMenuImageView;
    public int rightMenuImageSrcId;
    public DoubleClickListener doubleClickListener;
    public OnMenuItemClickListener menuItemClickListener;
    public OnMenuItemsUpdateListener menuItemsUpdateListener;

    public BdActionBar(Context context) {
        this(context, null);
    }

    public BdActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BdActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int height = getResources().getDimensionPixelSize(R.dimen.novel_action_bar_height);
        setMinimumHeight(height);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        LinearLayout left = row(ALIGN_PARENT_LEFT);
        leftFirstZoneImageView = image(left);
        leftFirstZoneImageView.setVisibility(GONE);
        leftTitleView = text(left, 15);
        leftTitleView.setText(R.string.novel_back);
        LinearLayout center = row(CENTER_IN_PARENT);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        titleTextView = text(center, 17);
        subTitleTextView = text(center, 12);
        subTitleTextView.setVisibility(GONE);
        LinearLayout right = row(ALIGN_PARENT_RIGHT);
        rightTxtZone1View = rightTxtZone1TextView = text(right, 15);
        rightTxtZone1View.setVisibility(GONE);
        rightTxtZone1Marker = new View(context);
        rightTxtZone1Marker.setBackgroundResource(R.drawable.novel_marker_dot);
        rightTxtZone1Marker.setVisibility(GONE);
        right.addView(rightTxtZone1Marker, new LinearLayout.LayoutParams(height / 6, height / 6));
        rightZone2View = rightZone2ImageView = image(right);
        rightZone1View = rightZone1ImageView = image(right);
        rightMenuImageView = image(right);
        setTemplate(ActionBarTemplate.WHITE_TITLE_TEMPLATE);
    }

    private LinearLayout row(int rule) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        addView(row, params);
        return row;
    }

    private TextView text(LinearLayout parent, int sp) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(sp, 0, sp, 0);
        parent.addView(view);
        return view;
    }

    private ImageView image(LinearLayout parent) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setVisibility(GONE);
        parent.addView(view, new LinearLayout.LayoutParams(getMinimumHeight(), getMinimumHeight()));
        return view;
    }

    /** White: a light bar with dark text; black: a dark bar with light text. */
    public void setTemplate(ActionBarTemplate template) {
        boolean white = template == ActionBarTemplate.WHITE_TITLE_TEMPLATE;
        setBackgroundColor(getResources().getColor(white ? R.color.novel_page_bg : R.color.GC1));
        int text = getResources().getColor(white ? R.color.GC1 : R.color.novel_page_bg);
        titleTextView.setTextColor(text);
        leftTitleView.setTextColor(text);
        rightTxtZone1TextView.setTextColor(text);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setSubTitle(String subTitle) {
        subTitleTextView.setText(subTitle);
        subTitleTextView.setVisibility(subTitle == null || subTitle.isEmpty() ? GONE : VISIBLE);
    }

    public void setLeftFirstViewVisibility(boolean visible) {
        leftFirstZoneImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftZoneImageSrc(int resId) {
        leftFirstZoneImageView.setImageResource(resId);
    }

    public void setImgZoneBackgroundResource(int resId) {
        rightZone1View.setBackgroundResource(resId);
        rightZone2View.setBackgroundResource(resId);
    }

    public void setTxtZoneBackgroundResource(int resId) {
        rightTxtZone1View.setBackgroundResource(resId);
    }

    public void setRightImgZone1ImageSrc(Drawable drawable) {
        rightZone1ImageView.setImageDrawable(drawable);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnMenuItemsUpdateListener(OnMenuItemsUpdateListener listener) {
        menuItemsUpdateListener = listener;
    }

    public abstract void setTitle(int title);

    public abstract void setSubTitle(int subTitle);

    public abstract void setTitleColor(int colorResId);

    public abstract int getTitleColorId();

    public abstract void setLeftFirstViewVisibility(int visibility);

    public abstract boolean isLeftFirstZoneImageVisible();

    public abstract void setLeftTitle(String title);

    public abstract void setLeftTitleInvalidate(boolean invalidate);

    public abstract void setLeftZoneOnClickListener(OnClickListener listener);

    public abstract boolean isRightImgZone1Visible();

    public abstract void setRightImgZone1ContentDes(String description);

    public abstract void setRightImgZone1ImageSrc(int resId);

    public abstract void setRightImgZone1Src(int resId);

    public abstract int getRightImgZone1ImageSrcId();

    public abstract void setRightImgZone1Visibility(int visibility);

    public abstract void setRightImgZone1OnClickListener(OnClickListener listener);

    public abstract boolean isRightImgZone2Visible();

    public abstract void setRightImgZone2ContentDes(String description);

    public abstract void setRightImgZone2Src(int resId);

    public abstract int getRightImgZone2ImageSrcId();

    public abstract void setRightImgZone2Visibility(int visibility);

    public abstract void setRightZone2ImageVisibility(int visibility);

    public abstract void setRightImgZone2OnClickListener(OnClickListener listener);

    public abstract boolean isRightMenuVisible();

    public abstract void setRightMenuImageSrc(int resId);

    public abstract int getRightMenuImageViewSrcId();

    public abstract void setRightTxtZone1Text(CharSequence text);

    public abstract void setRightTxtZone1Text(int text);

    public abstract void setRightTxtZone1TextColor(int color);

    public abstract void setRightTxtZone1Clickable(boolean clickable);

    public abstract void setRightTxtZone1Visibility(int visibility);

    public abstract void setRightTxtZone1OnClickListener(OnClickListener listener);

    public abstract void refreshViews();
}
