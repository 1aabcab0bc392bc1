// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): registers
// its sync tasks with the dispatcher. WMPFCliProtocolGen adds a line under the marker for each API
// it generates.
package com.tencent.wmpf.service.task.sync;

import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.pb.WMPFSyncInvokeDispatcher;

public final class WMPFSyncTaskInitDelegate {

    private WMPFSyncTaskInitDelegate() {
    }

    public static void init() {
        // auto gen target
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.ACTIVATE_DEVICE, WMPFActivateDeviceSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.AUTHORIZE, WMPFAuthorizeSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.AUTHORIZE_STATUS, WMPFAuthorizeStatusSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_ALL_SETTING, WMPFGetAllSettingSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_SETTING, WMPFSetSettingSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_DRIVING_STATUS, WMPFGetDrivingStatusSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_LIST, WMPFGetMiniProgramListSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_RECENTLY_USED_LIST, WMPFGetMiniProgramRecentlyUsedListSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_MINI_PROGRAM_BLACK_LIST, WMPFSetMiniProgramBlackListSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.START_APP, WMPFStartAppSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.START_FLOAT_WINDOW, WMPFStartFloatWindowSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.WARM_UP_APP, WMPFWarmUpAppSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.PRELOAD, WMPFPreloadSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.LAUNCH_BY_QR_SCAN_CODE, WMPFLaunchByQrScanCodeSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SUICIDE, WMPFSuicideSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_ZOOM, WMPFSetZoomSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_WINDOW_RATIO, WMPFSetWindowRatioSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_UP_CLOSE_TYPE, WMPFSetUpCloseTypeSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.SET_UP_RELOAD_TYPE, WMPFSetUpReloadTypeSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.MUSIC_CTRL_HANDLER, WMPFMusicCtrlHandlerSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_MUSIC_PLAY_DATA, WMPFGetMusicPlayDataSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.REGISTER_EVENT_HANDLER, WMPFRegisterEventHandlerSync.class);
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.UN_REGISTER_EVENT_HANDLER, WMPFUnRegisterEventHandlerSync.class);
    }
}
