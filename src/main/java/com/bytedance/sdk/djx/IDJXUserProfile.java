/*
 * Read-only accessors for a user's avatar, cover image and name.
 */
package com.bytedance.sdk.djx;

public interface IDJXUserProfile {
    /**
     * 获取用户头像
     */
    String getAvatar();

    /**
     * 获取背景图
     */
    String getCover();

    /**
     * 获取用户名称
     */
    String getName();
}
