/*
 * Shows HHListDataBean goods in the same row layout as the HHTitleBean list: each row gets the
 * goods name, Glide loads goods_image into the row's image, and a tap reports the position and
 * bean to the registered listener. setList replaces the list and rebinds every row. Both
 * getItemCount and onBindViewHolder read the list without a null check, so the adapter needs a
 * non-null list from construction on.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemHaohuoItemListBinding;
import com.altavan.zwyt.shop_mfl.bean.HHListDataBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class HHContentItemListAdapter2 extends RecyclerView.Adapter<HHContentItemListAdapter2.MyViewholder> {
    int selectType=2;
    int level=2;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean> onItemViewClickedListener; // 监听view item 绑定部分
    List<HHListDataBean> list;
    Context myCon;
    public HHContentItemListAdapter2(List<HHListDataBean> list, Context context) {
        this.list = list;
        this.myCon=context;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHaohuoItemListBinding binding = ItemHaohuoItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(HHContentItemListAdapter2.MyViewholder holder, @SuppressLint("RecyclerView") final int position) {
        ItemHaohuoItemListBinding binding = holder.binding;
            final HHListDataBean bean = list.get(position);
            binding.tvCon.setText(bean.getGoods_name());
            // Each bind starts a new Glide request into the same ImageView, and Glide cancels any
            // earlier request for that view, so a recycled row does not end up showing a previous
            // item's picture.
            Glide.with(myCon).load(bean.getGoods_image()).centerInside().into(binding.ivImg);

            // The click handler captures the position and bean from this bind, so a tap reports
            // the item the row showed when it was last bound.
            binding.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickedListener != null) {
                        onItemViewClickedListener.onItemClicked(position, bean);
                    }
                }
            });
    }


    @Override
    public int getItemCount() {
        // No null guard here, unlike the HHTitleBean adapter; a null list must not be passed to
        // the constructor or setList.
        return list.size();
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHListDataBean> listener) {
        this.onItemViewClickedListener = listener;
    }
    //填充数据部分
    public void setList(List<HHListDataBean> list) {
        // The new list replaces the old one and every visible row is rebound.
        this.list = list;
        this.notifyDataSetChanged();
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemHaohuoItemListBinding binding;

        public MyViewholder(ItemHaohuoItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
