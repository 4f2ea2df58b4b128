/*
 * Read-only snapshot of the signed-in user as the user-info call returns it. There are no setters;
 * ZWYTMainPresenter fetches a fresh one after claims and finished episodes rather than patching
 * this one. Task progress is split into today's counts and the mission goals they are measured
 * against. The two pair by their shared network suffix, so progress reads as count over goal. For
 * example, today_advertisement_ks_finish_count 3 against ks_advertisement_mission 10 reads 3/10.
 */
package com.altavan.zwyt.bean;

/**
 * The signed-in user: id, balance (dealer) and today's task progress against each mission's goal.
 */
public class UserInfoBean {
    /**
     * An int, matching the int userId that ZWYTMainPresenter's notify_* reports take.
     */
    private int user_id;
    /**
     * Counts what remains today for csj, whereas the other today_ fields count what was finished.
     */
    private int today_residue_csj_advertisement;
    /**
     * Sign-in state: sign_day and sign_count are separate counters. today_is_sign is an int, not a
     * boolean, so callers compare it to a number.
     */
    private int sign_day;
    private int sign_count;
    private int today_is_sign;
    /**
     * Today's finished ads. This first count has no network suffix and pairs with
     * advertisement_mission; the rest pair with the mission of the same suffix.
     */
    private int today_advertisement_finish_count;
    private int today_advertisement_ylh_finish_count;
    private int today_advertisement_ks_finish_count;
    private int today_advertisement_csj_finish_count;
    private int today_advertisement_bd_finish_count;
    private int today_advertisement_cateye_finish_count;
    private int today_advertisement_cateye1_finish_count;
    private int today_advertisement_cateye2_finish_count;
    private int today_advertisement_cateye3_finish_count;
    /**
     * Today's course and invite progress; these carry no ad suffix.
     */
    private int today_course_finish_count;
    private int today_course_un_lock_count;
    private int today_invite_user_count;
    /**
     * Goals rather than progress: each mission field is a target that a today_ count is measured
     * against.
     */
    private int video_mission;
    private int un_lock_mission;
    private int red_packet_mission;
    private int advertisement_mission;
    private int ylh_advertisement_mission;
    private int ks_advertisement_mission;
    private int csj_advertisement_mission;
    private int bd_advertisement_mission;
    private int cateye_advertisement_mission;
    private int cateye1_advertisement_mission;
    private int cateye2_advertisement_mission;
    private int cateye3_advertisement_mission;
    private int invite_user_mission;
    /**
     * Extra goals beside the base invite, video and advertisement missions; this bean holds no
     * separate today_ counts for them.
     */
    private int invite_user_mission_ten;
    private int invite_user_mission_thirty;
    private int video_thirty_mission;
    private int advertisement_twenty_mission;
    private String mobile;
    private String nickname;
    private String avatar;
    /**
     * The balance lives one level down, in dealer.getMoney().
     */
    private DealerBean dealer;

    public int getUser_id() {
        return user_id;
    }

    public int getToday_residue_csj_advertisement() {
        return today_residue_csj_advertisement;
    }

    public int getSign_day() {
        return sign_day;
    }

    public int getSign_count() {
        return sign_count;
    }

    public int getToday_is_sign() {
        return today_is_sign;
    }

    public int getToday_advertisement_finish_count() {
        return today_advertisement_finish_count;
    }

    public int getToday_advertisement_ylh_finish_count() {
        return today_advertisement_ylh_finish_count;
    }

    public int getToday_advertisement_ks_finish_count() {
        return today_advertisement_ks_finish_count;
    }

    public int getToday_advertisement_csj_finish_count() {
        return today_advertisement_csj_finish_count;
    }

    public int getToday_advertisement_bd_finish_count() {
        return today_advertisement_bd_finish_count;
    }

    public int getToday_advertisement_cateye_finish_count() {
        return today_advertisement_cateye_finish_count;
    }

    public int getToday_advertisement_cateye1_finish_count() {
        return today_advertisement_cateye1_finish_count;
    }

    public int getToday_advertisement_cateye2_finish_count() {
        return today_advertisement_cateye2_finish_count;
    }

    public int getToday_advertisement_cateye3_finish_count() {
        return today_advertisement_cateye3_finish_count;
    }

    public int getToday_course_finish_count() {
        return today_course_finish_count;
    }

    public int getToday_course_un_lock_count() {
        return today_course_un_lock_count;
    }

    public int getToday_invite_user_count() {
        return today_invite_user_count;
    }

    public int getVideo_mission() {
        return video_mission;
    }

    public int getUn_lock_mission() {
        return un_lock_mission;
    }

    public int getRed_packet_mission() {
        return red_packet_mission;
    }

    public int getAdvertisement_mission() {
        return advertisement_mission;
    }

    public int getYlh_advertisement_mission() {
        return ylh_advertisement_mission;
    }

    public int getKs_advertisement_mission() {
        return ks_advertisement_mission;
    }

    public int getCsj_advertisement_mission() {
        return csj_advertisement_mission;
    }

    public int getBd_advertisement_mission() {
        return bd_advertisement_mission;
    }

    public int getCateye_advertisement_mission() {
        return cateye_advertisement_mission;
    }

    public int getCateye1_advertisement_mission() {
        return cateye1_advertisement_mission;
    }

    public int getCateye2_advertisement_mission() {
        return cateye2_advertisement_mission;
    }

    public int getCateye3_advertisement_mission() {
        return cateye3_advertisement_mission;
    }

    public int getInvite_user_mission() {
        return invite_user_mission;
    }

    public int getInvite_user_mission_ten() {
        return invite_user_mission_ten;
    }

    public int getInvite_user_mission_thirty() {
        return invite_user_mission_thirty;
    }

    public int getVideo_thirty_mission() {
        return video_thirty_mission;
    }

    public int getAdvertisement_twenty_mission() {
        return advertisement_twenty_mission;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public DealerBean getDealer() {
        return dealer;
    }
}
