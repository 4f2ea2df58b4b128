/*
 * Sends a new or edited address to the server and, when the address is flagged as default, also
 * sends a separate set-default request. createUserAddress and addressEdit follow the same path:
 * attach the stored token to the bean, optionally call setDefault, post the bean as a JSON body,
 * then show loading until the reply arrives. A reply code of 1 makes the view finish; any other
 * code shows the server message as a toast. Every request is composed with normalTrans and the
 * view's lifecycle binder.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import android.content.Context;

import com.altavan.base.BasePresenter;
import com.altavan.base.CommonBaseActivity;
import com.altavan.bean.SystemBaseBean;
import com.altavan.net.RetrofitFactory;
import com.altavan.ui.AccountUtils;
import com.altavan.zwyt.shop_mfl.address.bean.PostAddressBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddressAddPresenter extends BasePresenter<MyAddressAddContract.View> implements MyAddressAddContract.Presenter {
    Gson gson = new Gson();


    public AddressAddPresenter(Context context, MyAddressAddContract.View mView, CommonBaseActivity commonBaseActivity) {
        super(context, mView, commonBaseActivity);
    }

    /**
     * The lifecycle hooks do nothing; requests start only when the view calls the public methods.
     */
    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {

    }

    public void createUserAddress(PostAddressBean param) {
        // The token is written into the bean itself, because the save request carries only the
        // serialized bean as its body.
        param.setToken(AccountUtils.getToken());
        // An is_default of 1 starts a separate setDefault call with the bean's address_id; that
        // call reports through its own observer, so its result does not change whether the save
        // below is sent.
        if (param.getIs_default() == 1) {
            setDefault(param.getAddress_id());
        }
        RetrofitFactory.getInstance()
                .systemAPI()
                .addressSave(RetrofitFactory.getJSONRequestBodyFromObject(param))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown on subscribe and closed in both onError and onComplete,
                        // so it ends on either outcome.
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> info) {
                        // Code 1 is treated as success and closes the screen; any other code only
                        // shows the server message and the screen stays open.
                        if (info.getCode() == 1) {
                            getAttachedView().finish();
                        } else {
                            getAttachedView().toast(info.getMsg());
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
     * Marks the address with this id as default on the server. Success has no visible effect; a
     * failing code only toasts the message, and nothing is reported back to the caller.
     */
    public void setDefault(int id) {
        RetrofitFactory.getInstance()
                .systemAPI()
                .setDefault(AccountUtils.getToken(), id)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> bean) {
                        if (bean.getCode() == 1) {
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

    public void addressEdit(PostAddressBean param) {
        // Same steps as createUserAddress, only the bean goes to the edit endpoint instead of the
        // save endpoint.
        param.setToken(AccountUtils.getToken());
        if (param.getIs_default() == 1) {
            setDefault(param.getAddress_id());
        }
        RetrofitFactory.getInstance()
                .systemAPI()
                .addressEdit(RetrofitFactory.getJSONRequestBodyFromObject(param))
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<String> info) {
                        if (info.getCode() == 1) {
                            getAttachedView().finish();
                        } else {
                            getAttachedView().toast(info.getMsg());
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
