/*
 * Serializable holder of bonus settings: every field except visit_advertisement_type is a String
 * amount keyed by an ad source or action, and that one field is a List<String>. There is no logic;
 * each private field has a plain getter and setter, unset Strings read as null and the list reads
 * as null, not empty. Callers that compute with these amounts must parse them and guard against
 * null or non-numeric text. Fields and accessors are interleaved out of order, so find a member by
 * name rather than by position when adding or changing one.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the members; with this many
 * accessors, any added or renamed field changes it and copies serialized earlier can no longer be
 * read back.
 */
public class SettingBonusSettingBean implements Serializable {

    /**
     * These three base amounts have their accessors near the end of the class, just before the
     * taku group.
     */
    private String un_lock_bonus;
    private String advertisement_bonus;
    private String video_bonus;
    private String thirty_video_bonus;
    private String twenty_advertisement_bonus;//第二次广告奖励
    private String invite_user_bonus_thirty;//邀请30天用户奖励
    private String invite_user_bonus_ten;  //邀请10天用户奖励
    private String invite_user_bonus;  //注册奖励
    private String red_packet_bonus;
    private String visit_ylh_unlock_csj;   //解锁后的广告类型-优量汇
    private String visit_ks_unlock_csj;   //解锁后的广告类型-快手
    /**
     * Each visit_*_advertisement_bonus is its own field; the class offers no lookup by source
     * name, so selecting one from a runtime string needs an explicit branch in the caller.
     */
    private String visit_ks_advertisement_bonus;  //再次广告奖励
    private String visit_ylh_advertisement_bonus;
    private String visit_csj_advertisement_bonus;
    private String visit_bd_advertisement_bonus;
    /**
     * The cateye amounts are one unnumbered field plus 1 to 3, and unlike the other groups their
     * accessors follow directly below the declarations.
     */
    private String visit_cateye_advertisement_bonus;
    private String visit_cateye1_advertisement_bonus;
    private String visit_cateye2_advertisement_bonus;
    private String visit_cateye3_advertisement_bonus;
    public String getVisit_cateye_advertisement_bonus() {
        return visit_cateye_advertisement_bonus;
    }
    public void setVisit_cateye_advertisement_bonus(String visit_cateye_advertisement_bonus) {
        this.visit_cateye_advertisement_bonus = visit_cateye_advertisement_bonus;
    }

    public String getVisit_cateye1_advertisement_bonus() {
        return visit_cateye1_advertisement_bonus;
    }

    public void setVisit_cateye1_advertisement_bonus(String visit_cateye1_advertisement_bonus) {
        this.visit_cateye1_advertisement_bonus = visit_cateye1_advertisement_bonus;
    }

    public String getVisit_cateye2_advertisement_bonus() {
        return visit_cateye2_advertisement_bonus;
    }

    public void setVisit_cateye2_advertisement_bonus(String visit_cateye2_advertisement_bonus) {
        this.visit_cateye2_advertisement_bonus = visit_cateye2_advertisement_bonus;
    }

    public String getVisit_cateye3_advertisement_bonus() {
        return visit_cateye3_advertisement_bonus;
    }

    public void setVisit_cateye3_advertisement_bonus(String visit_cateye3_advertisement_bonus) {
        this.visit_cateye3_advertisement_bonus = visit_cateye3_advertisement_bonus;
    }

    /**
     * Ten taku amounts, unnumbered then 1 to 9; their getters and setters sit at the end of the
     * class in the same order.
     */
    private String visit_taku_advertisement_bonus;
    private String visit_taku1_advertisement_bonus;
    private String visit_taku2_advertisement_bonus;
    private String visit_taku3_advertisement_bonus;
    private String visit_taku4_advertisement_bonus;
    private String visit_taku5_advertisement_bonus;
    private String visit_taku6_advertisement_bonus;
    private String visit_taku7_advertisement_bonus;
    private String visit_taku8_advertisement_bonus;
    private String visit_taku9_advertisement_bonus;

