/*
 * One class serves two reply shapes, so in any one object the fields of the other shape stay at
 * Java defaults. For example, address_id is 0 for a store and shop_id is 0 for an address.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

/**
 * A delivery address (address_id, name, phone, region, detail) or a pickup store (shop_id,
 * shop_name, address, phone). area and status are filled in by the app: area is
 * "province,city,region" and status 1 marks the default address.
 */
public class MyAddressListBean {
    private int address_id;
    private String name;
    private String phone;
    /**
     * A nested object that can be null; the edit screen checks it before reading it.
     */
    private RegionBean region;
    private String detail;
    private String area;
    /**
     * The edit screen tests status == 1 to tick the default checkbox in advance.
     */
    private int status;
    private int shop_id;
    private String shop_name;
    private String address;

    public int getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public RegionBean getRegion() {
        return region;
    }

    public String getDetail() {
        return detail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getAddress() {
        return address;
    }
}
