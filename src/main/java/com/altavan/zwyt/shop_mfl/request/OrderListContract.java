/*
 * Declares the order list screen: it receives tab titles, a page of orders and a success signal,
 * and supplies its ids.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.bean.OrderConListBean;

import java.util.List;

public interface OrderListContract {
    interface View extends IBaseView {
        void setList(List<HHTitleBean> list);

        void setData(OrderConListBean bean);

        void setSuccess();

        String getParentId();

        String getId();
    }
}
