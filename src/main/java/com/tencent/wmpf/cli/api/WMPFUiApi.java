/*
 * Singleton facade that checks UI arguments and sends each change to the host as a one-shot
 * request, blocking until call() returns. Zoom, window ratio, close type and reload type use their
 * own request classes after the activation check. The two capsule scales are written as string
 * settings through WMPFSettingApi, which does its own activation check and clears its cache.
 */
package com.tencent.wmpf.cli.api;

import androidx.annotation.WorkerThread;

import com.tencent.wmpf.cli.model.protocol.WMPFSetUpCloseTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpReloadTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetWindowRatioRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetZoomRequest;
import com.tencent.wmpf.utils.WMPFCliUtil;

public final class WMPFUiApi {
    private static final String TAG = "CLI.WMPFUiApi";

    public enum WMPFCloseActionType {
        TYPE_NULL,
        TYPE_CLOSE_OR_LOGOUT,
        TYPE_LOGOUT,
        TYPE_CLOSE
    }

    public enum WMPFReloadActionType {
        DEFAULT,
        HIDDEN
    }

    private static class Holder {
        private static final WMPFUiApi INSTANCE = new WMPFUiApi();
    }

    private WMPFUiApi() {
    }

    static WMPFUiApi getInstance() {
        return Holder.INSTANCE;
    }

    @WorkerThread
    public void setZoom(float zoom) throws WMPFApiException {
        // Checked before activation, so a zero or negative zoom throws IllegalArgumentException
        // even on a device that is not activated.
        if (zoom <= 0) {
            throw new IllegalArgumentException("zoom should be positive");
        }
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetZoomRequest request = new WMPFSetZoomRequest(zoom);
        request.call();
    }

    @WorkerThread
    public void setWindowRatio(float ratio) throws WMPFApiException {
        // Only zero is rejected here; negative ratios are passed on to the request.
        if (ratio == 0) {
            throw new IllegalArgumentException("ratio cannot be zero");
        }
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetWindowRatioRequest request = new WMPFSetWindowRatioRequest(ratio);
        request.call();
    }

    @WorkerThread
    public void setCapsuleCompatModeScale(double scale) throws WMPFApiException {
        // The value is sent as Double.toString text, so 1.5 becomes "1.5" and 2 becomes "2.0".
        WMPFSettingApi.getInstance().setSetting("configCapsuleCompatModeScale", Double.toString(scale));
    }

    @WorkerThread
    public void setCapsuleScale(double scale) throws WMPFApiException {
        WMPFSettingApi.getInstance().setSetting("configCapsuleScale", Double.toString(scale));
    }

    @WorkerThread
    public void setCloseActionType(WMPFCloseActionType closeActionType) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetUpCloseTypeRequest request = new WMPFSetUpCloseTypeRequest();
        request.setType(closeActionType);
        request.call();
    }

    @WorkerThread
    public void setReloadActionType(WMPFReloadActionType reloadActionType) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetUpReloadTypeRequest request = new WMPFSetUpReloadTypeRequest();
        request.setType(reloadActionType);
        request.call();
    }
}
