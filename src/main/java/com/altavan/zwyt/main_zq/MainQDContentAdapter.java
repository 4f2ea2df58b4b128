/*
 * Binds sign-in day beans to grid cells, where count decides both the icon and the claimed mark.
 * Count 2 shows the gift and count 0 shows the mark. Any other count, such as 1, shows the coin
 * and no mark. A tap on a cell goes to the base adapter's listener with the position and bean
 * captured at bind time.
 */
package com.altavan.zwyt.main_zq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMainMyQdBinding;
import com.altavan.zwyt.bean.GoodBean;

import java.util.List;

/**
 * The seven-day sign-in grid: each cell shows the day's amount and label. The seventh day
 * (count 2) shows a gift instead of a coin, and a claimed day (count 0) is covered by a mark.
 */
public class MainQDContentAdapter extends MVPBaseRecyclerViewAdapter<GoodBean, MainQDContentAdapter.MyViewholder> {

    public MainQDContentAdapter(List<GoodBean> list, Context context) {
        super(list);
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(ItemMainMyQdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemMainMyQdBinding binding = viewholder.binding;
        GoodBean bean = list.get(position);

        binding.tv2.setText(bean.getAmount());
        binding.tv3.setText(bean.getDesc());
        binding.tv1.setImageResource(bean.getCount() == 2 ? R.drawable.earn_qd_gift : R.drawable.earn_qd_coin);
        // Unclaimed days use GONE rather than INVISIBLE. Every bind sets the mark's visibility
        // because holders are reused across days, and a mark left over from a claimed day would
        // otherwise stay on.
        binding.tv11.setVisibility(bean.getCount() == 0 ? View.VISIBLE : View.GONE);
        binding.clContent.setOnClickListener(v -> {
            // The listener is optional; without one, a tap does nothing.
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClicked(position, bean);
            }
        });
    }

    static class MyViewholder extends RecyclerView.ViewHolder {
        final ItemMainMyQdBinding binding;

        MyViewholder(ItemMainMyQdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
