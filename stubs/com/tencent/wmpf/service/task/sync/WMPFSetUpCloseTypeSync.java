// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers SET_UP_CLOSE_TYPE.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpCloseTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpCloseTypeResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFSetUpCloseTypeSync extends AbsWMPFSyncInvokeTask<WMPFSetUpCloseTypeRequest, WMPFSetUpCloseTypeResponse> {

    @NonNull
    @Override
    public WMPFSetUpCloseTypeResponse onInvoke(@NonNull WMPFSetUpCloseTypeRequest data) {
        WMPFServiceStandIn.closeActionType = data.getType();
        return new WMPFSetUpCloseTypeResponse();
    }

    @NonNull
    @Override
    public Class<WMPFSetUpCloseTypeResponse> getRespClass() {
        return WMPFSetUpCloseTypeResponse.class;
    }
}
