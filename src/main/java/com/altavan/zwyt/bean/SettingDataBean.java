/*
 * Serializable holder for app-wide settings: logo and background images, three bg_*_color strings,
 * version and download data, several qrcode strings, counts and proportions kept as text, two
 * String lists and a nested Kuaidi100Bean. Each value is stored and returned exactly as given,
 * with no parsing, defaults or validation, so numbers such as visit_number or the proportions must
 * be parsed by callers and unset fields read as null. List and bean fields are handed in and out
 * by reference.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable while holding a Kuaidi100Bean field; serializing an instance succeeds
 * only if that field is null or its type is itself serializable, otherwise
 * NotSerializableException is thrown.
 */
public class SettingDataBean implements Serializable {
    private String technical_exchange_qrcode;
    private String baidu_appid;
    private String logo_img;
    private String bg_img;
    private String bg_right_color;
    private String bg_error_color;
    private String bg_main_color;
    /**
     * version_number is a String, so comparing versions needs parsing; a plain string comparison
     * puts "10" before "9".
     */
    private String version_number;
    private String version_name;
    private String download_address;
    /**
     * forced_update is a String, not a boolean, so callers decide which text means yes; null means
     * it was never set.
     */
    private String forced_update;
    private String name;
    private Kuaidi100Bean kuaidi100;
    private String kefu_qrcode;
    private String visit_number;
    /**
     * The three proportions are separate Strings; nothing here checks that they are numeric or
     * that they add up to any total.
     */
    private String csj_proportion;
    private String ylh_proportion;
    private String ks_proportion;
    private String hot_download_address;
    public String getVisit_number() {
        return visit_number;
    }
    public void setVisit_number(String visit_number) {
        this.visit_number = visit_number;
    }
    public String getCsj_proportion() {
        return csj_proportion;
    }
    public void setCsj_proportion(String csj_proportion) {
        this.csj_proportion = csj_proportion;
    }
    public String getYlh_proportion() {
        return ylh_proportion;
    }
    public void setYlh_proportion(String ylh_proportion) {
        this.ylh_proportion = ylh_proportion;
    }
    public String getKs_proportion() {
        return ks_proportion;
    }
    public void setKs_proportion(String ks_proportion) {
        this.ks_proportion = ks_proportion;
    }

    /**
     * game_url, like the download address fields, is plain text with no format check here.
     */
    private String game_url;

    public String getVisit_interval() {
        return visit_interval;
    }

    public void setVisit_interval(String visit_interval) {
        this.visit_interval = visit_interval;
    }

    /**
     * Kept as text with no unit recorded in this class, so the caller that parses it fixes the
     * unit.
     */
    private String visit_interval;   //广告间隔时间

    public String getAndroid_app_number() {
        return android_app_number;
    }

    public void setAndroid_app_number(String android_app_number) {
        this.android_app_number = android_app_number;
    }

    private String android_app_number;  //到期关闭APP

    private String icp;

    private String ios_download;
    private String android_download;

    /**
     * ios_download_address is a list, while download_address and hot_download_address are single
     * Strings, so it can hold several entries.
     */
    private List<String> ios_download_address;


    /**
     * A missing list reads as null rather than empty, so check for null before iterating either
     * list field.
     */
    private List<String> delivery_type;


    private String free_visit_number;

    private String visit_ad_unlock_number;


    /**
     * platform_money, like every amount here, is text and must be parsed before any arithmetic.
     */
    private String platform_money;

    /**
     * shop_open is a String, not a boolean; which text counts as open is left to the callers.
     */
    private String shop_open;
    private String upgrade_qrcode;
    private String upgrade_message;

    public String getTechnical_exchange_qrcode() {
        return technical_exchange_qrcode;
    }

    public void setTechnical_exchange_qrcode(String technical_exchange_qrcode) {
        this.technical_exchange_qrcode = technical_exchange_qrcode;
    }

    public String getBaidu_appid() {
        return baidu_appid;
    }

    public void setBaidu_appid(String baidu_appid) {
        this.baidu_appid = baidu_appid;
    }

    public String getShop_open() {
        return shop_open;
    }

    public void setShop_open(String shop_open) {
        this.shop_open = shop_open;
    }

    public String getKefu_qrcode() {
        return kefu_qrcode;
    }

    public void setKefu_qrcode(String kefu_qrcode) {
        this.kefu_qrcode = kefu_qrcode;
    }

    public String getUpgrade_qrcode() {
        return upgrade_qrcode;
    }

    public void setUpgrade_qrcode(String upgrade_qrcode) {
        this.upgrade_qrcode = upgrade_qrcode;
    }

    public String getUpgrade_message() {
        return upgrade_message;
    }

    public void setUpgrade_message(String upgrade_message) {
        this.upgrade_message = upgrade_message;
    }

    public String getFree_visit_number() {
        return free_visit_number;
    }

    public void setFree_visit_number(String free_visit_number) {
        this.free_visit_number = free_visit_number;
    }

    public String getVisit_ad_unlock_number() {
        return visit_ad_unlock_number;
    }

    public void setVisit_ad_unlock_number(String visit_ad_unlock_number) {
        this.visit_ad_unlock_number = visit_ad_unlock_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the nested bean itself, so changes made through it also change this settings object.
     */
    public Kuaidi100Bean getKuaidi100() {
        return kuaidi100;
    }

    public void setKuaidi100(Kuaidi100Bean kuaidi100) {
        this.kuaidi100 = kuaidi100;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getPlatform_money() {
        return platform_money;
    }

    public void setPlatform_money(String platform_money) {
        this.platform_money = platform_money;
    }

    public String getIcp() {
        return icp;
    }

    public void setIcp(String icp) {
        this.icp = icp;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public String getBg_right_color() {
        return bg_right_color;
    }

    public void setBg_right_color(String bg_right_color) {
        this.bg_right_color = bg_right_color;
    }

    public String getBg_error_color() {
        return bg_error_color;
    }

    public void setBg_error_color(String bg_error_color) {
        this.bg_error_color = bg_error_color;
    }

    public String getBg_main_color() {
        return bg_main_color;
    }

    public void setBg_main_color(String bg_main_color) {
        this.bg_main_color = bg_main_color;
    }

    /**
     * Hands out the stored list, not a copy; a caller that edits it modifies this bean.
     */
    public List<String> getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(List<String> delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_number() {
        return version_number;
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public String getDownload_address() {
        return download_address;
    }

    public void setDownload_address(String download_address) {
        this.download_address = download_address;
    }

    /**
     * Same reference rule as delivery_type: the returned list is the one held here.
     */
    public List<String> getIos_download_address() {
        return ios_download_address;
    }

    public void setIos_download_address(List<String> ios_download_address) {
        this.ios_download_address = ios_download_address;
    }

    public String getForced_update() {
        return forced_update;
    }

    public void setForced_update(String forced_update) {
        this.forced_update = forced_update;
    }

    public String getHot_download_address() {
        return hot_download_address;
    }

    public void setHot_download_address(String hot_download_address) {
        this.hot_download_address = hot_download_address;
    }

    public String getAndroid_download() {
        return android_download;
    }

    public void setAndroid_download(String android_download) {
        this.android_download = android_download;
    }

    public String getIos_download() {
        return ios_download;
    }

    public void setIos_download(String ios_download) {
        this.ios_download = ios_download;
    }



}
