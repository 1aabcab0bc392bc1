// Stand-in for the IPC library's callback type: receives the result of an async call.
package com.tencent.mm.ipcinvoker;

public interface IPCInvokeCallback<ResultType> {
    void onCallback(ResultType data);
}
