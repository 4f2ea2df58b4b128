/*
 * Screen-side contract used by presenters and ReplyObserver, implemented by CommonBaseActivity and
 * BaseBindingFragment, which both return themselves as lifecycle owner.
 */
package com.altavan.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * What every presenter may ask of its screen.
 */
public interface IBaseView {
    void showLoading(String msg);

    void hideLoading();

    void toast(String msg);

    void finish();

    /**
     * The owner whose destruction ends the screen's pending requests (see RetrofitFactory.normalTrans).
     */
    LifecycleOwner getLifecycleBinder();
}
