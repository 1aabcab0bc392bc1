// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers PRELOAD.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFPreloadRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFPreloadResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFPreloadSync extends AbsWMPFSyncInvokeTask<WMPFPreloadRequest, WMPFPreloadResponse> {

    @NonNull
    @Override
    public WMPFPreloadResponse onInvoke(@NonNull WMPFPreloadRequest data) {
        synchronized (WMPFServiceStandIn.class) {
            if (data.getAppId() != null) {
                WMPFServiceStandIn.loadApp(data.getAppId());
            }
            WMPFServiceStandIn.preloadedApps.add(data.getAppId() == null ? "" : data.getAppId());
        }
        return new WMPFPreloadResponse();
    }

    @NonNull
    @Override
    public Class<WMPFPreloadResponse> getRespClass() {
        return WMPFPreloadResponse.class;
    }
}
