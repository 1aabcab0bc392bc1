/*
 * Empty task binding WMPFPreloadRuntimeRequest to WMPFPreloadRuntimeResponse; behavior comes
 * wholly from WMPFAsyncInvokeTask, and @Keep preserves the class.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFPreloadRuntimeRequest;
import com.tencent.wmpf.proto.WMPFPreloadRuntimeResponse;

@Keep
public class IPCInvokerTask_PreloadRuntime extends WMPFAsyncInvokeTask<IPCInvokerTask_PreloadRuntime, WMPFPreloadRuntimeRequest, WMPFPreloadRuntimeResponse> {
}
