/*
 * Loads one goods detail for a detail screen. goodsDetail sends the current token and the view's
 * getId to the server. Once ShopObserver has seen code 1, the reply's data goes to setData; any
 * other code shows the server message instead.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.bean.HHBean;

public class HHDetailsPresenter extends BasePresenter<HHDetailsContract.View> {

    public HHDetailsPresenter(Context context, HHDetailsContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
    }

    /**
     * The detail of the screen's goods_id, to setData.
     */
    public void goodsDetail() {
        // getId is read when the request is built, so the view must already hold its id when
        // goodsDetail is called.
        RetrofitFactory.getInstance()
                .systemAPI()
                .goodsDetail(AccountUtils.getToken(), getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<HHBean>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<HHBean> bean) {
                        getAttachedView().setData(bean.getData());
                    }
                });
    }
}
