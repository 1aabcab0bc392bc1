/*
 * Abstract synchronous task: a subclass must turn a WMPFUnregisterEventHandlerRequest into a
 * non-null WMPFUnregisterEventHandlerResponse in onInvoke.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerResponse;

public abstract class IPCInvokerTask_UnregisterEventHandler extends AbsWMPFSyncInvokeTask<WMPFUnregisterEventHandlerRequest, WMPFUnregisterEventHandlerResponse> {
}
