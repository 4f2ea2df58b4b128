/*
 * Holds the address-list reply: the address entries and the id of the default address, which the
 * presenters compare with each entry's address_id to set its status.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

    private List<MyAddressListBean> list;

    public List<MyAddressListBean> getList() {
        return list;
    }

    public void setList(List<MyAddressListBean> list) {
        this.list = list;
    }

    /*默认地址id*/
    private int default_id;

    public int getDefault_id() {
        return default_id;
    }

    public void setDefault_id(int default_id) {
        this.default_id = default_id;
    }
}
