/*
 * RxJava Observer for one request: each reply is routed by its code, and the view passed in gets
 * the toast and the dialog closing. Subclasses supply onSuccess and may override onFailure.
 */
package com.altavan.base;

import com.altavan.bean.SystemBaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a reply with code 1 to onSuccess and shows the server's message for any other code.
 * The screen's loading dialog is closed when the request ends either way.
 */
public abstract class ReplyObserver<T> implements Observer<SystemBaseBean<T>> {
    private final IBaseView view;

    public ReplyObserver(IBaseView view) {
        this.view = view;
    }

    protected abstract void onSuccess(T data);

    /** A refused or failed request; nothing more to do by default. */
    protected void onFailure() {
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SystemBaseBean<T> bean) {
        if (bean.getCode() == 1) {
            onSuccess(bean.getData());
        } else {
            // A refused reply is toasted but leaves the dialog open until onComplete.
            view.toast(bean.getMsg());
            onFailure();
        }
    }

    @Override
    public void onError(Throwable e) {
        view.hideLoading();
        onFailure();
    }

    @Override
    public void onComplete() {
        view.hideLoading();
    }
}
