// Stand-in for the novel SDK's preference category (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.example.novelaarmerge.R;

/** A header row above its children. */
public class PreferenceCategory extends PreferenceGroup {
    public PreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    View getView() {
        TextView header = label(getTitle(), 13, R.color.GC4);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.novel_row_padding);
        header.setPadding(padding, padding, padding, padding / 2);
        return header;
    }
}
