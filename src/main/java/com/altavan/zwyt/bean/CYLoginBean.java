/*
 * One reply shape shared by several calls. Parts a reply doesn't carry stay null, so readers check
 * each part before use, as CustomerServiceActivity does with getSetting().
 */
package com.altavan.zwyt.bean;

/**
 * The reply of login, user detail and settings: whichever parts the call fills.
 */
public class CYLoginBean {
    /**
     * Set by login; PhoneLoginActivity stores it, and later calls send the stored value.
     */
    private String token;
    private UserInfoBean userInfo;
    private SettingDataBean setting;
    private SignSettingBean sign_setting;
    private SettingBonusSettingBean bonus_setting;
    private WithdrawSettingDataBean withdraw_setting;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public SettingDataBean getSetting() {
        return setting;
    }

    public SignSettingBean getSign_setting() {
        return sign_setting;
    }

    public SettingBonusSettingBean getBonus_setting() {
        return bonus_setting;
    }

    public WithdrawSettingDataBean getWithdraw_setting() {
        return withdraw_setting;
    }
}
