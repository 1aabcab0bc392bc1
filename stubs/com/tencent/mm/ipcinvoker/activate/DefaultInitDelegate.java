// Stand-in for the IPC library's boot delegate: told to add the services it knows at setup.
package com.tencent.mm.ipcinvoker.activate;

public class DefaultInitDelegate {

    public void onAttachServiceInfo(IPCInvokerInitializer initializer) {
    }
}
