// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers AUTHORIZE_STATUS.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFAuthorizeStatusSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFAuthorizeStatusSyncResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;

public class WMPFAuthorizeStatusSync extends AbsWMPFSyncInvokeTask<WMPFAuthorizeStatusSyncRequest, WMPFAuthorizeStatusSyncResponse> {

    @NonNull
    @Override
    public WMPFAuthorizeStatusSyncResponse onInvoke(@NonNull WMPFAuthorizeStatusSyncRequest data) {
        return new WMPFAuthorizeStatusSyncResponse(false, null, null);
    }

    @NonNull
    @Override
    public Class<WMPFAuthorizeStatusSyncResponse> getRespClass() {
        return WMPFAuthorizeStatusSyncResponse.class;
    }
}
