/*
 * Holds a single value string read from JSON and offers only a getter.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

/**
 * One choice of a plain list (AddressListAdapter shows its value).
 */
public class AddressOneBean {
    private String value;

    public String getValue() {
        return value;
    }
}
