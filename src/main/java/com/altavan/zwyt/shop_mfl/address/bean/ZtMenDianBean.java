/*
 * Holds the store-list reply as a list of address entries, which ZtMenDianPresenter hands to the
 * view unchanged.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

import java.io.Serializable;
import java.util.List;

public class ZtMenDianBean implements Serializable {
    private List<MyAddressListBean> list;

    public List<MyAddressListBean> getList() {
        return list;
    }

    public void setList(List<MyAddressListBean> list) {
        this.list = list;
    }
}
