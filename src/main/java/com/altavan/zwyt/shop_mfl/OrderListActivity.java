/*
 * Shows a shop's orders as a horizontal row of status tabs above a vertical list of order rows. On
 * every resume it rebuilds six fixed tabs and selects the first, and selecting a tab asks the
 * presenter for that tab's orders by its string id. setData then replaces the order rows. Tapping
 * a tab reselects by category number and reloads. Tapping an order opens its details or triggers a
 * pay, receipt or refund action, and setSuccess reloads the tab remembered in titleId.
 */
package com.altavan.zwyt.shop_mfl;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altavan.base.MVPBaseRecyclerViewAdapter;
import com.altavan.base.MVPViewBindingBaseActivity;
import com.altavan.databinding.FragmentHhListBinding;
import com.altavan.utils.ScreenUtil;
import com.altavan.utils.dialog.EditBtnDialog;
import com.altavan.zwyt.GridDecoration;
import com.altavan.zwyt.shop_mfl.adapter.HHTitlePageAdapter;
import com.altavan.zwyt.shop_mfl.adapter.ShopOrderContentListAdapter;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.bean.OrderConListBean;
import com.altavan.zwyt.shop_mfl.bean.OrderListDataBean;
import com.altavan.zwyt.shop_mfl.request.OrderListContract;
import com.altavan.zwyt.shop_mfl.request.OrderListPresenter;
import com.bytedance.sdk.djx.utils.InnerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends MVPViewBindingBaseActivity<FragmentHhListBinding, OrderListPresenter> implements OrderListContract.View {

    List<OrderListDataBean> orderList = new ArrayList<>();
    private ShopOrderContentListAdapter orderAdapter;
    private HHTitlePageAdapter tabAdapter;
    /**
     * Master tab list, filled by addTitleString or replaced by setList(List); the rows shown on
     * screen are copies built in setList(String).
     */
    private List<HHTitleBean> lTitleList = new ArrayList<>();
    private String tabId = "";

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this, this, this);
    }

    @Override
    protected FragmentHhListBinding bindView() {
        return FragmentHhListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        orderAdapter = new ShopOrderContentListAdapter(orderList, this);
        // Non-negative positions are row taps that open the details screen with the order's
        // order_id; -1, -2 and -3 stand for the row's action buttons, and any other negative value
        // does nothing.
        orderAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<OrderListDataBean>() {
            @Override
            public void onItemClicked(int position, OrderListDataBean bean) {
                if (bean != null) {
                    if (position>=0) {
                        startActivity(getStartIntent().putExtra("order_id", bean.getOrder_id()), OrderDetailsActivity.class);
                    } else if (position==-1) {//待支付
                        mPresenter.order_pay(bean.getOrder_id());
                    } else if (position==-2) {//确认退款/售后
                        // The reason is typed into the dialog, and nothing is sent unless the user
                        // confirms.
                        setEditDialog("退款原因", "", "确定",OrderListActivity.this,bean.getOrder_id());
                    } else if (position==-3) {//确认收货
                        mPresenter.order_receipt(bean.getOrder_id());
                    }

                }
            }
        });
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(InnerManager.getContext());
        orderLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvContentList.setLayoutManager(orderLayoutManager);
        mBinding.rvContentList.setAdapter(orderAdapter);
        // Order rows get 0 dp and 12 dp, converted to pixels for the screen density.
        mBinding.rvContentList.addItemDecoration(
                new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0),
                        ScreenUtil.dip2px(InnerManager.getContext(), 12)));

        tabAdapter = new HHTitlePageAdapter(lTitleList, InnerManager.getContext());
        tabAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int position, HHTitleBean bean) {
                if (bean != null) {
                    try {
                        // The category number becomes text so it can match setList(String)'s
                        // comparison; category 3 becomes "3" and selects 待收货.
                        tabId="" + bean.getCategory_id();
                        setList(tabId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(InnerManager.getContext());
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvContent.setLayoutManager(tabLayoutManager);
        // setList(String) replaces every tab on each selection, and with no animator those rows
        // are redrawn without change animations.
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.addItemDecoration(
                new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0),
                        ScreenUtil.dip2px(InnerManager.getContext(), 0)));
        mBinding.rvContent.setAdapter(tabAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the selection goes back to 全部 and the orders are fetched again,
        // for example after returning from the details screen.
        if (mPresenter != null) {
            addTitleString();
        }
    }

    @Override
    public void setList(List<HHTitleBean> list) {
        // Takes the presenter's tab list in place of the local one, then selects the tab whose
        // category_id matches the parent_id extra; without the extra none matches.
        lTitleList = list;
        setList(getParentId());
    }

    @Override
    public void setData(OrderConListBean bean) {
        // A null bean or null data keeps the current rows; an empty data list clears them.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                orderAdapter.setList(bean.getData());
            } else {
                orderAdapter.setList(new ArrayList<>());
            }
        }
    }

    @Override
    public void setSuccess() {
        toast("操作成功");
        // Reselecting the remembered tab fetches its orders again, so the list reflects the
        // action's result.
        setList(titleId);
    }

    //用来记录选中的
    private String titleId = "";

    /**
     * Builds new tab beans holding category_id, name and a check flag, then checks the tab whose
     * category_id as text equals id and fetches its orders using the string id read from
     * lTitleList. For example, id "2" checks 待发货 and calls order_lists("delivery"). A null id or
     * an unmatched id checks nothing and fetches nothing, and an empty master list only updates
     * titleId.
     */
    private void setList(String id) {
        titleId = id;
        if (lTitleList != null && lTitleList.size() > 0) {
            List<HHTitleBean> tabs = new ArrayList<>();
            for (int i = 0; i < lTitleList.size(); i++) {
                HHTitleBean bean = new HHTitleBean();
                bean.setCategory_id(lTitleList.get(i).getCategory_id());
                bean.setName(lTitleList.get(i).getName());
                if (("" + lTitleList.get(i).getCategory_id()).equals(id)) {
                    if (mPresenter != null) {
                        mPresenter.order_lists(lTitleList.get(i).getId());
                    }
                    bean.setCheck(true);
                } else {
                    bean.setCheck(false);
                }
                tabs.add(bean);
            }
            tabAdapter.setList(tabs);
        }
    }

    /**
     * category_id is the selection key, the string id is what order_lists receives, and name is
     * the label; clearing first stops repeated resumes from adding duplicate tabs.
     */
    private void addTitleString() {
        lTitleList.clear();
        HHTitleBean bean = new HHTitleBean();
        bean.setCategory_id(0);
        bean.setId("all");
        bean.setName("全部");
        lTitleList.add(bean);

        bean = new HHTitleBean();
        bean.setCategory_id(1);
        bean.setId("payment");
        bean.setName("待支付");
        lTitleList.add(bean);
        bean = new HHTitleBean();
        bean.setCategory_id(2);
        bean.setId("delivery");
        bean.setName("待发货");
        lTitleList.add(bean);
        bean = new HHTitleBean();
        bean.setCategory_id(3);
        bean.setId("received");
        bean.setName("待收货");
        lTitleList.add(bean);
        bean = new HHTitleBean();
        bean.setCategory_id(4);
        bean.setId("comment");
        bean.setName("已完成");
        lTitleList.add(bean);
        bean = new HHTitleBean();
        bean.setCategory_id(5);
        bean.setId("refund");
        bean.setName("售后");
        lTitleList.add(bean);
        // "0" selects 全部, so every rebuild fetches with "all".
        setList("0");
    }

    /**
     * Confirming sends orderId and the typed text to order_cancel; either button dismisses the
     * dialog.
     */
    private void setEditDialog(String title, String hint, String okStr, Context context, int orderId) {
        EditBtnDialog.showDialog(context, title,hint, "取消", okStr,
                new EditBtnDialog.OnButtonClicked() {
                    @Override
                    public void onClicked(boolean confirmed,  EditBtnDialog dialog) {
                        if (confirmed) {
                            //点击确定的方法
                            mPresenter.order_cancel(orderId,dialog.getInputText());
                        }
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public String getParentId() {
        // Null when the starting intent has no parent_id extra.
        return getIntent().getStringExtra("parent_id");
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("categoryId");
    }
}
