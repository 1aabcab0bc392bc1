// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers START_FLOAT_WINDOW.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.cli.window.WMPFStartFloatWindowRequest;
import com.tencent.wmpf.cli.window.WMPFStartFloatWindowResponse;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFStartFloatWindowSync extends AbsWMPFSyncInvokeTask<WMPFStartFloatWindowRequest, WMPFStartFloatWindowResponse> {

    @NonNull
    @Override
    public WMPFStartFloatWindowResponse onInvoke(@NonNull WMPFStartFloatWindowRequest data) {
        WMPFStartFloatWindowResponse resp = new WMPFStartFloatWindowResponse();
        resp.setFloatWindowToken(WMPFServiceStandIn.openFloatWindow(data.getParams().getAppId()));
        return resp;
    }

    @NonNull
    @Override
    public Class<WMPFStartFloatWindowResponse> getRespClass() {
        return WMPFStartFloatWindowResponse.class;
    }
}
