/*
 * Feeds the shop home screen. getData starts two independent requests, one for the categories and
 * one for the banner, and goods_lists fetches one page of goods. Every reply goes through
 * ShopObserver, so only code 1 reaches the view.
 */
package com.altavan.zwyt.shop_mfl.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.zwyt.shop_mfl.bean.HHBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;

import java.util.List;

/**
 * Shop home: the category tree, the banner and the pages of goods.
 */
public class ScHomePresenter extends BasePresenter<ScHomeContract.View> {

    /**
     * Unlike the other shop presenters, this one is built without an activity.
     */
    public ScHomePresenter(Context context, ScHomeContract.View view) {
        super(context, view);
    }

    /**
     * Loads the categories (to setList) and the banner (to setBannerList).
     */
    public void getData() {
        // The two requests are not chained and may answer in either order; each fills only its own
        // view method.
        RetrofitFactory.getInstance()
                .systemAPI()
                .category_index()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<HaoHuoBean>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<HaoHuoBean> bean) {
                        getAttachedView().setList(bean.getData().getList());
                    }
                });
        RetrofitFactory.getInstance()
                .systemAPI()
                .category_banner()
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<List<HaoHuoBean>>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<List<HaoHuoBean>> bean) {
                        // The banner reply's data is itself the list, while the category reply
                        // wraps its list under getList.
                        getAttachedView().setBannerList(bean.getData());
                    }
                });
    }

    /**
     * One page of goods matching search in the category (empty: all). The server's pages hold
     * 20 goods, the fragment's limit; the API takes no page size, so limit is not sent.
     */
    public void goods_lists(String search, String categoryId, String limit, int page) {
        // page is sent as given, so page 2 asks for the second page, goods 21 to 40 at 20 a page;
        // the third argument is always null here.
        RetrofitFactory.getInstance()
                .systemAPI()
                .home_lists(search, categoryId, null, page)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new ShopObserver<HHBean>(getAttachedView()) {
                    @Override
                    protected void onOk(SystemBaseBean<HHBean> bean) {
                        getAttachedView().setData(bean.getData().getList());
                    }
                });
    }
}
