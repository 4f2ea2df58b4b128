/*
 * Mutable holder for one day of the grid, filled through its setters; amount and desc are kept as
 * display strings.
 */
package com.altavan.zwyt.bean;

/**
 * One cell of the seven-day sign-in grid: the day's amount, its label in desc and
 * its state in count (1 to come or claimable, 0 claimed, 2 the seventh day).
 */
public class GoodBean {
    private String amount;
    /**
     * An int defaults to 0, which reads as claimed, so each cell needs its state set explicitly.
     */
    private int count;
    private String desc;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
