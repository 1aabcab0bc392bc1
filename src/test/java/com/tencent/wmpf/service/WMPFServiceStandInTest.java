/*
 * Checks two behaviours of the service side. Activation is refused and no token is issued. A
 * suicide request ends the service process, firing its died listeners at once and its reconnect
 * listeners on the next call.
 */
package com.tencent.wmpf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.mm.ipcinvoker.IRemoteProcDied;
import com.tencent.mm.ipcinvoker.IRemoteServiceReconnect;
import com.tencent.wmpf.Host;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSuicideRequest;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.utils.WMPFCliUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WMPFServiceStandInTest {

    @Test
    public void activationIsRefusedAndNoTokenIsIssued() throws Exception {
        Host.start();
        WMPFApiException e = assertThrows(WMPFApiException.class,
                () -> Host.onWorker(() -> new WMPFActivateDeviceSyncRequest(Host.DEVICE).call()));
        assertEquals(TaskError.ACTIVATE_FAIL.errType, e.getErrType());
        assertEquals(TaskError.ACTIVATE_FAIL.errCode, e.getErrCode());
        // A refused activation leaves the invoke token empty and the device counted as not
        // activated.
        assertEquals("", WMPF.getInstance().getDeviceApi().getInvokeToken());
        assertEquals(TaskError.NO_ACTIVATE.errCode,
                assertThrows(WMPFApiException.class, WMPFCliUtil::assertDeviceActivated).getErrCode());
    }

    @Test
    public void suicideFiresTheDiedListenersAndTheNextCallTheReconnectOnes() throws Exception {
        Host.start();
        // Listeners may be called from the IPC worker thread while the test reads the list, so a
        // concurrent list is used.
        List<String> heard = new CopyOnWriteArrayList<>();
        IRemoteProcDied died = () -> heard.add("died");
        IRemoteServiceReconnect reconnect = () -> heard.add("reconnect");
        IPCInvoker.addRemoteProcDiedListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, died);
        IPCInvoker.addRemoteServiceReconnectListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, reconnect);
        try {
            Host.onWorker(() -> new WMPFSuicideRequest().call());
            // The died listener has already run by the time the call returns.
            assertEquals(List.of("died"), heard);
            // IPCInvoker clears the dead mark on the next call that reaches the process and fires
            // the reconnect listeners before running that call's task.
            Host.onWorker(() -> new WMPFGetMiniProgramListRequest().call());
            assertEquals(List.of("died", "reconnect"), heard);
        } finally {
            // IPCInvoker keeps its listener maps in static fields, so the listeners are removed to
            // keep them from firing in later tests.
            IPCInvoker.removeRemoteProcDiedListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, died);
            IPCInvoker.removeRemoteServiceReconnectListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, reconnect);
        }
    }
}
