/*
 * Empty task binding WMPFPushMsgRequest to WMPFPushMsgResponse; all behavior is inherited from
 * WMPFAsyncInvokeTask, and @Keep shields it from shrinking.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFPushMsgRequest;
import com.tencent.wmpf.proto.WMPFPushMsgResponse;

@Keep
public class IPCInovkerTask_SetPushMsgCallback extends WMPFAsyncInvokeTask<IPCInovkerTask_SetPushMsgCallback, WMPFPushMsgRequest, WMPFPushMsgResponse> {
}
