/*
 * Binds product beans to rows that show an image, a name, a status tag and two prices, and
 * forwards row taps to an optional listener with the position and bean. The list is replaced as a
 * whole through setList, which rebinds every row. Whether a bean has a status and SKU data decides
 * whether the tag and the crossed-out price are shown.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMainShopContentListBinding;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopContentListAdapter extends RecyclerView.Adapter<ShopContentListAdapter.MyViewholder> {

    Activity myCon;
    List<HHListDataBean> list;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean> onItemViewClickedListener;

    public ShopContentListAdapter(List<HHListDataBean> list, Activity myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(ItemMainShopContentListBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemMainShopContentListBinding binding = viewholder.binding;
        HHListDataBean bean = list.get(position);
        // 加载商品图片
        Glide.with(myCon)
                .load(bean.getGoods_image())
                .into(binding.ivLogo);
        
        // 设置商品名称
        binding.tv1.setText(bean.getGoods_name());
        
        // 设置商品状态标签
        if (bean.getGoods_status() != null) {
            binding.tv2.setText(bean.getGoods_status().getText());
            binding.tv2.setVisibility(View.VISIBLE);
        } else {
            binding.tv2.setVisibility(View.GONE);
        }
        
        // 设置价格信息
        if (bean.getGoods_sku() != null) {
            // Prices become text by string concatenation, so they appear exactly as the values
            // print, with no currency sign or fixed decimals.
            binding.tv4.setText(bean.getGoods_sku().getGoods_price()+"");
            binding.tv5.setText(bean.getGoods_sku().getLine_price()+"");
            // 添加中划线效果
            binding.tv5.getPaint().setStrikeThruText(true);
            binding.tv5.setPaintFlags(binding.tv5.getPaint().getFlags());
            binding.tv5.setVisibility(View.VISIBLE);
        } else {
            // Without SKU data, the main price is blanked and the crossed-out price is hidden.
            binding.tv4.setText("");
            binding.tv5.setVisibility(View.GONE);
        }
        
        // 设置点击事件
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when no listener is registered.
                if(onItemViewClickedListener!=null) {
                    onItemViewClickedListener.onItemClicked(position,bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Assumes a non-null list. The constructor and setList store whatever they are given.
        return list.size();
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    public void setList(List<HHListDataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMainShopContentListBinding binding;

        public MyViewholder(@NonNull ItemMainShopContentListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
