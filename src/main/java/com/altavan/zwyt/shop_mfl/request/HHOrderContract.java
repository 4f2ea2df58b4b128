/*
 * Declares the order confirmation screen: it supplies goods id, coupon, count and sku for the
 * preview, and receives the preview, an image url and the store list.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;
import com.altavan.zwyt.shop_mfl.bean.HHBean;

import java.util.List;

public interface HHOrderContract {
    interface View extends IBaseView {
        void setShopList(List<MyAddressListBean> list);

        void setData(HHBean bean);

        void setImgUrl(String url);

        int getId();

        int coupon_id();

        int goods_num();

        String goods_sku_id();
    }
}
