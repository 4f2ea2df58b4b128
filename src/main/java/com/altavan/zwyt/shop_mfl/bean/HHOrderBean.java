/*
 * Holds only the page under list; the orders themselves are inside OrderConListBean.
 */
package com.altavan.zwyt.shop_mfl.bean;

/**
 * The reply of the order calls: the orders of one status (list).
 */
public class HHOrderBean {
    private OrderConListBean list;

    public OrderConListBean getList() {
        return list;
    }
}
