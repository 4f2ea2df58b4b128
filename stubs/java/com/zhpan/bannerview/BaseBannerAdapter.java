// Stand-in for com.zhpan.bannerview.BaseBannerAdapter (not served by any registry): names a page layout and fills one page.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
