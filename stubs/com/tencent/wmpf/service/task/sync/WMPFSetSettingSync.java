// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers SET_SETTING.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.model.protocol.WMPFSetSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetSettingResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFSetSettingSync extends AbsWMPFSyncInvokeTask<WMPFSetSettingRequest, WMPFSetSettingResponse> {

    @NonNull
    @Override
    public WMPFSetSettingResponse onInvoke(@NonNull WMPFSetSettingRequest data) {
        WMPFSetSettingResponse resp = new WMPFSetSettingResponse();
        synchronized (WMPFServiceStandIn.class) {
            WMPFSettingItem item = WMPFServiceStandIn.settings.get(data.getKey());
            if (item == null) {
                resp.setError(TaskError.NOT_SUPPORT);
            } else {
                item.callOnSet(data.getValue());
            }
        }
        return resp;
    }

    @NonNull
    @Override
    public Class<WMPFSetSettingResponse> getRespClass() {
        return WMPFSetSettingResponse.class;
    }
}
