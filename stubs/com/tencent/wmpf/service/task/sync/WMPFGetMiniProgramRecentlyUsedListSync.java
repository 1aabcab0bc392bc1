// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers GET_MINI_PROGRAM_RECENTLY_USED_LIST.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.WMPFMiniProgramInfo;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFGetMiniProgramRecentlyUsedListSync extends AbsWMPFSyncInvokeTask<WMPFGetMiniProgramRecentlyUsedListRequest, WMPFGetMiniProgramRecentlyUsedListResponse> {

    @NonNull
    @Override
    public WMPFGetMiniProgramRecentlyUsedListResponse onInvoke(@NonNull WMPFGetMiniProgramRecentlyUsedListRequest data) {
        WMPFGetMiniProgramRecentlyUsedListResponse resp = new WMPFGetMiniProgramRecentlyUsedListResponse();
        synchronized (WMPFServiceStandIn.class) {
            WMPFMiniProgramInfo[] infos = new WMPFMiniProgramInfo[WMPFServiceStandIn.recentlyUsed.size()];
            for (int i = 0; i < infos.length; i++) {
                infos[i] = WMPFServiceStandIn.knownApps.get(WMPFServiceStandIn.recentlyUsed.get(i));
            }
            resp.setMiniProgramInfos(infos);
        }
        return resp;
    }

    @NonNull
    @Override
    public Class<WMPFGetMiniProgramRecentlyUsedListResponse> getRespClass() {
        return WMPFGetMiniProgramRecentlyUsedListResponse.class;
    }
}
