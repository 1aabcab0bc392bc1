// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers GET_DRIVING_STATUS.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFGetDrivingStatusRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetDrivingStatusResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFGetDrivingStatusSync extends AbsWMPFSyncInvokeTask<WMPFGetDrivingStatusRequest, WMPFGetDrivingStatusResponse> {

    @NonNull
    @Override
    public WMPFGetDrivingStatusResponse onInvoke(@NonNull WMPFGetDrivingStatusRequest data) {
        return new WMPFGetDrivingStatusResponse(WMPFServiceStandIn.drivingStatus);
    }

    @NonNull
    @Override
    public Class<WMPFGetDrivingStatusResponse> getRespClass() {
        return WMPFGetDrivingStatusResponse.class;
    }
}
