/*
 * Keeps the invoke token shared by every call and checks that the service app is installed before
 * anything tries to reach it. The single instance is package-private and is reached through
 * WMPF.getDeviceApi.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.app.WMPFInfo;

/**
 * The device's link to the service app: the invoke token that activation gives, sent with every
 * call.
 */
public final class WMPFDeviceApi {

    /**
     * volatile, so a token set on one thread is seen by callers on other threads. It holds no
     * token until setInvokeToken is first called.
     */
    private volatile String invokeToken = "";

    private WMPFDeviceApi() {
    }

    private static class Holder {
        private static final WMPFDeviceApi INSTANCE = new WMPFDeviceApi();
    }

    static WMPFDeviceApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Throws when the service app is not installed, so no call can reach it.
     */
    public void wakeupWMPFIfNeed() throws WMPFApiException {
        // Only checks whether the app is installed; nothing is started here.
        if (!WMPFInfo.isWMPFAppInstalled()) {
            throw new WMPFDisconnectedException();
        }
    }

    public String getInvokeToken() {
        return invokeToken;
    }

    public void setInvokeToken(String invokeToken) {
        this.invokeToken = invokeToken;
    }
}
