/*
 * Loads one order by the view's id and performs actions on it through OrderActionPresenter.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;

import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.bean.HHBean;

/**
 * One order; after a done action it is loaded again, so the screen shows its new state.
 */
public class OrderDetailsPresenter extends OrderActionPresenter<OrderDetailsContract.View> {

    public OrderDetailsPresenter(Context context, OrderDetailsContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    public void getData() {
        // The int id becomes a string by concatenation, e.g. 42 is sent as "42".
        RetrofitFactory.getInstance()
                .systemAPI()
                .orderDetail(AccountUtils.getToken(), "" + getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<HHBean>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<HHBean> bean) {
                        // The order sits under getOrder of the reply's data, where the list calls
                        // read getList.
                        getAttachedView().setData(bean.getData().getOrder());
                    }
                });
    }

    @Override
    protected void onActionDone(int orderId) {
        // Each done action shows a toast and then refetches, so the screen reflects the server's
        // state rather than a locally changed copy.
        getAttachedView().toast("操作成功");
        getData();
    }
}
