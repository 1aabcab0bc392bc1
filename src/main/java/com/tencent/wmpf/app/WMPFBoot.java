/*
 * Holds the process-wide application context and device descriptor, and boots the IPC invoker so
 * this process can reach the WMPF service process. One of the init overloads must run first; until
 * then getAppContext and getWMPFDevice return null, and other classes here read the context
 * through getAppContext. Both overloads end in setupInvokerBoot, which registers the two IPC
 * services only outside the WMPF package itself.
 */
package com.tencent.wmpf.app;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tencent.mm.ipcinvoker.BaseIPCService;
import com.tencent.mm.ipcinvoker.IPCInvokerBoot;
import com.tencent.mm.ipcinvoker.activate.DefaultInitDelegate;
import com.tencent.mm.ipcinvoker.activate.IPCInvokerInitializer;
import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.utils.WMPFCliUtil;

public class WMPFBoot {

    private static Context sApplicationContext;
    private static WMPFDevice sWMPFDevice;

    private WMPFBoot() {
        // deny
    }

    public static Context getAppContext() {
        return sApplicationContext;
    }

    public synchronized static void init(Context context, WMPFDevice wmpfDevice) {
        sApplicationContext = context;
        // A second call to this overload throws once a device is set, so it can succeed only once
        // per process.
        if (sWMPFDevice != null) {
            throw new IllegalStateException("WMPF Device been initialized");
        }
        sWMPFDevice = wmpfDevice;

        setupInvokerBoot(context);
    }

    public synchronized static void init(Context context) {
        sApplicationContext = context;
        // Unlike the other overload, this one has no already-set check and replaces any existing
        // device.
        sWMPFDevice = new WMPFDevice("", 0, 0, "", "");

        setupInvokerBoot(context);
    }

    private static void setupInvokerBoot(Context context) {
        // setup cli process
        boolean isWMPFApp = context.getPackageName().equals(WMPFService.WMPF_SERVICE_PROCESS_NAME);
        // Inside the package named WMPF_SERVICE_PROCESS_NAME the invoker is not set up here.
        if (!isWMPFApp) {
            IPCInvokerBoot.setup(context, new IPCInvokerInitDelegate());
        }
    }

    @Nullable
    public static WMPFDevice getWMPFDevice() {
        return sWMPFDevice;
    }

    public static class IPCInvokerInitDelegate extends DefaultInitDelegate {

        @Override
        public void onAttachServiceInfo(IPCInvokerInitializer initializer) {
            // Pairs each process name with its service class: the CLI process with the nested
            // service and the WMPF process with WMPFService.
            initializer.addIPCService(WMPFCliUtil.getCliProcessName(), WMPFCliMainProcessService.class);
            initializer.addIPCService(WMPFService.WMPF_SERVICE_PROCESS_NAME, WMPFService.class);
        }
    }

    public static class WMPFCliMainProcessService extends BaseIPCService {

        @Override
        public String getProcessName() {
            return WMPFCliUtil.getCliProcessName();
        }
    }
}
