/*
 * Holds one page of orders parsed from a server list reply, read through getData.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderConListBean {
    private List<OrderListDataBean> data;

    public List<OrderListDataBean> getData() {
        return data;
    }
}
