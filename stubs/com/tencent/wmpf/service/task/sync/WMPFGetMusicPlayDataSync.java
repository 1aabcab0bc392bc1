// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers GET_MUSIC_PLAY_DATA.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFGetMusicPlayDataSync extends AbsWMPFSyncInvokeTask<WMPFGetPlayingMusicMetadataRequest, WMPFGetPlayingMusicMetadataResponse> {

    @NonNull
    @Override
    public WMPFGetPlayingMusicMetadataResponse onInvoke(@NonNull WMPFGetPlayingMusicMetadataRequest data) {
        synchronized (WMPFServiceStandIn.class) {
            return new WMPFGetPlayingMusicMetadataResponse(WMPFServiceStandIn.musicMetadata(), WMPFServiceStandIn.musicPlaying);
        }
    }

    @NonNull
    @Override
    public Class<WMPFGetPlayingMusicMetadataResponse> getRespClass() {
        return WMPFGetPlayingMusicMetadataResponse.class;
    }
}
