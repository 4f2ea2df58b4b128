package com.altavan.zwyt.bean;

/**
 * One cell of the seven-day sign-in grid: the day's amount in categoryName, its label in desc and
 * its state in count (1 to come or claimable, 0 claimed, 2 the seventh day).
 */
public class GoodBean {
    private String categoryName;
    private int count;
    private String desc;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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
