/*
 * Saved addresses are shown as cards with name, phone and area plus detail, and the bean whose
 * status is 1 is marked as the default. While isGuanLi is true, the edit, delete and set-default
 * controls are also shown. Row actions go through one OnItemClickedListener, with its first
 * argument used as an action code: 0 for a tap, 1 for set default, 2 for delete and 3 for edit.
 * Set default also notifies the separate OnSetDefaultListener. Once the host confirms a new
 * default, setDefault rewrites every bean's status and redraws the list.
 */
package com.altavan.zwyt.shop_mfl.address.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.databinding.ItemMineAddressManagerBinding;
import com.altavan.zwyt.shop_mfl.address.MyAddressEditActivity;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.google.gson.Gson;

import java.util.List;

public class AddressManagerAdapter extends RecyclerView.Adapter<AddressManagerAdapter.MyViewholder> {

    private Activity myCon;
    private OnSetDefaultListener onSetDefaultListener;
    /**
     * Read only while binding, and setGuanLi does not redraw, so a change shows only when rows are
     * next bound, for example after setList or setDefault.
     */
    private boolean isGuanLi = false;

    public void setOnSetDefaultListener(OnSetDefaultListener onSetDefaultListener) {
        this.onSetDefaultListener = onSetDefaultListener;
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMineAddressManagerBinding binding = ItemMineAddressManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    static class MyViewholder extends RecyclerView.ViewHolder {
        public ItemMineAddressManagerBinding binding;

        public MyViewholder(ItemMineAddressManagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


    private List<MyAddressListBean> list;

    public AddressManagerAdapter(List<MyAddressListBean> list, Activity myCon) {
        this.list = list;
        this.myCon = myCon;
    }

    @Override
    public void onBindViewHolder(MyViewholder viewholder, final int position) {
        ItemMineAddressManagerBinding binding = viewholder.binding;
        final MyAddressListBean bean = list.get(position);
        // A status of 1 marks the default address; any other value is drawn as non-default.
        boolean isDefault = bean.getStatus() == 1;
        binding.tvName.setText(bean.getName());
        binding.tvPhone.setText(bean.getPhone());
        // Area and detail are joined with four spaces, so area "A" and detail "B" show as "A
        // B".
        String area = bean.getArea() + "    " + bean.getDetail();
        binding.tvAddress.setText(area);
        // Each badge view gets its visibility in both branches because holders are recycled, and a
        // view left unset would keep the state of the row it showed before.
        if (isDefault) {
            binding.viewDefaultBar.setVisibility(View.VISIBLE);
            binding.tvDefaultAddress.setVisibility(View.VISIBLE);
            binding.ivSelected.setVisibility(View.VISIBLE);
            binding.ivSelected.setBackgroundResource(R.mipmap.ic_address_mr_bg);
            // The default row never offers the set-default toggle, even in management mode.
            binding.llSetDefault.setVisibility(View.GONE);
        } else {
            binding.viewDefaultBar.setVisibility(View.GONE);
            binding.tvDefaultAddress.setVisibility(View.GONE);
            binding.ivSelected.setVisibility(View.GONE);
            if (isGuanLi) {
                binding.llSetDefault.setVisibility(View.VISIBLE);
                binding.ivDefaultCheck.setBackgroundResource(R.drawable.shape_jd_radio_unchecked);
            } else {
                binding.llSetDefault.setVisibility(View.GONE);
            }
        }
        if (isGuanLi) {
            binding.cl3.setVisibility(View.VISIBLE);
            binding.llEdit.setVisibility(View.VISIBLE);
            binding.llDel.setVisibility(View.VISIBLE);
        } else {
            // Only the container is hidden, and the edit and delete children inside it are not
            // drawn while it is gone.
            binding.cl3.setVisibility(View.GONE);
        }
        // The integer passed to the listener is an action code, not the row index, so callers
        // identify the row by the bean alone.
        binding.clContent.setOnClickListener(view -> {
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(0, bean);
            }
        });
        // OnSetDefaultListener fires first and then the generic listener with code 1. The
        // ivDefaultCheck icon below fires only OnSetDefaultListener.
        binding.llSetDefault.setOnClickListener(view -> {
            if (onSetDefaultListener != null) {
                onSetDefaultListener.onSetDefault(bean);
            }
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(1, bean);
            }
        });
        binding.llDel.setOnClickListener(view -> {
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(2, bean);
            }
        });
        binding.llEdit.setOnClickListener(view -> {
            // The edit screen is started before the listener hears code 3, so the listener reacts
            // to an edit that is already under way. The bean travels as Gson JSON under
            // "addressBean".
            Intent intent = new Intent(myCon, MyAddressEditActivity.class);
            intent.putExtra("addressBean", new Gson().toJson(bean));
            myCon.startActivity(intent);
            if (onItemViewClickedListener != null) {
                onItemViewClickedListener.onItemClicked(3, bean);
            }
        });
        binding.ivDefaultCheck.setOnClickListener(view -> {
            if (onSetDefaultListener != null) {
                onSetDefaultListener.onSetDefault(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    public boolean isGuanLi() {
        return isGuanLi;
    }

    public void setGuanLi(boolean guanLi) {
        isGuanLi = guanLi;
    }

    private MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean> onItemViewClickedListener;

    public void setOnItemViewClickedListener(MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean> onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    public void setList(List<MyAddressListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * addressId is compared as text with each id, so "12" matches an id of 12, and a null
     * addressId throws on the first row. Every matching bean gets status 1 and every other bean
     * gets 0, so if nothing matches, no bean is left as the default.
     */
    public void setDefault(String addressId) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            MyAddressListBean address = list.get(i);
            if (addressId.equals("" + address.getAddress_id())) {
                address.setStatus(1);
            } else {
                address.setStatus(0);
            }
        }
        notifyDataSetChanged();
    }

    public interface OnSetDefaultListener {
        void onSetDefault(MyAddressListBean bean);
    }

}
