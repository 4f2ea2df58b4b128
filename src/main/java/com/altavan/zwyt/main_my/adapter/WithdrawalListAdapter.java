/*
 * Binds each withdrawal record from the base adapter's list, taken by position, to a row binding
 * kept in the view holder. Rows are reused, so each bind sets every text again.
 */
package com.altavan.zwyt.main_my.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemWithdrawalListBinding;
import com.altavan.zwyt.bean.WithdrawalInfoListBean;

import java.util.List;

/**
 * One row per withdrawal: what it was, when, and the amount taken from the balance.
 */
public class WithdrawalListAdapter extends MVPBaseRecyclerViewAdapter<WithdrawalInfoListBean, WithdrawalListAdapter.MyViewholder> {

    public WithdrawalListAdapter(List<WithdrawalInfoListBean> list) {
        super(list);
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyViewholder(ItemWithdrawalListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int position) {
        ItemWithdrawalListBinding binding = viewholder.binding;
        WithdrawalInfoListBean bean = list.get(position);
        binding.tvDescribe.setText(bean.getDescribe());
        binding.tvTime.setText(bean.getCreate_time());
        // The minus sign is added to the server's amount text as is: a money of "50.00" shows as
        // "-50.00".
        binding.tvMoney.setText("-" + bean.getMoney());
    }

    /**
     * Holds the binding so that binds reach the row's views without looking them up again.
     */
    static class MyViewholder extends RecyclerView.ViewHolder {
        final ItemWithdrawalListBinding binding;

        MyViewholder(ItemWithdrawalListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
