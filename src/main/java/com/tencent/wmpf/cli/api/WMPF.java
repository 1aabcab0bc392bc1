/*
 * Gives one shared entry object for the library's API classes. Each getter forwards to that
 * class's own getInstance, so the device, mini program, launcher, setting, UI and voice assistant
 * APIs all come from one place. Lifecycle listeners are handed on to WMPFLifecycleManager.
 */
package com.tencent.wmpf.cli.api;

/**
 * The library's entry: hands out the APIs once {@link com.tencent.wmpf.app.WMPFBoot} has run.
 */
public final class WMPF {

    private WMPF() {
    }

    /**
     * The holder idiom: INSTANCE is built the first time getInstance touches Holder, and JVM class
     * initialization runs that exactly once, even when threads race.
     */
    private static class Holder {
        private static final WMPF INSTANCE = new WMPF();
    }

    public static WMPF getInstance() {
        return Holder.INSTANCE;
    }

    public WMPFDeviceApi getDeviceApi() {
        return WMPFDeviceApi.getInstance();
    }

    public WMPFMiniProgramApi getMiniProgramApi() {
        return WMPFMiniProgramApi.getInstance();
    }

    public WMPFLauncherApi getLauncherApi() {
        return WMPFLauncherApi.getInstance();
    }

    public WMPFMiniProgramDeviceApi getMiniProgramDeviceApi() {
        return WMPFMiniProgramDeviceApi.getInstance();
    }

    public WMPFSettingApi getSettingApi() {
        return WMPFSettingApi.getInstance();
    }

    public WMPFUiApi getUiApi() {
        return WMPFUiApi.getInstance();
    }

    public WMPFVoiceAssistantApi getVoiceAssistantApi() {
        return WMPFVoiceAssistantApi.getInstance();
    }

    /**
     * Forwards to WMPFLifecycleManager, and any WMPFApiException from it reaches the caller
     * unchanged.
     */
    public void addWMPFLifecycleListener(WMPFLifecycleListener lifecycleListener) throws WMPFApiException {
        WMPFLifecycleManager.getInstance().addWMPFLifecycleListener(lifecycleListener);
    }
}
