/*
 * Read-only record whose money, describe and create_time are kept as strings, so amounts and times
 * appear exactly as the server wrote them.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * One balance or withdrawal record.
 */
public class WithdrawalInfoListBean implements Serializable {
    private String money;
    private String describe;
    private String create_time;

    public String getMoney() {
        return money;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCreate_time() {
        return create_time;
    }
}
