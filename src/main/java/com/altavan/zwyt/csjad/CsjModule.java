/*
 * Thin front for Pangle rewarded videos: each call goes to a new TakuModule with an event listener
 * labelled "穿山甲".
 */
package com.altavan.zwyt.csjad;

import android.app.Activity;

import com.altavan.zwyt.ksad.EventRewardAdListener;
import com.altavan.zwyt.taku.TakuModule;

/**
 * Pangle (CSJ) rewarded videos, served through the mediation SDK; a reward is posted as "穿山甲".
 */
public class CsjModule {
    private final Activity activity;

    public CsjModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is kept between calls; only the activity is held.
     */
    public void getRewardVideo(String userId, String placementId, String statusEvent) {
        new TakuModule(activity).getRewardVideo(userId, placementId, statusEvent, new EventRewardAdListener(statusEvent, "穿山甲"));
    }
}
