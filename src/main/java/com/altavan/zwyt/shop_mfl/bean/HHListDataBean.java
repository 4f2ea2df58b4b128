/*
 * One class serves several reply shapes. The image comes in two forms: a plain goods_image string
 * or a list of file_path objects. SKU data also comes in two forms: a single goods_sku or the full
 * sku list. Which of these a reply fills depends on the call.
 */
package com.altavan.zwyt.shop_mfl.bean;

import java.util.List;

/**
 * A goods: the list entry, the detail (content, image, sku) and a line of an order preview.
 */
public class HHListDataBean {
    private int goods_id;
    private String goods_name;
    private String goods_image;
    private StatusBean goods_status;
    private GoodsSkuBean goods_sku;
    private String content;
    private List<HHDetailsImageBean> image;
    private List<GoodsSkuBean> sku;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public StatusBean getGoods_status() {
        return goods_status;
    }

    public GoodsSkuBean getGoods_sku() {
        return goods_sku;
    }

    public String getContent() {
        return content;
    }

    public List<HHDetailsImageBean> getImage() {
        return image;
    }

    public List<GoodsSkuBean> getSku() {
        return sku;
    }
}
