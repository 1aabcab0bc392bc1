package com.tencent.wmpf.cli.model.protocol;

/**
 * Operations a synchronous request can name. Each request's getStub returns one of these, for
 * example START_APP, SUICIDE or WARM_UP_APP.
 */
public enum WMPFSyncInvokeImplStub {
    // auto gen target: WMPFCliProtocolGen adds each new constant below this line

    /**
     * 启动悬浮窗小程序
     */
    START_FLOAT_WINDOW,

    /**
     * 注册事件监听器
     */
    REGISTER_EVENT_HANDLER,

    /**
     * 取消注册事件监听器
     */
    UN_REGISTER_EVENT_HANDLER,

    /**
     * 设置小程序 SDK 的参数项
     */
    SET_CONFIG,

    /**
     * 执行 storage 清理任务
     */
    TRIM_STORAGE,

    MUSIC_CTRL_HANDLER,
    GET_MUSIC_PLAY_DATA,
    LAUNCH_BY_QR_SCAN_CODE,
    ACTIVATE_DEVICE,
    AUTHORIZE,
    AUTHORIZE_STATUS,
    LOG_OUT,
    SET_WINDOW_RATIO,
    SET_ZOOM,
    GET_DRIVING_STATUS,
    SET_DRIVING_STATUS,
    GET_MINI_PROGRAM_RECENTLY_USED_LIST,
    SET_MINI_PROGRAM_BLACK_LIST,
    GET_MINI_PROGRAM_LIST,
    SET_UP_RELOAD_TYPE,
    LOGIN_BY_WE_CHAT_AUTO,
    SUICIDE,
    SET_SETTING,
    GET_ALL_SETTING,
    START_APP,
    PRELOAD,
    SET_UP_CLOSE_TYPE,
    IS_DEVICE_ACTIVATED,
    WARM_UP_APP,
    SEND_CHARGER_DISCONNECTED,
    SEND_CHARGER_CONNECTED

}
