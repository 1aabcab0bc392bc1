/*
 * Wraps an IPCInvokeCallback so that each result first gets the request start time copied into its
 * baseResponse and a cost line logged, and only then reaches the wrapped callback.
 */
package com.tencent.wmpf.cli.task;

import android.os.SystemClock;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

public class IPCInvokeCallbackDelegate<ResultType extends WMPFResponse> implements IPCInvokeCallback<ResultType> {

    private static final String TAG = "WMPF.CLI.IPCInvokeCallbackDelegate";

    /**
     * -1 means no start time was set, and onCallback then logs that cost cannot be computed. Cost
     * is uptimeMillis minus this value, so it is only meaningful if setReqTimestamp got a
     * SystemClock.uptimeMillis reading: a start of 1000 and a callback at 1250 log 250ms.
     */
    private long invokeTimestamp = -1L;
    private IPCInvokeCallback<ResultType> impl;

    IPCInvokeCallbackDelegate(IPCInvokeCallback<ResultType> impl) {
        this.impl = impl;
    }

    @Override
    public void onCallback(ResultType resultType) {
        // 赋值，传递基础信息
        resultType.baseResponse.reqTimestamp = invokeTimestamp;
        if (invokeTimestamp >= 0) {
            Log.i(TAG, "onCallback: resp [%s] cost = [%d]ms", resultType.getClass().getCanonicalName(), SystemClock.uptimeMillis() - invokeTimestamp);
        } else {
            Log.i(TAG, "onCallback: resp [%s] aar is unsupported to compute time cost", resultType.getClass().getCanonicalName());
        }
        impl.onCallback(resultType);
    }

    public void setReqTimestamp(long invokeTimestamp) {
        this.invokeTimestamp = invokeTimestamp;
    }
}
