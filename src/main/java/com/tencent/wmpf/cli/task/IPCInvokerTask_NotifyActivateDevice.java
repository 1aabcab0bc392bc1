/*
 * Empty task binding WMPFNotifyActivateDeviceRequest to WMPFNotifyActivateDeviceResponse;
 * WMPFAsyncInvokeTask supplies all behavior, and @Keep guards it from shrinking.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFNotifyActivateDeviceRequest;
import com.tencent.wmpf.proto.WMPFNotifyActivateDeviceResponse;

@Keep
public class IPCInvokerTask_NotifyActivateDevice extends WMPFAsyncInvokeTask<IPCInvokerTask_NotifyActivateDevice, WMPFNotifyActivateDeviceRequest, WMPFNotifyActivateDeviceResponse> {
}
