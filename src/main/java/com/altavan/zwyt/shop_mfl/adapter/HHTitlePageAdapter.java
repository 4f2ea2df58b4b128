/*
 * Draws a strip of tabs from HHTitleBean entries and styles each tab from the bean's check flag:
 * red, larger and bold with a visible indicator when checked, grey and plain otherwise. A tap only
 * reports the position and bean to the listener. It never changes any check flag, so the highlight
 * moves only after the caller updates the flags and refreshes the adapter, for example through
 * setList.
 */
package com.altavan.zwyt.shop_mfl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;

import java.util.List;

public class HHTitlePageAdapter extends RecyclerView.Adapter<HHTitlePageAdapter.TitleViewHolder> {

    private List<HHTitleBean> list;
    private Context mContext;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> onItemViewClickedListener;

    public HHTitlePageAdapter(List<HHTitleBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * Finds the tab label and indicator views once per holder, so each bind reuses them instead of
     * searching the layout again.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTab;
        View vIndicator;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTab = itemView.findViewById(R.id.tv_tab_name);
            vIndicator = itemView.findViewById(R.id.v_tab_indicator);
        }
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored Context rather than the parent's, so the stored Context's theme
        // applies to the tab layout.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_jd_order_tab, parent, false);
        return new TitleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HHTitleBean item = list.get(position);
        holder.tvTab.setText(item.getName());

        // 核心逻辑：根据 item 中的 check 字段判断
        if(item.isCheck()) {
            holder.tvTab.setTextColor(ContextCompat.getColor(mContext, R.color.main_red));
            holder.tvTab.setTextSize(15);
            holder.tvTab.getPaint().setFakeBoldText(true);
            holder.vIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.tvTab.setTextColor(Color.parseColor("#333333"));
            holder.tvTab.setTextSize(14);
            holder.tvTab.getPaint().setFakeBoldText(false);
            holder.vIndicator.setVisibility(View.INVISIBLE);
        }

        // 点击事件：直接回调
        holder.itemView.setOnClickListener(v -> {
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(position, item);
            }
        });
    }

    @Override
    public int getItemCount() { return list == null ? 0 : list.size(); }

    public void setList(List<HHTitleBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean> listener) {
        this.onItemViewClickedListener = listener;
    }
}
