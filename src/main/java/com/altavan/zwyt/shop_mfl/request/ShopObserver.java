/*
 * Base observer for the shop presenters' server calls. Subclasses implement onOk and may override
 * onSubscribe to open a loading dialog, which onComplete or onError closes.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBaseView;
import com.altavan.bean.SystemBaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Answers one server call of a shop screen: code 1 hands the data to onOk, any other code shows
 * the server's message, and the loading dialog closes when the call ends.
 */
abstract class ShopObserver<T> implements Observer<SystemBaseBean<T>> {
    private final IBaseView view;

    ShopObserver(IBaseView view) {
        this.view = view;
    }

    protected abstract void onOk(SystemBaseBean<T> bean);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SystemBaseBean<T> bean) {
        // Only code 1 counts as success; a reply with code 0, for example, never reaches onOk and
        // its msg is toasted.
        if (bean.getCode() == 1) {
            onOk(bean);
        } else {
            view.toast(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A network error only closes the loading; no message is shown.
        view.hideLoading();
    }

    @Override
    public void onComplete() {
        view.hideLoading();
    }
}
