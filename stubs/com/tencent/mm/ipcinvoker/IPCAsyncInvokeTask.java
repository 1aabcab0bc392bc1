// Stand-in for the IPC library's async task type: created by the IPC replacement in the target
// process and run there with the data of the call.
package com.tencent.mm.ipcinvoker;

public interface IPCAsyncInvokeTask<InputType, ResultType> {
    void invoke(InputType data, IPCInvokeCallback<ResultType> callback);
}
