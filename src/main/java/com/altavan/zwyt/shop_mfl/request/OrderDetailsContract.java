/*
 * Declares the order detail screen: it supplies the order id and receives the order and an image
 * url.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.OrderListDataBean;

public interface OrderDetailsContract {
    interface View extends IBaseView {
        void setData(OrderListDataBean data);

        void setImgUrl(String url);

        int getId();
    }
}
