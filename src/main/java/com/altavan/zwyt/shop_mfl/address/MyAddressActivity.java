/*
 * Shows the user's addresses with pull-to-refresh, default-first ordering and a manage mode. When
 * started with type 2 outside manage mode, it returns a tapped address as JSON. The presenter's
 * create() is called on resume and on refresh. setList copies the results into addresses, sorts
 * them by status in descending order and passes them to the adapter. Setting a default and
 * deleting both change the local list right away and also call a presenter, AddressAddPresenter
 * for the default and MyAddressPresenter for deletion. The right-hand title text holds the mode
 * state.
 */
package com.altavan.zwyt.shop_mfl.address;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentCyMineMyAddressBinding;
import com.altavan.utils.dialog.HintBtnDialog;
import com.altavan.zwyt.shop_mfl.address.adapter.AddressManagerAdapter;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.address.request.MyAddressContract;
import com.altavan.zwyt.shop_mfl.address.request.AddressAddPresenter;
import com.altavan.zwyt.shop_mfl.address.request.MyAddressAddContract;
import com.altavan.zwyt.shop_mfl.address.request.MyAddressPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyAddressActivity extends MVPViewBindingBaseActivity<FragmentCyMineMyAddressBinding, MyAddressPresenter> implements MyAddressContract.View, MyAddressAddContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Owned by this activity and sorted again by sortAndRefresh after each change made here,
     * before it reaches the adapter.
     */
    private List<MyAddressListBean> addresses = new ArrayList<>();

    private AddressManagerAdapter addressAdapter;

    /**
     * Last address that was tapped or set as default. The no-argument showConfirmDialog reads it.
     */
    private MyAddressListBean selectedAddress;
    /**
     * Read from the "type" extra with a default of 1. Only the value 2 turns a tap into picking an
     * address to return.
     */
    private int type = 1;

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter(this, this, this);
    }

    @Override
    protected FragmentCyMineMyAddressBinding bindView() {
        return FragmentCyMineMyAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.create();
        }
    }

    @Override
    protected void onViewBound() {
        type = getIntent().getIntExtra("type", 1);

        getContentView(this).setFitsSystemWindows(false);
        mBinding.ttvTitle.setRightText("管理");
        mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.white));
        mBinding.ttvTitle.getmRightTextView().setOnClickListener(view -> {
            toggleManageMode();
        });
        mBinding.srlRefresh.setColorSchemeColors(getResources().getColor(R.color.jd_red));
        // A swipe calls onRefresh on this activity.
        mBinding.srlRefresh.setOnRefreshListener(this);

        addressAdapter = new AddressManagerAdapter(addresses, this);
        addressAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean>() {
            @Override
            public void onItemClicked(int action, MyAddressListBean data) {
                // Picking happens only with type 2 while the label reads "管理", that is, outside
                // manage mode. Otherwise the click falls through. For example, with type 2 in
                // manage mode, action 2 opens the delete dialog.
                if (type == 2 && "管理".equals(mBinding.ttvTitle.getmRightTextView().getText().toString())) {
                    Intent intent = new Intent();
                    intent.putExtra("data", new Gson().toJson(data));
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // Stored before the dialog opens, because showConfirmDialog deletes whatever
                // selectedAddress holds when the user confirms.
                selectedAddress = data;
                if (action == 1) {

                } else if (action == 2) {//删除
                    showConfirmDialog();
                }
            }
        });

        // The adapter passes the row's bean to handleSetDefault.
        addressAdapter.setOnSetDefaultListener(this::handleSetDefault);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvContent.setLayoutManager(layoutManager);
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.setNestedScrollingEnabled(true);
        mBinding.rvContent.setAdapter(addressAdapter);
        mBinding.btnAdd.setOnClickListener(view -> {
            startActivity(getStartIntent().putExtra("addressId", getId()), MyAddressAddActivity.class);

        });
    }

    private void toggleManageMode() {
        if (addressAdapter == null) return;

        // The label text decides the mode. "管理" enters manage mode, and "完成" leaves it.
        if ("管理".equals(mBinding.ttvTitle.getmRightTextView().getText().toString())) {
            mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.white));
            mBinding.ttvTitle.setRightText("完成");
            addressAdapter.setGuanLi(true);
        } else {
            mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.white));
            mBinding.ttvTitle.setRightText("管理");
            addressAdapter.setGuanLi(false);
        }
        // Redraws every row with the new manage flag.
        addressAdapter.notifyDataSetChanged();
    }

    private void handleSetDefault(MyAddressListBean address) {
        this.selectedAddress = address;
        // The adapter gets the id as a String, while the presenter call below gets getAddress_id()
        // unconverted.
        addressAdapter.setDefault(address.getAddress_id() + "");
        sortAndRefresh();  // 重新排序并刷新
        // Stored on the server through the add/edit screen's call, so a reopened list keeps it.
        new AddressAddPresenter(this, this, this).setDefault(address.getAddress_id());
    }

    private void showConfirmDialog(MyAddressListBean address) {
        HintBtnDialog.showDialog(this, "确定要删除该地址吗?", "", "取消", "删除",
                (isRight, dialog) -> {
                    if (isRight && mPresenter != null) {
                        // The delete request is sent, and the row is also removed locally without
                        // waiting for a reply.
                        mPresenter.delete(address.getAddress_id() + "");
                        // 从列表中移除该地址
                        addresses.remove(address);
                        sortAndRefresh();  // 重新排序并刷新
                    }
                    dialog.dismiss();
                });
    }

    @Override
    public void setList(List<MyAddressListBean> list) {
        // Stops the refresh spinner on both paths, empty or not.
        mBinding.srlRefresh.setRefreshing(false);
        // Cleared first, so a refresh replaces the old items instead of appending to them.
        addresses.clear();
        if (list != null && list.size() > 0) {
            // The elements are copied into addresses, so sorting reorders only addresses and leaves
            // the passed list as it was.
            addresses.addAll(list);
            sortAndRefresh();  // 排序并刷新
            mBinding.clDataNo.setVisibility(View.GONE);
            mBinding.rvContent.setVisibility(View.VISIBLE);
        } else {
            mBinding.rvContent.setVisibility(View.GONE);
            mBinding.clDataNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按 status 降序排序后刷新列表
     */
    private void sortAndRefresh() {
        // Higher status comes first. If o1 has status 0 and o2 has status 1, compare(1, 0) is
        // positive and o1 is placed after o2. Collections.sort is stable, so addresses with equal
        // status keep their received order.
        Collections.sort(addresses, new Comparator<MyAddressListBean>() {
            @Override
            public int compare(MyAddressListBean o1, MyAddressListBean o2) {
                // 直接比较 status 字段值
                return Integer.compare(o2.getStatus(), o1.getStatus());
            }
        });

        // The same addresses object is handed over on every call.
        addressAdapter.setList(addresses);

    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("addressId");
    }


    @Override
    public void onRefresh() {
        // Does the same as onResume, so a swipe and a return to the screen both call create().
        if (null != mPresenter) {
            mPresenter.create();
        }
    }

    private void showConfirmDialog() {
        HintBtnDialog.showDialog(this, "确定要删除该地址吗?", "", "取消", "删除", new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isRight, HintBtnDialog dialog) {
                if (isRight) {
                    // Deletes the address recorded in selectedAddress by the item click that opened
                    // this dialog.
                    mPresenter.delete("" + selectedAddress.getAddress_id());
                }
                dialog.dismiss();
            }
        });
    }
}
