/*
 * Declares the add-address screen's view, which adds getId to the base view; the presenter adds
 * nothing.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;

public interface MyAddressAddContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        String getId();
    }
}
