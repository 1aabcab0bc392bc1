// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers AUTHORIZE.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFAuthorizeSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFAuthorizeSyncResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.cli.task.TaskError;

public class WMPFAuthorizeSync extends AbsWMPFSyncInvokeTask<WMPFAuthorizeSyncRequest, WMPFAuthorizeSyncResponse> {

    @NonNull
    @Override
    public WMPFAuthorizeSyncResponse onInvoke(@NonNull WMPFAuthorizeSyncRequest data) {
        // Sign-in is not rebuilt: no user is there to confirm it.
        WMPFAuthorizeSyncResponse resp = new WMPFAuthorizeSyncResponse();
        resp.setError(TaskError.USER_DENIED);
        return resp;
    }

    @NonNull
    @Override
    public Class<WMPFAuthorizeSyncResponse> getRespClass() {
        return WMPFAuthorizeSyncResponse.class;
    }
}
