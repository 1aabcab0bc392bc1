/*
 * Empty task binding WMPFAuthorizeStatusRequest to WMPFAuthorizeStatusResponse;
 * WMPFAsyncInvokeTask supplies all behavior, and @Keep preserves the class.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFAuthorizeStatusRequest;
import com.tencent.wmpf.proto.WMPFAuthorizeStatusResponse;

@Keep
public class IPCInvokerTask_AuthorizeStatus extends WMPFAsyncInvokeTask<IPCInvokerTask_AuthorizeStatus, WMPFAuthorizeStatusRequest, WMPFAuthorizeStatusResponse> {
}
