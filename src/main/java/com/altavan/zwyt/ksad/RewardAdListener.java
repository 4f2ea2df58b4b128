/*
 * One method, so a module can take an instance or a lambda; EventRewardAdListener turns the calls
 * into events.
 */
package com.altavan.zwyt.ksad;

import android.util.ArrayMap;

/**
 * What a rewarded-video module reports: the ad's data, a code (see TakuModule) and a message.
 */
public interface RewardAdListener {
    void onListener(ArrayMap<String, String> data, int code, String msg);
}
