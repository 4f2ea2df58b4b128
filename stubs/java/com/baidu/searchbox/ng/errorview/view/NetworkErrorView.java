// Stand-in for the host's network error page (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.ng.errorview.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

/** Icon, title, optional subtitle and link, a retry button (shown once it has a listener) and a bottom area. */
public abstract class NetworkErrorView extends LinearLayout {
    public ImageView iconView;
    public TextView titleView;
    public TextView subTitleView;
    public TextView linkTextView;
    public TextView refreshTextButton;
    public FrameLayout bottomLayout;
    public int iconResId = R.drawable.novel_network_error;

    public NetworkErrorView(Context context) {
        this(context, null);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        iconView.setImageResource(iconResId);
        titleView = text(R.string.novel_net_error, VISIBLE);
        subTitleView = text(0, GONE);
        linkTextView = text(R.string.novel_network_settings, GONE);
        refreshTextButton = text(R.string.novel_reload, GONE);
        refreshTextButton.setBackgroundResource(R.drawable.novel_button_bg);
        bottomLayout = new FrameLayout(context);
        for (View child : new View[]{iconView, titleView, subTitleView, linkTextView, refreshTextButton, bottomLayout}) {
            addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateUI();
    }

    private TextView text(int res, int visibility) {
        TextView view = new TextView(getContext());
        if (res != 0) {
            view.setText(res);
        }
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 12, 24, 12);
        view.setVisibility(visibility);
        return view;
    }

    public void updateAlpha(int alpha) {
        setAlpha(alpha / 255f);
    }

    public void setNetworkButtonShow(boolean show) {
        linkTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void updateUI() {
        setBackgroundColor(getResources().getColor(R.color.novel_page_bg));
        titleView.setTextColor(getResources().getColor(R.color.GC1));
        subTitleView.setTextColor(getResources().getColor(R.color.GC4));
        linkTextView.setTextColor(getResources().getColor(R.color.novel_link));
        refreshTextButton.setTextColor(getResources().getColor(R.color.GC1));
    }

    public abstract void setBottomJumpToTencentWifi(Context context);

    public abstract void setIcon(int resId);

    public abstract void setIcon(Drawable drawable);

    public abstract void setButtonTextColor(ColorStateList colors);

    public abstract void setButtonText(String text);

    public abstract void setButtonText(int text);

    public abstract void setLinkClickListener(View.OnClickListener listener);

    public abstract void setTextButtonClickListener(View.OnClickListener listener);

    public abstract void setReloadClickListener(View.OnClickListener listener);

    public abstract void setSubTitle(int subTitle);

    public abstract void setSubTitle(String subTitle);

    public abstract void setTitle(int title);

    public abstract void setTitle(String title);

    public abstract void setTitleColor(int color);

    public abstract void setEmptyViewVisiblity(int visibility);

    public abstract void setEmptyButtonVisiblity(int visibility);
}
