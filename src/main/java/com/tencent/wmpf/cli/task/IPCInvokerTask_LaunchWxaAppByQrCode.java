/*
 * Empty task binding WMPFLaunchWxaAppByQRCodeRequest to WMPFLaunchWxaAppByQRCodeResponse; behavior
 * comes wholly from WMPFAsyncInvokeTask, and @Keep guards it from shrinking.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFLaunchWxaAppByQRCodeRequest;
import com.tencent.wmpf.proto.WMPFLaunchWxaAppByQRCodeResponse;

@Keep
public class IPCInvokerTask_LaunchWxaAppByQrCode extends WMPFAsyncInvokeTask<IPCInvokerTask_LaunchWxaAppByQrCode, WMPFLaunchWxaAppByQRCodeRequest, WMPFLaunchWxaAppByQRCodeResponse> {
}