    public String getInvite_user_bonus_ten() {
        return invite_user_bonus_ten;
    }

    public void setInvite_user_bonus_ten(String invite_user_bonus_ten) {
        this.invite_user_bonus_ten = invite_user_bonus_ten;
    }

    public String getInvite_user_bonus_thirty() {
        return invite_user_bonus_thirty;
    }

    public void setInvite_user_bonus_thirty(String invite_user_bonus_thirty) {
        this.invite_user_bonus_thirty = invite_user_bonus_thirty;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * bean's state; null until set.
     */
    public List<String> getVisit_advertisement_type() {
        return visit_advertisement_type;
    }

    public String getVisit_bd_advertisement_bonus() {
        return visit_bd_advertisement_bonus;
    }

    public void setVisit_bd_advertisement_bonus(String visit_bd_advertisement_bonus) {
        this.visit_bd_advertisement_bonus = visit_bd_advertisement_bonus;
    }

    /**
     * Keeps the passed reference, so later edits to the caller's list show up here as well.
     */
    public void setVisit_advertisement_type(List<String> visit_advertisement_type) {
        this.visit_advertisement_type = visit_advertisement_type;
    }

    private List<String>  visit_advertisement_type;//列表广告类型

    public String getVisit_csj_advertisement_bonus() {
        return visit_csj_advertisement_bonus;
    }

    public void setVisit_csj_advertisement_bonus(String visit_csj_advertisement_bonus) {
        this.visit_csj_advertisement_bonus = visit_csj_advertisement_bonus;
    }

    /**
     * visit_ylh_unlock_csj and visit_ks_unlock_csj are independent Strings; nothing here ties them
     * to visit_csj_advertisement_bonus, so each must be set on its own.
     */
    public String getVisit_ylh_unlock_csj() {
        return visit_ylh_unlock_csj;
    }

    public void setVisit_ylh_unlock_csj(String visit_ylh_unlock_csj) {
        this.visit_ylh_unlock_csj = visit_ylh_unlock_csj;
    }

    public String getVisit_ks_unlock_csj() {
        return visit_ks_unlock_csj;
    }

    public void setVisit_ks_unlock_csj(String visit_ks_unlock_csj) {
        this.visit_ks_unlock_csj = visit_ks_unlock_csj;
    }

    public String getVisit_ks_advertisement_bonus() {
        return visit_ks_advertisement_bonus;
    }

    public void setVisit_ks_advertisement_bonus(String visit_ks_advertisement_bonus) {
        this.visit_ks_advertisement_bonus = visit_ks_advertisement_bonus;
    }

    public String getVisit_ylh_advertisement_bonus() {
        return visit_ylh_advertisement_bonus;
    }

    public void setVisit_ylh_advertisement_bonus(String visit_ylh_advertisement_bonus) {
        this.visit_ylh_advertisement_bonus = visit_ylh_advertisement_bonus;
    }

    /**
     * thirty_video_bonus and twenty_advertisement_bonus are plain Strings; the numbers in their
     * names drive no behaviour in this class.
     */
    public String getThirty_video_bonus() {
        return thirty_video_bonus;
    }

    public void setThirty_video_bonus(String thirty_video_bonus) {
        this.thirty_video_bonus = thirty_video_bonus;
    }


    public String getTwenty_advertisement_bonus() {
        return twenty_advertisement_bonus;
    }

    public void setTwenty_advertisement_bonus(String twenty_advertisement_bonus) {
        this.twenty_advertisement_bonus = twenty_advertisement_bonus;
    }


    public String getInvite_user_bonus() {
        return invite_user_bonus;
    }

    public void setInvite_user_bonus(String invite_user_bonus) {
        this.invite_user_bonus = invite_user_bonus;
    }

    /**
     * Set and read like every other amount; this class never derives it from the other fields.
     */
    public String getRed_packet_bonus() {
        return red_packet_bonus;
    }

    public void setRed_packet_bonus(String red_packet_bonus) {
        this.red_packet_bonus = red_packet_bonus;
    }


    /**
     * No default value, so this is null until set, and a caller that adds it to other amounts must
     * handle that case first.
     */
    public String getUn_lock_bonus() {
        return un_lock_bonus;
    }

    public void setUn_lock_bonus(String un_lock_bonus) {
        this.un_lock_bonus = un_lock_bonus;
    }

    public String getAdvertisement_bonus() {
        return advertisement_bonus;
    }

    public void setAdvertisement_bonus(String advertisement_bonus) {
        this.advertisement_bonus = advertisement_bonus;
    }

    public String getVideo_bonus() {
        return video_bonus;
    }

    public void setVideo_bonus(String video_bonus) {
        this.video_bonus = video_bonus;
    }
    /**
     * The taku accessors below repeat one pattern ten times; a copy that kept the wrong field name
     * would silently read or write another slot, so check the field in each pair when editing.
     */
    public String getVisit_taku_advertisement_bonus() {
        return visit_taku_advertisement_bonus;
    }

    public void setVisit_taku_advertisement_bonus(String visit_taku_advertisement_bonus) {
        this.visit_taku_advertisement_bonus = visit_taku_advertisement_bonus;
    }

    public String getVisit_taku1_advertisement_bonus() {
        return visit_taku1_advertisement_bonus;
    }

    public void setVisit_taku1_advertisement_bonus(String visit_taku1_advertisement_bonus) {
        this.visit_taku1_advertisement_bonus = visit_taku1_advertisement_bonus;
    }

    public String getVisit_taku2_advertisement_bonus() {
        return visit_taku2_advertisement_bonus;
    }

    public void setVisit_taku2_advertisement_bonus(String visit_taku2_advertisement_bonus) {
        this.visit_taku2_advertisement_bonus = visit_taku2_advertisement_bonus;
    }

    public String getVisit_taku3_advertisement_bonus() {
        return visit_taku3_advertisement_bonus;
    }

    public void setVisit_taku3_advertisement_bonus(String visit_taku3_advertisement_bonus) {
        this.visit_taku3_advertisement_bonus = visit_taku3_advertisement_bonus;
    }

    public String getVisit_taku4_advertisement_bonus() {
        return visit_taku4_advertisement_bonus;
    }

    public void setVisit_taku4_advertisement_bonus(String visit_taku4_advertisement_bonus) {
        this.visit_taku4_advertisement_bonus = visit_taku4_advertisement_bonus;
    }

    public String getVisit_taku5_advertisement_bonus() {
        return visit_taku5_advertisement_bonus;
    }

    public void setVisit_taku5_advertisement_bonus(String visit_taku5_advertisement_bonus) {
        this.visit_taku5_advertisement_bonus = visit_taku5_advertisement_bonus;
    }

    public String getVisit_taku6_advertisement_bonus() {
        return visit_taku6_advertisement_bonus;
    }

    public void setVisit_taku6_advertisement_bonus(String visit_taku6_advertisement_bonus) {
        this.visit_taku6_advertisement_bonus = visit_taku6_advertisement_bonus;
    }

    public String getVisit_taku7_advertisement_bonus() {
        return visit_taku7_advertisement_bonus;
    }

    public void setVisit_taku7_advertisement_bonus(String visit_taku7_advertisement_bonus) {
        this.visit_taku7_advertisement_bonus = visit_taku7_advertisement_bonus;
    }

    public String getVisit_taku8_advertisement_bonus() {
        return visit_taku8_advertisement_bonus;
    }

    public void setVisit_taku8_advertisement_bonus(String visit_taku8_advertisement_bonus) {
        this.visit_taku8_advertisement_bonus = visit_taku8_advertisement_bonus;
    }

    public String getVisit_taku9_advertisement_bonus() {
        return visit_taku9_advertisement_bonus;
    }

    public void setVisit_taku9_advertisement_bonus(String visit_taku9_advertisement_bonus) {
        this.visit_taku9_advertisement_bonus = visit_taku9_advertisement_bonus;
    }




}
