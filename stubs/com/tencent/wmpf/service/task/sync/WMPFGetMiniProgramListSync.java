// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers GET_MINI_PROGRAM_LIST.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.WMPFMiniProgramInfo;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFGetMiniProgramListSync extends AbsWMPFSyncInvokeTask<WMPFGetMiniProgramListRequest, WMPFGetMiniProgramListResponse> {

    @NonNull
    @Override
    public WMPFGetMiniProgramListResponse onInvoke(@NonNull WMPFGetMiniProgramListRequest data) {
        WMPFGetMiniProgramListResponse resp = new WMPFGetMiniProgramListResponse();
        synchronized (WMPFServiceStandIn.class) {
            resp.setMiniProgramInfos(WMPFServiceStandIn.knownApps.values().toArray(new WMPFMiniProgramInfo[0]));
        }
        return resp;
    }

    @NonNull
    @Override
    public Class<WMPFGetMiniProgramListResponse> getRespClass() {
        return WMPFGetMiniProgramListResponse.class;
    }
}
