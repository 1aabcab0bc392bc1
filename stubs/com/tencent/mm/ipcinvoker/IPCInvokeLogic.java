// Stand-in for the IPC library's IPCInvokeLogic: the context given at boot, and the name of the
// process the calling thread runs in (a task's process while the IPC replacement runs it, else
// this app's main process).
package com.tencent.mm.ipcinvoker;

import android.content.Context;

public final class IPCInvokeLogic {

    private static volatile Context sContext;
    static final ThreadLocal<String> currentProcess = new ThreadLocal<>();

    private IPCInvokeLogic() {
    }

    static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getCurrentProcessName() {
        String process = currentProcess.get();
        if (process != null) {
            return process;
        }
        String name = sContext.getApplicationInfo().processName;
        return name != null ? name : sContext.getPackageName();
    }
}
