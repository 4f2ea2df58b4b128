// Stand-in for the novel SDK's single-choice preference (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.novel.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.baidu.searchbox.story.widget.setting.Preference;

/**
 * Shows the chosen entry (android:entries) as its summary; a tap offers the entries and reports
 * the chosen entry's value (android:entryValues) to the change listener.
 */
public class NovelSingleChoicePreference extends Preference {
    private CharSequence[] entries;
    private final CharSequence[] entryValues;
    private String value;
    private int defaultIndex = -1;
    private AlertDialog dialog;

    public NovelSingleChoicePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        entries = textArray(attrs, "entries");
        entryValues = textArray(attrs, "entryValues");
    }

    public CharSequence[] getEntries() {
        return entries;
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
        notifyChanged();
    }

    /** The value set last, else the default index's. */
    public String getValue() {
        if (value == null && defaultIndex >= 0 && defaultIndex < entryValues.length) {
            return entryValues[defaultIndex].toString();
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyChanged();
    }

    public void setValueIndex(int index) {
        setValue(entryValues[index].toString());
    }

    public void setCheckedIndex(int index) {
        setValueIndex(index);
    }

    public void setDefaultValueIndex(int index) {
        defaultIndex = index;
        notifyChanged();
    }

    public int findIndexOfValue(String value) {
        for (int i = 0; value != null && i < entryValues.length; i++) {
            if (value.contentEquals(entryValues[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CharSequence getSummary() {
        int index = findIndexOfValue(getValue());
        return index >= 0 && index < entries.length ? entries[index] : super.getSummary();
    }

    @Override
    protected void onClick() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setSingleChoiceItems(entries, findIndexOfValue(getValue()), (d, which) -> {
                    d.dismiss();
                    String chosen = entryValues[which].toString();
                    if (callChangeListener(chosen)) {
                        setValue(chosen);
                    }
                })
                .show();
    }

    @Override
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void saveState(Bundle container) {
        container.putString(getKey(), getValue());
    }

    @Override
    protected void restoreState(Bundle container) {
        if (container.containsKey(getKey())) {
            setValue(container.getString(getKey()));
        }
    }
}
