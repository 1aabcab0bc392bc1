/*
 * Dispatches an incoming async WMPF task to the implementation object registered for its class.
 * invoke checks that an implementation exists, that the request has a base request, and that its
 * token passes checkInvokeToken for the calling uid. It then logs the transfer time and calls the
 * implementation's onInvoke with the caller's callback. Each failed check instead answers through
 * callback, with an empty result whose base response holds the TaskError.
 */
package com.tencent.wmpf.cli.task;

import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCSyncInvokeTask;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.task.pb.WMPFBaseResponseHelper;
import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;

import java.util.HashMap;

public class TaskImpl {
    private static final String TAG = "WMPF.CLI.TaskImpl";

    /**
     * Keyed by task class, so registering the same class again replaces the earlier
     * implementation.
     */
    private static final HashMap<Class<?>, Object> IMPLEMENTATIONS = new HashMap<>();

    public static <T extends IPCAsyncInvokeTask<InputType, ResultType>,
            InputType extends Parcelable, ResultType extends Parcelable>
    void setupAsyncTaskImpl(Class<T> taskImplClass, Object impl) {
        IMPLEMENTATIONS.put(taskImplClass, impl);
    }

    public static <T extends IPCSyncInvokeTask<InputType, ResultType>,
            InputType extends Parcelable, ResultType extends Parcelable>
    void setupSyncTaskImpl(Class<T> taskImplClass, Object impl) {
        IMPLEMENTATIONS.put(taskImplClass, impl);
    }

    public static <T extends WMPFAsyncInvokeTask, InputType extends WMPFRequest,
            ResultType extends WMPFResponse>
    void invoke(@NonNull T task, final InputType data, final IPCInvokeCallback<ResultType> callback) {
        Class taskClass = task.getClass();
        // The registered implementation does the work, not the task object that received the call.
        // isInstance is false both for a missing entry and for an object of another class, and
        // both end in NOT_SUPPORT.
        Object impl = IMPLEMENTATIONS.get(taskClass);
        if (taskClass.isInstance(impl)) {
            if (((WMPFAsyncInvokeTask) impl).checkArgsValid(data)) {
                // The token is checked together with the uid of the process making the current IPC
                // call, as read from WMPFService.
                if (!((WMPFAsyncInvokeTask) impl).checkInvokeToken(data.baseRequest.clientInvokeToken, WMPFService.getIPCThreadLocalCallingUid())) {
                    callback(task, callback, TaskError.ERR_INVOKE_TOKEN);
                    return;
                }

                // A value of -1 marks an unstamped request. Otherwise both stamps come from
                // uptimeMillis, which counts from device boot in every process, so a request sent
                // at 10000 and received at 10015 logs 15 ms.
                if (data.baseRequest.invokeTimestamp != -1) {
                    final long askTimeCostMs = SystemClock.uptimeMillis() - data.baseRequest.invokeTimestamp;
                    Log.i(TAG, String.format("invoke [%s]: timeCost = [%d]ms", data.getClass().getCanonicalName(), askTimeCostMs));
                } else {
                    Log.i(TAG, String.format("invoke [%s]: aar is unsupported to compute time cost", data.getClass().getCanonicalName()));
                }
                ((WMPFAsyncInvokeTask) impl).onInvoke(data, callback);
            } else {
                Log.e(TAG, String.format(" invalid data to async inovke: %s", taskClass));
                callback(task, callback, TaskError.INVALID_DATA);
            }
        } else {
            Log.e(TAG, String.format(" no suitable implementation to async invoke: %s", taskClass));
            callback(task, callback, TaskError.NOT_SUPPORT);
        }
    }

    private static <ResultType extends WMPFResponse> void callback(@NonNull WMPFAsyncInvokeTask task, IPCInvokeCallback<ResultType> callback, TaskError taskError) {
        // The result type comes from the task class's generic declaration. If no result can be
        // created, the error is only logged and the callback is not invoked.
        ResultType result = (ResultType) task.createResult();
        if (result == null) {
            Log.e(TAG, "result is null, return");
            return;
        }
        Log.w(TAG, String.format("callback: task=[%s],taskError=[%s]",
                task.getClass().getSimpleName(), taskError.toString()));
        result.baseResponse = WMPFBaseResponseHelper.checked(taskError);
        callback.onCallback(result);
    }
}
