/*
 * Wraps the single text field of a server status object, returned as is by getText.
 */
package com.altavan.zwyt.shop_mfl.bean;

/**
 * A status as the server words it, e.g. goods_status {"text": "包邮"} or order_status {"text": "待取消"}.
 */
public class StatusBean {
    private String text;

    public String getText() {
        return text;
    }
}
