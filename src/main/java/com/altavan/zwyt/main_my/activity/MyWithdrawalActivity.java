/*
 * Runs the withdrawal screen. bindView and createPresenter hand the base activity its binding and
 * presenter. onViewBound then sets up the list and the submit button and asks the presenter for
 * data. Results come back through setData, which carries the balance, and setList, which carries
 * the records. The two arrive from separate requests and may come in either order.
 */
package com.altavan.zwyt.main_my.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.ActivityMyWithdrawalBinding;
import com.altavan.zwyt.bean.CYLoginBean;
import com.altavan.zwyt.bean.WithdrawalInfoListBean;
import com.altavan.zwyt.main_my.adapter.WithdrawalListAdapter;
import com.altavan.zwyt.main_my.request.MyWithdrawalContract;
import com.altavan.zwyt.main_my.request.MyWithdrawalPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal screen: the balance, an amount to withdraw and the list of past withdrawals.
 */
public class MyWithdrawalActivity extends MVPViewBindingBaseActivity<ActivityMyWithdrawalBinding, MyWithdrawalPresenter> implements MyWithdrawalContract.View {

    /**
     * Starts empty and is the list the adapter is constructed with.
     */
    private final List<WithdrawalInfoListBean> myList = new ArrayList<>();
    private WithdrawalListAdapter myAdapter;

    @Override
    protected ActivityMyWithdrawalBinding bindView() {
        return ActivityMyWithdrawalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MyWithdrawalPresenter createPresenter() {
        return new MyWithdrawalPresenter(this, this);
    }

    @Override
    protected void onViewBound() {
        myAdapter = new WithdrawalListAdapter(myList);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvList.setAdapter(myAdapter);
        // The amount text is only trimmed, so an empty or non-numeric value still reaches the
        // presenter; checking the amount is left to the server.
        mBinding.tvSubmit.setOnClickListener(v -> mPresenter.withdraw(mBinding.etMoney.getText().toString().trim()));
        mPresenter.getData();
    }

    @Override
    public void setData(CYLoginBean data) {
        // Any link in this chain can be missing from the reply; if one is, the balance view keeps
        // whatever text it already had.
        if (data != null && data.getUserInfo() != null && data.getUserInfo().getDealer() != null) {
            mBinding.tvMoney.setText(data.getUserInfo().getDealer().getMoney());
        }
    }

    @Override
    public void setList(List<WithdrawalInfoListBean> list) {
        myAdapter.setList(list);
    }
}
