// Stand-in for the novel SDK's check-box preference (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

/** A tap turns it over (when the change listener agrees) before the click listener hears of it. */
public class CheckBoxPreference extends Preference {
    private boolean checked;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyChanged();
    }

    @Override
    protected void onClick() {
        if (callChangeListener(!checked)) {
            setChecked(!checked);
        }
    }

    @Override
    protected View createWidget() {
        CheckBox box = new CheckBox(context);
        box.setChecked(checked);
        box.setClickable(false);
        box.setFocusable(false);
        return box;
    }

    @Override
    protected void saveState(Bundle container) {
        container.putBoolean(getKey(), checked);
    }

    @Override
    protected void restoreState(Bundle container) {
        if (container.containsKey(getKey())) {
            setChecked(container.getBoolean(getKey()));
        }
    }
}
