/*
 * Sets up the service app and the client boot, then walks through the client APIs on one
 * background thread. The calls cover activation, the launcher list, the version, preload, closing
 * a started app, device registration, token prefetch, and a music controller with a status
 * listener. Failures of activation and of the list call are caught, so the later steps still run.
 */
package com.tencent.wmpf.example;

import android.app.Application;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.api.WMPFMusicController;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.model.protocol.WMPFActivateDeviceSyncRequest;
import com.tencent.wmpf.service.WMPFServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/**
 * A short run of the library inside Robolectric, its Android host: `mvn -q test -Dtest=ClientExample`.
 * It prints what comes back and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientExample {

    @Test
    public void run() throws Exception {
        // The host's part: the service app installed and started.
        Application app = RuntimeEnvironment.getApplication();
        Host.installService(app);
        WMPFServiceStandIn.start();

        WMPFDevice device = new WMPFDevice("wxhost0001", 1001, 1, "device-0001", "signature");
        WMPFBoot.init(app, device);
        // A lambda that returns null is a Callable, so checked exceptions such as the one from
        // Thread.sleep may escape it. get() waits for the whole run and rethrows any failure
        // wrapped in an ExecutionException, which fails the test. The work runs off the main
        // thread because a request call made on the main thread throws IllegalStateException.
        Executors.newSingleThreadExecutor().submit(() -> {
            try {
                new WMPFActivateDeviceSyncRequest(device).call();
            } catch (WMPFApiException e) {
                System.out.println("activation: " + e);
            }
            try {
                WMPF.getInstance().getLauncherApi().getMiniProgramList();
            } catch (WMPFApiException e) {
                System.out.println("getMiniProgramList: " + e);
            }
            System.out.println("WMPF version: " + WMPFInfo.getWMPFVersion());
            WMPF.getInstance().getMiniProgramApi().preload("wx0123456789");
            System.out.println("preloaded: " + WMPFServiceStandIn.preloadedApps);
            // The app is started directly in the service so closeWxaApp has a running app to
            // close. The next print shows what remains.
            WMPFServiceStandIn.startApp("wx0123456789");
            WMPF.getInstance().getMiniProgramApi().closeWxaApp("wx0123456789", false);
            System.out.println("running after closeWxaApp: " + WMPFServiceStandIn.runningApps);
            System.out.println("registerMiniProgramDevice: errCode "
                    + WMPF.getInstance().getMiniProgramDeviceApi().registerMiniProgramDevice("wx0123456789", "model-1", "SN0001", "ticket").baseResponse.errCode);
            System.out.println("prefetchDeviceToken: " + WMPF.getInstance().getMiniProgramDeviceApi().prefetchDeviceToken().token);

            WMPFMusicController music = new WMPFMusicController();
            music.addMusicPlayStatusListener(status -> System.out.println("music status: " + status));
            music.play();
            music.pause();
            // Gives the music status listener time to be called before the metadata is read.
            Thread.sleep(500);
            System.out.println("playing: " + music.getPlayingMetadata());
            music.release();
            return null;
        }).get();
    }
}
