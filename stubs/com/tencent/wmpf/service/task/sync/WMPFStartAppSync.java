// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers START_APP.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFStartAppSync extends AbsWMPFSyncInvokeTask<WMPFStartAppRequest, WMPFStartAppResponse> {

    @NonNull
    @Override
    public WMPFStartAppResponse onInvoke(@NonNull WMPFStartAppRequest data) {
        WMPFServiceStandIn.lastStartApp = data;
        WMPFServiceStandIn.startApp(data.getParams().getAppId());
        return new WMPFStartAppResponse();
    }

    @NonNull
    @Override
    public Class<WMPFStartAppResponse> getRespClass() {
        return WMPFStartAppResponse.class;
    }
}
