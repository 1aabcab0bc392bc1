// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers MUSIC_CTRL_HANDLER.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFMusicCtrlHandlerSync extends AbsWMPFSyncInvokeTask<WMPFMusicCtrlRequest, WMPFMusicCtrlResponse> {

    @NonNull
    @Override
    public WMPFMusicCtrlResponse onInvoke(@NonNull WMPFMusicCtrlRequest data) {
        WMPFServiceStandIn.controlMusic(data.getCommand(), data.getSeekPosition());
        return new WMPFMusicCtrlResponse();
    }

    @NonNull
    @Override
    public Class<WMPFMusicCtrlResponse> getRespClass() {
        return WMPFMusicCtrlResponse.class;
    }
}
