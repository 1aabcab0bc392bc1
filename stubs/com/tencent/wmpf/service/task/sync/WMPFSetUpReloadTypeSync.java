// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers SET_UP_RELOAD_TYPE.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpReloadTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpReloadTypeResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFSetUpReloadTypeSync extends AbsWMPFSyncInvokeTask<WMPFSetUpReloadTypeRequest, WMPFSetUpReloadTypeResponse> {

    @NonNull
    @Override
    public WMPFSetUpReloadTypeResponse onInvoke(@NonNull WMPFSetUpReloadTypeRequest data) {
        WMPFServiceStandIn.reloadActionType = data.getType();
        return new WMPFSetUpReloadTypeResponse();
    }

    @NonNull
    @Override
    public Class<WMPFSetUpReloadTypeResponse> getRespClass() {
        return WMPFSetUpReloadTypeResponse.class;
    }
}
