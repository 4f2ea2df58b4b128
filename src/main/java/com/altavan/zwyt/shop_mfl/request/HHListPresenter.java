/*
 * Serves a category goods screen with two server calls: the category index, started by the
 * constructor, and goods_lists for a chosen category. Both pass through ShopObserver, so only code
 * 1 replies reach the view.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;

/**
 * Goods of one category. The screen never asks for the categories, so they are requested as soon
 * as the presenter is made; the reply reaches setList once the screen is up.
 */
public class HHListPresenter extends BasePresenter<HHListContract.View> {

    public HHListPresenter(Context context, HHListContract.View view, CommonBaseActivity activity) {
        super(context, view, activity);
        // The request is built from the view parameter, but its reply calls getAttachedView, so
        // the view must still be attached when the categories arrive.
        RetrofitFactory.getInstance()
                .systemAPI()
                .category_index()
                .compose(RetrofitFactory.normalTrans(view.getLifecycleBinder()))
                .subscribe(new ShopObserver<HaoHuoBean>(view) {
                    @Override
                    protected void onOk(SystemBaseBean<HaoHuoBean> bean) {
                        getAttachedView().setList(bean.getData().getList());
                    }
                });
    }

    public void goods_lists(String categoryId) {
        // categoryId is sent as given and no token goes with this list, unlike the order and
        // detail calls.
        RetrofitFactory.getInstance()
                .systemAPI()
                .goods_lists(categoryId)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<HHBean>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<HHBean> bean) {
                        getAttachedView().setData(bean.getData().getList());
                    }
                });
    }
}
