/*
 * Thin front for Kuaishou rewarded videos: each call builds a fresh TakuModule and an event
 * listener labelled "快手".
 */
package com.altavan.zwyt.ksad;

import android.app.Activity;

import com.altavan.zwyt.taku.TakuModule;

/**
 * Kuaishou rewarded videos, served through the mediation SDK; a reward is posted as "快手".
 */
public class KsModule {
    private final Activity activity;

    public KsModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * statusEvent names both the listener's status events and the module's own status reporting.
     */
    public void getKsRewardVideo(String userId, String placementId, String statusEvent) {
        new TakuModule(activity).getRewardVideo(userId, placementId, statusEvent, new EventRewardAdListener(statusEvent, "快手"));
    }
}
