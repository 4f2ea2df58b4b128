/*
 * Lists a shop's orders under a horizontal strip of status tabs. Each resume recreates six fixed
 * tabs and selects 全部, and the selected tab's string id is sent to the presenter's order_lists,
 * whose results arrive in setData. A tab tap selects by category number and refetches. An order
 * tap either opens OrderDetailsActivity or, for action buttons reported with negative positions,
 * pays, confirms receipt or asks for a refund reason. After setSuccess the tab stored in titleId
 * is fetched again.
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

public class OrderListActivity1 extends MVPViewBindingBaseActivity<FragmentHhListBinding, OrderListPresenter> implements OrderListContract.View {

    List<OrderListDataBean> orderList = new ArrayList<>();
    private ShopOrderContentListAdapter orderAdapter;
    private HHTitlePageAdapter tabAdapter;
    /**
     * Holds the full tab definitions; setList(String) never hands these to the adapter directly
     * but builds fresh copies from them.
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
        // Positions of zero or more are row taps leading to the details screen; the action codes
        // -1, -2 and -3 map to pay, refund dialog and receipt, and other negatives are ignored.
        orderAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<OrderListDataBean>() {
            @Override
            public void onItemClicked(int position, OrderListDataBean bean) {
                if (bean != null) {
                    if (position>=0) {
                        startActivity(getStartIntent().putExtra("order_id", bean.getOrder_id()), OrderDetailsActivity.class);
                    } else if (position==-1) {//待支付
                        mPresenter.order_pay(bean.getOrder_id());
                    } else if (position==-2) {//确认退款/售后
                        // The refund request waits for the user to type a reason and confirm.
                        setEditDialog("退款原因", "", "确定",OrderListActivity1.this,bean.getOrder_id());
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
        // Spacing for order rows is given as 0 dp and 12 dp, converted to pixels.
        mBinding.rvContentList.addItemDecoration(
                new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0),
                        ScreenUtil.dip2px(InnerManager.getContext(), 12)));

        tabAdapter = new HHTitlePageAdapter(lTitleList, InnerManager.getContext());
        tabAdapter.setOnItemViewClickedListener(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HHTitleBean>() {
            @Override
            public void onItemClicked(int position, HHTitleBean bean) {
                if (bean != null) {
                    try {
                        // Turning the category number into text lets setList(String) match it;
                        // category 5 becomes "5" and selects 售后.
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
        // Every selection replaces the whole tab list, so without an animator the rows change
        // without animation.
        mBinding.rvContent.setItemAnimator(null);
        mBinding.rvContent.addItemDecoration(
                new GridDecoration(ScreenUtil.dip2px(InnerManager.getContext(), 0),
                        ScreenUtil.dip2px(InnerManager.getContext(), 0)));
        mBinding.rvContent.setAdapter(tabAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here resets the tabs and refetches 全部 each time the screen comes back to the
        // front.
        if (mPresenter != null) {
            addTitleString();
        }
    }

    @Override
    public void setList(List<HHTitleBean> list) {
        // Uses the presenter's tab list in place of the local one, and selects the tab matching
        // the parent_id extra; without the extra none matches.
        lTitleList = list;
        setList(getParentId());
    }

    @Override
    public void setData(OrderConListBean bean) {
        // If the bean or its data is null, the rows on screen stay as they are; an empty data list
        // empties them.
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
        // Fetches the same tab again so an order whose status just changed shows up correctly.
        setList(titleId);
    }

    //用来记录选中的
    private String titleId = "";

    /**
     * Marks the tab whose category_id, compared as a string, equals id, and calls order_lists with
     * that tab's string id from lTitleList. The tab rows given to the adapter are new beans with
     * category_id, name and the check flag. Passing "3" checks 待收货 and requests "received". With a
     * null or unmatched id nothing is checked or requested, and with an empty master list only
     * titleId changes.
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
     * The six tabs pair a numeric category_id used for selection with the string id sent to the
     * presenter; clearing first keeps repeated resumes from adding duplicates.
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
        // Selects category 0, so the first fetch uses "all".
        setList("0");
    }

    /**
     * On confirm, orderId and the dialog's input text go to order_cancel; the dialog closes on
     * either button.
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
        // Returns null if the intent was started without parent_id.
        return getIntent().getStringExtra("parent_id");
    }

    @Override
    public String getId() {
        return getIntent().getStringExtra("categoryId");
    }
}
