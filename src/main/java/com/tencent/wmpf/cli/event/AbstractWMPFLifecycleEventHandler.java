/*
 * Ties LIFE_CYCLE to a handler taking WMPFLifecycleData; subclasses implement onInvoke and reply
 * with IPCVoid.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.mm.ipcinvoker.type.IPCVoid;

public abstract class AbstractWMPFLifecycleEventHandler implements WMPFClientEventHandler<WMPFLifecycleData, IPCVoid> {

  @Override
  public WMPFClientEventHandlerHub.WMPFClientEvent type() {
    return WMPFClientEventHandlerHub.WMPFClientEvent.LIFE_CYCLE;
  }

}
