/*
 * Checks that the library boots once with a device, refuses a second device init and can still
 * reach the service app. It also checks that the client and service versions are read as expected.
 */
package com.tencent.wmpf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.model.protocol.WMPFGetDrivingStatusRequest;
import com.tencent.wmpf.cli.model.WMPFDrivingStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WMPFBootTest {

    @Test
    public void bootKeepsTheDeviceAndReachesTheServiceApp() throws Exception {
        Application app = Host.start();
        WMPFDevice device = WMPFBoot.getWMPFDevice();
        assertEquals(Host.DEVICE, device);
        // A second init with a device fails, and the first device stays in place.
        assertThrows(IllegalStateException.class, () -> WMPFBoot.init(app, Host.DEVICE));
        assertSame(device, WMPFBoot.getWMPFDevice());
        assertEquals(WMPFDrivingStatus.INACTIVE, Host.onWorker(() -> new WMPFGetDrivingStatusRequest().call().getDrivingStatus()));

        // Init without a device is accepted after the device init and leaves a blank device with
        // this application as context.
        WMPFBoot.init(app);
        assertTrue(WMPFBoot.getWMPFDevice().isBlank());
        assertSame(app, WMPFBoot.getAppContext());
        assertEquals(WMPFDrivingStatus.INACTIVE, Host.onWorker(() -> new WMPFGetDrivingStatusRequest().call().getDrivingStatus()));
    }

    @Test
    public void versionsOfTheClientAndOfTheInstalledServiceApp() {
        Application app = Host.start();
        assertEquals(671095856, WMPFInfo.getClientVersion());
        // The name is the hexadecimal form of the number above: 0x28001C30 = 671095856.
        assertEquals("0x28001C30", WMPFInfo.getClientVersionName());
        assertEquals(Host.SERVICE_SDK_VERSION, WMPFInfo.getWMPFVersion());
        shadowOf(app.getPackageManager()).deletePackage(WMPFInfo.WMPF_APP_PACKAGE_NAME);
        // With the service package removed, the service version reads 0.
        assertEquals(0, WMPFInfo.getWMPFVersion());
    }
}
