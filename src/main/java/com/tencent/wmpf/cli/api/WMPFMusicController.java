/*
 * Sends music playback commands and queries to the WMPF host over IPC, and passes play-state
 * notifications on to registered listeners. Control methods such as play or seek wrap a Command in
 * a WMPFMusicCtrlRequest and queue it on the executor, where a synchronous invoke runs and any
 * failure is only logged. Adding a listener starts a single asynchronous subscription. Each
 * notification maps the numeric state to WMPFMusicPlayStatus and delivers it to every listener
 * under the list lock. release() shuts down the executor, unsubscribes and empties the list, while
 * the metadata queries block the calling thread.
 */
package com.tencent.wmpf.cli.api;

import androidx.annotation.WorkerThread;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetPlayingMusicMetadataResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.IPCInvokerTask_NotifyBackgroundMusic;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicRequest;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public class WMPFMusicController {

    private static final String TAG = "WMPF.CLI.MusicCtrl";

    /**
     * Guarded by its own monitor. Add, remove, clear and the notification loop all lock it, so a
     * callback never iterates while the list is being changed.
     */
    private final List<WMPFMusicStatusChangedListener> statusChangedListenerList = new ArrayList<>();
    /**
     * True from a subscribe until the next unsubscribe. getAndSet lets only the call that flips
     * the value send the matching IPC request, even when calls run at the same time.
     */
    private final AtomicBoolean isListeningPlayStatusChange = new AtomicBoolean(false);

    private final WMPFClientDefaultExecutor executor;

    /**
     * The controller takes over the given executor: release() also releases it.
     */
    public WMPFMusicController(WMPFClientDefaultExecutor executor) {
        this.executor = executor;
        init();
    }

    public WMPFMusicController() {
        executor = new WMPFClientDefaultExecutor();
        init();
    }

    private void init() {
    }

    public void play() {
        submitCommand(new WMPFMusicCtrlRequest(Command.PLAY));
    }

    public void pause() {
        submitCommand(new WMPFMusicCtrlRequest(Command.PAUSE));
    }

    public void seek(int position) {
        // position is carried unchanged inside the SEEK request.
        submitCommand(new WMPFMusicCtrlRequest(Command.SEEK, position));
    }

    public void previous() {
        submitCommand(new WMPFMusicCtrlRequest(Command.PREVIOUS));
    }

    public void stop() {
        submitCommand(new WMPFMusicCtrlRequest(Command.STOP));
    }

    public void playOrPause() {
        submitCommand(new WMPFMusicCtrlRequest(Command.PLAY_OR_PAUSE));
    }

    public void next() {
        submitCommand(new WMPFMusicCtrlRequest(Command.NEXT));
    }

    /**
     * The flag is turned off before the list is cleared, so a notification that arrives afterward
     * fails the flag check in the callback and reaches no listener.
     */
    public void release() {
        executor.release();
        stopListenPlayStatus();
        synchronized (statusChangedListenerList) {
            statusChangedListenerList.clear();
        }
    }

    /**
     * Every add calls startListenPlayStatus, but only the first one after construction or release
     * sends a subscribe. Adding the same listener twice makes it receive each change twice.
     */
    public void addMusicPlayStatusListener(WMPFMusicStatusChangedListener listener) {
        synchronized (statusChangedListenerList) {
            statusChangedListenerList.add(listener);
            startListenPlayStatus();
        }
    }

    /**
     * Emptying the list does not unsubscribe. Notifications keep arriving until release() turns
     * the flag off.
     */
    public void removeMusicPlayStatusListener(WMPFMusicStatusChangedListener listener) {
        synchronized (statusChangedListenerList) {
            statusChangedListenerList.remove(listener);
        }
    }

    // 开始监听播放状态通知
    private void startListenPlayStatus() {
        // getAndSet returns the old value. A call made while already listening returns here
        // without sending a second subscribe.
        if (isListeningPlayStatusChange.getAndSet(true)) {
            return;
        }
        WMPFNotifyBackgroundMusicRequest request = new WMPFNotifyBackgroundMusicRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.notify = true;
        WMPFIPCInvoker.invokeAsync(request, IPCInvokerTask_NotifyBackgroundMusic.class, new IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse>() {
            @Override
            public void onCallback(WMPFNotifyBackgroundMusicResponse wmpfNotifyBackgroundMusicResponse) {
                // A null response, or one that arrives after release() cleared the flag, is
                // dropped.
                if (wmpfNotifyBackgroundMusicResponse != null && isListeningPlayStatusChange.get()) {
                    // The state is mapped before the lock is taken. For example, state 3 becomes
                    // ON_PAUSE and every listener then receives ON_PAUSE.
                    WMPFMusicPlayStatus status = mapPlayStatus(wmpfNotifyBackgroundMusicResponse.state);
                    synchronized (statusChangedListenerList) {
                        for (WMPFMusicStatusChangedListener listener : statusChangedListenerList) {
                            listener.onChanged(status);
                        }
                    }
                }
            }
        });
    }

    // 停止监听播放状态通知
    private void stopListenPlayStatus() {
        // Mirrors the start guard: only the call that flips true to false sends the notify=false
        // request, and its reply is ignored.
        if (!isListeningPlayStatusChange.getAndSet(false)) {
            return;
        }
        WMPFNotifyBackgroundMusicRequest request = new WMPFNotifyBackgroundMusicRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.notify = false;
        WMPFIPCInvoker.invokeAsync(request, IPCInvokerTask_NotifyBackgroundMusic.class, new IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse>() {
            @Override
            public void onCallback(WMPFNotifyBackgroundMusicResponse wmpfNotifyBackgroundMusicResponse) {

            }
        });
    }

    /**
     * Maps host states 1 through 6 in order to ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_COMPLETE
     * and ON_ERROR. Any other value throws IllegalArgumentException.
     */
    private static WMPFMusicPlayStatus mapPlayStatus(int status) {
        WMPFMusicPlayStatus ret;
        switch (status) {
            case 1: ret = WMPFMusicPlayStatus.ON_START;    break;
            case 2: ret = WMPFMusicPlayStatus.ON_RESUME;   break;
            case 3: ret = WMPFMusicPlayStatus.ON_PAUSE;    break;
            case 4: ret = WMPFMusicPlayStatus.ON_STOP;     break;
            case 5: ret = WMPFMusicPlayStatus.ON_COMPLETE; break;
            case 6: ret = WMPFMusicPlayStatus.ON_ERROR;    break;

            default: throw new IllegalArgumentException(String.format("not impl this status [%d]", status));
        }
        return ret;
    }

    /**
     * Runs on the executor, so the public command methods return at once. A false isSuccessful()
     * or a WMPFApiException only produces an error log and is never reported to the caller.
     */
    private void submitCommand(final WMPFMusicCtrlRequest request) {
        executor.submit(new Callable<Void>() {
            @Override
            public Void call() {
                WMPFSyncInvokeImplStub stub = WMPFSyncInvokeImplStub.MUSIC_CTRL_HANDLER;
                try {
                    WMPFMusicCtrlResponse resp = WMPFIPCInvoker.invokeSync(stub, request);
                    if (!resp.isSuccessful()) {
                        Log.e(TAG, "submitCommand " + request.getCommand() + " fail");
                    }
                } catch (WMPFApiException e) {
                    Log.e(TAG, "submitCommand " + request.getCommand() + ": " + e.getMessage());
                }
                return null;
            }
        });
    }

    /**
     * 获取当前正在播放的音乐数据
     */
    @WorkerThread
    public WMPFMusicMetadata getPlayingMetadata() throws WMPFApiException {
        WMPFGetPlayingMusicMetadataRequest request = new WMPFGetPlayingMusicMetadataRequest();
        // Blocks until the host replies, which is why it needs a worker thread. isPlaying sends
        // the same request and reads a different field, so calling both costs two round trips.
        WMPFGetPlayingMusicMetadataResponse resp = WMPFIPCInvoker.invokeSync(WMPFSyncInvokeImplStub.GET_MUSIC_PLAY_DATA, request);
        return resp.getMusicData();
    }

    /**
     * 判断当前是否正在播放音乐
     * @return true 正在播放; false 未播放
     */
    @WorkerThread
    public boolean isPlaying() throws WMPFApiException {
        WMPFGetPlayingMusicMetadataRequest request = new WMPFGetPlayingMusicMetadataRequest();
        WMPFGetPlayingMusicMetadataResponse resp = WMPFIPCInvoker.invokeSync(WMPFSyncInvokeImplStub.GET_MUSIC_PLAY_DATA, request);
        return resp.isPlaying();
    }

    public enum WMPFMusicPlayStatus {
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_COMPLETE,
        ON_ERROR,
    }

    public enum Command {
        PLAY,
        PAUSE,
        PREVIOUS,
        NEXT,
        PLAY_OR_PAUSE,
        STOP,
        SEEK,
    }

    public interface WMPFMusicStatusChangedListener {
        void onChanged(WMPFMusicPlayStatus status);
    }
}
