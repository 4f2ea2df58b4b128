/*
 * A read-only holder filled from JSON. The edit screen copies its three parts into the province,
 * city and region fields.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

/**
 * The region of an address: {"province", "city", "region"}.
 */
public class RegionBean {
    private String province;
    private String city;
    private String region;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }
}
