// Stand-in for the novel SDK's preference screen (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** The root; lists its visible items, categories as headers, in a ListView. */
public class PreferenceScreen extends PreferenceGroup {
    private final List<Preference> rows = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return !(rows.get(position) instanceof PreferenceGroup);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return rows.get(position).getView();
        }
    };

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ListView listView) {
        rowsChanged();
        listView.setAdapter(adapter);
    }

    void rowsChanged() {
        rows.clear();
        addRows(this);
        adapter.notifyDataSetChanged();
    }

    private void addRows(PreferenceGroup group) {
        for (Preference child : group.children) {
            if (child.isVisible()) {
                rows.add(child);
                if (child instanceof PreferenceGroup) {
                    addRows((PreferenceGroup) child);
                }
            }
        }
    }
}
