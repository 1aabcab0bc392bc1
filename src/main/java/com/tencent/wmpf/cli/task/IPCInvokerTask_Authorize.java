/*
 * Empty task binding WMPFAuthorizeRequest to WMPFAuthorizeResponse; WMPFAsyncInvokeTask supplies
 * all behavior, and @Keep keeps the class from shrinking.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFAuthorizeRequest;
import com.tencent.wmpf.proto.WMPFAuthorizeResponse;

@Keep
public class IPCInvokerTask_Authorize extends WMPFAsyncInvokeTask<IPCInvokerTask_Authorize, WMPFAuthorizeRequest, WMPFAuthorizeResponse> {
}
