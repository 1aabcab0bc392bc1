package com.tencent.wmpf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.ipcinvoker.IPCInvokerBoot;
import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.task.IInvokeToken;
import com.tencent.wmpf.service.WMPFServiceStandIn;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of a run: the service app installed and started, the library booted once.
 */
public final class Host {
    /**
     * Stored in the installed package's meta-data, where the boot test expects getWMPFVersion to
     * find it.
     */
    public static final int SERVICE_SDK_VERSION = 42;
    public static final WMPFDevice DEVICE = new WMPFDevice("wxhost0001", 1001, 1, "device-0001", "signature");

    /** A service-side token check that refuses every token. */
    public static final IInvokeToken REJECTING_TOKEN = (IInvokeToken) Proxy.newProxyInstance(
            Host.class.getClassLoader(), new Class<?>[]{IInvokeToken.class},
            (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);

    private Host() {
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        installService(app);
        // A second init with a device throws IllegalStateException, so the library is booted only
        // on the first run and later runs only set up IPC on the new application.
        if (WMPFBoot.getWMPFDevice() == null) {
            WMPFBoot.init(app, DEVICE);
        } else {
            // Each test has a new application while the library's statics stay: its IPC boots again.
            IPCInvokerBoot.setup(app, new WMPFBoot.IPCInvokerInitDelegate());
        }
        WMPFServiceStandIn.start();
        return app;
    }

    public static void installService(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = WMPFInfo.WMPF_APP_PACKAGE_NAME;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = WMPFInfo.WMPF_APP_PACKAGE_NAME;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.wmpf.BuildInfo.WMPF_CLI_SDK_VERSION", SERVICE_SDK_VERSION);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Runs the call on a worker thread, as the APIs need, and hands back its result or throw. */
    public static <T> T onWorker(Callable<T> call) throws Exception {
        try {
            // Each call gets its own single-thread executor, and a result that takes longer than
            // 20 seconds ends in a TimeoutException.
            return Executors.newSingleThreadExecutor().submit(call).get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unwraps the worker's exception so tests can assert on the API's own type; a thrown
            // Error stays wrapped.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** Waits for what an async call or event brings, for up to ten seconds. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any sleep, so one already met returns at once; otherwise
        // it is polled every 10 ms.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    public interface Step {
        void run() throws Exception;
    }

    public static void onWorker(Step step) throws Exception {
        // Adapts a void step to the Callable form by returning null.
        onWorker(() -> {
            step.run();
            return null;
        });
    }
}
