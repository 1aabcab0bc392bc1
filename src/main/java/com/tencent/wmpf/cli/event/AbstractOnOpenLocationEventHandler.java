/*
 * Ties OPEN_LOCATION to a handler taking WMPFOpenLocationData; subclasses implement onInvoke and
 * reply with IPCVoid.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.mm.ipcinvoker.type.IPCVoid;

public abstract class AbstractOnOpenLocationEventHandler implements WMPFClientEventHandler<WMPFOpenLocationData, IPCVoid> {
  @Override
  public WMPFClientEventHandlerHub.WMPFClientEvent type() {
    return WMPFClientEventHandlerHub.WMPFClientEvent.OPEN_LOCATION;
  }

}
