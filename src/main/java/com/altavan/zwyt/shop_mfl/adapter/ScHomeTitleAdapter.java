/*
 * Binds category beans to rows that show an icon, a name and a check marker. The selection is
 * stored as the check flag on each bean, not as an index. A tap on a row, when a listener is
 * registered, calls setCheckedPosition to move the flag and refresh the affected rows, then
 * reports the position and bean through the shared OnItemClickedListener interface. Because the
 * flags live in the beans, whoever supplies the list decides which row starts checked, and setList
 * leaves those flags as they are.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemSchomeTitleListBinding;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ScHomeTitleAdapter extends RecyclerView.Adapter<ScHomeTitleAdapter.MyViewholder> {
    private final Context myCon;
    private List<HHTitleBean> list;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener;

    private int selectType=2;
    private int level=2;

    public ScHomeTitleAdapter(List<HHTitleBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(ItemSchomeTitleListBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemSchomeTitleListBinding binding = viewholder.binding;
        // The list is read without a null or range check, so it must be non-null and hold a bean
        // at every position that getItemCount reports.
        HHTitleBean bean = list.get(position);

        // 设置分类名称
        binding.tvCon.setText(bean.getName());

        // 加载分类图标
        if (bean.getImage() != null && bean.getImage().getFile_path() != null && !bean.getImage().getFile_path().isEmpty()) {
            Glide.with(myCon)
                    .load(bean.getImage().getFile_path())
                    .centerCrop()
                    .placeholder(R.mipmap.ic_shop_mr)
                    .into(binding.ivIcon);
        } else {
            // 清除之前的图片
            Glide.with(myCon).clear(binding.ivIcon);
            binding.ivIcon.setImageResource(R.drawable.jd_bg_category_icon);
        }

        // The check flag drives four properties: text color, text size, marker visibility and icon
        // background. Each branch sets all four so recycled rows do not keep another row's state.
        if (bean.isCheck()) {
            binding.tvCon.setTextColor(ContextCompat.getColor(myCon, R.color.jd_red));
            binding.tvCon.setTextSize(12f);
            binding.vCheck.setVisibility(View.VISIBLE);
            binding.flIcon.setBackgroundResource(R.drawable.jd_bg_category_selected);
        } else {
            binding.tvCon.setTextColor(ContextCompat.getColor(myCon, R.color.jd_text_secondary));
            binding.tvCon.setTextSize(11f);
            binding.vCheck.setVisibility(View.GONE);
            binding.flIcon.setBackgroundResource(R.drawable.jd_bg_category_icon);
        }

        // Selection only moves when a listener is set; without one, the tap does nothing.
        binding.clContent.setOnClickListener(v -> {
            if (onItemViewClickedListener != null) {
                setCheckedPosition(position);
                onItemViewClickedListener.onItemClicked(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class MyViewholder extends RecyclerView.ViewHolder {
        ItemSchomeTitleListBinding binding;

        MyViewholder(@NonNull ItemSchomeTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Walks the whole list once, setting only the target's flag and remembering the last index
     * that was checked before. Example: with index 1 checked, setCheckedPosition(4) unchecks 1,
     * checks 4, and refreshes rows 1 and 4. If no bean was checked, only the target row is
     * refreshed.
     */
    public void setCheckedPosition(int position) {
        int oldPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            HHTitleBean bean = list.get(i);
            if (bean.isCheck()) {
                oldPosition = i;
            }
            bean.setCheck(i == position);
        }
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(position);
    }

    public void setList(List<HHTitleBean> list) {
        // The new beans keep their own check flags; nothing here resets the selection.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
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
