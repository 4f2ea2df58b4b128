/*
 * Shares the order actions between the confirm, detail and list presenters. Each action sends the
 * order id with the token from AccountUtils, and on code 1 calls onActionDone with that same id.
 * Subclasses decide what done means: opening details, reloading, or telling the list. The typed
 * replies are read only for their code.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.base.IBaseView;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.bean.HHOrderBean;

/**
 * What can be done to an order: pay, cancel (or ask a refund) with a reason, confirm receipt. Each
 * success ends in onActionDone; a refusal shows the server's message.
 */
public abstract class OrderActionPresenter<V extends IBaseView> extends BasePresenter<V> {

    public OrderActionPresenter(Context context, V view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    /**
     * Receives the id the action was called with, not a value read from the reply.
     */
    protected abstract void onActionDone(int orderId);

    public void order_pay(int orderId) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_pay(orderId, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<HHOrderBean>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<HHOrderBean> bean) {
                        onActionDone(orderId);
                    }
                });
    }

    /**
     * One call serves both cancelling and asking a refund; reason is passed through unchanged and
     * nothing here tells the two apart.
     */
    public void order_cancel(int orderId, String reason) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_cancel(orderId, AccountUtils.getToken(), reason)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<String>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<String> bean) {
                        onActionDone(orderId);
                    }
                });
    }

    public void order_receipt(int orderId) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .order_receipt(orderId, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<String>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<String> bean) {
                        onActionDone(orderId);
                    }
                });
    }
}
