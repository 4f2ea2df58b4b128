/*
 * Extends OrderActionPresenter so the confirm screen can reuse order_pay. getData builds the
 * preview from four values the view supplies, and getShopList loads pickup stores for a position.
 * postPay and buyNow share submit, which posts the PostOrderBean as JSON. The pay path chains into
 * order_pay and the plain path calls onActionDone directly, so both end in the same navigation.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;

import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.OrderDetailsActivity;
import com.altavan.zwyt.shop_mfl.address.bean.ZtMenDianBean;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.PostOrderBean;

import io.reactivex.disposables.Disposable;

/**
 * Order confirmation: the preview of what the screen's extras buy, the stores near a position, and
 * the order itself. A placed (and, through postPay, paid) order opens in OrderDetailsActivity
 * and this screen closes.
 */
public class HHOrderPresenter extends OrderActionPresenter<HHOrderContract.View> {

    public HHOrderPresenter(Context context, HHOrderContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    /**
     * The preview (goods, freight, total), to setData.
     */
    public void getData() {
        // The view is read once, so all four preview values come from the same reference.
        HHOrderContract.View view = getAttachedView();
        RetrofitFactory.getInstance()
                .systemAPI()
                .buyNow(AccountUtils.getToken(), view.coupon_id(), view.getId(), view.goods_num(), view.goods_sku_id())
                .compose(RetrofitFactory.normalTrans(view.getLifecycleBinder()))
                .subscribe(new ShopObserver<HHBean>(view) {
                    @Override
                    protected void onOk(SystemBaseBean<HHBean> bean) {
                        getAttachedView().setData(bean.getData());
                    }
                });
    }

    public void getShopList(double latitude, double longitude) {
        // Each coordinate becomes text by string concatenation in Java's default double format,
        // e.g. 30.5 is sent as "30.5".
        RetrofitFactory.getInstance()
                .systemAPI()
                .getShopList(AccountUtils.getToken(), latitude + "", longitude + "")
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<ZtMenDianBean>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<ZtMenDianBean> bean) {
                        // A reply with no data gives setShopList(null) instead of failing, so the
                        // view must accept a null list.
                        getAttachedView().setShopList(bean.getData() != null ? bean.getData().getList() : null);
                    }
                });
    }

    /**
     * Places the order and pays it at once (pay_type 10).
     */
    public void postPay(PostOrderBean order) {
        submit(order, true);
    }

    /**
     * Places the order; it waits for payment.
     */
    public void buyNow(PostOrderBean order) {
        submit(order, false);
    }

    /**
     * pay only decides what follows a created order; the JSON body is the same either way.
     */
    private void submit(PostOrderBean order, boolean pay) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .buyNow(RetrofitFactory.getJSONRequestBodyFromObject(order))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<HHBean>(getAttachedView()) {
                    // This override opens the loading dialog when the call starts; ShopObserver
                    // closes it on completion or error.
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("正在提交订单");
                    }

                    @Override
                    protected void onOk(SystemBaseBean<HHBean> bean) {
                        if (pay) {
                            // With pay, navigation waits for the payment reply: if order_pay gets
                            // a code other than 1, its message is shown and this screen stays
                            // open.
                            order_pay(bean.getData().getOrder_id());
                        } else {
                            onActionDone(bean.getData().getOrder_id());
                        }
                    }
                });
    }

    @Override
    protected void onActionDone(int orderId) {
        // The new order id travels as the order_id extra on the activity's start intent, and
        // finish then closes the confirmation screen.
        mActivity.startActivity(mActivity.getStartIntent().putExtra("order_id", orderId), OrderDetailsActivity.class);
        getAttachedView().finish();
    }
}
