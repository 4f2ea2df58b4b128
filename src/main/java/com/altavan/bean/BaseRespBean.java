/*
 * Reply holder with only code and msg, for calls whose data is ignored.
 */
package com.altavan.bean;

/**
 * A reply without typed data (avatar upload).
 */
public class BaseRespBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
