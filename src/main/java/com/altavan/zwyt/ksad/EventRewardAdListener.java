/*
 * Every callback posts a status message first; only code 1 also posts the reward, after stamping
 * the ad's data with the current time.
 */
package com.altavan.zwyt.ksad;

import android.util.ArrayMap;

import com.altavan.ui.MessageEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes a rewarded video's progress on as EventBus messages: the loading state under the status
 * type ({msg}) and the earned reward's data under the reward type.
 */
public class EventRewardAdListener implements RewardAdListener {
    private final String statusEvent;
    private final String rewardEvent;

    public EventRewardAdListener(String statusEvent, String rewardEvent) {
        this.statusEvent = statusEvent;
        this.rewardEvent = rewardEvent;
    }

    @Override
    public void onListener(ArrayMap<String, String> data, int code, String msg) {
        ArrayMap<String, String> status = new ArrayMap<>();
        // Code 101 reads "初始化成功", and negative codes other than -2 read "暂无广告". Everything else,
        // -2 included, passes msg through: -1 gives "暂无广告", while 1 gives msg.
        status.put("msg", code == 101 ? "初始化成功" : code < 0 && code != -2 ? "暂无广告" : msg);
        EventBus.getDefault().post(new MessageEventBus(statusEvent, status));
        if (code == 1) {
            // Writes into the caller's map, so the posted reward carries the time it was earned,
            // in milliseconds.
            data.put("timestamp", String.valueOf(System.currentTimeMillis()));
            EventBus.getDefault().post(new MessageEventBus(rewardEvent, data));
        }
    }
}
