/*
 * Collects the fields of one order request and has only setters; HHOrderPresenter.submit turns it
 * into the JSON request body. Fields never set keep Java defaults, 0 for the ints and null for the
 * strings, so a delivery order leaves shop_id at 0 unless it is set.
 */
package com.altavan.zwyt.shop_mfl.bean;

/**
 * The JSON body that creates an order: delivery to address_id, or pickup at shop_id by linkman and
 * phone.
 */
public class PostOrderBean {
    private String token;
    private String coupon_id;
    /**
     * goods_id, goods_num and goods_sku_id name one item and its count, the same three values the
     * preview in HHOrderPresenter.getData reads from the view.
     */
    private int goods_id;
    private int goods_num;
    private String goods_sku_id;
    private int pay_type;
    private String remark;
    private int address_id;
    private int shop_id;
    private String linkman;
    private String phone;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_sku_id(String goods_sku_id) {
        this.goods_sku_id = goods_sku_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
