// Stand-in for com.scott.xwidget.widget.XTextView (not served by any registry): a plain TextView.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XTextView extends android.widget.TextView {
    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
