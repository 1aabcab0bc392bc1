/*
 * Abstract synchronous task: a subclass must turn a WMPFRegisterEventHandlerRequest into a
 * non-null WMPFRegisterEventHandlerResponse in onInvoke.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerResponse;

public abstract class IPCInvokerTask_RegisterEventHandler extends AbsWMPFSyncInvokeTask<WMPFRegisterEventHandlerRequest, WMPFRegisterEventHandlerResponse> {
}
