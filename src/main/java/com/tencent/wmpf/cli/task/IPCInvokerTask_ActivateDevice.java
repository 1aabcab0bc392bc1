/*
 * Empty task binding WMPFActivateDeviceRequest to WMPFActivateDeviceResponse; WMPFAsyncInvokeTask
 * supplies all behavior, and @Keep guards it from shrinking.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFActivateDeviceRequest;
import com.tencent.wmpf.proto.WMPFActivateDeviceResponse;

@Keep
public class IPCInvokerTask_ActivateDevice extends WMPFAsyncInvokeTask<IPCInvokerTask_ActivateDevice, WMPFActivateDeviceRequest, WMPFActivateDeviceResponse> {
}
