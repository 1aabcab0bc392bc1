/*
 * Binds the background music notify request and response types to the asynchronous invoke task,
 * adding no code of its own.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicRequest;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicResponse;

@Keep
public class IPCInvokerTask_NotifyBackgroundMusic extends WMPFAsyncInvokeTask<IPCInvokerTask_NotifyBackgroundMusic, WMPFNotifyBackgroundMusicRequest, WMPFNotifyBackgroundMusicResponse> {
}
