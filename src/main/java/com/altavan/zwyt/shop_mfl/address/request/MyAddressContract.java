/*
 * Declares the list screen's view, which supplies an id and receives the entries to show through
 * setList; both list presenters use it.
 */
package com.altavan.zwyt.shop_mfl.address.request;

import com.altavan.base.IBasePresenter;
import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;

import java.util.List;

public interface MyAddressContract {
    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView {
        String getId();

        void setList(List<MyAddressListBean> list);
    }
}
