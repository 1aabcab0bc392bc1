// Stand-in for the maker's IPC library (com.tencent.mm.ipcinvoker), which is not to be fetched:
// a working replacement inside one JVM. Each named process has a BaseIPCService class registered
// for it; a call reaches a process only when such a service is registered and the process's
// package is installed (PackageManager), else IPCInvokeCallbackEx.onBridgeNotFound. Data and
// results cross as real Parcel round trips (marshalled bytes read back through the CREATOR). The
// task is created by reflection and run on the target process's worker thread, in call order, with
// BaseIPCService.binderUidThreadLocal set to the caller's uid; a throw goes to
// IPCInvokeCallbackEx.onCaughtInvokeException. A task may call back any number of times.
package com.tencent.mm.ipcinvoker;

import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IPCInvoker {
    private static final String TAG = "IPC.IPCInvoker";

    /** Process name to the package that process belongs to, for each registered service. */
    private static final Map<String, String> servicePackages = new ConcurrentHashMap<>();
    private static final Set<String> deadProcesses = ConcurrentHashMap.newKeySet();
    private static final Map<String, List<IRemoteProcDied>> diedListeners = new ConcurrentHashMap<>();
    private static final Map<String, List<IRemoteServiceReconnect>> reconnectListeners = new ConcurrentHashMap<>();
    /** One worker thread a process, so the calls to a process run in the order they were made. */
    private static final Map<String, ExecutorService> workers = new ConcurrentHashMap<>();

    private IPCInvoker() {
    }

    public static void addIPCService(String packageName, String processName, Class<? extends BaseIPCService> service) {
        servicePackages.put(processName, packageName);
    }

    public static <InputType extends Parcelable, ResultType extends Parcelable> boolean invokeAsync(
            final String processName, final InputType data,
            final Class<? extends IPCAsyncInvokeTask<InputType, ResultType>> taskClass,
            final IPCInvokeCallback<ResultType> callback) {
        if (!isReachable(processName)) {
            android.util.Log.w(TAG, "bridge not found: " + processName);
            if (callback instanceof IPCInvokeCallbackEx) {
                ((IPCInvokeCallbackEx<ResultType>) callback).onBridgeNotFound();
            }
            return false;
        }
        if (deadProcesses.remove(processName)) {
            for (IRemoteServiceReconnect listener : listenersOf(reconnectListeners, processName)) {
                listener.onReconnect();
            }
        }
        final String callerProcess = IPCInvokeLogic.getCurrentProcessName();
        final int callerUid = Process.myUid();
        final byte[] marshalled = marshall(data);
        workers.computeIfAbsent(processName, name -> Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "IPCInvoker-" + name);
            thread.setDaemon(true);
            return thread;
        })).execute(() -> {
            IPCInvokeLogic.currentProcess.set(processName);
            BaseIPCService.binderUidThreadLocal.set(callerUid);
            try {
                Constructor<? extends IPCAsyncInvokeTask<InputType, ResultType>> constructor = taskClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                InputType input = unmarshall(marshalled, taskClass.getClassLoader());
                constructor.newInstance().invoke(input, result -> deliver(callerProcess, callback, result));
            } catch (Exception e) {
                android.util.Log.e(TAG, "invoke " + taskClass.getName() + " in " + processName + " failed", e);
                if (callback instanceof IPCInvokeCallbackEx) {
                    ((IPCInvokeCallbackEx<ResultType>) callback).onCaughtInvokeException(e);
                }
            } finally {
                IPCInvokeLogic.currentProcess.remove();
                BaseIPCService.binderUidThreadLocal.remove();
            }
        });
        return true;
    }

    /**
     * Ends a process: its died listeners fire now, its reconnect listeners when a call reaches it
     * again.
     */
    public static void killProcess(String processName) {
        if (deadProcesses.add(processName)) {
            for (IRemoteProcDied listener : listenersOf(diedListeners, processName)) {
                listener.onDied();
            }
        }
    }

    public static void addRemoteProcDiedListener(String processName, IRemoteProcDied listener) {
        diedListeners.computeIfAbsent(processName, name -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void removeRemoteProcDiedListener(String processName, IRemoteProcDied listener) {
        listenersOf(diedListeners, processName).remove(listener);
    }

    public static void addRemoteServiceReconnectListener(String processName, IRemoteServiceReconnect listener) {
        reconnectListeners.computeIfAbsent(processName, name -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void removeRemoteServiceReconnectListener(String processName, IRemoteServiceReconnect listener) {
        listenersOf(reconnectListeners, processName).remove(listener);
    }

    private static <L> List<L> listenersOf(Map<String, List<L>> listeners, String processName) {
        List<L> list = listeners.get(processName);
        return list != null ? list : new CopyOnWriteArrayList<>();
    }

    private static boolean isReachable(String processName) {
        String packageName = servicePackages.get(processName);
        if (packageName == null) {
            return false;
        }
        try {
            IPCInvokeLogic.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The result crosses back to the caller's process, where the callback runs. */
    private static <ResultType extends Parcelable> void deliver(String callerProcess, IPCInvokeCallback<ResultType> callback, ResultType result) {
        String process = IPCInvokeLogic.currentProcess.get();
        IPCInvokeLogic.currentProcess.set(callerProcess);
        try {
            callback.onCallback(unmarshall(marshall(result), callback.getClass().getClassLoader()));
        } catch (RuntimeException e) {
            android.util.Log.e(TAG, "callback in " + callerProcess + " failed", e);
        } finally {
            IPCInvokeLogic.currentProcess.set(process);
        }
    }

    private static byte[] marshall(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    private static <P extends Parcelable> P unmarshall(byte[] bytes, ClassLoader loader) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readParcelable(loader);
        } finally {
            parcel.recycle();
        }
    }
}
