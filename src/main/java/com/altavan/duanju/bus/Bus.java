/*
 * Holds one process-wide instance whose sendEvent posts any object to the default EventBus, so
 * subscribers registered there receive it.
 */
package com.altavan.duanju.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Broadcasts the short-drama part's events to their subscribers.
 */
public class Bus {
    private static final Bus instance = new Bus();

    public static Bus getInstance() {
        return instance;
    }

    public void sendEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
