/*
 * Shows product SKUs as selectable cards and keeps one selected index, which starts at 0. Each
 * bind sets the image, name, price and styling from the bean, and it reads the name and stock
 * through reflection on named getters, with fallbacks. A tap on an in-stock card calls
 * setSelectedPosition, which redraws the old and new cards, then reports the position and bean to
 * the listener. Callers read the choice back through getSelectedItem or getSelectedPosition.
 * setList does not reset the selected index.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemScDetailsBinding;
import com.altavan.zwyt.shop_mfl.bean.GoodsSkuBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class ScDetailsSkuAdapter extends RecyclerView.Adapter<ScDetailsSkuAdapter.MyViewHolder> {

    private List<GoodsSkuBean> list;
    private Context mContext;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodsSkuBean> onItemViewClickedListener;

    // ✅ 核心：记录当前选中的 Item 位置，默认选中第一个 (0)
    private int selectedPosition = 0;

    public ScDetailsSkuAdapter(List<GoodsSkuBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }


    /**
     * 给外部提供一个方法来强制设置选中
     */
    public void setSelectedPosition(int position) {
        // Positions outside the list are ignored; with 3 SKUs, setSelectedPosition(3) changes
        // nothing. The list must be non-null here. Notifying both the old and new positions
        // restyles exactly the two cards whose isSelected result changes.
        if (position >= 0 && position < list.size()) {
            int oldPos = selectedPosition;
            selectedPosition = position;
            // 刷新旧位置和新位置
            notifyItemChanged(oldPos);
            notifyItemChanged(selectedPosition);
        }
    }

    //获取当前选中的数据
    public GoodsSkuBean getSelectedItem() {
        // Returns null for a null list or an index past the end, which can happen after setList
        // supplies a shorter list.
        if (list != null && selectedPosition < list.size()) {
            return list.get(selectedPosition);
        }
        return null;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScDetailsBinding binding = ItemScDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemScDetailsBinding b = holder.binding;
        GoodsSkuBean bean = list.get(position);

        // 1. 图片加载
        if (bean.getImage() != null && !TextUtils.isEmpty(bean.getImage().getFile_path())) {
            Glide.with(mContext).load(bean.getImage().getFile_path()).centerCrop().into(b.ivSku);
        } else {
            b.ivSku.setImageResource(R.drawable.ic_placeholder);
        }

        // 2. 文字与价格
        String skuName = getSkuName(bean);
        // getSkuName returns an empty string when no getter gives text, and then a fixed default
        // label is shown instead.
        b.tvSkuName.setText(TextUtils.isEmpty(skuName) ? "默认规格" : skuName);
        b.tvSkuPrice.setText(formatPrice(bean.getGoods_price()));

        // 3. 状态判断
        boolean hasStock = checkHasStock(bean);
        // 核心判断：当前位置是不是选中位置
        boolean isSelected = (position == selectedPosition);

        // --- ✅ 样式控制 ---

        // 1. 边框/背景 样式
        if (isSelected) {
            // 【选中态】
            b.clContent.setBackgroundResource(R.drawable.shape_sku_selected);
        } else if (!hasStock) {
            // 【缺货态】
            b.clContent.setBackgroundResource(R.drawable.shape_sku_disabled);
        } else {
            // 【默认态】
            b.clContent.setBackgroundResource(R.drawable.shape_sku_normal);
        }

        // 2. 小标签
        b.tvTag.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // 3. 缺货蒙层
        b.vDisabledMask.setVisibility(hasStock ? View.GONE : View.VISIBLE);
        // The mask and the out-of-stock label share one visibility rule, so they always appear
        // together.
        b.tvOutOfStock.setVisibility(hasStock ? View.GONE : View.VISIBLE);

        // 4. 文字颜色
        if (!hasStock) {
            b.tvSkuName.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            b.tvSkuPrice.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            b.tvSkuName.getPaint().setStrikeThruText(true);
        } else if (isSelected) {
            b.tvSkuName.setTextColor(mContext.getResources().getColor(R.color.color_jd_red));
            b.tvSkuPrice.setTextColor(mContext.getResources().getColor(R.color.color_jd_red));
            b.tvSkuName.getPaint().setStrikeThruText(false);
        } else {
            b.tvSkuName.setTextColor(mContext.getResources().getColor(R.color.black));
            b.tvSkuPrice.setTextColor(mContext.getResources().getColor(R.color.black_80));
            b.tvSkuName.getPaint().setStrikeThruText(false);
        }

        // 处理图片透明度
        b.ivSku.setAlpha(hasStock ? 1.0f : 0.5f);

        // 6. 点击事件
        b.clContent.setOnClickListener(v -> {
            // A tap on an out-of-stock card is dropped completely: the selection does not move and
            // the listener is not called.
            if (!hasStock) return;

            // 逻辑：更新选中位置，触发刷新
            setSelectedPosition(position);

            // 回调给外部
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(position, bean);
            }
        });

        // Mirrors the selection into the view's selected state, which state-based drawables on the
        // item can react to.
        holder.itemView.setSelected(isSelected);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<GoodsSkuBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<GoodsSkuBean> listener) {
        this.onItemViewClickedListener = listener;
    }

    // 辅助方法：获取名字
    private String getSkuName(GoodsSkuBean bean) {
        // Tries getSku_name, then getSpec_name, then getName through reflection and returns the
        // first value whose text is non-empty. A missing method or a failed call is caught and the
        // next getter is tried. Example: if getSku_name is absent and getSpec_name returns "Red",
        // the result is "Red".
        try {
            java.lang.reflect.Method m = bean.getClass().getMethod("getSku_name");
            Object val = m.invoke(bean);
            if (val != null && !TextUtils.isEmpty(val.toString())) return val.toString();
        } catch (Exception e) {
        }

        try {
            java.lang.reflect.Method m = bean.getClass().getMethod("getSpec_name");
            Object val = m.invoke(bean);
            if (val != null && !TextUtils.isEmpty(val.toString())) return val.toString();
        } catch (Exception e) {
        }

        try {
            java.lang.reflect.Method m = bean.getClass().getMethod("getName");
            Object val = m.invoke(bean);
            if (val != null && !TextUtils.isEmpty(val.toString())) return val.toString();
        } catch (Exception e) {
        }

        // No getter gave text, so the caller falls back to its default label.
        return "";
    }

    // 辅助方法：价格格式化
    private String formatPrice(Object priceObj) {
        // Null gives ¥0.00. Numeric text is formatted to two decimals, so "12.5" becomes ¥12.50
        // and "3" becomes ¥3.00. Text that does not parse as a double is shown after the ¥ sign
        // unchanged.
        if (priceObj == null) return "¥0.00";
        try {
            double price = Double.parseDouble(priceObj.toString());
            return String.format("¥%.2f", price);
        } catch (NumberFormatException e) {
            return "¥" + priceObj.toString();
        }
    }

    // 辅助方法：库存判断
    private boolean checkHasStock(GoodsSkuBean bean) {
        // Calls getStock through reflection, parses the value's text as an int and treats anything
        // above 0 as in stock, so "0" gives false and "5" gives true. A missing getter, a null
        // value, or text that is not an integer, such as "3.0", all end in the fallback of true.
        try {
            java.lang.reflect.Method m = bean.getClass().getMethod("getStock");
            Object stockObj = m.invoke(bean);
            if (stockObj != null) {
                return Integer.parseInt(stockObj.toString()) > 0;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Keeps the generated binding so each bind reaches the card's image, text, tag, mask and
     * container views directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ItemScDetailsBinding binding;

        MyViewHolder(ItemScDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
