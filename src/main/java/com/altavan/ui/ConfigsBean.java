/*
 * A read-only holder of a route's name and url; nothing in this class sets either field.
 */
package com.altavan.ui;

/**
 * One game route of findGameRoutes.
 */
public class ConfigsBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
