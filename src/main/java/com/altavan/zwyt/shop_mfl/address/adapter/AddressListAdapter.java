/*
 * Each bound row has its name text filled from the bean's value, and the position and bean are
 * reported when its content area is clicked. The list is held by reference rather than copied, and
 * setList swaps it and redraws every row.
 */
package com.altavan.zwyt.shop_mfl.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMineAddressListBinding;
import com.altavan.zwyt.shop_mfl.address.bean.AddressOneBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows one row per AddressOneBean, displaying only its value. Row taps go to the listener set
 * through setOnItemViewClickedListener.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyViewholder> {

    Context myCon;
    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<AddressOneBean> onItemViewClickedListener;

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView while leaving the attaching to RecyclerView itself.
        ItemMineAddressListBinding binding = ItemMineAddressListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMineAddressListBinding binding;

        public MyViewholder(ItemMineAddressListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


    /**
     * Read directly by onBindViewHolder and getItemCount with no null check, so it must hold a
     * list before the adapter is attached.
     */
    List<AddressOneBean> list;

    public AddressListAdapter(List<AddressOneBean> list, Context myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, final int position) {
        ItemMineAddressListBinding binding = viewholder.binding;
        final AddressOneBean bean = list.get(position);

        binding.tvName.setText(bean.getValue());
        // The click listener is set again on every bind so that a recycled holder reports the bean
        // and position of the row it now shows, not the one it was first bound to.
        binding.clContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps; with none set, a tap does nothing.
                if (onItemViewClickedListener != null) {
                    onItemViewClickedListener.onItemClicked(position, bean);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<AddressOneBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    public void setList(List<AddressOneBean> list) {
        this.list = list;
        // Every row is redrawn because no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    private String getDateString(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return format.format(date) + "  ";
    }

}
