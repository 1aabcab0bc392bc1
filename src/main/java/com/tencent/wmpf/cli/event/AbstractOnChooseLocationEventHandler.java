/*
 * Ties CHOOSE_LOCATION to a handler taking WMPFChooseLocationData and replying with
 * WMPFChooseLocationRespData; subclasses supply onInvoke.
 */
package com.tencent.wmpf.cli.event;

public abstract class AbstractOnChooseLocationEventHandler implements WMPFClientEventHandler<WMPFChooseLocationData, WMPFChooseLocationRespData> {

  @Override
  public WMPFClientEventHandlerHub.WMPFClientEvent type() {
    return WMPFClientEventHandlerHub.WMPFClientEvent.CHOOSE_LOCATION;
  }
}
