// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers SET_MINI_PROGRAM_BLACK_LIST.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFSetMiniProgramBlackListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetMiniProgramBlackListResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFSetMiniProgramBlackListSync extends AbsWMPFSyncInvokeTask<WMPFSetMiniProgramBlackListRequest, WMPFSetMiniProgramBlackListResponse> {

    @NonNull
    @Override
    public WMPFSetMiniProgramBlackListResponse onInvoke(@NonNull WMPFSetMiniProgramBlackListRequest data) {
        WMPFServiceStandIn.setBlackList(data.getBlackList());
        return new WMPFSetMiniProgramBlackListResponse();
    }

    @NonNull
    @Override
    public Class<WMPFSetMiniProgramBlackListResponse> getRespClass() {
        return WMPFSetMiniProgramBlackListResponse.class;
    }
}
