/*
 * Checks lifecycle listener registration from both sides. Adding a listener through WMPF,
 * WMPFLifecycleManager or WMPFLifeCircleManager fails with NO_ACTIVATE. The second test sends the
 * LIFE_CYCLE registration request itself and confirms the service recorded this process under that
 * event. It then adds a handler to the client hub and drives one app through a start and two
 * closes. The hub handler is removed in finally because the hub is a singleton shared by every
 * test in the process.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.wmpf.Host;
import com.tencent.wmpf.cli.event.AbstractWMPFLifecycleEventHandler;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.event.WMPFLifecycleData;
import com.tencent.wmpf.cli.event.WMPFLifecycleData.WMPFLifecycleEnum;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.service.WMPFServiceStandIn;
import com.tencent.wmpf.utils.WMPFCliUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Both managers register LIFE_CYCLE behind the licence check; the run begins behind it with the
 * same registration and a lifecycle handler on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFLifecycleManagerTest {

    @Test
    public void addingAListenerRefusesBehindTheLicenceCheck() throws Exception {
        Host.start();
        // All three entry points, including the LifeCircle names, must refuse in the same way.
        for (Host.Step call : List.<Host.Step>of(
                () -> WMPF.getInstance().addWMPFLifecycleListener(new WMPFLifecycleListener() { }),
                () -> WMPFLifecycleManager.getInstance().addWMPFLifecycleListener(new WMPFLifecycleListener() { }),
                () -> WMPFLifeCircleManager.getInstance().addWMPFLifeCircleListener(new IWMPFLifeCircleListener() { }))) {
            WMPFApiException e = assertThrows(WMPFApiException.class, () -> Host.onWorker(call));
            assertEquals(TaskError.NO_ACTIVATE.errCode, e.getErrCode());
        }
    }

    @Test
    public void foregroundBackgroundAndDestroyReachTheLifecycleHandler() throws Exception {
        Host.start();
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        // The event is registered by the enum constant's name, which is also the key read from
        // eventClients below.
        request.setEventName(WMPFClientEventHandlerHub.WMPFClientEvent.LIFE_CYCLE.name());
        assertTrue(Host.onWorker(() -> request.call().isSuccessful()));
        // eventClients maps an event name to the process names registered for it; the process name
        // is read on the worker like the request itself.
        assertTrue(WMPFServiceStandIn.eventClients.get("LIFE_CYCLE").contains(Host.onWorker(WMPFCliUtil::getCliProcessName)));

        // Events can arrive off the test thread, hence a copy-on-write list and the wait below.
        List<String> events = new CopyOnWriteArrayList<>();
        AbstractWMPFLifecycleEventHandler handler = new AbstractWMPFLifecycleEventHandler() {
            @Override
            public void onInvoke(@NonNull WMPFLifecycleData data, @NonNull IPCInvokeCallback<IPCVoid> callback) {
                // Recording app id and lifecycle value in one string lets a single list check both
                // the order and the app of each event.
                events.add(data.getAppId() + " " + data.getLifecycleEnum());
            }
        };
        WMPFClientEventHandlerHub.getInstance().registerEventHandler(handler);
        try {
            WMPFServiceStandIn.startApp("wxapp0006");
            // The boolean picks the outcome: true gives BACKGROUND and false gives DESTROY, the
            // second and third expected entries.
            WMPFServiceStandIn.closeApp("wxapp0006", true);
            WMPFServiceStandIn.closeApp("wxapp0006", false);
            // Waits for all three events before comparing, since delivery is asynchronous.
            Host.await(() -> events.size() == 3);
            assertEquals(List.of("wxapp0006 " + WMPFLifecycleEnum.FOREGROUND, "wxapp0006 " + WMPFLifecycleEnum.BACKGROUND,
                    "wxapp0006 " + WMPFLifecycleEnum.DESTROY), events);
        } finally {
            // Removing the handler in finally keeps it off the hub even when an assertion fails.
            WMPFClientEventHandlerHub.getInstance().unregisterEventHandler(handler);
        }
    }
}
