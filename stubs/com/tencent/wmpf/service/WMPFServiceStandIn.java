// Stand-in for the service app (package and process com.tencent.wmpf), a host program that is not
// rebuilt: it registers its handlers with the library's own service-side API
// (WMPFSyncInvokeDispatcher through WMPFSyncTaskInitDelegate, TaskImpl.setupAsyncTaskImpl), keeps
// its state in memory, computes every reply from the requests, and sends events to the clients
// that registered for them. Activation goes to WMPFLicenceServerStandIn, which always refuses.
package com.tencent.wmpf.service;

import android.graphics.Point;
import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.api.WMPFMusicController;
import com.tencent.wmpf.cli.api.WMPFMusicMetadata;
import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.cli.event.WMPFClientEventData;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.event.WMPFLifecycleData;
import com.tencent.wmpf.cli.model.WMPFDrivingStatus;
import com.tencent.wmpf.cli.model.WMPFMiniProgramInfo;
import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.model.WMPFVehicleInfo;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppRequest;
import com.tencent.wmpf.cli.task.IPCInvokerTask_CloseWxaApp;
import com.tencent.wmpf.cli.task.IPCInvokerTask_InitGlobalConfig;
import com.tencent.wmpf.cli.task.IPCInvokerTask_NotifyBackgroundMusic;
import com.tencent.wmpf.cli.task.IPCInvokerTask_PrefetchDeviceToken;
import com.tencent.wmpf.cli.task.IPCInvokerTask_RegisterMiniProgramDevice;
import com.tencent.wmpf.cli.task.TaskImpl;
import com.tencent.wmpf.cli.task.pb.WMPFBaseResponseHelper;
import com.tencent.wmpf.proto.WMPFCloseWxaAppRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppResponse;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicRequest;
import com.tencent.wmpf.proto.WMPFNotifyBackgroundMusicResponse;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenRequest;
import com.tencent.wmpf.proto.WMPFPrefetchDeviceTokenResponse;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceRequest;
import com.tencent.wmpf.proto.WMPFRegisterMiniProgramDeviceResponse;
import com.tencent.wmpf.service.task.sync.WMPFSyncTaskInitDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WMPFServiceStandIn {

    /**
     * Every track gets this fixed length, and musicMetadata names it only by its index, whereas
     * the service app reports the length and title of the audio a mini program actually plays;
     * SEEK is clamped to this range, so a seek to 200000 lands at 180000 and one to -5 lands at 0.
     */
    public static final int TRACK_DURATION_MS = 180000;

    private static boolean handlersRegistered;

    // State in memory, made anew by start().
    /** Every mini program loaded so far, by appId. */
    public static Map<String, WMPFMiniProgramInfo> knownApps;
    /** Started mini programs, latest first. */
    public static LinkedList<String> recentlyUsed;
    public static Set<String> blackList;
    public static Set<String> runningApps;
    /** Float window tokens and the app each shows. */
    public static Map<Integer, String> floatWindows;
    /** Warmed-up apps and the float window size asked for (null for none). */
    public static Map<String, Point> warmedUpApps;
    /** appIds preloaded; "" for the runtime alone. */
    public static Set<String> preloadedApps;
    public static List<String> scannedCodes;
    /** The latest START_APP request, with its full-screen flag and landscape mode. */
    public static WMPFStartAppRequest lastStartApp;
    public static Map<String, WMPFSettingItem> settings;
    public static float zoom;
    public static float windowRatio;
    public static WMPFUiApi.WMPFCloseActionType closeActionType;
    public static WMPFUiApi.WMPFReloadActionType reloadActionType;
    public static WMPFDrivingStatus drivingStatus;
    /** Client processes by the event name each registered. */
    public static Map<String, Set<String>> eventClients;
    /** What the clients' handlers answered to the events raised. */
    public static List<Parcelable> eventReplies;
    /** Registered peripherals, by sn. */
    public static Map<String, WMPFRegisterMiniProgramDeviceRequest> devices;
    public static List<String> deviceTokens;

    // The background music of the latest started mini program.
    public static int musicState;
    public static boolean musicPlaying;
    public static String musicAppId;
    public static int musicTrack;
    public static int musicPosition;
    private static IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse> musicListener;

    private static int floatWindowTokenSeed;

    private WMPFServiceStandIn() {
    }

    /**
     * Starts the service app: its state is made anew; its handlers are registered on the first
     * start.
     */
    public static synchronized void start() {
        knownApps = new LinkedHashMap<>();
        recentlyUsed = new LinkedList<>();
        blackList = new LinkedHashSet<>();
        runningApps = new LinkedHashSet<>();
        floatWindows = new LinkedHashMap<>();
        warmedUpApps = new LinkedHashMap<>();
        preloadedApps = new LinkedHashSet<>();
        scannedCodes = new ArrayList<>();
        settings = new LinkedHashMap<>();
        addDoubleSetting("configCapsuleCompatModeScale");
        addDoubleSetting("configCapsuleScale");
        zoom = IPCInvokerTask_InitGlobalConfig.ZOOM_DEFAULT;
        windowRatio = IPCInvokerTask_InitGlobalConfig.UI_RATIO_DEFAULT;
        closeActionType = WMPFUiApi.WMPFCloseActionType.values()[IPCInvokerTask_InitGlobalConfig.TYPE_CLOSE_OR_LOGOUT];
        reloadActionType = WMPFUiApi.WMPFReloadActionType.DEFAULT;
        drivingStatus = WMPFDrivingStatus.INACTIVE;
        eventClients = new HashMap<>();
        eventReplies = new CopyOnWriteArrayList<>();
        lastStartApp = null;
        devices = new LinkedHashMap<>();
        deviceTokens = new ArrayList<>();
        musicState = 0;
        musicPlaying = false;
        musicAppId = null;
        musicTrack = 0;
        musicPosition = 0;
        musicListener = null;
        floatWindowTokenSeed = 0;
        if (!handlersRegistered) {
            handlersRegistered = true;
            WMPFSyncTaskInitDelegate.init();
            TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_CloseWxaApp.class, new CloseWxaApp());
            TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_RegisterMiniProgramDevice.class, new RegisterMiniProgramDevice());
            TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_PrefetchDeviceToken.class, new PrefetchDeviceToken());
            TaskImpl.setupAsyncTaskImpl(IPCInvokerTask_NotifyBackgroundMusic.class, new NotifyBackgroundMusic());
        }
    }

    private static void addDoubleSetting(String key) {
        double scale = IPCInvokerTask_InitGlobalConfig.ZOOM_DEFAULT;
        settings.put(key, WMPFSettingItem.createDoubleSetting(key, scale, scale, new double[]{0.5, 1.0, 1.5, 2.0},
                value -> settings.get(key).setValue(Double.toString(value))));
    }

    /** A mini program starts, or comes back, in the foreground. */
    public static synchronized void startApp(String appId) {
        knownApps.putIfAbsent(appId, new WMPFMiniProgramInfo(appId, null, null));
        runningApps.add(appId);
        recentlyUsed.remove(appId);
        if (!blackList.contains(appId)) {
            recentlyUsed.addFirst(appId);
        }
        musicAppId = appId;
        sendLifecycle(appId, WMPFLifecycleData.WMPFLifecycleEnum.FOREGROUND);
    }

    public static synchronized void loadApp(String appId) {
        knownApps.putIfAbsent(appId, new WMPFMiniProgramInfo(appId, null, null));
    }

    public static synchronized void setBlackList(String[] appIds) {
        blackList.clear();
        if (appIds != null) {
            Collections.addAll(blackList, appIds);
        }
        recentlyUsed.removeAll(blackList);
    }

    public static synchronized void closeApp(String appId, boolean keepRunning) {
        if (!runningApps.contains(appId)) {
            return;
        }
        if (!keepRunning) {
            runningApps.remove(appId);
            floatWindows.values().remove(appId);
        }
        sendLifecycle(appId, keepRunning ? WMPFLifecycleData.WMPFLifecycleEnum.BACKGROUND
                : WMPFLifecycleData.WMPFLifecycleEnum.DESTROY);
    }

    public static synchronized int openFloatWindow(String appId) {
        startApp(appId);
        // Only a numbered token is kept, counting up from 1 after each start(), and no window is
        // drawn, whereas the service app shows the mini program in a floating window.
        int token = ++floatWindowTokenSeed;
        floatWindows.put(token, appId);
        return token;
    }

    private static void sendLifecycle(String appId, WMPFLifecycleData.WMPFLifecycleEnum lifecycleEnum) {
        WMPFLifecycleData data = new WMPFLifecycleData();
        data.setAppId(appId);
        data.setLifecycleEnum(lifecycleEnum);
        raiseEvent(WMPFClientEventHandlerHub.WMPFClientEvent.LIFE_CYCLE, data);
    }

    /**
     * Sends an event, as a running mini program raises it, to each client that registered for it;
     * what the client's handler answers is kept in eventReplies. Returns how many clients it was
     * sent to.
     */
    public static synchronized int raiseEvent(WMPFClientEventHandlerHub.WMPFClientEvent event, Parcelable data) {
        Set<String> clients = eventClients.get(event.name());
        if (clients == null) {
            return 0;
        }
        for (String clientProcess : clients) {
            IPCInvoker.invokeAsync(clientProcess, new WMPFClientEventData(event.name(), data),
                    WMPFClientEventHandlerHub.WMPFClientReceiver.class, WMPFServiceStandIn::onEventReply);
        }
        return clients.size();
    }

    /** Keeps a client's answer; a vehicle's answer also gives the driving status. */
    private static synchronized void onEventReply(Parcelable reply) {
        eventReplies.add(reply);
        if (reply instanceof WMPFVehicleInfo) {
            drivingStatus = ((WMPFVehicleInfo) reply).getDrivingStatus();
        }
    }

    public static synchronized void registerEvent(String eventName, String clientProcess) {
        WMPFClientEventHandlerHub.WMPFClientEvent.valueOf(eventName);
        eventClients.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(clientProcess);
    }

    public static synchronized void unregisterEvent(String eventName, String clientProcess) {
        Set<String> clients = eventClients.get(eventName);
        if (clients != null) {
            clients.remove(clientProcess);
        }
    }

    /** Applies a music command; each change of the play state is sent to the kept listener. */
    public static synchronized void controlMusic(WMPFMusicController.Command command, int seekPosition) {
        // No audio is played or paused here: each command only moves musicPlaying, musicTrack,
        // musicPosition and the state number sent to the listener, whereas the service app acts on
        // the mini program's real background audio.
        switch (command) {
            case PLAY:
                playMusic();
                break;
            case PAUSE:
                pauseMusic();
                break;
            case PLAY_OR_PAUSE:
                if (musicPlaying) {
                    pauseMusic();
                } else {
                    playMusic();
                }
                break;
            case STOP:
                musicPlaying = false;
                musicPosition = 0;
                setMusicState(4);
                break;
            case SEEK:
                musicPosition = Math.max(0, Math.min(seekPosition, TRACK_DURATION_MS));
                break;
            case NEXT:
            case PREVIOUS:
                musicTrack = command == WMPFMusicController.Command.NEXT ? musicTrack + 1 : Math.max(0, musicTrack - 1);
                musicPosition = 0;
                musicPlaying = true;
                setMusicState(1);
                break;
        }
    }

    private static void playMusic() {
        if (!musicPlaying) {
            musicPlaying = true;
            setMusicState(musicState == 3 ? 2 : 1);
        }
    }

    private static void pauseMusic() {
        if (musicPlaying) {
            musicPlaying = false;
            setMusicState(3);
        }
    }

    private static void setMusicState(int state) {
        musicState = state;
        if (musicListener != null) {
            WMPFNotifyBackgroundMusicResponse resp = new WMPFNotifyBackgroundMusicResponse();
            resp.baseResponse = WMPFBaseResponseHelper.checked();
            resp.state = state;
            musicListener.onCallback(resp);
        }
    }

    /** Null until music was first played. */
    public static synchronized WMPFMusicMetadata musicMetadata() {
        if (musicState == 0) {
            return null;
        }
        int status = musicPlaying ? WMPFMusicMetadata.STATUS_PLAYING
                : musicState == 3 ? WMPFMusicMetadata.STATUS_PAUSED : WMPFMusicMetadata.STATUS_IDLE;
        return new WMPFMusicMetadata(status, musicAppId, "track " + (musicTrack + 1), null, musicPosition,
                TRACK_DURATION_MS, null);
    }

    private static class CloseWxaApp extends IPCInvokerTask_CloseWxaApp {
        @Override
        public void onInvoke(WMPFCloseWxaAppRequest data, IPCInvokeCallback<WMPFCloseWxaAppResponse> callback) {
            closeApp(data.appId, data.keepRunning);
            WMPFCloseWxaAppResponse resp = new WMPFCloseWxaAppResponse();
            resp.baseResponse = WMPFBaseResponseHelper.checked();
            callback.onCallback(resp);
        }
    }

    private static class RegisterMiniProgramDevice extends IPCInvokerTask_RegisterMiniProgramDevice {
        @Override
        public void onInvoke(WMPFRegisterMiniProgramDeviceRequest data, IPCInvokeCallback<WMPFRegisterMiniProgramDeviceResponse> callback) {
            synchronized (WMPFServiceStandIn.class) {
                devices.put(data.sn, data);
            }
            WMPFRegisterMiniProgramDeviceResponse resp = new WMPFRegisterMiniProgramDeviceResponse();
            resp.baseResponse = WMPFBaseResponseHelper.checked();
            callback.onCallback(resp);
        }
    }

    /** The token is new for each call, and is kept as issued. */
    private static class PrefetchDeviceToken extends IPCInvokerTask_PrefetchDeviceToken {
        @Override
        public void onInvoke(WMPFPrefetchDeviceTokenRequest data, IPCInvokeCallback<WMPFPrefetchDeviceTokenResponse> callback) {
            WMPFPrefetchDeviceTokenResponse resp = new WMPFPrefetchDeviceTokenResponse();
            resp.baseResponse = WMPFBaseResponseHelper.checked();
            resp.token = UUID.randomUUID().toString();
            synchronized (WMPFServiceStandIn.class) {
                deviceTokens.add(resp.token);
            }
            callback.onCallback(resp);
        }
    }

    /** notify keeps the callback for every later change of the play state; no notify drops it. */
    private static class NotifyBackgroundMusic extends IPCInvokerTask_NotifyBackgroundMusic {
        @Override
        public void onInvoke(WMPFNotifyBackgroundMusicRequest data, IPCInvokeCallback<WMPFNotifyBackgroundMusicResponse> callback) {
            synchronized (WMPFServiceStandIn.class) {
                if (data.notify) {
                    musicListener = callback;
                    return;
                }
                musicListener = null;
            }
            WMPFNotifyBackgroundMusicResponse resp = new WMPFNotifyBackgroundMusicResponse();
            resp.baseResponse = WMPFBaseResponseHelper.checked();
            resp.state = musicState;
            callback.onCallback(resp);
        }
    }

    /** The service process ends: the clients' died listeners fire. */
    public static void suicide() {
        IPCInvoker.killProcess(WMPFService.WMPF_SERVICE_PROCESS_NAME);
    }
}
