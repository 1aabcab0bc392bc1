/*
 * Covers the mini program API. Every public method refuses with NO_ACTIVATE and leaves no app
 * running. The requests those methods send, called directly, change the service state in
 * WMPFServiceStandIn. Launch, QR scan, float window, warm-up, preload and close each get a test
 * that checks what the service recorded. The event test runs each handler type through exchange:
 * register with the service, add the handler to the hub, raise one event and wait for the reply,
 * then remove both registrations and confirm the event reaches nobody. The handler classes at the
 * end store each event in the shared received list and answer through their callback.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.wmpf.Host;
import com.tencent.wmpf.cli.event.AbstractOnChooseLocationEventHandler;
import com.tencent.wmpf.cli.event.AbstractOnMakePhoneCallEventHandler;
import com.tencent.wmpf.cli.event.AbstractOnOpenLocationEventHandler;
import com.tencent.wmpf.cli.event.WMPFChooseLocationData;
import com.tencent.wmpf.cli.event.WMPFChooseLocationRespData;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub.WMPFClientEvent;
import com.tencent.wmpf.cli.event.WMPFMakePhoneData;
import com.tencent.wmpf.cli.event.WMPFOpenLocationData;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.model.protocol.WMPFLaunchByQRScanCodeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFWarmUpAppRequest;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.window.WMPFFloatWindowSpecific;
import com.tencent.wmpf.cli.window.WMPFStartFloatWindowRequest;
import com.tencent.wmpf.service.WMPFServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Jobs behind the licence check send the request the method sends, through the real invoker.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFMiniProgramApiTest {
    /**
     * App id wxapp0001 and path pages/index are what the launch, float window and warm-up tests
     * look for in the service state.
     */
    private static final WMPFStartAppParams PARAMS = new WMPFStartAppParams("wxapp0001", "pages/index", WMPFStartAppParams.WMPFAppType.APP_TYPE_RELEASE);
    private final WMPFMiniProgramApi api = WMPF.getInstance().getMiniProgramApi();
    private final WMPFClientEventHandlerHub hub = WMPFClientEventHandlerHub.getInstance();

    @Test
    public void everyMethodBehindTheLicenceCheckRefuses() throws Exception {
        Host.start();
        WMPFFloatWindowSpecific spec = new WMPFFloatWindowSpecific(300, 400, 400, 300, 0f, 0, 0, false);
        // Each overload and each register/unregister pair is listed separately, so every public
        // entry point is checked for the refusal on its own.
        List<Host.Step> calls = List.of(
                () -> api.launchMiniProgram(PARAMS),
                () -> api.launchMiniProgram(PARAMS, true),
                () -> api.launchMiniProgram(PARAMS, true, WMPFMiniProgramApi.LandscapeMode.LANDSCAPE),
                api::launchByQRScanCode,
                () -> api.launchByQRScanCode("raw"),
                () -> api.startFloatWindowApp(PARAMS, spec),
                () -> api.warmUpApp(PARAMS),
                () -> api.warmUpApp(PARAMS, new Point(300, 400)),
                () -> api.registerOpenLocationEventHandler(new OpenLocation()),
                () -> api.unregisterOpenLocationEventHandler(new OpenLocation()),
                () -> api.registerChooseLocationEventHandler(new ChooseLocation()),
                () -> api.unregisterChooseLocationEventHandler(new ChooseLocation()),
                () -> api.registerMakePhoneCallEventHandler(new MakePhoneCall()),
                () -> api.unregisterMakePhoneCallEventHandler(new MakePhoneCall()));
        for (Host.Step call : calls) {
            WMPFApiException e = assertThrows(WMPFApiException.class, () -> Host.onWorker(call));
            assertEquals(TaskError.NO_ACTIVATE.errCode, e.getErrCode());
        }
        // Nothing may reach the service: a refused call that still started an app would fail here.
        assertTrue(WMPFServiceStandIn.runningApps.isEmpty());
    }

    @Test
    public void launchMiniProgramReachesStartAppWithItsFlags() throws Exception {
        Host.start();
        WMPFStartAppRequest request = new WMPFStartAppRequest();
        // Setting both flags lets the assertions below confirm they arrive unchanged in
        // lastStartApp.
        request.setLandscapeMode(WMPFMiniProgramApi.LandscapeMode.LANDSCAPE_COMPAT);
        request.setForceFullScreen(true);
        request.setParams(PARAMS);
        Host.onWorker(request::call);
        assertTrue(WMPFServiceStandIn.runningApps.contains("wxapp0001"));
        assertTrue(WMPFServiceStandIn.lastStartApp.isForceFullScreen());
        assertEquals(WMPFMiniProgramApi.LandscapeMode.LANDSCAPE_COMPAT, WMPFServiceStandIn.lastStartApp.getLandscapeMode());
        assertEquals("pages/index", WMPFServiceStandIn.lastStartApp.getParams().getPath());
    }

    @Test
    public void launchByQRScanCodeWithAndWithoutRawData() throws Exception {
        Host.start();
        // Null raw data is accepted and records no code, so only the second call's string ends up
        // in scannedCodes.
        Host.onWorker(new WMPFLaunchByQRScanCodeRequest(null)::call);
        Host.onWorker(new WMPFLaunchByQRScanCodeRequest("https://example.com/qr/1")::call);
        assertEquals(List.of("https://example.com/qr/1"), WMPFServiceStandIn.scannedCodes);
    }

    @Test
    public void startFloatWindowAppReturnsTheServiceToken() throws Exception {
        Host.start();
        WMPFStartFloatWindowRequest request = new WMPFStartFloatWindowRequest();
        request.setParams(PARAMS);
        request.setFloatSpecific(new WMPFFloatWindowSpecific(300, 400, 400, 300, 8f, 10, 20, true));
        // The token handed back to the caller is the key under which the service stored this app
        // in floatWindows.
        int token = Host.onWorker(() -> request.call().getFloatWindowToken());
        assertEquals("wxapp0001", WMPFServiceStandIn.floatWindows.get(token));
    }

    @Test
    public void warmUpAppWithAndWithoutAFloatWindowSize() throws Exception {
        Host.start();
        // Without a size the app is still recorded with a null value, which is why both
        // containsKey and assertNull are needed.
        Host.onWorker(new WMPFWarmUpAppRequest(PARAMS)::call);
        assertTrue(WMPFServiceStandIn.warmedUpApps.containsKey("wxapp0001"));
        assertNull(WMPFServiceStandIn.warmedUpApps.get("wxapp0001"));
        WMPFWarmUpAppRequest sized = new WMPFWarmUpAppRequest(PARAMS);
        sized.setFloatWindowSize(new Point(320, 480));
        Host.onWorker(sized::call);
        // The second warm-up replaces the same entry, now with the given size.
        assertEquals(new Point(320, 480), WMPFServiceStandIn.warmedUpApps.get("wxapp0001"));
    }

    @Test
    public void preloadRunsFromTheApi() throws Exception {
        Host.start();
        Host.onWorker(() -> api.preload("wxapp0002"));
        Host.onWorker(() -> api.preload(null));
        // A null app id is recorded as an empty string, and preloadedApps keeps call order.
        assertEquals(List.of("wxapp0002", ""), List.copyOf(WMPFServiceStandIn.preloadedApps));
    }

    @Test
    public void closeWxaAppKeepsTheAppRunningOrEndsIt() throws Exception {
        Host.start();
        WMPFServiceStandIn.startApp("wxapp0003");
        // With true the app stays running; with false it leaves runningApps.
        Host.onWorker(() -> api.closeWxaApp("wxapp0003", true));
        assertTrue(WMPFServiceStandIn.runningApps.contains("wxapp0003"));
        Host.onWorker(() -> api.closeWxaApp("wxapp0003", false));
        assertFalse(WMPFServiceStandIn.runningApps.contains("wxapp0003"));
    }

    @Test
    public void registeredHandlersReceiveTheirEventsAndAnswerUntilUnregistered() throws Exception {
        Host.start();
        OpenLocation openLocation = new OpenLocation();
        ChooseLocation chooseLocation = new ChooseLocation();
        MakePhoneCall makePhoneCall = new MakePhoneCall();
        // Each exchange adds one entry to received and one to eventReplies, so after three calls
        // index 1 of eventReplies is the choose-location reply and index 2 of received is the
        // phone call data.
        exchange(openLocation.type(), new WMPFOpenLocationData("wxapp0004", 22.5f, 113.9f),
                () -> hub.registerEventHandler(openLocation), () -> hub.unregisterEventHandler(openLocation));
        exchange(chooseLocation.type(), new WMPFChooseLocationData("wxapp0004", 22.5f, 113.9f),
                () -> hub.registerEventHandler(chooseLocation), () -> hub.unregisterEventHandler(chooseLocation));
        exchange(makePhoneCall.type(), new WMPFMakePhoneData("wxapp0004", "10086"),
                () -> hub.registerEventHandler(makePhoneCall), () -> hub.unregisterEventHandler(makePhoneCall));
        assertEquals(3, received.size());
        assertEquals("10086", ((WMPFMakePhoneData) received.get(2)).getPhoneNumber());
        // ChooseLocation builds its reply from the event data, so the name and longitude show the
        // reply made it back to the service.
        WMPFChooseLocationRespData chosen = (WMPFChooseLocationRespData) WMPFServiceStandIn.eventReplies.get(1);
        assertEquals("chosen near wxapp0004", chosen.getName());
        assertEquals(113.9f, chosen.getLongitude(), 0f);
    }

    /** Registers as the API's register method does, raises the event, then unregisters. */
    private static void exchange(WMPFClientEvent type, Parcelable data, Runnable addLocal, Runnable removeLocal) throws Exception {
        // The service-side registration runs on the worker, as it does from the API's register
        // method; the local hub registration follows on this thread.
        Host.onWorker(() -> registerAsTheApiDoes(type));
        addLocal.run();
        // Taking the reply count first makes the wait below look for exactly one new reply,
        // whatever earlier exchanges left behind.
        int replies = WMPFServiceStandIn.eventReplies.size();
        // raiseEvent reports how many clients the event reached: 1 while registered here, 0 after
        // both removals at the end.
        assertEquals(1, WMPFServiceStandIn.raiseEvent(type, data));
        // The handler's callback answer is what lands in eventReplies, so waiting on that count
        // covers asynchronous delivery.
        Host.await(() -> WMPFServiceStandIn.eventReplies.size() == replies + 1);
        WMPFUnregisterEventHandlerRequest unregister = new WMPFUnregisterEventHandlerRequest();
        unregister.setEventName(type.name());
        Host.onWorker(unregister::call);
        removeLocal.run();
        // Only after both the service unregistration and the local removal must the event reach no
        // client.
        assertEquals(0, WMPFServiceStandIn.raiseEvent(type, data));
    }

    /**
     * Builds and sends the registration request by event name; exchange always invokes it inside
     * Host.onWorker.
     */
    private static void registerAsTheApiDoes(WMPFClientEvent type) {
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(type.name());
        request.call();
    }

    /**
     * Static and shared by all three handler classes, so it holds events from every exchange in
     * order; copy-on-write because handlers may run off the test thread.
     */
    private static final List<Parcelable> received = new CopyOnWriteArrayList<>();

    static class OpenLocation extends AbstractOnOpenLocationEventHandler {
        @Override
        public void onInvoke(@NonNull WMPFOpenLocationData data, @NonNull IPCInvokeCallback<IPCVoid> callback) {
            received.add(data);
            // Answering through the callback is what produces the entry in eventReplies that
            // exchange waits for.
            callback.onCallback(IPCVoid.INSTANCE);
        }
    }

    static class ChooseLocation extends AbstractOnChooseLocationEventHandler {
        @Override
        public void onInvoke(@NonNull WMPFChooseLocationData data, @NonNull IPCInvokeCallback<WMPFChooseLocationRespData> callback) {
            received.add(data);
            // Replies with the app id in the name and the same coordinates, which the test reads
            // back from eventReplies.
            callback.onCallback(new WMPFChooseLocationRespData("chosen near " + data.getAppId(), data.getLatitude(), data.getLongitude()));
        }
    }

    static class MakePhoneCall extends AbstractOnMakePhoneCallEventHandler {
        @Override
        public void onInvoke(@NonNull WMPFMakePhoneData data, @NonNull IPCInvokeCallback<IPCVoid> callback) {
            received.add(data);
            callback.onCallback(IPCVoid.INSTANCE);
        }
    }
}
