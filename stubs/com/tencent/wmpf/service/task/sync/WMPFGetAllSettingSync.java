// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers GET_ALL_SETTING.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFGetAllSettingSync extends AbsWMPFSyncInvokeTask<WMPFGetAllSettingRequest, WMPFGetAllSettingResponse> {

    @NonNull
    @Override
    public WMPFGetAllSettingResponse onInvoke(@NonNull WMPFGetAllSettingRequest data) {
        WMPFGetAllSettingResponse resp = new WMPFGetAllSettingResponse();
        synchronized (WMPFServiceStandIn.class) {
            resp.setSettingItems(WMPFServiceStandIn.settings.values().toArray(new WMPFSettingItem[0]));
        }
        return resp;
    }

    @NonNull
    @Override
    public Class<WMPFGetAllSettingResponse> getRespClass() {
        return WMPFGetAllSettingResponse.class;
    }
}
