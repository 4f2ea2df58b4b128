/*
 * Lists addresses in a single-column grid and hands the tapped one back to the caller as JSON
 * under "data" with RESULT_OK. onResume calls the presenter's create() each time the screen comes
 * back. Items arrive through setList, which switches between the empty-state view and the list.
 * The right-hand title text is the manage-mode state, and tapping it toggles the adapter's flag.
 * The add button opens MyAddressAddActivity and forwards the addressId extra this screen was
 * started with.
 */
package com.altavan.zwyt.shop_mfl.address;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altavan.R;
import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentZtMdBinding;
import com.altavan.utils.ScreenUtil;
import com.altavan.utils.dialog.HintBtnDialog;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.shop_mfl.address.adapter.MenDianAdapter;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.address.request.MyAddressContract;
import com.altavan.zwyt.shop_mfl.address.request.ZtMenDianPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MenDianActivity extends MVPViewBindingBaseActivity<FragmentZtMdBinding, ZtMenDianPresenter> implements MyAddressContract.View{

    /**
     * The adapter is built on this list object, and setList later reassigns the field and gives
     * the new list to the adapter as well.
     */
    private List<MyAddressListBean> stores = new ArrayList<>();
    private MenDianAdapter storeAdapter;
    private MyAddressListBean selectedStore ;
    private int type = 1;
    /**
     * Index that updateUserAddress overwrites, 0 unless changed.
     */
    private int selectNum = 0;

    @Override
    protected ZtMenDianPresenter createPresenter() {
        return new ZtMenDianPresenter(this,this,this);
    }

    @Override
    protected FragmentZtMdBinding bindView() {
        return FragmentZtMdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(null != mPresenter){
            // Runs on every resume, so create() is called again after returning from the add
            // screen that btnAdd opens.
            mPresenter.create();
        }
    }

    @Override
    protected void onViewBound() {
        // Without a "type" extra, type stays 1.
        type = getIntent().getIntExtra("type",1);
        getContentView(this).setFitsSystemWindows(false);

        mBinding.ttvTitle.setRightText("管理");
        mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.white));
        mBinding.ttvTitle.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(storeAdapter == null){
                    return;
                }
                // The label is the only record of the mode. "管理" means normal mode, so a tap
                // switches to manage mode and relabels to "完成". Any other text switches back.
                if("管理".equals(mBinding.ttvTitle.getmRightTextView().getText().toString())){
                    mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.main_green));
                    mBinding.ttvTitle.setRightText("完成");
                    storeAdapter.setGuanLi(true);
                }else{
                    storeAdapter.setGuanLi(false);
                    mBinding.ttvTitle.setRightText("管理");
                    mBinding.ttvTitle.getmRightTextView().setTextColor(getResources().getColor(R.color.white));
                    // Leaving manage mode writes selectedStore back into the list. It does nothing
                    // while selectedStore is null.
                    updateUserAddress();
                }
                // All rows are redrawn so each one picks up the changed manage flag.
                storeAdapter.notifyDataSetChanged();
            }
        });
        storeAdapter = new MenDianAdapter(stores,this);
        storeAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<MyAddressListBean>() {
            @Override
            public void onItemClicked(int action, MyAddressListBean data) {
                Intent intent = new Intent();
                intent.putExtra("data",new Gson().toJson(data));
                // The caller reads the address from the "data" extra.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // A span count of 1 in the vertical direction gives a single column of rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvContent.setLayoutManager(layoutManager);
        mBinding.rvContent.setItemAnimator(null);
        int spacing = ScreenUtil.dip2px(this,16);
        // The same spacing value is passed for both GridDecoration arguments.
        mBinding.rvContent.addItemDecoration(new GridDecoration( spacing,spacing));
        mBinding.rvContent.setAdapter(storeAdapter);
        mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same addressId that getId returns, which is null when this screen
                // got none.
                startActivity(getStartIntent().putExtra("addressId",getId()),MyAddressAddActivity.class);
            }
        });
    }

    @Override
    public void setList(List<MyAddressListBean> list) {
        // The empty state is shown first and is replaced by the list only when list has at least
        // one element, so a null or empty list leaves clDataNo visible.
        mBinding.clDataNo.setVisibility(View.VISIBLE);
        mBinding.rvContent.setVisibility(View.GONE);
        stores.clear();
        if(null != list && list.size()>0){
            mBinding.clDataNo.setVisibility(View.GONE);
            mBinding.rvContent.setVisibility(View.VISIBLE);
            // stores now refers to the passed list itself. Later writes through stores go into
            // that list object.
            stores = list;
            storeAdapter.setList(stores);
        }
    }

    @Override
    public String getId() {
        // Null when the starting intent carried no "addressId" extra.
        return getIntent().getStringExtra("addressId");
    }


    private void updateUserAddress() {
        if(selectedStore == null){
            return;
        }
        // List.set throws IndexOutOfBoundsException if selectNum is not a valid index of stores.
        stores.set(selectNum,selectedStore);
    }


    private void showConfirmDialog() {
        HintBtnDialog.showDialog(this, "确定要删除该地址吗?", "", "取消", "删除", new HintBtnDialog.OnButtonClicked() {
            @Override
            public void onClicked(boolean isRight, HintBtnDialog dialog) {
                if (isRight) {
                    mPresenter.delete(selectedStore.getAddress_id()+"");
                }
                dialog.dismiss();
            }
        });
    }
}
