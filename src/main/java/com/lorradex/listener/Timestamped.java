package com.lorradex.listener;

/**
 * 带创建时间戳的接口.
 */
public interface Timestamped {

    /**
     * create time.
     */
    long getTimestamp();
}
