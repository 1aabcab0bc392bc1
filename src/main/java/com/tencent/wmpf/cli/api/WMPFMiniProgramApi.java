/*
 * Client entry points for starting, warming up, preloading and closing miniprograms, and for
 * registering the location and phone-call event handlers a miniprogram can trigger. Most methods
 * check device activation, build a protocol request and send it with call(). call() returns the
 * reply, so these methods wait on the service and most are marked for worker threads. closeWxaApp
 * instead fills a proto request and sends it through WMPFIPCInvoker.invokeSync. Handler
 * registration pairs a remote request that names the event type with a local entry in the shared
 * event hub, and the remote step always comes first.
 */
package com.tencent.wmpf.cli.api;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.cli.event.AbstractOnChooseLocationEventHandler;
import com.tencent.wmpf.cli.event.AbstractOnMakePhoneCallEventHandler;
import com.tencent.wmpf.cli.event.AbstractOnOpenLocationEventHandler;
import com.tencent.wmpf.cli.event.WMPFClientEventHandlerHub;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.model.protocol.WMPFLaunchByQRScanCodeRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFPreloadRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFRegisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFStartAppRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFUnregisterEventHandlerRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFWarmUpAppRequest;
import com.tencent.wmpf.cli.task.IPCInvokerTask_CloseWxaApp;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.cli.window.WMPFFloatWindowSpecific;
import com.tencent.wmpf.cli.window.WMPFStartFloatWindowRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppRequest;
import com.tencent.wmpf.utils.WMPFCliUtil;

/**
 * 小程序启动、打开定位、拨打电话的能力
 */
public final class WMPFMiniProgramApi {

    private static final String TAG = "CLi.WMPFMiniProgramApi";
    /**
     * The hub singleton is captured once when this instance is built. The register and unregister
     * methods change it only after their remote call returns.
     */
    private final WMPFClientEventHandlerHub eventHandlerHub = WMPFClientEventHandlerHub.getInstance();

    /**
     * This orientation choice is passed unchanged to WMPFStartAppRequest, and the shorter
     * launchMiniProgram overloads default it to NORMAL.
     */
    public enum LandscapeMode {
        NORMAL,
        LANDSCAPE,
        LANDSCAPE_COMPAT,
        FORCE_COMPAT,
    }


    private WMPFMiniProgramApi() {
    }

    /**
     * The holder class defers construction to the first getInstance call, and JVM class
     * initialization guarantees a single instance.
     */
    private static class Holder {
        private static final WMPFMiniProgramApi INSTANCE = new WMPFMiniProgramApi();
    }

    /**
     * Package-private, so only code in this package can obtain the instance this way.
     */
    static WMPFMiniProgramApi getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * 通过扫码启动小程序
     * @throws WMPFApiException 如果启动小程序失败，抛出异常
     */
    @WorkerThread
    public void launchByQRScanCode() throws WMPFApiException {
        // A null payload is passed to the one-argument overload, which hands it to the request
        // unchanged.
        launchByQRScanCode(null);
    }

