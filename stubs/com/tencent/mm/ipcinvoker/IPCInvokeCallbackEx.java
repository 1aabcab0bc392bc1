// Stand-in for the IPC library's extended callback: also told when the remote process cannot be
// reached and when the remote task throws.
package com.tencent.mm.ipcinvoker;

public interface IPCInvokeCallbackEx<ResultType> extends IPCInvokeCallback<ResultType> {
    void onBridgeNotFound();

    void onCaughtInvokeException(Exception e);
}
