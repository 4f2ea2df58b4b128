package com.altavan.zwyt.bean;

/**
 * One task row of the earn tab: title t1, description t2, progress t3, bonus t4, the icon's
 * resource id in imgUrl, the task id and rwType (0 not started, 1 in progress, 2 claimable,
 * 3 claimed).
 */
public class ZQListBean {
    private int id;
    private String t1;
    private String t2;
    private String t3;
    private String t4;
    private int imgUrl;
    private int rwType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getT3() {
        return t3;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public String getT4() {
        return t4;
    }

    public void setT4(String t4) {
        this.t4 = t4;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRwType() {
        return rwType;
    }

    public void setRwType(int rwType) {
        this.rwType = rwType;
    }
}
