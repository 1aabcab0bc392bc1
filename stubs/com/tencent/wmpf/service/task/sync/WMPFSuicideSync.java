// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers SUICIDE.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFSuicideRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSuicideResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFSuicideSync extends AbsWMPFSyncInvokeTask<WMPFSuicideRequest, WMPFSuicideResponse> {

    @NonNull
    @Override
    public WMPFSuicideResponse onInvoke(@NonNull WMPFSuicideRequest data) {
        WMPFServiceStandIn.suicide();
        return new WMPFSuicideResponse();
    }

    @NonNull
    @Override
    public Class<WMPFSuicideResponse> getRespClass() {
        return WMPFSuicideResponse.class;
    }
}
