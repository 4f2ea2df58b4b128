/*
 * Declares the shop home screen: it receives categories, a page of goods and banner items, and
 * supplies a name.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.HHConListBean;
import com.altavan.zwyt.shop_mfl.bean.HHTitleBean;
import com.altavan.zwyt.shop_mfl.bean.HaoHuoBean;

import java.util.List;

public interface ScHomeContract {
    interface View extends IBaseView {
        void setList(List<HHTitleBean> list);

        void setData(HHConListBean bean);

        void setBannerList(List<HaoHuoBean> list);

        String getName();
    }
}
