/*
 * Empty task binding WMPFLoginByCarWeChatRequest to WMPFLoginByCarWeChatResponse; all behavior is
 * inherited from WMPFAsyncInvokeTask, and @Keep preserves it.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFLoginByCarWeChatRequest;
import com.tencent.wmpf.proto.WMPFLoginByCarWeChatResponse;

@Keep
public class IPCInvokerTask_AuthorizeByCarWeChat extends WMPFAsyncInvokeTask<IPCInvokerTask_AuthorizeByCarWeChat, WMPFLoginByCarWeChatRequest, WMPFLoginByCarWeChatResponse> {
}
