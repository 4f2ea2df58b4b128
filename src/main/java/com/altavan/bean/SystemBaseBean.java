/*
 * Generic reply wrapper read by ReplyObserver, which passes data to onSuccess only when code is 1.
 */
package com.altavan.bean;

/**
 * The server's reply: {code, msg, data}; code 1 means success.
 */
public class SystemBaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
