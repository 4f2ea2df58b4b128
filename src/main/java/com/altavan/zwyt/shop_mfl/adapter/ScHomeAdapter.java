/*
 * Binds a list of category beans to cards that show a name and an image, and tracks one
 * highlighted row by index inside the adapter rather than in the beans. A tap on a card moves
 * selectedPosition, refreshes only the old and new rows so their colors and text sizes swap, and
 * then reports the new index and bean to the registered listener. Replacing the list through
 * setList resets the selection to index 0 and rebinds every row. Images load through Glide, with a
 * default drawable when a bean has no file path.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.databinding.ItemScTitleListBinding;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ScHomeAdapter extends RecyclerView.Adapter<ScHomeAdapter.MyViewholder> {
    private List<HHTitleBean> list;
    private Context myCon;
    private OnItemClickListener onItemClickListener; // 点击监听器
    private int selectType = 2;
    private int level = 2;
    /**
     * Index of the single highlighted row, compared with each bound position. It refers to a
     * position, not to a particular bean, so it stays at the same index when rows are rebound.
     */
    private int selectedPosition = 0; // 默认选中第一个

    public ScHomeAdapter(List<HHTitleBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScTitleListBinding binding = ItemScTitleListBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
        );
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemScTitleListBinding binding = viewholder.binding;

        // 边界检查
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }

        HHTitleBean bean = list.get(position);
        if (bean == null) return;

        // 设置文本
        String titleText = bean.getName();
        // A null or empty name shows the fixed text meaning unknown category.
        binding.tvCon.setText(TextUtils.isEmpty(titleText) ? "未知分类" : titleText);

        // 加载图片 - 防止空指针
        String imagePath = "";
        // The image object and its path are both checked before reading, so a missing image falls
        // through to the default-drawable branch below.
        if (bean.getImage() != null && bean.getImage().getFile_path() != null) {
            imagePath = bean.getImage().getFile_path();
        }

        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(myCon)
                    .load(imagePath)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_shop_mr)  // 添加占位图，避免图片加载前空白
                    .error(R.mipmap.ic_shop_mr)  // 添加错误图，避免图片加载失败时空白
                    .into(binding.ivImg);
        } else {
            // 只有当图片路径为空时才使用默认图片
            Glide.with(myCon)
                    .load(R.mipmap.ic_shop_mr)
                    .centerCrop()
                    .into(binding.ivImg);
        }

        // 设置选中状态
        final boolean isSelected = (position == selectedPosition);

        // 缓存常用视图引用（避免重复查找）
        CardView clContent = binding.clContent;

        // Selected rows get a light red card, red text and 12sp. Other rows get a white card, the
        // primary text color and 11sp. Both branches set every property because holders are
        // recycled and would otherwise keep the previous row's styling.
        if (isSelected) {
            clContent.setCardBackgroundColor(ContextCompat.getColor(myCon, R.color.jd_bg_red_light));
            binding.tvCon.setTextColor(ContextCompat.getColor(myCon, R.color.jd_red));
            binding.tvCon.setTextSize(12f);
        } else {
            clContent.setCardBackgroundColor(ContextCompat.getColor(myCon, R.color.jd_bg_white));
            binding.tvCon.setTextColor(ContextCompat.getColor(myCon, R.color.jd_text_primary));
            binding.tvCon.setTextSize(11f);
        }

        // 设置点击监听器 - 固定逻辑：点击时更新选中位置
        binding.clContent.setOnClickListener(v -> {
            // The old index is read before it is overwritten so that both rows can be refreshed.
            int previousSelected = selectedPosition;
            // 获取当前ViewHolder的位置，而不是从回调中获取
            int currentPosition = viewholder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;  // 防止数据已变化导致的位置错误
            }

            selectedPosition = currentPosition;

            // 只更新受影响的位置，而不是整个数据集
            // 如果点击的是已经选中的项，也要更新以确保样式正确
            notifyItemChanged(previousSelected);
            notifyItemChanged(selectedPosition);

            // The listener is optional. It receives the new index and the bean captured when this
            // row was bound.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(selectedPosition, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows no rows until setList
        // is called.
        return list == null ? 0 : list.size();
    }


    // 设置点击监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // 点击事件接口 - 对外返回当前选中的索引和对象
    public interface OnItemClickListener {
        /**
         * @param selectedIndex 当前选中的索引
         * @param selectedBean 当前选中的对象
         */
        void onItemClick(int selectedIndex, HHTitleBean selectedBean);
    }

    // 更新数据列表 - 切换数据后自动选中第一个
    public void setList(List<HHTitleBean> newList) {
        // The reference is replaced, the selection returns to 0, and a full rebind follows because
        // the row count and contents may both differ.
        this.list = newList;
        // 切换数据后自动选中第一个元素
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Keeps the generated binding so bind can reach child views without looking them up.
     */
    static class MyViewholder extends RecyclerView.ViewHolder {
        ItemScTitleListBinding binding;

        MyViewholder(@NonNull ItemScTitleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
    public int getSelectType() {
        return selectType;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public int getLevel() {
        return level;
    }
}
