// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers ACTIVATE_DEVICE.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFLicenceServerStandIn;

public class WMPFActivateDeviceSync extends AbsWMPFSyncInvokeTask<WMPFActivateDeviceSyncRequest, WMPFActivateDeviceSyncResponse> {

    @NonNull
    @Override
    public WMPFActivateDeviceSyncResponse onInvoke(@NonNull WMPFActivateDeviceSyncRequest data) {
        // The licence server's stand-in always refuses, so no invoke token is issued.
        WMPFActivateDeviceSyncResponse resp = new WMPFActivateDeviceSyncResponse();
        resp.setError(WMPFLicenceServerStandIn.activate(data.getWmpfDevice()));
        return resp;
    }

    @NonNull
    @Override
    public Class<WMPFActivateDeviceSyncResponse> getRespClass() {
        return WMPFActivateDeviceSyncResponse.class;
    }
}
