/*
 * Routes synchronous invoke requests that arrive over IPC to task classes registered by stub name,
 * and returns each task's response through the IPC callback. addTaskImpl must run before a
 * matching request arrives. invoke looks the class up by the stub's name, creates one instance on
 * first use and reuses that instance for later calls. Before running the task, invoke may check
 * the client's invoke token. A token failure or a thrown error becomes an error response built by
 * createResponse. Registered hooks see each request and response just before and just after the
 * callback fires.
 */
package com.tencent.wmpf.cli.task.pb;

import android.os.Process;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.WMPFSyncInvokeRequestWrapper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class WMPFSyncInvokeDispatcher implements IPCAsyncInvokeTask<WMPFSyncInvokeRequestWrapper, AbstractWMPFSyncInvokeResponse> {
    private static final String TAG = "CLI.WMPFSyncInvokeDispatcher";
    /**
     * Task class for each stub name, filled by addTaskImpl; names must be unique, so each stub
     * maps to exactly one class.
     */
    protected static final Map<String, Class<? extends AbsWMPFSyncInvokeTask>> tasks = new HashMap<>();
    /**
     * Cache of created task instances, one per stub name, shared by every later invocation of that
     * stub.
     */
    protected static final Map<String, AbsWMPFSyncInvokeTask<AbstractWMPFSyncInvokeRequest, AbstractWMPFSyncInvokeResponse>> tasksObjs = new HashMap<>();
    /**
     * Whether a stub needs the token check; invoke tests Boolean.TRUE.equals, so a missing entry
     * means no check.
     */
    protected static final Map<String, Boolean> needCheckInvokeTokenMap = new HashMap<>();

    /**
     * Registers the task with the token check switched on.
     */
    public static void addTaskImpl(final WMPFSyncInvokeImplStub api,
                                   Class<? extends AbsWMPFSyncInvokeTask> impl) {
        addTaskImpl(api, impl, true);
    }

    /**
     * register task
     */
    public static void addTaskImpl(final WMPFSyncInvokeImplStub api,
                                   Class<? extends AbsWMPFSyncInvokeTask> impl,
                                   boolean needCheckInvokeToken) {
        // A second registration under the same name throws before anything is stored, so the first
        // class and its token setting stay in place.
        String stubMethodName = api.name();
        if (tasks.get(stubMethodName) != null) {
            throw new IllegalStateException("different api can not has a same name");
        }
        tasks.put(stubMethodName, impl);
        needCheckInvokeTokenMap.put(stubMethodName, needCheckInvokeToken);
    }

    /**
     * onPreCallback runs before the response reaches the caller and onPostCallback runs after it,
     * even if the callback throws; resp can be null when no response object could be built.
     */
    public interface WMPFInvokeCallbackHook {
        void onPreCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse resp);

        void onPostCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse resp);
    }

    /**
     * Hooks run in insertion order, and this class offers no way to remove one.
     */
    private static final LinkedList<WMPFInvokeCallbackHook> callbackHooks = new LinkedList<>();

    public static void addCallbackHook(WMPFInvokeCallbackHook callbackHook) {
        callbackHooks.add(callbackHook);
    }

    /**
     * Public and non-final so a subclass can replace the check; on failure invoke answers with
     * ERR_INVOKE_TOKEN instead of running the task.
     */
    public boolean checkInvokeToken(String clientInvokeToken, int callingUid) {
        if (!WMPFInvokeToken.INSTANCE.checkInvokeToken(clientInvokeToken, callingUid)) {
            Log.w(TAG, "invoke: check invoke token fail");
            return false;
        }
        return true;
    }

    @Override
    public void invoke(WMPFSyncInvokeRequestWrapper wrapper,
                       IPCInvokeCallback<AbstractWMPFSyncInvokeResponse> callback) {
        final WMPFSyncInvokeImplStub implStub = wrapper.getImplStub();
        String stubMethodName = implStub.name();
        AbsWMPFSyncInvokeTask<AbstractWMPFSyncInvokeRequest, AbstractWMPFSyncInvokeResponse> task;
        AbstractWMPFSyncInvokeResponse resp;
        // Task instances are looked up, created and cached under the class lock.
        synchronized (WMPFSyncInvokeDispatcher.class) {
            // The lock is held across both lookup and creation, so two concurrent first calls for
            // one stub create only one instance.
            task = tasksObjs.get(stubMethodName);
            if (task == null) {
                Class<? extends AbsWMPFSyncInvokeTask> realImpl = tasks.get(implStub.name());
                try {
                    // Needs a registered class with an accessible no-arg constructor. Without one
                    // the caller gets a null response.
                    if (realImpl == null) {
                        throw new InstantiationException("no task registered");
                    }
                    task = (AbsWMPFSyncInvokeTask<AbstractWMPFSyncInvokeRequest, AbstractWMPFSyncInvokeResponse>) realImpl.newInstance();
                } catch (IllegalAccessException | InstantiationException e) {
                    Log.w(TAG, String.format("invoke: no suitable implementation to sync invoke [%s]",
                            implStub.name()));
                    // The callback still fires, with null, so the caller gets an answer. Nothing
                    // is cached on failure, so the next call tries again.
                    callback.onCallback(null);
                    return;
                }
                tasksObjs.put(stubMethodName, task);
            }
        }
        AbstractWMPFSyncInvokeRequest request = wrapper.getRequest();
        // Time from the client stamping the request to its dispatch here; for example, stamped at
        // 1000 ms and reached at 1030 ms gives 30 ms.
        long ipcCost = SystemClock.uptimeMillis() - request.getInvokeTimestamp();
        boolean invokeTokenOk = true;
        // The token is checked only when the stub asks for it and the call does not come from this
        // same app under this process's uid.
        boolean skipCheckInvokeToken = skipCheckInvokeToken(wrapper);
        if (!skipCheckInvokeToken && Boolean.TRUE.equals(needCheckInvokeTokenMap.get(stubMethodName))) {
            int callingUid = WMPFService.getIPCThreadLocalCallingUid();
            invokeTokenOk = checkInvokeToken(request.getClientInvokeToken(), callingUid);
        }
        if (invokeTokenOk) {
            try {
                resp = task.onInvoke(request);
            } catch (Throwable e) {
                // Any Throwable, errors included, becomes an error response with code -1 that
                // carries the message and stack trace; it is null if the response class can't be
                // created.
                resp = createResponse(task, new TaskError(
                        TaskError.ErrType_NORMAL,
                        -1,
                        "catch: " + e + ", stack: " + android.util.Log.getStackTraceString(e)));
                Log.w(TAG, "invoke [%s] failed [%s]", implStub.name(),
                        android.util.Log.getStackTraceString(e));
            }
        } else {
            resp = createResponse(task, TaskError.ERR_INVOKE_TOKEN);
        }
        // Time spent in the task itself: continuing the example, finishing at 1080 ms gives 1080 -
        // 1000 - 30 = 50 ms.
        long implCost = SystemClock.uptimeMillis() - request.getInvokeTimestamp() - ipcCost;
        Log.i(TAG, "invoke [%s] ipc cost [%d]ms, impl cost [%d]ms, req=[%s], resp=[%s]",
                implStub.name(), ipcCost, implCost, request, resp);
        try {
            // A hook that throws stops the remaining pre hooks, but the callback still runs.
            for (WMPFInvokeCallbackHook callbackHook : callbackHooks) {
                callbackHook.onPreCallback(request, resp);
            }
        } catch (Exception e) {
            Log.e(TAG, "invoke [%s] pre callback hook invoke failed [%s]", implStub.name(), e);
        }
        try {
            callback.onCallback(resp);
        } finally {
            // Post hooks run even when the callback throws. Their own exceptions are only logged,
            // so the callback's exception still propagates.
            try {
                for (WMPFInvokeCallbackHook callbackHook : callbackHooks) {
                    callbackHook.onPostCallback(request, resp);
                }
            } catch (Exception e) {
                Log.e(TAG, "invoke [%s] post callback hook invoke failed [%s]", implStub.name(), e);
            }
        }
    }

    /**
     * 检查是否需要跳过invoke token检查
     */
    private boolean skipCheckInvokeToken(WMPFSyncInvokeRequestWrapper wrapper) {
        // Both conditions must hold: the claimed application id equals the WMPF package name, and
        // the real calling uid is this process's uid. The claimed id alone is not enough.
        return wrapper.getRequest().getClientApplicationId().equals(WMPFInfo.WMPF_APP_PACKAGE_NAME)
                && WMPFService.getIPCThreadLocalCallingUid() == Process.myUid();
    }

    @Nullable
    public AbstractWMPFSyncInvokeResponse createResponse(
            AbsWMPFSyncInvokeTask<AbstractWMPFSyncInvokeRequest, AbstractWMPFSyncInvokeResponse> task,
            TaskError error) {
        try {
            // Builds an empty response of the task's declared class through its no-arg constructor
            // and attaches the error. Returns null when that constructor is missing or
            // inaccessible, and invoke passes that null on.
            AbstractWMPFSyncInvokeResponse resp = task.getRespClass().newInstance();
            resp.setError(error);
            return resp;
        } catch (IllegalAccessException | InstantiationException e) {
            Log.e(TAG, "invoke [%s] failed [%s]", task.getClass().getSimpleName(), e.getMessage());
            return null;
        }
    }
}
