/*
 * Client-side entry points that send requests to the WMPF service process through IPCInvoker.
 * invokeAsync stamps a WMPFRequest with the package name, an invoke token and the send time, then
 * dispatches it to a task class. The first invokeSync waits on a latch and turns the callback into
 * a return value or an exception. The second invokeSync does the same for
 * AbstractWMPFSyncInvokeRequest objects, sending them inside WMPFSyncInvokeRequestWrapper to
 * WMPFSyncInvokeDispatcher with a 600 second wait. The device API, captured once at class load,
 * supplies the fallback token.
 */
package com.tencent.wmpf.cli.task.pb;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvokeCallbackEx;
import com.tencent.mm.ipcinvoker.IPCInvokeLogic;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.api.WMPFApiInterruptedException;
import com.tencent.wmpf.cli.api.WMPFDeviceApi;
import com.tencent.wmpf.cli.api.WMPFDisconnectedException;
import com.tencent.wmpf.cli.api.WMPFRemoteException;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.WMPFAsyncInvokeTask;
import com.tencent.wmpf.cli.task.WMPFSyncInvokeRequestWrapper;
import com.tencent.wmpf.cli.task.pb.proto.WMPFRequest;
import com.tencent.wmpf.cli.task.pb.proto.WMPFResponse;
import com.tencent.wmpf.utils.WMPFCliUtil;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * AIDL接口统一调用入口
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class WMPFIPCInvoker {
    private static final String TAG = "WMPFIPCInvoker";


    // Resolved once when the class is first loaded; every later token lookup goes through this
    // instance.
    private static final WMPFDeviceApi deviceApi = WMPF.getInstance().getDeviceApi();

    private WMPFIPCInvoker() {
    }

    public static String sInvokeToken = "";

    // Only tags the request and response log lines of one sync call so they can be matched; the
    // first call gets 0.
    private static final AtomicInteger requestId = new AtomicInteger(0);

    // Stores the token on the device API, which both invoke paths fall back to when a request
    // carries no token.
    public static void initInvokeToken(String invokeToken) {
        WMPF.getInstance().getDeviceApi().setInvokeToken(invokeToken);
    }

    public static <T extends WMPFAsyncInvokeTask<?, Request, Response>,
            Request extends WMPFRequest, Response extends WMPFResponse>
    boolean invokeAsync(final @NonNull Request data, final @NonNull Class<T> task,
                        final IPCInvokeCallback<Response> callback) {
        Log.i(TAG, String.format("invokeAsync: invoke [%s]", task.getSimpleName()));
        // The request is changed in place. A reused request keeps its first token but gets a fresh
        // package name and timestamp.
        data.baseRequest.clientApplicationId = IPCInvokeLogic.getContext().getPackageName();
        if (data.baseRequest.clientInvokeToken == null || "".equals(data.baseRequest.clientInvokeToken)) {
            data.baseRequest.clientInvokeToken = deviceApi.getInvokeToken();
        }
        // TaskImpl subtracts this uptimeMillis value on the service side to log the transfer time.
        data.baseRequest.invokeTimestamp = SystemClock.uptimeMillis();
        return IPCInvoker.invokeAsync(WMPFService.WMPF_SERVICE_PROCESS_NAME, data, task,
                callback);
    }

    public static <T extends WMPFAsyncInvokeTask<?, Request, Response>,
            Request extends WMPFRequest, Response extends WMPFResponse>
    Response invokeSync(final @NonNull Request data, final @NonNull Class<T> task)
            throws WMPFApiException {
        // The callback may run on another thread. It parks its outcome in these holders and
        // releases the latch once on each path.
        final AtomicReference<WMPFApiException> exception = new AtomicReference<>();
        final AtomicReference<Response> response = new AtomicReference<>();
        final CountDownLatch latch = new CountDownLatch(1);

        invokeAsync(data, task, new IPCInvokeCallbackEx<Response>() {
            @Override
            public void onBridgeNotFound() {
                Log.e(TAG, "onBridgeNotFound");
                exception.set(new WMPFDisconnectedException());
                latch.countDown();
            }

            @Override
            public void onCaughtInvokeException(Exception e) {
                Log.e(TAG, "onCaughtInvokeException: " + e.getMessage());
                exception.set(new WMPFRemoteException(e));
                latch.countDown();
            }

            @Override
            public void onCallback(Response data) {
                response.set(data);
                latch.countDown();
            }
        });

        try {
            // Waits with no timeout, so the caller stays blocked until one of the three callbacks
            // fires.
            latch.await();
        } catch (InterruptedException e) {
            throw new WMPFApiInterruptedException(e);
        }

        // A transport failure takes precedence over any response; a null response with no
        // exception also counts as disconnected.
        if (exception.get() != null) {
            throw exception.get();
        }

        if (response.get() == null) {
            throw new WMPFDisconnectedException();
        } else if (response.get().baseResponse.errType != TaskError.ErrType_OK) {
            throw new WMPFApiException(response.get().baseResponse.errType,
                    response.get().baseResponse.errCode, response.get().baseResponse.errMsg);
        }

        return response.get();
    }


    public static <T extends AbstractWMPFSyncInvokeResponse>
    T invokeSync(@NonNull WMPFSyncInvokeImplStub implStub, final @NonNull AbstractWMPFSyncInvokeRequest request) throws WMPFApiException {
        int rId = requestId.getAndIncrement();
        Log.i(TAG, String.format(Locale.getDefault(), "invokeSync >>>> request [%s] [%s] rId [%d] ", implStub.name(), request, rId));

        // Fills the caller metadata through the package-private setters. A non-empty token already
        // on the request is kept; otherwise the device API's token is used.
        request.setClientApplicationId(IPCInvokeLogic.getContext().getPackageName());
        request.setClientVersion(WMPFInfo.getClientVersion());
        request.setClientProcessName(WMPFCliUtil.getCliProcessName());
        if (request.getClientInvokeToken() == null || "".equals(request.getClientInvokeToken())) {
            request.setClientInvokeToken(deviceApi.getInvokeToken());
        }
        request.setInvokeTimestamp(SystemClock.uptimeMillis());

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicReference<AbstractWMPFSyncInvokeResponse> ref = new AtomicReference<>();

        //noinspection unchecked
        IPCInvoker.invokeAsync(WMPFService.WMPF_SERVICE_PROCESS_NAME, new WMPFSyncInvokeRequestWrapper(request, implStub), WMPFSyncInvokeDispatcher.class, new IPCInvokeCallbackEx<AbstractWMPFSyncInvokeResponse>() {
            @Override
            public void onBridgeNotFound() {
                Log.e(TAG, "onBridgeNotFound");
                countDownLatch.countDown();
            }

            @Override
            public void onCaughtInvokeException(Exception e) {
                Log.e(TAG, "onCaughtInvokeException: " + e.getMessage());
                countDownLatch.countDown();
            }

            @Override
            public void onCallback(AbstractWMPFSyncInvokeResponse data) {
                ref.set(data);
                countDownLatch.countDown();
            }
        });

        try {
            // After 600 seconds the wait ends with only a warning. ref is then still null, so the
            // call fails as disconnected, and a later callback's value is never read.
            if (!countDownLatch.await(600L, TimeUnit.SECONDS)) {
                Log.w(TAG, "Call WMPF timeout");
            }
        } catch (InterruptedException e) {
            throw new WMPFApiInterruptedException(e);
        }

        Log.i(TAG, String.format(Locale.getDefault(), "invokeSync <<<< response [%s] rId [%d]", ref.get(), rId));
        // Bridge loss, remote exceptions and timeout all arrive here as a null ref, so each is
        // reported as WMPFDisconnectedException rather than WMPFRemoteException.
        if (ref.get() == null) {
            throw new WMPFDisconnectedException();
        } else if (ref.get().getErrType() != TaskError.ErrType_OK) {
            throw new WMPFApiException(ref.get().getErrType(), ref.get().getErrCode(), ref.get().getErrMsg());
        }
        //noinspection unchecked
        return (T) ref.get();
    }
}
