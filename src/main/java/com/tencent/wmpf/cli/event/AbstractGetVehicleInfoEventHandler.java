/*
 * Fixes the event type to GET_VEHICLE_INFO, so a subclass only implements onInvoke, taking
 * WMPFGetVehicleData and replying with WMPFVehicleInfo.
 */
package com.tencent.wmpf.cli.event;

import com.tencent.wmpf.cli.model.WMPFVehicleInfo;

/**
 * <p>APP自定义vehicle信息间接获取逻辑</p>
 */
public abstract class AbstractGetVehicleInfoEventHandler implements
    WMPFClientEventHandler<WMPFGetVehicleData, WMPFVehicleInfo> {

  @Override
  public WMPFClientEventHandlerHub.WMPFClientEvent type() {
    return WMPFClientEventHandlerHub.WMPFClientEvent.GET_VEHICLE_INFO;
  }

}
