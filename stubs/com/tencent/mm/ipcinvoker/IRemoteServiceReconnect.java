// Stand-in for the IPC library's listener of a remote process reached again after its death.
package com.tencent.mm.ipcinvoker;

public interface IRemoteServiceReconnect {
    void onReconnect();
}
