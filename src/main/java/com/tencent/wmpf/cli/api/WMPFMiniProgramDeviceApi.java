package com.tencent.wmpf.cli.api;

import androidx.annotation.WorkerThread;

import com.tencent.wmpf.cli.task.IPCInvokerTask_PrefetchDeviceToken;
import com.tencent.wmpf.cli.task.IPCInvokerTask_RegisterMiniProgramDevice;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenRequest;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenResponse;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceRequest;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceResponse;

/**
 * 小程序的外设相关API。
 */
public class WMPFMiniProgramDeviceApi {
    private static final String TAG = "CLI.WMPFMiniProgramDeviceApi";


    private WMPFMiniProgramDeviceApi() {
    }

    private static class Holder {
        private static final WMPFMiniProgramDeviceApi INSTANCE = new WMPFMiniProgramDeviceApi();
    }

    static WMPFMiniProgramDeviceApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 注册允许接入小程序的外设
     * @param appId 小程序的appId
     * @param modelId 外设modelId
     * @param sn 外设的sn码
     * @param snTicket 该外设SN的ticket
     * @return 注册结果
     * @throws WMPFApiException 如果注册失败，抛出异常
     */
    @WorkerThread
    public WMPFRegisterMiniProgramDeviceResponse registerMiniProgramDevice(
            String appId, String modelId, String sn, String snTicket
    ) throws WMPFApiException {
        // The request fields are set directly on the proto, and the strings are passed unchanged
        // with no null check. The task's type arguments give the response type; any other type
        // throws ClassCastException.
        WMPFRegisterMiniProgramDeviceRequest request = new WMPFRegisterMiniProgramDeviceRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.appId = appId;
        request.modelId = modelId;
        request.sn = sn;
        request.snTicket = snTicket;

        return WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_RegisterMiniProgramDevice.class);
    }

    /**
     * 预拉取外设的token
     * @return 外设的token.
     * @throws WMPFApiException 如果拉取失败，抛出异常
     */
    @WorkerThread
    public WMPFPrefetchDeviceTokenResponse prefetchDeviceToken() throws WMPFApiException {
        // Only the base request is sent, with no device fields. The result type assumes
        // IPCInvokerTask_PrefetchDeviceToken answers with a WMPFPrefetchDeviceTokenResponse.
        WMPFPrefetchDeviceTokenRequest request = new WMPFPrefetchDeviceTokenRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();

        return WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_PrefetchDeviceToken.class);
    }

}
