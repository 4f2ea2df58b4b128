/*
 * Holds the page's goods under the key data and offers only a getter.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.util.List;

/**
 * One page of goods.
 */
public class HHConListBean {
    private List<HHListDataBean> data;

    public List<HHListDataBean> getData() {
        return data;
    }
}
