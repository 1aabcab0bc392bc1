/*
 * Empty task binding WMPFCloseWxaAppRequest to WMPFCloseWxaAppResponse; all behavior is inherited
 * from WMPFAsyncInvokeTask, and @Keep preserves it.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFCloseWxaAppRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppResponse;

@Keep
public class IPCInvokerTask_CloseWxaApp extends WMPFAsyncInvokeTask<IPCInvokerTask_CloseWxaApp, WMPFCloseWxaAppRequest, WMPFCloseWxaAppResponse> {
}
