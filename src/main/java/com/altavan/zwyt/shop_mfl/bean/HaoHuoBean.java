/*
 * One class for two replies: a banner entry fills only file_path and the category reply fills only
 * list. In each case the other field stays null.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.util.List;

/**
 * A banner entry of api/page/banner ({"file_path"}), and the reply of api/category/index, whose
 * list holds the category tree.
 */
public class HaoHuoBean {
    private String file_path;
    private List<HHTitleBean> list;

    public String getFile_path() {
        return file_path;
    }

    public List<HHTitleBean> getList() {
        return list;
    }
}
