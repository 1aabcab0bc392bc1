// Part of the service app's stand-in (see com.tencent.wmpf.service.WMPFServiceStandIn): answers LAUNCH_BY_QR_SCAN_CODE.
package com.tencent.wmpf.service.task.sync;

import androidx.annotation.NonNull;
import com.tencent.wmpf.cli.model.protocol.WMPFLaunchByQRScanCodeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFLaunchByQRScanCodeResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.service.WMPFServiceStandIn;

public class WMPFLaunchByQrScanCodeSync extends AbsWMPFSyncInvokeTask<WMPFLaunchByQRScanCodeRequest, WMPFLaunchByQRScanCodeResponse> {

    @NonNull
    @Override
    public WMPFLaunchByQRScanCodeResponse onInvoke(@NonNull WMPFLaunchByQRScanCodeRequest data) {
        // Without raw data the scanner opens; the stand-in has no camera, so it scans nothing.
        if (data.getRawData() != null) {
            synchronized (WMPFServiceStandIn.class) {
                WMPFServiceStandIn.scannedCodes.add(data.getRawData());
            }
        }
        return new WMPFLaunchByQRScanCodeResponse();
    }

    @NonNull
    @Override
    public Class<WMPFLaunchByQRScanCodeResponse> getRespClass() {
        return WMPFLaunchByQRScanCodeResponse.class;
    }
}
