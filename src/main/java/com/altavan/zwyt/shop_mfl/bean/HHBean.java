/*
 * One class covers several replies, so for any one call only the fields that call fills are set;
 * the rest stay null or 0. Code reading this object has to know which call produced it. The
 * amounts are strings, kept as the server formats them.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.util.List;

/**
 * The reply of the goods calls: a page of goods (list), a goods detail (detail), an order preview
 * (goods_list and the amounts), a created order (order_id) or an order detail (order).
 */
public class HHBean {
    private HHConListBean list;
    private HHListDataBean detail;
    private List<HHListDataBean> goods_list;
    private String express_price;
    private String coupon_money;
    private String order_pay_price;
    /**
     * 0 when the reply is not a created order.
     */
    private int order_id;
    private OrderListDataBean order;

    public HHConListBean getList() {
        return list;
    }

    public HHListDataBean getDetail() {
        return detail;
    }

    public List<HHListDataBean> getGoods_list() {
        return goods_list;
    }

    public String getExpress_price() {
        return express_price;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getOrder_pay_price() {
        return order_pay_price;
    }

    public int getOrder_id() {
        return order_id;
    }

    public OrderListDataBean getOrder() {
        return order;
    }
}
