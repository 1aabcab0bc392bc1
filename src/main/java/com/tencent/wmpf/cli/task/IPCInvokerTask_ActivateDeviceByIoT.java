/*
 * Empty task binding WMPFActivateDeviceByIoTRequest to WMPFActivateDeviceByIoTResponse; behavior
 * comes wholly from WMPFAsyncInvokeTask, and @Keep preserves the class.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFActivateDeviceByIoTRequest;
import com.tencent.wmpf.proto.WMPFActivateDeviceByIoTResponse;

@Keep
public class IPCInvokerTask_ActivateDeviceByIoT extends WMPFAsyncInvokeTask<IPCInvokerTask_ActivateDeviceByIoT, WMPFActivateDeviceByIoTRequest, WMPFActivateDeviceByIoTResponse> {
}
