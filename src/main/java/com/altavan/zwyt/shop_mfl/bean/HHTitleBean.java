/*
 * Serves both the server's category tree and tabs the app builds. child nests the same type, so a
 * tree can be walked recursively. The setters let the app build tabs and move the check flag from
 * one entry to another.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.util.List;

/**
 * A goods category with its sub-categories (child), or a tab built by the app. check marks the
 * highlighted one; id is the key an order tab sends.
 */
public class HHTitleBean {
    private int category_id;
    private String name;
    private HHDetailsImageBean image;
    private List<HHTitleBean> child;
    /**
     * Starts false; the app sets it to highlight one entry.
     */
    private boolean check;
    private String id;

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HHDetailsImageBean getImage() {
        return image;
    }

    public List<HHTitleBean> getChild() {
        return child;
    }

    public void setChild(List<HHTitleBean> child) {
        this.child = child;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
