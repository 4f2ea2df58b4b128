/*
 * Built once per save from the form, with final fields. Only token stays mutable: it is set
 * through setToken after construction, so a bean that never gets that call carries a null token.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

/**
 * The JSON body that saves an address; address_id picks the one to edit (0 when adding).
 */
public class PostAddressBean {
    private String token;
    private final int address_id;
    private final String name;
    private final String phone;
    private final String province;
    private final String city;
    private final String region;
    private final String detail;
    /**
     * 1 when the default box was ticked, otherwise 0.
     */
    private final int is_default;

    public PostAddressBean(int address_id, String name, String phone, String province, String city, String region, String detail, int is_default) {
        this.address_id = address_id;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.region = region;
        this.detail = detail;
        this.is_default = is_default;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAddress_id() {
        return address_id;
    }

    public int getIs_default() {
        return is_default;
    }
}
