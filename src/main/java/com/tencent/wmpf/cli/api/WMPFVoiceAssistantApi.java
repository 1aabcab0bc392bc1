/*
 * Singleton entry for sending voice content to WMPF and for registering a callback that receives
 * its execution result. Each method begins by asserting that the device is activated, which throws
 * WMPFApiException when it is not.
 */
package com.tencent.wmpf.cli.api;

import androidx.annotation.WorkerThread;

import com.tencent.wmpf.cli.model.protocol.WMPFVoiceContent;
import com.tencent.wmpf.cli.model.protocol.WMPFVoiceContentResult;
import com.tencent.wmpf.utils.WMPFCliUtil;

public final class WMPFVoiceAssistantApi {

    private static class Holder {
        /**
         * Lazy holder: the instance is created on the first getInstance call, and class
         * initialization makes that thread-safe.
         */
        public static final WMPFVoiceAssistantApi INSTANCE = new WMPFVoiceAssistantApi();
    }

    public interface WMPFVoiceContentResultCallback {
        void onExecuted(WMPFVoiceContentResult voiceContentResult);
    }

    private WMPFVoiceAssistantApi() {
    }

    static WMPFVoiceAssistantApi getInstance() {
        return Holder.INSTANCE;
    }

    @WorkerThread
    public void sendVoiceContentToWMPF(WMPFVoiceContent voiceContent) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
    }

    @WorkerThread
    public void registerVoiceContentExecutedResult(WMPFVoiceContentResultCallback commandResultCallback) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
    }

}
