/*
 * Read-only holder; the balance stays a string, as the server sent it.
 */
package com.altavan.zwyt.bean;

/**
 * The user's account with the balance in money.
 */
public class DealerBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
