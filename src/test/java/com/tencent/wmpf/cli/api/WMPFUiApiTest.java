/*
 * Checks the UI API. Zoom and window ratio arguments are validated before anything else, and every
 * setter then refuses with NO_ACTIVATE. The second test sends the requests behind those setters
 * directly and reads the resulting values out of WMPFServiceStandIn. The capsule compatibility
 * scale has no request of its own here; it goes through the general setting request under the key
 * configCapsuleCompatModeScale.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.cli.model.protocol.WMPFSetSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpCloseTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetUpReloadTypeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetWindowRatioRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetZoomRequest;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.service.WMPFServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Jobs behind the licence check send the requests the methods send, through the real invoker.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFUiApiTest {
    private final WMPFUiApi api = WMPF.getInstance().getUiApi();

    @Test
    public void argumentChecksComeFirstThenTheLicenceCheckRefuses() throws Exception {
        Host.start();
        // Zero and negative zoom fail with IllegalArgumentException rather than the licence error,
        // so the argument check runs first.
        assertThrows(IllegalArgumentException.class, () -> Host.onWorker(() -> api.setZoom(0f)));
        assertThrows(IllegalArgumentException.class, () -> Host.onWorker(() -> api.setZoom(-1f)));
        // Zero window ratio is rejected, but -0.5 below passes the argument check and reaches the
        // licence refusal, so that check does not reject negative values.
        assertThrows(IllegalArgumentException.class, () -> Host.onWorker(() -> api.setWindowRatio(0f)));
        for (Host.Step call : List.<Host.Step>of(() -> api.setZoom(1.2f), () -> api.setWindowRatio(-0.5f),
                () -> api.setCapsuleCompatModeScale(1.5), () -> api.setCapsuleScale(1.5),
                () -> api.setCloseActionType(WMPFUiApi.WMPFCloseActionType.TYPE_CLOSE),
                () -> api.setReloadActionType(WMPFUiApi.WMPFReloadActionType.HIDDEN))) {
            WMPFApiException e = assertThrows(WMPFApiException.class, () -> Host.onWorker(call));
            assertEquals(TaskError.NO_ACTIVATE.errCode, e.getErrCode());
        }
    }

    @Test
    public void theServiceHoldsWhatWasSet() throws Exception {
        Host.start();
        Host.onWorker(new WMPFSetZoomRequest(1.2f)::call);
        Host.onWorker(new WMPFSetWindowRatioRequest(0.75f)::call);
        WMPFSetSettingRequest compatScale = new WMPFSetSettingRequest();
        compatScale.setKey("configCapsuleCompatModeScale");
        // Double.toString(2.0) gives "2.0", the exact string the assertion below expects.
        compatScale.setValue(Double.toString(2.0));
        Host.onWorker(compatScale::call);
        WMPFSetUpCloseTypeRequest closeType = new WMPFSetUpCloseTypeRequest();
        closeType.setType(WMPFUiApi.WMPFCloseActionType.TYPE_CLOSE);
        Host.onWorker(closeType::call);
        WMPFSetUpReloadTypeRequest reloadType = new WMPFSetUpReloadTypeRequest();
        reloadType.setType(WMPFUiApi.WMPFReloadActionType.HIDDEN);
        Host.onWorker(reloadType::call);

        // Zero tolerance: the float values are expected to pass through unchanged.
        assertEquals(1.2f, WMPFServiceStandIn.zoom, 0f);
        assertEquals(0.75f, WMPFServiceStandIn.windowRatio, 0f);
        assertEquals("2.0", WMPFServiceStandIn.settings.get("configCapsuleCompatModeScale").getValue());
        assertEquals(WMPFUiApi.WMPFCloseActionType.TYPE_CLOSE, WMPFServiceStandIn.closeActionType);
        assertEquals(WMPFUiApi.WMPFReloadActionType.HIDDEN, WMPFServiceStandIn.reloadActionType);
    }
}
