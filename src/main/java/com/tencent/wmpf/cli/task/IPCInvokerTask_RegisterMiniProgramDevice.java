/*
 * Empty task binding WMPFRegisterMiniProgramDeviceRequest to
 * WMPFRegisterMiniProgramDeviceResponse; all behavior is inherited from WMPFAsyncInvokeTask, and
 * @Keep guards it from shrinking.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceRequest;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceResponse;

@Keep
public class IPCInvokerTask_RegisterMiniProgramDevice extends WMPFAsyncInvokeTask<IPCInvokerTask_RegisterMiniProgramDevice, WMPFRegisterMiniProgramDeviceRequest, WMPFRegisterMiniProgramDeviceResponse> {
}
