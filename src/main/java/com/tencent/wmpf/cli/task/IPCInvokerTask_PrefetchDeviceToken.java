/*
 * Empty task binding WMPFPrefetchDeviceTokenRequest to WMPFPrefetchDeviceTokenResponse; all
 * behavior is inherited from WMPFAsyncInvokeTask, and @Keep preserves it.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenRequest;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenResponse;

@Keep
public class IPCInvokerTask_PrefetchDeviceToken extends WMPFAsyncInvokeTask<IPCInvokerTask_PrefetchDeviceToken, WMPFPrefetchDeviceTokenRequest, WMPFPrefetchDeviceTokenResponse> {
}
