/*
 * Pickup stores are listed with name, address and a masked phone, with a single selected row
 * tracked by its position. A tap on a row selects it and reports code 1, and delete reports code
 * 2. Both edit views open MyAddressEditActivity with the bean as JSON and report nothing. In
 * management mode the action row, divider and edit icon appear. getSelectedBean reads the
 * remembered position, and setList clears it.
 */
package com.altavan.zwyt.shop_mfl.address.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemZtMendianBinding;
import com.altavan.zwyt.shop_mfl.address.MyAddressEditActivity;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.google.gson.Gson;

import java.util.List;

public class MenDianAdapter extends RecyclerView.Adapter<MenDianAdapter.MyViewholder> {

    Activity myCon;
    boolean isGuanLi = false;
    /**
     * -1 means no selection. Because a position is stored rather than a bean, it refers to
     * whichever bean sits at that index.
     */
    private int selectedPosition = -1;

    public boolean isGuanLi() {
        return isGuanLi;
    }

    public void setGuanLi(boolean guanLi) {
        isGuanLi = guanLi;
        // All rows are redrawn so the management views appear or hide at once.
        notifyDataSetChanged();
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemZtMendianBinding binding = ItemZtMendianBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    class MyViewholder extends RecyclerView.ViewHolder {
        public ItemZtMendianBinding binding;

        public MyViewholder(ItemZtMendianBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


    List<MyAddressListBean> list;

    public MenDianAdapter(List<MyAddressListBean> list, Activity myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, final int position) {
        ItemZtMendianBinding binding = viewholder.binding;
        final MyAddressListBean bean = list.get(position);
        boolean selected = position == selectedPosition;
        binding.tvName.setText(bean.getShop_name());
        binding.tvAddress.setText("地址：" + bean.getAddress());
        binding.tvPhone.setText("联系电话：" + maskPhone(bean.getPhone()));
        // The selected state drives the card, bar and check drawables, and it is set on every bind
        // so a recycled holder drops a stale selection.
        binding.cardRoot.setSelected(selected);
        binding.ivRedBar.setSelected(selected);
        binding.ivSelected.setSelected(selected);
        binding.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);

        binding.clActions.setVisibility(isGuanLi ? View.VISIBLE : View.GONE);
        binding.viewDivider.setVisibility(isGuanLi ? View.VISIBLE : View.GONE);
        binding.ivEdit.setVisibility(isGuanLi ? View.VISIBLE : View.GONE);
        if (isGuanLi) {
            binding.tvDel.setTextColor(ContextCompat.getColor(myCon, R.color.jd_red));
        }
        binding.clContent.setOnClickListener(view -> {
            // The selection is updated before the listener runs, so getSelectedBean already
            // returns this bean inside the callback.
            setSelectedPosition(position);
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(1, bean);
            }
        });
        binding.tvDel.setOnClickListener(view -> {
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(2, bean);
            }
        });
        binding.tvEdit.setOnClickListener(view -> {
            openEdit(bean);
        });
        binding.ivEdit.setOnClickListener(view -> {
            openEdit(bean);
        });
    }

    // Hides the middle four digits of an 11-digit phone number
    private String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        // Empty or short input returns unchanged. Otherwise the first run of eleven digits keeps
        // its first three and last four digits, so 13912345678 becomes 139****5678, and text
        // without such a run is returned as is.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        // Both the old row and the new row are refreshed, each only if it lies inside the list, so
        // passing -1 clears the selection and redraws just the old row.
        if (oldPosition >= 0 && oldPosition < list.size()) {
            notifyItemChanged(oldPosition);
        }
        if (selectedPosition >= 0 && selectedPosition < list.size()) {
            notifyItemChanged(selectedPosition);
        }
    }

    public MyAddressListBean getSelectedBean() {
        // Returns null when nothing is selected or when the stored index is past the end of the
        // current list.
        if (selectedPosition >= 0 && selectedPosition < list.size()) {
            return list.get(selectedPosition);
        }
        return null;
    }

    private void openEdit(MyAddressListBean bean) {
        Intent intent = new Intent(myCon, MyAddressEditActivity.class);
        intent.putExtra("addressBean", new Gson().toJson(bean));
        myCon.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean> onItemViewClickedListener;

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    public void setList(List<MyAddressListBean> list) {
        this.list = list;
        // The selection is reset because an old position would point at an unrelated store in the
        // new list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

}
