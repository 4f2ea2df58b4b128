/*
 * Serializable data holder for account figures: five teamType strings, money and balance amounts
 * kept as Strings, and three int counters. Every field is private with a matching getter and
 * setter and no logic, so values come back exactly as set; unset Strings stay null and unset ints
 * stay 0. Because amounts are text, any sum or comparison is left to callers, which must parse
 * them and handle null or non-numeric input.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class members; adding, removing
 * or renaming a member changes it and instances serialized before that change fail to load with
 * InvalidClassException.
 */
public class LoginDataBean implements Serializable {

    public String getTeamType1() {
        return teamType1;
    }

    public void setTeamType1(String teamType1) {
        this.teamType1 = teamType1;
    }

    public String getTeamType2() {
        return teamType2;
    }

    public void setTeamType2(String teamType2) {
        this.teamType2 = teamType2;
    }

    public String getTeamType3() {
        return teamType3;
    }

    public void setTeamType3(String teamType3) {
        this.teamType3 = teamType3;
    }

    public String getTeamType4() {
        return teamType4;
    }

    public void setTeamType4(String teamType4) {
        this.teamType4 = teamType4;
    }

    public String getTeamType5() {
        return teamType5;
    }

    public void setTeamType5(String teamType5) {
        this.teamType5 = teamType5;
    }

    /**
     * The five team types are separate fields rather than an array, so a sixth needs its own field
     * plus a getter and setter, and choosing one by an index needs a branch in the caller.
     */
    private String teamType1;
    private String teamType2;
    private String teamType3;
    private String teamType4;
    private String teamType5;
    /**
     * Amount fields from here down are Strings, so an empty string and null both reach callers
     * unchanged; nothing here checks that they hold numbers.
     */
    private String total_money;

    public String getYesterday_team_money() {
        return yesterday_team_money;
    }

    public void setYesterday_team_money(String yesterday_team_money) {
        this.yesterday_team_money = yesterday_team_money;
    }

    private String yesterday_team_money;
    private String self_money;
    private String balance;
    private String freeze_balance;
    private String team_freeze_balance;

    public String getSelf_money() {
        return self_money;
    }

    public void setSelf_money(String self_money) {
        this.self_money = self_money;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFreeze_balance() {
        return freeze_balance;
    }

    public void setFreeze_balance(String freeze_balance) {
        this.freeze_balance = freeze_balance;
    }

    public String getTeam_freeze_balance() {
        return team_freeze_balance;
    }

    public void setTeam_freeze_balance(String team_freeze_balance) {
        this.team_freeze_balance = team_freeze_balance;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    private String withdraw_money;
    private String team_money;
    private String today_money;
    /**
     * These counters are primitive ints, so a value that was never set reads as 0 and cannot be
     * told apart from a real zero.
     */
    private int order_count;
    private int total_invite;
    private int today_invite;

    public String getTotal_money() {
        return total_money;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getTeam_money() {
        return team_money;
    }

    public void setTeam_money(String team_money) {
        this.team_money = team_money;
    }

    public String getToday_money() {
        return today_money;
    }

    public void setToday_money(String today_money) {
        this.today_money = today_money;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public int getTotal_invite() {
        return total_invite;
    }

    public void setTotal_invite(int total_invite) {
        this.total_invite = total_invite;
    }

    public int getToday_invite() {
        return today_invite;
    }

    public void setToday_invite(int today_invite) {
        this.today_invite = today_invite;
    }


}
