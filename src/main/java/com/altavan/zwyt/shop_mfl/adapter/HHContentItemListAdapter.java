/*
 * Shows a list of HHTitleBean entries as rows, each with the bean's name and, when it has one, an
 * image that Glide loads from the image's file path. A caller builds the adapter with a list and a
 * Context, can swap the list later through setList, which redraws every row, and registers a
 * listener that gets the tapped position and bean. A null list gives zero rows. selectType and
 * level start at 2 and are only read and written through their getters and setters in this class.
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
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class HHContentItemListAdapter extends RecyclerView.Adapter<HHContentItemListAdapter.MyViewholder> {
    int selectType=2;
    int level=2;

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener; // 监听view item 绑定部分
    List<HHTitleBean> list;
    Context myCon;
    /**
     * The list reference is stored as given, so the caller and the adapter share the same list
     * object; the Context is kept for the Glide calls made at bind time.
     */
    public HHContentItemListAdapter(List<HHTitleBean> list,Context context) {
        this.list = list;
        this.myCon=context;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHaohuoItemListBinding binding = ItemHaohuoItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(HHContentItemListAdapter.MyViewholder holder, @SuppressLint("RecyclerView") final int position) {
        ItemHaohuoItemListBinding binding = holder.binding;
        // getItemCount reports zero rows for a null list, so binding normally happens only with a
        // non-null list; this branch then only puts placeholder text into the row.
        if (list==null){
            binding.tvCon.setText("暂无消息");
        }else {
            final HHTitleBean bean = list.get(position);
            binding.tvCon.setText(bean.getName());
            // The image is requested only when the bean carries one; the path comes from its
            // file_path. Without one the picture a recycled row showed is cleared.
            if (bean.getImage()!=null)
            Glide.with(myCon).load(bean.getImage().getFile_path()).centerInside().into(binding.ivImg);
            else Glide.with(myCon).clear(binding.ivImg);

            // The listener captures this bind's position and bean, so a click reports the pair
            // from the last bind of this row; setList rebinds all rows, which refreshes the
            // captured pairs.
            binding.clContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener registered after the rows
                    // were bound still gets the clicks.
                    if (onItemViewClickedListener != null) {
                        onItemViewClickedListener.onItemClicked(position, bean);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> listener) {
        this.onItemViewClickedListener = listener;
    }
    //填充数据部分
    public void setList(List<HHTitleBean> list) {
        // notifyDataSetChanged rebinds every visible row at once, with no per-item change
        // animation.
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches tvCon, ivImg and clContent without
     * view lookups.
     */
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
