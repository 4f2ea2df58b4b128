/*
 * Wraps one image path; goods, SKUs and categories all reuse it.
 */
package com.altavan.zwyt.shop_mfl.bean;

/**
 * An image the server stores: {"file_path": url}.
 */
public class HHDetailsImageBean {
    private String file_path;

    public String getFile_path() {
        return file_path;
    }
}