    /**
     * 根据二维码返回数据启动小程序
     * @param qrCodeRawData    二维码返回内容，可为空。
     * @throws WMPFApiException 如果启动小程序失败，抛出异常
     */
    @WorkerThread
    public void launchByQRScanCode(String qrCodeRawData) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFLaunchByQRScanCodeRequest request = new WMPFLaunchByQRScanCodeRequest(qrCodeRawData);
        request.call();
    }

    /**
     * 启动悬浮窗小程序
     * @param params 启动小程序参数
     * @param floatSpecific 悬浮窗规格
     * @return 悬浮窗token
     * @throws WMPFApiException 如果启动小程序失败，抛出异常
     */
    @WorkerThread
    public int startFloatWindowApp(@NonNull WMPFStartAppParams params, @NonNull WMPFFloatWindowSpecific floatSpecific) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        // Portrait must not be wider than tall. For example, 600x800 and 800x800 pass, while
        // 800x600 throws IllegalArgumentException before any IPC is made.
        if (floatSpecific.getPortraitWidth() > floatSpecific.getPortraitHeight()) {
            throw new IllegalArgumentException(
                    String.format("check your specific. portraitWidth[%d] must lesser than portraitHeight[%d]",
                            floatSpecific.getPortraitWidth(), floatSpecific.getPortraitHeight()));
        }

        // Landscape must not be taller than wide. For example, 800x600 and 800x800 pass, while
        // 600x800 throws.
        if (floatSpecific.getLandscapeWidth() < floatSpecific.getLandscapeHeight()) {
            throw new IllegalArgumentException(
                    String.format("check your specific. landscapeWidth[%d] must greater than landscapeHeight[%d]",
                            floatSpecific.getLandscapeWidth(), floatSpecific.getLandscapeHeight()));
        }

        // The bounds check only logs a warning, and the request is still sent. The larger of
        // portrait height and landscape width is compared with the long display edge. The larger
        // of landscape height and portrait width is compared with the short edge. On a 1080x1920
        // display, portrait 600x2000 gives a spec max edge of 2000, which exceeds 1920 and is
        // logged.
        Context context = WMPFBoot.getAppContext();
        // If the window service is unavailable, the bounds check is skipped and the request is
        // still sent. getRealSize reports the full display size, including areas taken by system
        // decorations.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Point point = new Point();
            wm.getDefaultDisplay().getRealSize(point);
            int displayMaxEdge = Math.max(point.x, point.y);
            int displayMinEdge = Math.min(point.x, point.y);
            int specMaxEdge = Math.max(floatSpecific.getPortraitHeight(), floatSpecific.getLandscapeWidth());
            int specMinEdge = Math.max(floatSpecific.getLandscapeHeight(), floatSpecific.getPortraitWidth());
            if (displayMaxEdge < specMaxEdge || specMinEdge > displayMinEdge) {
                Log.w(TAG, String.format("spec width or height out of display's bounds."
                        + "This may cause unexpected behavior.spec [%s], point [%s]",
                        floatSpecific.toString(), point.toString()));
            }
        }
        WMPFStartFloatWindowRequest request = new WMPFStartFloatWindowRequest();
        request.setParams(params);
        request.setFloatSpecific(floatSpecific);
        // The returned int is the float window token read from the response that call() produces.
        return request.call().getFloatWindowToken();
    }

    /**
     * 预热小程序
     * @param params 启动小程序参数
     * @throws WMPFApiException 如果预热小程序失败，抛出异常
     */
    @WorkerThread
    public void warmUpApp(@NonNull WMPFStartAppParams params) throws WMPFApiException {
        warmUpApp(params, null);
    }

    /**
     * 预热小程序
     * @param params 启动小程序参数
     * @param floatWindowSize 小程序悬浮窗的大小
     * @throws WMPFApiException 如果预热小程序失败，抛出异常
     */
    @WorkerThread
    public void warmUpApp(@NonNull WMPFStartAppParams params, @Nullable Point floatWindowSize) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFWarmUpAppRequest request = new WMPFWarmUpAppRequest(params);
        // Without a size, the setter is not called and the request keeps its own default for that
        // field.
        if (floatWindowSize != null) {
            request.setFloatWindowSize(floatWindowSize);
        }
        request.call();
    }

    /**
     * 预加载小程序
     * @throws WMPFApiException 如果预加载失败，抛出异常
     */
    @WorkerThread
    public void preload(@Nullable String appId) throws WMPFApiException {
        // This entry point has no activation check; only a wakeup comes before the request. A null
        // appId is set on the request as given.
        WMPFDeviceApi.getInstance().wakeupWMPFIfNeed();

        WMPFPreloadRequest request = new WMPFPreloadRequest();
        request.setAppId(appId);
        request.call();
    }

    public void launchMiniProgram(WMPFStartAppParams params) throws WMPFApiException {
        launchMiniProgram(params, false);
    }

    public void launchMiniProgram(WMPFStartAppParams params, boolean forceFullScreen) throws WMPFApiException {
        // The defaults apply in a chain: forceFullScreen is false here, and the next overload
        // supplies landscape mode NORMAL.
        launchMiniProgram(params, forceFullScreen, LandscapeMode.NORMAL);
    }

    public void launchMiniProgram(WMPFStartAppParams params, boolean forceFullScreen, LandscapeMode landscapeMode) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFStartAppRequest request = new WMPFStartAppRequest();
        // Landscape mode, full-screen flag and params are set on the request before call(), which
        // sends them together in one request.
        request.setLandscapeMode(landscapeMode);
        request.setForceFullScreen(forceFullScreen);
        request.setParams(params);
        request.call();
    }

    public void closeWxaApp(String appId, boolean keepRunning) throws WMPFApiException {
        // No activation check is made here. baseRequest comes from
        // WMPFBaseRequestHelper.checked(), and keepRunning is forwarded as given to the
        // CloseWxaApp task.
        WMPFCloseWxaAppRequest request = new WMPFCloseWxaAppRequest();
        request.baseRequest = WMPFBaseRequestHelper.checked();
        request.appId = appId;
        request.keepRunning = keepRunning;

        WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_CloseWxaApp.class);
    }

    /**
     * 注册打开用户选择地址地图的事件监听器
     * @param handler 事件监听器
     * @throws WMPFApiException 如果注册事件监听器失败，抛出异常
     */
    @WorkerThread
    public void registerOpenLocationEventHandler(@NonNull final AbstractOnOpenLocationEventHandler handler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        // The event name is the enum name of the handler's type, so the remote side and the hub
        // are keyed by the same string. The hub entry is added only after call() returns; if
        // call() throws, nothing is registered locally.
        request.setEventName(handler.type().name());
        request.call();
        eventHandlerHub.registerEventHandler(handler);
    }

    /**
     * 取消注册打开用户选择地址地图的事件监听器
     * @param handler 事件监听器
     * @throws WMPFApiException 如果取消注册事件监听器失败，抛出异常
     */
    @WorkerThread
    public void unregisterOpenLocationEventHandler(@NonNull final AbstractOnOpenLocationEventHandler handler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFUnregisterEventHandlerRequest request = new WMPFUnregisterEventHandlerRequest();
        request.setEventName(handler.type().name());
        // The remote side is unregistered first. If call() throws, the handler stays in the hub.
        request.call();
        eventHandlerHub.unregisterEventHandler(handler);
    }

    /**
     * 注册选择用户位置的事件监听器
     * @param handler 事件监听器
     * @throws WMPFApiException 注册事件监听器失败，抛出异常
     */
    @WorkerThread
    public void registerChooseLocationEventHandler(@NonNull final AbstractOnChooseLocationEventHandler handler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        // Uses the same order as the open-location registration: the remote request first, then
        // the hub entry only on success.
        request.setEventName(handler.type().name());
        request.call();
        eventHandlerHub.registerEventHandler(handler);
    }

    /**
     * 取消注册选择用户位置的事件监听器
     * @param handler 事件监听器
     * @throws WMPFApiException 取消注册事件监听器失败，抛出异常
     */
    @WorkerThread
    public void unregisterChooseLocationEventHandler(@NonNull final AbstractOnChooseLocationEventHandler handler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFUnregisterEventHandlerRequest request = new WMPFUnregisterEventHandlerRequest();
        // Uses the same order as the open-location unregistration, so a failure in call() leaves
        // this handler in the hub.
        request.setEventName(handler.type().name());
        request.call();
        eventHandlerHub.unregisterEventHandler(handler);
    }

    @WorkerThread
    public void registerMakePhoneCallEventHandler(@NonNull final AbstractOnMakePhoneCallEventHandler handler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFRegisterEventHandlerRequest request = new WMPFRegisterEventHandlerRequest();
        // Phone-call handlers follow the same registration pattern, keyed by their own type name.
        request.setEventName(handler.type().name());
        request.call();
        eventHandlerHub.registerEventHandler(handler);
    }

    @WorkerThread
    public void unregisterMakePhoneCallEventHandler(@NonNull final AbstractOnMakePhoneCallEventHandler handler) throws WMPFApiException {
        WMPFCliUtil.assertDeviceActivated();
        WMPFUnregisterEventHandlerRequest request = new WMPFUnregisterEventHandlerRequest();
        // Removal mirrors the other unregister methods: the remote step first, then the hub.
        request.setEventName(handler.type().name());
        request.call();
        eventHandlerHub.unregisterEventHandler(handler);
    }

}
