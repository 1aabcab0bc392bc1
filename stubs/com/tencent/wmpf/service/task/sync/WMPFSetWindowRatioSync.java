// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers SET_WINDOW_RATIO.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFSetWindowRatioRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetWindowRatioResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFSetWindowRatioSync extends AbsWMPFSyncInvokeTask<WMPFSetWindowRatioRequest, WMPFSetWindowRatioResponse> {

    @NonNull
    @Override
    public WMPFSetWindowRatioResponse onInvoke(@NonNull WMPFSetWindowRatioRequest data) {
        WMPFServiceStandIn.windowRatio = data.getRatio();
        return new WMPFSetWindowRatioResponse();
    }

    @NonNull
    @Override
    public Class<WMPFSetWindowRatioResponse> getRespClass() {
        return WMPFSetWindowRatioResponse.class;
    }
}
