// Stand-in for com.scott.xwidget.widget.XLinearLayout (not served by any registry): a plain LinearLayout.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XLinearLayout extends android.widget.LinearLayout {
    public XLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
