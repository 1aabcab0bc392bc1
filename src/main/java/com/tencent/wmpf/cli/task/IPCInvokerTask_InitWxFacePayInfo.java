/*
 * Empty task binding WMPFInitWxFacePayInfoRequest to WMPFInitWxFacePayInfoResponse; all behavior
 * is inherited from WMPFAsyncInvokeTask, and @Keep preserves it.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFInitWxFacePayInfoRequest;
import com.tencent.wmpf.proto.WMPFInitWxFacePayInfoResponse;

@Keep
public class IPCInvokerTask_InitWxFacePayInfo extends WMPFAsyncInvokeTask<IPCInvokerTask_InitWxFacePayInfo, WMPFInitWxFacePayInfoRequest, WMPFInitWxFacePayInfoResponse> {
}
