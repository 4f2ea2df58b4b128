// Stand-in for com.zhpan.bannerview.BaseViewHolder (not served by any registry): finds views of one banner page.
package com.zhpan.bannerview;

import android.view.View;

public class BaseViewHolder<T> {
    private final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
