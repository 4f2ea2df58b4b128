/*
 * Unlike HHListDataBean, it carries one image object instead of a list or a string, and it holds
 * the line's total_pay_price as text.
 */
package com.altavan.zwyt.shop_mfl.bean;

/**
 * A goods line of an order.
 */
public class HHListDataBean1 {
    private int goods_id;
    private String goods_name;
    private HHDetailsImageBean image;
    private StatusBean goods_status;
    private String total_pay_price;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public HHDetailsImageBean getImage() {
        return image;
    }

    public StatusBean getGoods_status() {
        return goods_status;
    }

    public String getTotal_pay_price() {
        return total_pay_price;
    }
}
