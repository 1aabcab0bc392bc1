/*
 * Empty task binding WMPFManageBackgroundMusicRequest to WMPFManageBackgroundMusicResponse; all
 * behavior is inherited from WMPFAsyncInvokeTask, and @Keep keeps the class.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFManageBackgroundMusicRequest;
import com.tencent.wmpf.proto.WMPFManageBackgroundMusicResponse;

@Keep
public class IPCInvokerTask_ManageBackgroundMusic extends WMPFAsyncInvokeTask<IPCInvokerTask_ManageBackgroundMusic, WMPFManageBackgroundMusicRequest, WMPFManageBackgroundMusicResponse> {
}
