// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers REGISTER_EVENT_HANDLER.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerResponse;
import com.tencent.wmpf.cli.task.IPCInvokerTask_RegisterEventHandler;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFRegisterEventHandlerSync extends IPCInvokerTask_RegisterEventHandler {

    @NonNull
    @Override
    public WMPFRegisterEventHandlerResponse onInvoke(@NonNull WMPFRegisterEventHandlerRequest data) {
        WMPFServiceStandIn.registerEvent(data.getEventName(), data.getClientProcessName());
        return new WMPFRegisterEventHandlerResponse();
    }

    @NonNull
    @Override
    public Class<WMPFRegisterEventHandlerResponse> getRespClass() {
        return WMPFRegisterEventHandlerResponse.class;
    }
}
