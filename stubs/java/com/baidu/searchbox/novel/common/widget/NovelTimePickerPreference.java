// Stand-in for the novel SDK's time-of-day preference (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.novel.common.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.baidu.searchbox.story.widget.setting.CheckBoxPreference;
import com.baidu.searchbox.story.widget.setting.Preference;

import java.util.Locale;

/**
 * A time of day in milliseconds, shown as HH:mm; a tap opens a time picker and reports the new
 * time as a digit string. Enabled while the check box named by android:dependency is checked.
 */
public class NovelTimePickerPreference extends Preference {
    private final String dependency;
    private long time;
    private TimePickerDialog dialog;

    public NovelTimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        dependency = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "dependency");
    }

    public void setTime(String millisOfDay) {
        time = Long.parseLong(millisOfDay);
        notifyChanged();
    }

    public void refreshState() {
        Preference switchPreference = dependency != null ? getRoot().findPreference(dependency) : null;
        setEnabled(!(switchPreference instanceof CheckBoxPreference) || ((CheckBoxPreference) switchPreference).isChecked());
    }

    @Override
    public CharSequence getSummary() {
        long minutes = time / 60000;
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    @Override
    protected void onClick() {
        int minutes = (int) (time / 60000);
        dialog = new TimePickerDialog(context, (view, hour, minute) -> {
            String chosen = String.valueOf((hour * 60L + minute) * 60000L);
            if (callChangeListener(chosen)) {
                setTime(chosen);
            }
        }, minutes / 60 % 24, minutes % 60, true);
        dialog.show();
    }

    @Override
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void saveState(Bundle container) {
        container.putLong(getKey(), time);
    }

    @Override
    protected void restoreState(Bundle container) {
        if (container.containsKey(getKey())) {
            setTime(String.valueOf(container.getLong(getKey())));
        }
    }
}
