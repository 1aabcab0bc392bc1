/*
 * Checks the device API against the service without building requests directly; unlike the other
 * API tests, these methods are called on the API and are not refused. registerMiniProgramDevice
 * stores the device under its serial number with its model id. prefetchDeviceToken returns the
 * token the service issued, with a zero error code.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertEquals;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenResponse;
import com.tencent.wmpf.service.WMPFServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WMPFMiniProgramDeviceApiTest {
    private final WMPFMiniProgramDeviceApi api = WMPF.getInstance().getMiniProgramDeviceApi();

    @Test
    public void registerMiniProgramDeviceReachesTheService() throws Exception {
        Host.start();
        Host.onWorker(() -> api.registerMiniProgramDevice("wxapp0005", "model-7", "SN0001", "ticket-1"));
        // Devices are keyed by the serial number, the third argument, not by app id.
        assertEquals("model-7", WMPFServiceStandIn.devices.get("SN0001").modelId);
    }

    @Test
    public void prefetchDeviceTokenReturnsTheIssuedToken() throws Exception {
        Host.start();
        WMPFPrefetchDeviceTokenResponse resp = Host.onWorker(api::prefetchDeviceToken);
        // deviceTokens lists every token issued, so exactly one issue took place and its value
        // came back in resp.
        assertEquals(List.of(resp.token), WMPFServiceStandIn.deviceTokens);
        assertEquals(0, resp.baseResponse.errCode);
    }
}
