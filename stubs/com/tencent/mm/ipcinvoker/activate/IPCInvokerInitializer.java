// Stand-in for the IPC library's initializer: adds a service for a process name at setup.
package com.tencent.mm.ipcinvoker.activate;

import com.tencent.mm.ipcinvoker.BaseIPCService;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.mm.ipcinvoker.tools.PackageNameUtil;

public class IPCInvokerInitializer {

    public void addIPCService(String processName, Class<? extends BaseIPCService> service) {
        IPCInvoker.addIPCService(PackageNameUtil.fromProcessName(processName, null), processName, service);
    }
}
