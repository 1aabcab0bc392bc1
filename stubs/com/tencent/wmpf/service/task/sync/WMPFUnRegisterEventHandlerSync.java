// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers UN_REGISTER_EVENT_HANDLER.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerResponse;
import com.tencent.wmpf.cli.task.IPCInvokerTask_UnregisterEventHandler;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFUnRegisterEventHandlerSync extends IPCInvokerTask_UnregisterEventHandler {

    @NonNull
    @Override
    public WMPFUnregisterEventHandlerResponse onInvoke(@NonNull WMPFUnregisterEventHandlerRequest data) {
        WMPFServiceStandIn.unregisterEvent(data.getEventName(), data.getClientProcessName());
        return new WMPFUnregisterEventHandlerResponse();
    }

    @NonNull
    @Override
    public Class<WMPFUnregisterEventHandlerResponse> getRespClass() {
        return WMPFUnregisterEventHandlerResponse.class;
    }
}
