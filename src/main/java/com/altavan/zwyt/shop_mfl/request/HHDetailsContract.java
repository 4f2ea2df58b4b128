/*
 * Declares what the goods detail screen supplies, the id to request, and what it receives, the
 * goods and an image url.
 */
package com.altavan.zwyt.shop_mfl.request;

import com.altavan.base.IBaseView;
import com.altavan.zwyt.shop_mfl.bean.HHBean;

public interface HHDetailsContract {
    interface View extends IBaseView {
        void setData(HHBean bean);

        void setImgUrl(String url);

        String getId();
    }
}
