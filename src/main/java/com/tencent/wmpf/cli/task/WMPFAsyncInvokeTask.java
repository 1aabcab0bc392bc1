/*
 * Base class for async IPC tasks. Its final invoke wraps the caller's callback together with the
 * request timestamp, then passes everything to TaskImpl, which calls onInvoke on the
 * implementation registered for the subclass.
 */
package com.tencent.wmpf.cli.task;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 对接 IPCAsyncInvokeTask，创建所有的 task 时，需要继承此类
 */
public class WMPFAsyncInvokeTask<T extends IPCAsyncInvokeTask<InputType, ResultType>,
        InputType extends WMPFRequest,
        ResultType extends WMPFResponse> implements IPCAsyncInvokeTask<InputType, ResultType> {

    @Override
    public final void invoke(InputType data, IPCInvokeCallback<ResultType> callback) {
        // add timestamp
        IPCInvokeCallbackDelegate<ResultType> delegate = new IPCInvokeCallbackDelegate<>(callback);
        delegate.setReqTimestamp(data.baseRequest.invokeTimestamp);

        // do inovke
        TaskImpl.invoke(this, data, delegate);
    }

    protected WMPFAsyncInvokeTask() {
    }

    /**
     * Does nothing here; a registered implementation overrides this to deliver its result through
     * the callback.
     */
    public void onInvoke(InputType data, IPCInvokeCallback<ResultType> callback) {
    }

    // base check
    public boolean checkArgsValid(InputType data) {
        if (data == null || data.baseRequest == null) {
            return false;
        }
        return true;
    }

    public boolean checkInvokeToken(String invokeToken, int uid) {
        return WMPFInvokeToken.INSTANCE.checkInvokeToken(invokeToken, uid);
    }

    public ResultType createResult() {
        // Reads the third type argument of the runtime class's direct superclass declaration, so
        // class A extends WMPFAsyncInvokeTask<A, Req, Resp> yields a new Resp. The runtime class
        // must extend this class directly with concrete type arguments, and a Resp that cannot be
        // instantiated gives null.
        Type genType = getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();

        try {
            return ((Class<ResultType>) (params[2])).newInstance();
        } catch (InstantiationException | IllegalAccessException ignored) {
            return null;
        }
    }
}
