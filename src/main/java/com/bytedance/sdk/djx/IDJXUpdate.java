package com.bytedance.sdk.djx;

/**
 * setPersonalRec reports its result only through the callback, not a return value.
 */
public interface IDJXUpdate {

    /**
     * 获取token
     */
    String getToken();


    /**
     * 获取个性化推荐开关
     */
    boolean getPersonRec();

    /**
     * 设置个性化推荐开关
     *
     * @param on           是否打开个性化推荐开关
     * @param iRecCallback 设置结果回调
     */
    void setPersonalRec(boolean on, IDJXRecSwitchCallback iRecCallback);

}
