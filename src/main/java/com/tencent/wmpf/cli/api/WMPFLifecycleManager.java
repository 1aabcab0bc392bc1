/*
 * Keeps a shared list of lifecycle listeners and passes them events about the WMPF service
 * process. These events cover miniprogram foreground, background, destroy and multi-window
 * changes, login and logout, and the process dying or reconnecting. The first listener added
 * triggers setup: an activation check, a wakeup, the IPC death and reconnect hooks, remote
 * registration of the lifecycle event and a local handler in the event hub. Removing the last
 * listener detaches the death and reconnect hooks. Every dispatch copies the list under its lock
 * and calls the listeners outside it.
 */
package com.tencent.wmpf.cli.api;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.mm.ipcinvoker.IRemoteProcDied;
import com.tencent.mm.ipcinvoker.IRemoteServiceReconnect;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.event.AbstractWMPFLifecycleEventHandler;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.event.WMPFLifecycleData;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.utils.WMPFCliUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册{@link #addWMPFLifecycleListener(WMPFLifecycleListener)}和反注册{@link #removeWMPFLifecycleListener(WMPFLifecycleListener)} 时，涉及的主要IPC调用。
 */
public final class WMPFLifecycleManager {
    /**
     * Guarded by its own monitor. Whether it is empty decides if the IPC hooks are set up, so
     * every add and remove checks emptiness under that same lock. Duplicates are allowed, and each
     * entry is notified separately.
     */
    private final List<WMPFLifecycleListener> lifecycleListeners = new ArrayList<>();
    /**
     * Both hook objects are held in fields so that cleanup passes the very instances that init
     * registered.
     */
    private final RemoteProcDied remoteProcDiedListener = new RemoteProcDied();
    private final RemoteReconnected remoteReconnectedListener = new RemoteReconnected();

    private static final String TAG = "CLI.LifecycleManager";

    private WMPFLifecycleManager() {}

    /**
     * The holder class defers construction to the first getInstance call, and JVM class
     * initialization runs it once even across threads.
     */
    private static final class LifecycleManagerHolder {
        static final WMPFLifecycleManager lifecycleManager = new WMPFLifecycleManager();
    }

    public static WMPFLifecycleManager getInstance() {
        return LifecycleManagerHolder.lifecycleManager;
    }

    /**
     * 添加前、后台切换事件监听，或者是WMPF进程死亡、进程拉活的监听。
     * @param lifecycleListener 生命周期监听对象
     * @throws WMPFApiException
     */
    @WorkerThread
    public void addWMPFLifecycleListener(WMPFLifecycleListener lifecycleListener) throws WMPFApiException {
        // init runs while the lock is held, so its IPC calls block notify, onDied, onReconnect and
        // any other add or remove until it returns. If init throws, the listener is not added and
        // the list stays empty, so the next add retries the whole setup.
        synchronized (lifecycleListeners) {
            if (lifecycleListeners.isEmpty()) {
                init();
            }
            lifecycleListeners.add(lifecycleListener);
        }
    }

    private void init() throws WMPFApiException {
        // The activation check and wakeup come before anything is attached, then the process
        // hooks, then the remote event registration, with the local hub handler attached last.
        WMPFCliUtil.assertDeviceActivated();
        WMPFDeviceApi.getInstance().wakeupWMPFIfNeed();

        IPCInvoker.addRemoteProcDiedListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteProcDiedListener);
        IPCInvoker.addRemoteServiceReconnectListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteReconnectedListener);

        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        request.setEventName(WMPFClientEventHandlerHub.WMPFClientEvent.LIFE_CYCLE.name());
        request.call();

        // Each successful init registers a new anonymous handler, which forwards the appId and
        // lifecycle value to notify.
        WMPFClientEventHandlerHub.getInstance().registerEventHandler(new AbstractWMPFLifecycleEventHandler() {
            @Override
            public void onInvoke(@NonNull WMPFLifecycleData wmpfLifecycleData, @NonNull IPCInvokeCallback<IPCVoid> ipcInvokeCallback) {
                WMPFLifecycleData.WMPFLifecycleEnum lifecycleEnum = wmpfLifecycleData.getLifecycleEnum();
                WMPFLifecycleManager.this.notify(wmpfLifecycleData.getAppId(), lifecycleEnum);

            }
        });
    }

    private void notify(String appId, WMPFLifecycleData.WMPFLifecycleEnum lifecycleEnum) {
        List<WMPFLifecycleListener> tmp;
        // The copy lets a listener add or remove itself during a callback without a
        // ConcurrentModificationException, and callbacks run without holding the lock.
        synchronized (lifecycleListeners) {
            tmp = new ArrayList<>(lifecycleListeners);
        }
        for (WMPFLifecycleListener lifecycleListener : tmp) {
            // LOGOUT and LOGIN call methods that take no appId. A value with no case here reaches
            // no listener.
            switch (lifecycleEnum) {
                case FOREGROUND:
                    lifecycleListener.onMiniProgramForeground(appId);
                    break;
                case BACKGROUND:
                    lifecycleListener.onMiniProgramBackground(appId);
                    break;
                case DESTROY:
                    lifecycleListener.onMiniProgramDestroy(appId);
                    break;
                case ENTER_MULTI_WINDOW_MODE:
                    lifecycleListener.onMiniProgramEnterMultiWindowMode(appId);
                    break;
                case EXIT_MULTI_WINDOW_MODE:
                    lifecycleListener.onMiniProgramExitMultiWindowMode(appId);
                    break;
                case LOGOUT:
                    lifecycleListener.onWMPFLogout();
                    break;
                case LOGIN:
                    lifecycleListener.onWMPFLogin();
                    break;
            }
        }
    }

    /**
     * 移除生命周期的监听对象
     * @param lifecycleListener 注册的监听对象
     */
    public void removeWMPFLifecycleListener(WMPFLifecycleListener lifecycleListener) {
        synchronized (lifecycleListeners) {
            // remove drops only the first matching entry, so a listener added twice stays until it
            // is removed twice. If the list is empty afterwards, cleanup runs, even when the
            // listener was never present.
            lifecycleListeners.remove(lifecycleListener);
            if (lifecycleListeners.isEmpty()) {
                cleanup();
            }
        }
    }

    /**
     * 取消注册IPC回调
     */
    private void cleanup() {
        IPCInvoker.removeRemoteProcDiedListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteProcDiedListener);
        IPCInvoker.removeRemoteServiceReconnectListener(WMPFService.WMPF_SERVICE_PROCESS_NAME, remoteReconnectedListener);
    }

    /**
     * Runs when the WMPF service process dies, and calls onWMPFFinish on each listener in a
     * snapshot of the list.
     */
    private class RemoteProcDied implements IRemoteProcDied {
        @Override
        public void onDied() {
            List<WMPFLifecycleListener> tmp;
            synchronized (lifecycleListeners) {
                tmp = new ArrayList<>(lifecycleListeners);
            }
            for (WMPFLifecycleListener lifecycleListener : tmp) {
                lifecycleListener.onWMPFFinish();
            }
        }
    }

    /**
     * Runs when the service connection is re-established, and calls onWMPFRestart on each listener
     * in a snapshot of the list.
     */
    private class RemoteReconnected implements IRemoteServiceReconnect {
        @Override
        public void onReconnect() {
            List<WMPFLifecycleListener> tmp;
            synchronized (lifecycleListeners) {
                tmp = new ArrayList<>(lifecycleListeners);
            }
            for (WMPFLifecycleListener lifecycleListener : tmp) {
                lifecycleListener.onWMPFRestart();
            }
        }
    }
}
