/*
 * Shows HHTitleBean entries as a single-choice list: each row shows the name, and the entry whose
 * check flag is set gets the jd_red text colour and the vCheck marker. When a listener is
 * registered, a tap moves the check flag to the tapped position through setCheckedPosition,
 * redraws the affected rows, then reports the position and bean. The selection state lives in the
 * beans, so the list the caller passed in is changed in place. setList swaps the list and rebinds
 * every row.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemHaohuoTitleListBinding;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;

import java.util.List;

public class HaoHuoContentAdapter extends RecyclerView.Adapter<HaoHuoContentAdapter.MyViewholder> {

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener; // 监听view item 绑定部分
    private List<HHTitleBean> list;
    private final Context myCon;

    public HaoHuoContentAdapter(List<HHTitleBean> list, Context context) {
        this.list = list;
        this.myCon=context;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHaohuoTitleListBinding binding = ItemHaohuoTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(HaoHuoContentAdapter.MyViewholder holder, @SuppressLint("RecyclerView") final int position) {
        ItemHaohuoTitleListBinding binding = holder.binding;
        final HHTitleBean bean = list.get(position);
        binding.tvCon.setText(bean.getName());
        // Text size is 13 in both branches; the branches differ in colour and in whether the
        // vCheck marker is shown or removed from layout with GONE.
        if(bean.isCheck()) {
            binding.tvCon.setTextColor(ContextCompat.getColor(myCon,R.color.jd_red));
            binding.tvCon.setTextSize(13);
            binding.vCheck.setVisibility(View.VISIBLE);
        } else {
            binding.clContent.setBackgroundResource(android.R.color.transparent);
            binding.tvCon.setTextColor(ContextCompat.getColor(myCon, R.color.jd_text_secondary));
            binding.tvCon.setTextSize(13);
            binding.vCheck.setVisibility(View.GONE);
        }

        // setCheckedPosition is called only inside the listener check, so with no listener
        // registered a tap changes neither the flags nor the display.
        binding.clContent.setOnClickListener(view -> {
            if (onItemViewClickedListener != null) {
                setCheckedPosition(position); // 设置选中
                onItemViewClickedListener.onItemClicked(position, bean);
            }
        });
    }



    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Walks the whole list, remembers the last index whose flag was set, and sets each flag to
     * whether its index equals position. Example: only index 2 is checked and position is 5;
     * lastChecked becomes 2, only index 5 stays checked, and rows 2 and 5 are redrawn.
     */
    public void setCheckedPosition(int position) {
        int lastChecked = -1;
        for (int i = 0; i < list.size(); i++) {
            HHTitleBean tempBean = list.get(i);
            if(tempBean.isCheck())  lastChecked = i;
            tempBean.setCheck(position == i);
        }
        // lastChecked stays -1 when no entry was checked before, so only the new row is redrawn;
        // if it equals position, that one row is notified twice.
        if(lastChecked != -1)  notifyItemChanged(lastChecked);
        notifyItemChanged(position);
    }

    public void setList(List<HHTitleBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> listener) {
        this.onItemViewClickedListener = listener;
    }

    /**
     * Keeps the generated binding so each bind reaches tvCon, vCheck and clContent directly.
     */
    static class MyViewholder extends RecyclerView.ViewHolder {
        ItemHaohuoTitleListBinding binding;

        MyViewholder(ItemHaohuoTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
