/*
 * Serializable holder for withdrawal settings: withdraw_fee, exchange_ratio, withdraw_number and
 * withdraw_desc as Strings plus withdraw_grade as a list of Strings, each with a plain getter and
 * setter.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawSettingDataBean implements Serializable {

    private String withdraw_fee;
    /**
     * Fee and ratio arrive as text; any calculation must parse them first, and null means the
     * value was never set.
     */
    private String exchange_ratio;
    private String withdraw_number;
    private List<String> withdraw_grade;
    private String withdraw_desc;

    public String getWithdraw_fee() {
        return withdraw_fee;
    }

    public void setWithdraw_fee(String withdraw_fee) {
        this.withdraw_fee = withdraw_fee;
    }

    public String getExchange_ratio() {
        return exchange_ratio;
    }

    public void setExchange_ratio(String exchange_ratio) {
        this.exchange_ratio = exchange_ratio;
    }

    public String getWithdraw_number() {
        return withdraw_number;
    }

    public void setWithdraw_number(String withdraw_number) {
        this.withdraw_number = withdraw_number;
    }

    /**
     * Returns the stored list reference rather than a copy; it is null until setWithdraw_grade is
     * called.
     */
    public List<String> getWithdraw_grade() {
        return withdraw_grade;
    }

    public void setWithdraw_grade(List<String> withdraw_grade) {
        this.withdraw_grade = withdraw_grade;
    }

    public String getWithdraw_desc() {
        return withdraw_desc;
    }

    public void setWithdraw_desc(String withdraw_desc) {
        this.withdraw_desc = withdraw_desc;
    }
}
