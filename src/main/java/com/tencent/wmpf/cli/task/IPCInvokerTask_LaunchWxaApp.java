/*
 * Empty task binding WMPFLaunchWxaAppRequest to WMPFLaunchWxaAppResponse; WMPFAsyncInvokeTask
 * supplies all behavior, and @Keep preserves it.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFLaunchWxaAppRequest;
import com.tencent.wmpf.proto.WMPFLaunchWxaAppResponse;

@Keep
public class IPCInvokerTask_LaunchWxaApp extends WMPFAsyncInvokeTask<IPCInvokerTask_LaunchWxaApp, WMPFLaunchWxaAppRequest, WMPFLaunchWxaAppResponse> {
}
