/*
 * Requests a rewarded video through TakuModule for a user and placement, and listens with an
 * EventRewardAdListener that is tagged with the status event and the network label.
 */
package com.altavan.zwyt.ylhad;

import android.app.Activity;

import com.altavan.zwyt.ksad.EventRewardAdListener;
import com.altavan.zwyt.taku.TakuModule;

/**
 * Tencent (YLH) rewarded videos, served through the mediation SDK; a reward is posted as "优量汇".
 */
public class YlhModule {
    private final Activity activity;

    public YlhModule(Activity activity) {
        this.activity = activity;
    }

    public void getYlhRewardVideo(String userId, String placementId, String statusEvent) {
        // Each request builds a new TakuModule from the held activity, and the same statusEvent
        // goes to both the request and the listener.
        new TakuModule(activity).getRewardVideo(userId, placementId, statusEvent, new EventRewardAdListener(statusEvent, "优量汇"));
    }
}
