/*
 * Empty task binding WMPFPushTokenRequest to WMPFPushTokenResponse; WMPFAsyncInvokeTask supplies
 * all behavior, and @Keep preserves it.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFPushTokenRequest;
import com.tencent.wmpf.proto.WMPFPushTokenResponse;

@Keep
public class IPCInvokerTask_getPushToken extends WMPFAsyncInvokeTask<IPCInvokerTask_getPushToken, WMPFPushTokenRequest, WMPFPushTokenResponse> {
}
