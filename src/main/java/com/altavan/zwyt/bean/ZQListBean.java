/*
 * Mutable row model filled through setters, one per task on the earn tab. None of its values come
 * preset, so every field a row shows must be assigned.
 */
package com.altavan.zwyt.bean;

/**
 * One task row of the earn tab: title, description, progress, bonus, the icon's resource id
 * in iconRes, the task id and rwType (0 not started, 1 in progress, 2 claimable,
 * 3 claimed).
 */
public class ZQListBean {
    private int id;
    private String title;
    private String description;
    private String progress;
    private String bonus;
    /**
     * A drawable resource id, not an image address, so icons come from the app's own resources.
     */
    private int iconRes;
    /**
     * Defaults to 0, so a row whose state is never set reads as not started; id likewise stays 0
     * unless set.
     */
    private int rwType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getRwType() {
        return rwType;
    }

    public void setRwType(int rwType) {
        this.rwType = rwType;
    }
}
