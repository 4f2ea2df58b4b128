package com.bytedance.sdk.djx;

/**
 * 内容sdk启动异常
 */
public class StartError {

    /**
     * Maps a start message to a code by exact text: 0 for success, -1 to -8 for known errors, -99
     * otherwise. The version message matches by its start, as the recommended version follows it.
     */
    public static int code(String msg) {
        // A null msg throws NullPointerException.
        if (msg.startsWith(ERROR_AD_SDK_VERSION)) return -3;
        switch (msg) {
            case ERROR_OK:
                return 0;
            case ERROR_SDK_NOT_INIT:
                return -1;
            case ERROR_AD_SDK_NOT_INIT:
                return -2;
            case ERROR_AD_SDK_VERSION:
                return -3;
            case ERROR_CONFIG_FILE_PARSE_ERROR:
                return -4;
            case ERROR_RESOURCE_CHECK:
                return -5;
            case ERROR_CLASS_LOAD_FAILED:
                return -6;
            case ERROR_TOKEN_FAILED:
                return -7;
            case ERROR_DEVICE_INFO:
                return -8;
        }
        // Any other text lands here.
        return -99;
    }

    /**
     * sdk未初始化，请先初始化sdk之后再启动sdk
     */
    public static final String ERROR_SDK_NOT_INIT = "sdk未初始化，请先初始化sdk之后再启动sdk";

    /**
     * 广告sdk未初始化成功，请在广告sdk初始化成功后再初始化内容sdk
     */
    public static final String ERROR_AD_SDK_NOT_INIT = "广告sdk未初始化成功，请在广告sdk初始化成功后再初始化内容sdk";

    /**
     * 广告sdk版本不符合要求，推荐版本为：
     */
    public static final String ERROR_AD_SDK_VERSION = "广告sdk版本不符合要求，推荐版本为：";

    /**
     * sdk配置文件解析失败
     */
    public static final String ERROR_CONFIG_FILE_PARSE_ERROR = "sdk配置文件解析失败";

    /**
     * 资源校验失败，请先将keep_res.txt中的资源全部加入白名单中
     */
    public static final String ERROR_RESOURCE_CHECK = "资源校验失败，请先将keep_res.txt中的资源全部加入白名单中";

    /**
     * 类加载失败
     */
    public static final String ERROR_CLASS_LOAD_FAILED = "类加载失败";

    /**
     * 获取token失败，请检查网络，并提供抓包信息给技术支持
     */
    public static final String ERROR_TOKEN_FAILED = "获取token失败，请检查网络，并提供抓包信息给技术支持";

    /**
     * 获取token失败2，请检查网络，并提供抓包信息给技术支持
     */
    public static final String ERROR_DEVICE_INFO = "获取token失败2，请检查网络，并提供抓包信息给技术支持";

    /**
     * sdk启动成功
     */
    public static final String ERROR_OK = "sdk启动成功";
}
