// Stand-in for the IPC library's boot: keeps the context and lets the delegate add its services.
package com.tencent.mm.ipcinvoker;

import android.content.Context;

import com.tencent.mm.ipcinvoker.activate.DefaultInitDelegate;
import com.tencent.mm.ipcinvoker.activate.IPCInvokerInitializer;

public final class IPCInvokerBoot {

    private IPCInvokerBoot() {
    }

    public static void setup(Context context, DefaultInitDelegate delegate) {
        IPCInvokeLogic.setContext(context);
        delegate.onAttachServiceInfo(new IPCInvokerInitializer());
    }
}
