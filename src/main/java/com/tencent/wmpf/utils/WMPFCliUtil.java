/*
 * Helpers used around client calls: the client's process name, and guards that reject calls made
 * from the main thread or made before the device has an invoke token.
 */
package com.tencent.wmpf.utils;

import android.os.Looper;

import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.task.TaskError;

public final class WMPFCliUtil {

    private WMPFCliUtil() {
    }

    /**
     * This client's main process.
     */
    public static String getCliProcessName() {
        String processName = WMPFBoot.getAppContext().getApplicationInfo().processName;
        // Falls back to the package name when the application info has no process name.
        return processName != null ? processName : WMPFBoot.getAppContext().getPackageName();
    }

    public static void assertWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("call it on a worker thread, not the main thread");
        }
    }

    /**
     * Activation gives the invoke token; without one the device is inactive.
     */
    public static void assertDeviceActivated() throws WMPFApiException {
        String invokeToken = WMPF.getInstance().getDeviceApi().getInvokeToken();
        // An empty token counts as missing, the same as null.
        if (invokeToken == null || invokeToken.isEmpty()) {
            throw new WMPFApiException(TaskError.NO_ACTIVATE);
        }
    }
}
