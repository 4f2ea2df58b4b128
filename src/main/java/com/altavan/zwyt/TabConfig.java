/*
 * Immutable description of one main-screen tab, built by TabConfigManager and read through its
 * getters.
 */
package com.altavan.zwyt;

/**
 * One tab of the main screen: its button id, label, icon and the fragment it shows.
 */
public class TabConfig {
    private final int tabId;
    private final String name;
    private final int iconRes;
    /**
     * Kept as a class, not an instance, so no fragment is created here.
     */
    private final Class<?> fragmentClass;

    public TabConfig(int tabId, String name, int iconRes, Class<?> fragmentClass) {
        this.tabId = tabId;
        this.name = name;
        this.iconRes = iconRes;
        this.fragmentClass = fragmentClass;
    }

    public int getTabId() {
        return tabId;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
