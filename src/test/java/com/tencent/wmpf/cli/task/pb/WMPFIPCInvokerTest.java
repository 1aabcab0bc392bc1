/*
 * Checks the refusals an IPC call meets before any task runs: an uninstalled service app, a call
 * from the main thread, and an API that needs an activated device.
 */
package com.tencent.wmpf.cli.task.pb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.api.WMPFDisconnectedException;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListRequest;
import com.tencent.wmpf.cli.task.TaskError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WMPFIPCInvokerTest {

    @Test
    public void aCallWithoutTheServiceAppInstalledIsDisconnected() throws Exception {
        Host.start();
        // With the service app's package removed from the package manager, the call ends in
        // WMPFDisconnectedException carrying the DISCONNECTED code.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.tencent.wmpf");
        WMPFApiException e = assertThrows(WMPFDisconnectedException.class,
                () -> Host.onWorker(() -> new WMPFGetMiniProgramListRequest().call()));
        assertEquals(TaskError.DISCONNECTED.errCode, e.getErrCode());
    }

    @Test
    public void aCallOnTheMainThreadIsRefused() {
        Host.start();
        // Called straight on the test thread, without Host.onWorker, so the main-thread check
        // throws.
        assertThrows(IllegalStateException.class, () -> new WMPFGetMiniProgramListRequest().call());
    }

    @Test
    public void anApiBehindActivationRefusesWithNoActivate() throws Exception {
        Host.start();
        WMPFApiException e = assertThrows(WMPFApiException.class,
                () -> Host.onWorker(() -> WMPF.getInstance().getLauncherApi().getMiniProgramList()));
        assertEquals(TaskError.NO_ACTIVATE.errCode, e.getErrCode());
    }
}
