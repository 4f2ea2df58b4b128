/*
 * A title bar built in code: a FrameLayout holding three white text views placed by gravity at the
 * start, center and end. The constructor finds the hosting activity, makes the start text finish
 * that activity, and seeds the center with the activity's title. Callers change the texts through
 * the setters, and can reach the right view to attach a click listener.
 */
package com.altavan.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.altavan.R;

/**
 * Title bar: "返回" closes the screen, the title starts as the screen's label, and an optional text
 * action sits on the right.
 */
public class CYTitleView extends FrameLayout {
    private final TextView mTitleView;
    private final TextView mRightTextView;

    public CYTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.shop_title_bg));
        Activity activity = findActivity(context);
        // When no activity is found, tapping the back text does nothing and the title starts
        // empty.
        TextView back = addText(Gravity.START | Gravity.CENTER_VERTICAL, context.getString(R.string.shop_back));
        back.setOnClickListener(v -> {
            if (activity != null) activity.finish();
        });
        mTitleView = addText(Gravity.CENTER, activity != null ? activity.getTitle() : "");
        mTitleView.setTextSize(17);
        mRightTextView = addText(Gravity.END | Gravity.CENTER_VERTICAL, "");
    }

    private TextView addText(int gravity, CharSequence text) {
        TextView view = new TextView(getContext());
        // Twelve dp of side padding, truncated to pixels; at density 2.75 this gives 33 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        view.setText(text);
        // Each view is full height with a wrapped width, so its gravity in the FrameLayout decides
        // which side it sits on.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until it meets an Activity; a context that is neither ends
        // the loop and yields null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
    }

    public TextView getmRightTextView() {
        return mRightTextView;
    }
}
