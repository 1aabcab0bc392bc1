/*
 * Empty task binding WMPFAuthorizeByWxFacePayRequest to WMPFAuthorizeByWxFacePayResponse; behavior
 * comes wholly from WMPFAsyncInvokeTask, and @Keep guards it from shrinking.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFAuthorizeByWxFacePayRequest;
import com.tencent.wmpf.proto.WMPFAuthorizeByWxFacePayResponse;

@Keep
public class IPCInvokerTask_AuthorizeByWxFacePay extends WMPFAsyncInvokeTask<IPCInvokerTask_AuthorizeByWxFacePay, WMPFAuthorizeByWxFacePayRequest, WMPFAuthorizeByWxFacePayResponse> {
}
