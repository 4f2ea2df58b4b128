/*
 * Loads the user's saved addresses for a list view and deletes entries from it. create starts
 * getList, which fetches the list with the stored token, fills each entry's area text and default
 * status, and passes the result to the view's setList. delete sends the id with the token and, on
 * a success code, calls getList again so the view is refreshed from the server. A reply code other
 * than 1 shows the server message as a toast.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import android.content.Context;
import android.util.Log;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.address.bean.AddressBean;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyAddressPresenter extends BasePresenter<MyAddressContract.View> implements MyAddressContract.Presenter {
    Gson gson = new Gson();


    public MyAddressPresenter(Context context, MyAddressContract.View mView, CommonBaseActivity commonBaseActivity) {
        super(context, mView, commonBaseActivity);
    }

    /**
     * Loading begins as soon as the presenter is created, so the view gets its first list without
     * a separate call.
     */
    @Override
    public void create() {
    getList();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {

    }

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
                            // A new list is always passed on success, so a reply with no data or
                            // no entries still reaches the view as an empty list rather than no
                            // call.
                            List<MyAddressListBean> addresses = new ArrayList<>();
                            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                for (int i = 0; i < bean.getData().getList().size(); i++) {
                                    MyAddressListBean address = bean.getData().getList().get(i);
                                    // Area is province, city and region joined by commas, e.g. A,
                                    // B and C give "A,B,C"; an entry without region keeps its area
                                    // as received.
                                    if (address.getRegion() != null) {
                                        address.setArea(address.getRegion().getProvince() + "," + address.getRegion().getCity() + "," + address.getRegion().getRegion());
                                    }
                                    // Status is 1 only for the entry whose address_id equals the
                                    // reply's default_id, e.g. default_id 7 over ids 5 and 7 gives
                                    // statuses 0 and 1; the deserialized entries are changed in
                                    // place.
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
     * Deletes the address with this id, then reloads the whole list from the server rather than
     * removing the entry locally.
     */
    public void delete(String  id) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .addressDelete(id,AccountUtils.getToken())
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
