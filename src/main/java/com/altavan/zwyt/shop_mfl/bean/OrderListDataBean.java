/*
 * Carries one order as the server returns it, for the order list and detail screens. Every field
 * is filled by parsing and only read through getters, so nothing here validates or converts a
 * value.
 */
package com.altavan.zwyt.shop_mfl.bean;

import com.altavan.zwyt.shop_mfl.address.bean.MyAddressListBean;

import java.util.List;

/**
 * An order. state_text is what the screens match on (待付款, 待发货, 待收货, 已完成, 已取消);
 * order_status.text "待取消" marks a refund asked for.
 */
public class OrderListDataBean {
    private int order_id;
    private String order_no;
    private String state_text;
    /**
     * The status wording sits one level down, in the StatusBean's text, while state_text is a
     * plain string on the order itself.
     */
    private StatusBean order_status;
    private List<HHListDataBean1> goods;
    private MyAddressListBean address;
    /**
     * The three prices stay the strings the server wrote; nothing here parses or adds them.
     */
    private String order_price;
    private String express_price;
    private String total_price;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getState_text() {
        return state_text;
    }

    public StatusBean getOrder_status() {
        return order_status;
    }

    public List<HHListDataBean1> getGoods() {
        return goods;
    }

    public MyAddressListBean getAddress() {
        return address;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getExpress_price() {
        return express_price;
    }

    public String getTotal_price() {
        return total_price;
    }
}
