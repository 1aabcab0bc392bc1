/*
 * Keeps a process-wide list of lifecycle listeners and fans out WMPF events to them. Adding the
 * first listener runs init(). init() wakes WMPF, registers process-died and reconnect listeners
 * with IPCInvoker, and asks WMPF to forward LIFE_CYCLE events to a local handler that routes them
 * into notify(). Removing the last listener runs cleanup(), which detaches the two IPCInvoker
 * listeners. Every dispatch copies the list under its lock and calls listeners outside it.
 */
package com.tencent.wmpf.cli.api;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.mm.ipcinvoker.IRemoteProcDied;
import com.tencent.mm.ipcinvoker.IRemoteServiceReconnect;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.event.AbstractWMPFLifecycleEventHandler;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.event.WMPFLifecycleData;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerResponse;
import com.tencent.wmpf.utils.WMPFCliUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小程序生命周期管理器，负责发送生命周期通知给所有通过 {@link #addWMPFLifeCircleListener} 添加
 * 的监听器。用于监听进程级的生命周期以及进入多窗口模式等事件。
 */
public final class WMPFLifeCircleManager {

    private static final String TAG = "CLI.LifeCircleManager";
    /**
     * Guarded by synchronizing on the list itself; its emptiness decides when init() and cleanup()
     * run.
     */
    private final List<IWMPFLifeCircleListener> lifeCircleListeners = new ArrayList<>();
    /**
     * Kept in fields so the same instances registered in init() can be passed to the remove calls
     * in cleanup(); new instances would not match.
     */
    private final RemoteProcDied remoteProcDiedListener = new RemoteProcDied();
    private final RemoteReconnected remoteReconnectedListener = new RemoteReconnected();

    private WMPFLifeCircleManager() {
    }

    public static WMPFLifeCircleManager getInstance() {
        return LifeCircleManagerHolder.lifeCircleManager;
    }

    /**
     * <p style="color:#ff0000;">
     * 务必在子线程初始化。
     * </p>
     * 添加小程序引擎的生命周期监听
     */
    @WorkerThread
    public void addWMPFLifeCircleListener(IWMPFLifeCircleListener lifeCircleListener) {
        // init() runs inside the lock, so two concurrent first adds cannot both run it; other
        // add/remove callers wait while its IPC calls complete.
        synchronized (lifeCircleListeners) {
            // Example: on an empty list the first add runs init() and then adds; a second add
            // finds one entry and skips init().
            if (lifeCircleListeners.isEmpty()) {
                init();
            }
            // No duplicate check: a listener added twice receives each event twice and must be
            // removed twice before the list empties.
            lifeCircleListeners.add(lifeCircleListener);
        }
    }


    private void init() {
        // Reached only through the first add, so these checks apply at that point.
        WMPFCliUtil.assertWorkerThread();
        WMPFCliUtil.assertDeviceActivated();
        // 确保WMPF进程唤起
        WMPFDeviceApi.getInstance().wakeupWMPFIfNeed();
        IPCInvoker.addRemoteProcDiedListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteProcDiedListener);
        IPCInvoker.addRemoteServiceReconnectListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteReconnectedListener);

        // 注册进程生命周期监听器
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(WMPFClientEventHandlerHub.WMPFClientEvent.LIFE_CYCLE.name());
        WMPFRegisterEventHandlerResponse response = request.call();
        // The local handler is registered only on a successful response; on failure the error is
        // only logged, yet the caller still adds its listener, and init() is not retried until the
        // list empties and a later add runs it again.
        if (response != null && response.isSuccessful()) {
            WMPFClientEventHandlerHub.getInstance().registerEventHandler(new AbstractWMPFLifecycleEventHandler() {
                @Override
                public void onInvoke(@NonNull WMPFLifecycleData data, @NonNull IPCInvokeCallback<IPCVoid> callback) {
                    WMPFLifecycleData.WMPFLifecycleEnum lifecycleEnum = data.getLifecycleEnum();
                    // appId is passed for every event, though the LOGIN and LOGOUT callbacks do
                    // not receive it.
                    WMPFLifeCircleManager.this.notify(data.getAppId(), lifecycleEnum);
                }
            });
            Log.i(TAG, "init: ok");
        } else if (response == null) {
            Log.e(TAG, "WMPFRegisterEventHandlerResponse is null");
        } else {
            Log.e(TAG, "WMPFRegisterEventHandlerResponse is not successful");
        }
    }


    private void notify(String appId, WMPFLifecycleData.WMPFLifecycleEnum lifecycleEnum) {
        List<IWMPFLifeCircleListener> tmp;
        synchronized (lifeCircleListeners) {
            // Snapshot taken under the lock so callbacks run outside it; a listener that removes
            // itself during a callback does not disturb the loop.
            tmp = new ArrayList<>(lifeCircleListeners);
        }
        for (IWMPFLifeCircleListener lifeCircleListener : tmp) {
            // Values not matched below fall into the empty default and are ignored; a null
            // lifecycleEnum would throw NullPointerException at the switch.
            switch (lifecycleEnum) {
                case FOREGROUND:
                    lifeCircleListener.onMiniProgramForeground(appId);
                    break;
                case BACKGROUND:
                    lifeCircleListener.onMiniProgramBackground(appId);
                    break;
                case DESTROY:
                    lifeCircleListener.onMiniProgramDestroy(appId);
                    break;
                case ENTER_MULTI_WINDOW_MODE:
                    lifeCircleListener.onMiniProgramEnterMultiWindowMode(appId);
                    break;
                case EXIT_MULTI_WINDOW_MODE:
                    lifeCircleListener.onMiniProgramExitMultiWindowMode(appId);
                    break;
                case LOGOUT:
                    lifeCircleListener.onWMPFLogout();
                    break;
                case LOGIN:
                    lifeCircleListener.onWMPFLogin();
                    break;
                default:
            }
        }
    }

    /**
     * 移除小程序生命周期监听器
     */
    public void removeWMPFLifeCircleListener(IWMPFLifeCircleListener lifeCircleListener) {
        synchronized (lifeCircleListeners) {
            // ArrayList.remove drops the first matching occurrence; removing an unknown listener
            // leaves the list unchanged, and if the list is already empty cleanup() runs again.
            lifeCircleListeners.remove(lifeCircleListener);

            if (lifeCircleListeners.isEmpty()) {
                cleanup();
            }
        }
    }

    /**
     * Detaches the two IPCInvoker listeners registered by init(), so a later first add can attach
     * them again.
     */
    private void cleanup() {
        IPCInvoker.removeRemoteProcDiedListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteProcDiedListener);
        IPCInvoker.removeRemoteServiceReconnectListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteReconnectedListener);
    }

    /**
     * Invoked by IPCInvoker when the WMPF service process dies; each listener gets onWMPFFinish
     * from a snapshot of the list.
     */
    private class RemoteProcDied implements IRemoteProcDied {

        @Override
        public void onDied() {
            List<IWMPFLifeCircleListener> tmp;
            synchronized (lifeCircleListeners) {
                tmp = new ArrayList<>(lifeCircleListeners);
            }
            for (IWMPFLifeCircleListener lifeCircleListener : tmp) {
                lifeCircleListener.onWMPFFinish();
            }
        }
    }

    /**
     * Invoked when the service connection is re-established; each listener gets onWMPFRestart,
     * using the same snapshot pattern as notify().
     */
    private class RemoteReconnected implements IRemoteServiceReconnect {

        @Override
        public void onReconnect() {
            List<IWMPFLifeCircleListener> tmp;
            synchronized (lifeCircleListeners) {
                tmp = new ArrayList<>(lifeCircleListeners);
            }
            for (IWMPFLifeCircleListener lifeCircleListener : tmp) {
                lifeCircleListener.onWMPFRestart();
            }
        }
    }

    /**
     * Initialization-on-demand holder that creates the singleton on the first getInstance() call.
     */
    private static final class LifeCircleManagerHolder {
        static final WMPFLifeCircleManager lifeCircleManager = new WMPFLifeCircleManager();
    }
}
