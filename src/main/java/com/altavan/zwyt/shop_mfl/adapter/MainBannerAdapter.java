/*
 * Binds banner pages for the bannerview library: each page's data is a string that Glide loads
 * into banner_image in the item_banner_list layout, and each bind writes an error-level log entry
 * with the page position.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.altavan.R;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MainBannerAdapter extends BaseBannerAdapter<String> {

    private Context myCon;

    public MainBannerAdapter(Context context) {
        this.myCon=context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String s, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.banner_image);
        Glide.with(myCon).load(s).centerInside().into(imageView);
        Log.e("banner", "加载" + position);
    }

    @Override
    public int getLayoutId(int viewType) {

        // The same layout is used for every viewType.
        return R.layout.item_banner_list;
    }

}
