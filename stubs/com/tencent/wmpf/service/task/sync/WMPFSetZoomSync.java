// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers SET_ZOOM.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFSetZoomRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetZoomResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFSetZoomSync extends AbsWMPFSyncInvokeTask<WMPFSetZoomRequest, WMPFSetZoomResponse> {

    @NonNull
    @Override
    public WMPFSetZoomResponse onInvoke(@NonNull WMPFSetZoomRequest data) {
        WMPFServiceStandIn.zoom = data.getZoom();
        return new WMPFSetZoomResponse();
    }

    @NonNull
    @Override
    public Class<WMPFSetZoomResponse> getRespClass() {
        return WMPFSetZoomResponse.class;
    }
}
