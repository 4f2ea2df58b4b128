/*
 * Wraps a single WithdrawalInfoBean, not a collection, in a field named list; it reads as null
 * until setList is called.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

public class MyWithdrawalInfoBean implements Serializable {

    private WithdrawalInfoBean list;

    public WithdrawalInfoBean getList() {
        return list;
    }

    public void setList(WithdrawalInfoBean list) {
        this.list = list;
    }


}
