// Stand-in for the novel SDK's preference item (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import novel.sdk.base.utils.widget.preference.BasePreferenceFragment;

/** A row with a title and a summary, read from android:key, android:title and android:summary. */
public class Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    protected final Context context;
    private final String key;
    private final CharSequence title;
    private final CharSequence summary;
    PreferenceManager manager;
    PreferenceGroup parent;
    int order;
    Intent intent;
    private boolean visible = true;
    private boolean enabled = true;
    private OnPreferenceClickListener clickListener;
    private OnPreferenceChangeListener changeListener;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        key = attrs.getAttributeValue(ANDROID, "key");
        title = text(attrs, "title");
        summary = text(attrs, "summary");
    }

    protected CharSequence[] textArray(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return res != 0 ? context.getResources().getTextArray(res) : null;
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID, name);
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChanged();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChanged();
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    /** Whether the new value may be kept: the change listener's answer, true without one. */
    protected boolean callChangeListener(Object newValue) {
        return changeListener == null || changeListener.onPreferenceChange(this, newValue);
    }

    /** A tap on the row: the item's own action, then the click listener, then the fragment. */
    public void performClick() {
        if (!enabled) {
            return;
        }
        onClick();
        if (clickListener != null && clickListener.onPreferenceClick(this)) {
            return;
        }
        BasePreferenceFragment fragment = manager.getFragment();
        if (fragment != null) {
            fragment.onPreferenceTreeClick(getRoot(), this);
        }
    }

    protected void onClick() {
    }

    protected PreferenceScreen getRoot() {
        return manager != null ? manager.getPreferenceScreen() : null;
    }

    protected void notifyChanged() {
        PreferenceScreen root = getRoot();
        if (root != null) {
            root.rowsChanged();
        }
    }

    protected void saveState(Bundle container) {
    }

    protected void restoreState(Bundle container) {
    }

    public void release() {
    }

    protected View createWidget() {
        return null;
    }

    View getView() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.novel_row_padding);
        row.setPadding(padding, padding, padding, padding);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(label(getTitle(), 16, R.color.GC1));
        CharSequence summaryText = getSummary();
        if (summaryText != null && summaryText.length() > 0) {
            texts.addView(label(summaryText, 13, R.color.GC4));
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        View widget = createWidget();
        if (widget != null) {
            row.addView(widget);
        }
        row.setAlpha(enabled ? 1f : 0.4f);
        return row;
    }

    TextView label(CharSequence text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(context.getResources().getColor(color));
        return view;
    }
}
