/*
 * Empty task binding WMPFActiveStatusRequest to WMPFActiveStatusResponse; all behavior is
 * inherited from WMPFAsyncInvokeTask, and @Keep preserves it.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFActiveStatusRequest;
import com.tencent.wmpf.proto.WMPFActiveStatusResponse;

@Keep
public class IPCInvokerTask_ActiveStatus extends WMPFAsyncInvokeTask<IPCInvokerTask_ActiveStatus, WMPFActiveStatusRequest, WMPFActiveStatusResponse> {
}
