/*
 * Thin front for Baidu rewarded videos: each request goes to a fresh TakuModule with an event
 * listener labelled "百度".
 */
package com.altavan.zwyt.bdad;

import android.app.Activity;

import com.altavan.zwyt.ksad.EventRewardAdListener;
import com.altavan.zwyt.taku.TakuModule;

/**
 * Baidu rewarded videos for the given Baidu app id, served through the mediation SDK; a reward is
 * posted as "百度".
 */
public class BdModule {
    private final Activity activity;
    private final String appId;

    public BdModule(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
    }

    /**
     * statusEvent goes both to the module and to the listener, so loading messages and status
     * posts share one event type.
     */
    public void getBDRewardVideo(String userId, String placementId, String statusEvent) {
        new TakuModule(activity).getRewardVideo(userId, placementId, statusEvent, new EventRewardAdListener(statusEvent, "百度"));
    }
}
