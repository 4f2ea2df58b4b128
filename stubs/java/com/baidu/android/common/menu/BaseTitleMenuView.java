// Stand-in for the host's titled bottom menu (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.android.common.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.common.menu.model.CommonMenu;
import app.base.common.menu.model.MenuMode;
import com.example.novelaarmerge.R;

/** A title row with a cancel button (R.id.cancel) above one content view; light or dark. */
public class BaseTitleMenuView extends LinearLayout {
    private final TextView titleView;
    private final TextView cancelView;
    private View content;

    public BaseTitleMenuView(Context context, AttributeSet attrs, int defStyle, CommonMenu menu) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.novel_row_padding);
        titleRow.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleRow.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cancelView = new TextView(context);
        cancelView.setId(R.id.cancel);
        cancelView.setText(R.string.dialog_negative_title_cancel);
        titleRow.addView(cancelView);
        addView(titleRow);
        setMode(MenuMode.NORMAL);
    }

    public void setClickListener(OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    public void setContentView(View view, LayoutParams params) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view, params);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMode(MenuMode mode) {
        boolean dark = mode == MenuMode.DARK;
        setBackgroundColor(getResources().getColor(dark ? R.color.GC1 : R.color.novel_page_bg));
        int text = getResources().getColor(dark ? R.color.novel_page_bg : R.color.GC1);
        titleView.setTextColor(text);
        cancelView.setTextColor(text);
    }
}
