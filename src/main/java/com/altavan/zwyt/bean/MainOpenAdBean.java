/*
 * One shape for two kinds of reply: the ad to show fills number and proportion, and a granted
 * reward fills id and money. The other fields keep their defaults.
 */
package com.altavan.zwyt.bean;

/**
 * An ad to show (number: the placement passed on, proportion: which network) or a reward
 * granted (id, money).
 */
public class MainOpenAdBean {
    private String number;
    private int proportion;
    private int id;
    private String money;

    public String getNumber() {
        return number;
    }

    public int getProportion() {
        return proportion;
    }

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
