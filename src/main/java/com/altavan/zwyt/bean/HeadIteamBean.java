/*
 * Mutable holder for one entry: int position, name, int src, an optional headUrl and a selected
 * flag, each with a plain getter and setter and no other logic.
 */
package com.altavan.zwyt.bean;

public class HeadIteamBean {
    private int position;
    private String name;
    private int src;
    private String headUrl;

    /**
     * Leaves headUrl null and selected false, their Java defaults.
     */
    public HeadIteamBean(int position, String name, int src) {
        this.position = position;
        this.name = name;
        this.src = src;
    }

    public HeadIteamBean(int position, String name, int src, String headUrl, boolean selected) {
        this.position = position;
        this.name = name;
        this.src = src;
        this.headUrl = headUrl;
        this.selected = selected;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Placement after the constructors does not matter: with no initializer it holds whatever a
     * constructor or setSelected last assigned.
     */
    private boolean selected;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
