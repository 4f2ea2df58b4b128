/*
 * Loads a list of stores near a given position into the same list view used for addresses, and
 * also carries the address list and delete requests of MyAddressPresenter. create reads the
 * latitude and longitude held in static fields of HHOrderActivity, so the values present when
 * create runs are the ones sent. getShopList sends them with the stored token and passes the store
 * entries to the view's setList. getList and delete work as in MyAddressPresenter: getList builds
 * area text and marks the default entry, and delete reloads the address list on success.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.HHOrderActivity;
import com.altavan.zwyt.shop_mfl.address.bean.AddressBean;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.address.bean.ZtMenDianBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ZtMenDianPresenter extends BasePresenter<MyAddressContract.View> implements MyAddressContract.Presenter {
    Gson gson = new Gson();


    public ZtMenDianPresenter(Context context, MyAddressContract.View mView, CommonBaseActivity commonBaseActivity) {
        super(context, mView, commonBaseActivity);
    }

    /**
     * The coordinates are read once here; later changes to the HHOrderActivity fields need a new
     * getShopList call.
     */
    @Override
    public void create() {
        getShopList(HHOrderActivity.latitude, HHOrderActivity.longitude);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {

    }

    /**
     * 获取门店列表
     */
    public void getShopList(double latitude, double longitude) {
        // Without a stored token (null or empty) no request is sent and the view's list is not
        // touched.
        if (TextUtils.isEmpty(AccountUtils.getToken()))
            return;
        Log.d("门店json==>", latitude + "," + longitude);
        RetrofitFactory.getInstance()
                .systemAPI()
                .getShopList(AccountUtils.getToken(), latitude + "", longitude + "")
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<ZtMenDianBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<ZtMenDianBean> bean) {
                        Log.d("门店json==>", new Gson().toJson(bean));
                        // Only code 1 is handled; any other code neither toasts nor updates the
                        // view, unlike getList.
                        if (bean.getCode() == 1) {
                            // Store entries are passed as they are; the area and status filling
                            // done in getList is not applied here. A reply without them gives an
                            // empty list, as getList does.
                            getAttachedView().setList(bean.getData() != null && bean.getData().getList() != null ? bean.getData().getList() : new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is closed on error and on completion alike.
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }

                });
    }

    /**
     * Same address request as MyAddressPresenter.getList; entries get area text, and a status of 1
     * for the one matching default_id and 0 for the rest.
     */
    public void getList() {
        RetrofitFactory.getInstance()
                .systemAPI()
                .addressList(AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<AddressBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<AddressBean> bean) {
                        if (bean.getCode() == 1) {
                            // A fresh list is passed even when the reply holds no entries, so the
                            // view always receives a list on success.
                            List<MyAddressListBean> addresses = new ArrayList<>();
                            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    MyAddressListBean address = bean.getData().getList().get(i);
                                    if (address.getRegion() != null) {
                                        // Area example: province A, city B, region C give "A,B,C";
                                        // an entry with no region keeps its received area.
                                        address.setArea(address.getRegion().getProvince() + "," + address.getRegion().getCity() + "," + address.getRegion().getRegion());
                                    }
                                    // e.g. default_id 7 over ids 5 and 7 gives statuses 0 and 1.
                                    if (bean.getData().getDefault_id() == address.getAddress_id()) {
                                        address.setStatus(1);
                                    } else {
                                        address.setStatus(0);
                                    }
                                    addresses.add(address);
                                }
                            }
                            Log.e("个人地址数据", gson.toJson(bean.getData()));
                            getAttachedView().setList(addresses);

                        } else {
                            getAttachedView().toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }

                });
    }

    /**
     * Deletes by id and, on a success code, calls getList, so the view shows the address list
     * afterwards even if store entries were shown before.
     */
    public void delete(String id) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .addressDelete(id, AccountUtils.getToken())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> bean) {
                        if (bean.getCode() == 1) {
                            getList();
                        } else {
                            getAttachedView().toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }


                });
    }


}
