// Stand-in for the IPC library's listener of a remote process's death.
package com.tencent.mm.ipcinvoker;

public interface IRemoteProcDied {
    void onDied();
}
