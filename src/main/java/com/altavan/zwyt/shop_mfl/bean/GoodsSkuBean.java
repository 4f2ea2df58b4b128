/*
 * Read-only SKU data from the goods replies. Sales and stock are ints, and image is a nested
 * file_path object.
 */
package com.altavan.zwyt.shop_mfl.bean;

/**
 * One SKU of a goods. ScDetailsSkuAdapter reads spec_name and stock by reflection, so their
 * getters must keep these names.
 */
public class GoodsSkuBean {
    private String spec_sku_id;
    private String spec_name;
    /**
     * Prices are kept as the server's text, so the app does no rounding or formatting of them.
     */
    private String goods_price;
    private String line_price;
    private int goods_sales;
    private int stock;
    private HHDetailsImageBean image;

    public String getSpec_sku_id() {
        return spec_sku_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getLine_price() {
        return line_price;
    }

    public int getGoods_sales() {
        return goods_sales;
    }

    public int getStock() {
        return stock;
    }

    public HHDetailsImageBean getImage() {
        return image;
    }
}
