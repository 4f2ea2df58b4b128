// Stand-in for com.scott.xwidget.widget.XConstraintLayout (not served by any registry): a plain ConstraintLayout.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public XConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
