/*
 * Binds earn-tab task beans to rows and turns rwType into the button's text, color and enabled
 * state. The context kept from the constructor resolves the color resources. Every bind sets all
 * three, because a reused row that showed a claimed task may be rebound to one that is not
 * claimed.
 */
package com.altavan.zwyt.main_zq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMainZqTaskBinding;
import com.altavan.zwyt.bean.ZQListBean;

import java.util.List;

/**
 * The earn tab's task rows. The button follows rwType: "去完成" while the goal is not reached,
 * "领取" once it is, and a disabled "已领取" after the claim. Taps on the button go to the
 * listener with the row's bean.
 */
public class MyContentList4Adapter extends MVPBaseRecyclerViewAdapter<ZQListBean, MyContentList4Adapter.MyViewholder> {
    private final Context context;

    public MyContentList4Adapter(List<ZQListBean> list, Context context) {
        super(list);
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewholder(ItemMainZqTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemMainZqTaskBinding binding = viewholder.binding;
        ZQListBean bean = list.get(position);

        binding.ivIcon.setImageResource(bean.getIconRes());
        binding.tv1.setText(bean.getTitle());
        binding.tv2.setText(bean.getDescription());
        binding.tv3.setText(bean.getProgress());
        binding.tv4.setText(bean.getBonus());

        // These defaults cover rwType 1 and any code other than 2 or 3, such as 0: each shows 去完成
        // with the go color.
        int color = R.color.earn_task_go;
        String text = "去完成";
        if (bean.getRwType() == 2) {
            color = R.color.red;
            text = "领取";
        } else if (bean.getRwType() == 3) {
            color = R.color.gray;
            text = "已领取";
        }
        binding.tvBtn.setText(text);
        // ContextCompat turns the color resource id into a color value; setBackgroundColor expects
        // the value, not the id.
        binding.tvBtn.setBackgroundColor(ContextCompat.getColor(context, color));
        // A disabled button does not respond to taps, so a claimed task (rwType 3) does not reach
        // the listener below.
        binding.tvBtn.setEnabled(bean.getRwType() != 3);
        binding.tvBtn.setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClicked(position, bean);
            }
        });
    }

    static class MyViewholder extends RecyclerView.ViewHolder {
        final ItemMainZqTaskBinding binding;

        MyViewholder(ItemMainZqTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
