/*
 * Ties MAKE_PHONE_CALL to a handler taking WMPFMakePhoneData; subclasses implement onInvoke and
 * reply through the callback with IPCVoid.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.mm.ipcinvoker.type.IPCVoid;

/**
 * 打开电话拨打的事件处理
 */
public abstract class AbstractOnMakePhoneCallEventHandler implements WMPFClientEventHandler<WMPFMakePhoneData, IPCVoid> {

  @Override
  public WMPFClientEventHandlerHub.WMPFClientEvent type() {
    return WMPFClientEventHandlerHub.WMPFClientEvent.MAKE_PHONE_CALL;
  }
}
