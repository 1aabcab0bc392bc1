// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers WARM_UP_APP.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFWarmUpAppRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFWarmUpAppResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFWarmUpAppSync extends AbsWMPFSyncInvokeTask<WMPFWarmUpAppRequest, WMPFWarmUpAppResponse> {

    @NonNull
    @Override
    public WMPFWarmUpAppResponse onInvoke(@NonNull WMPFWarmUpAppRequest data) {
        synchronized (WMPFServiceStandIn.class) {
            WMPFServiceStandIn.loadApp(data.getParams().getAppId());
            WMPFServiceStandIn.warmedUpApps.put(data.getParams().getAppId(), data.getFloatWindowSize());
        }
        return new WMPFWarmUpAppResponse();
    }

    @NonNull
    @Override
    public Class<WMPFWarmUpAppResponse> getRespClass() {
        return WMPFWarmUpAppResponse.class;
    }
}
