/*
 * Lists the user's orders for one status and runs the shared order actions from that list.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;

import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.bean.HHOrderBean;

/**
 * The user's orders of one status; a done action is reported through setSuccess.
 */
public class OrderListPresenter extends OrderActionPresenter<OrderListContract.View> {

    public OrderListPresenter(Context context, OrderListContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    /**
     * dataType: all, payment, delivery, received, comment or refund.
     */
    public void order_lists(String dataType) {
        // The token is read from AccountUtils at call time, and the third argument is always null
        // here.
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_lists(dataType, AccountUtils.getToken(), null)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<HHOrderBean>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<HHOrderBean> bean) {
                        getAttachedView().setData(bean.getData().getList());
                    }
                });
    }

    @Override
    protected void onActionDone(int orderId) {
        // The list is not refetched here; what follows a success is left to the view's setSuccess,
        // and orderId is not passed on.
        getAttachedView().setSuccess();
    }
}
