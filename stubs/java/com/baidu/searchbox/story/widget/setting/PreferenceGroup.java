// Stand-in for the novel SDK's preference group (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** Children in their XML order; a removed child can be added back into its place. */
public class PreferenceGroup extends Preference {
    final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** False when it is already a child. */
    public boolean addPreference(Preference preference) {
        if (children.contains(preference)) {
            return false;
        }
        int index = 0;
        while (index < children.size() && children.get(index).order < preference.order) {
            index++;
        }
        children.add(index, preference);
        preference.parent = this;
        notifyChanged();
        return true;
    }

    public boolean removePreference(Preference preference) {
        boolean removed = children.remove(preference);
        notifyChanged();
        return removed;
    }

    public Preference findPreference(String key) {
        for (Preference child : children) {
            if (key.equals(child.getKey())) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void collect(List<Preference> all) {
        for (Preference child : children) {
            all.add(child);
            if (child instanceof PreferenceGroup) {
                ((PreferenceGroup) child).collect(all);
            }
        }
    }

    public void saveHierarchyState(Bundle container) {
        List<Preference> all = new ArrayList<>();
        collect(all);
        for (Preference preference : all) {
            preference.saveState(container);
        }
    }

    public void restoreHierarchyState(Bundle container) {
        List<Preference> all = new ArrayList<>();
        collect(all);
        for (Preference preference : all) {
            preference.restoreState(container);
        }
    }
}
