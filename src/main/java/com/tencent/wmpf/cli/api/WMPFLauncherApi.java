/*
 * Exposes a lazily created singleton with three blocking calls to WMPF: fetch the mini program
 * list, fetch the recently used list, and set a blacklist that is removed from the recently used
 * list. Each method first runs the worker-thread and device-activation checks. It then builds a
 * request object, sends it with call() and unwraps the response. A null response is logged and
 * turned into null or false for the caller.
 */
package com.tencent.wmpf.cli.api;

import androidx.annotation.Nullable;

import com.tencent.mm.ipcinvoker.annotation.WorkerThread;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.cli.model.WMPFMiniProgramInfo;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetMiniProgramBlackListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetMiniProgramBlackListResponse;
import com.tencent.wmpf.utils.WMPFCliUtil;

/**
 * <p>
 * 应用程序最近使用相关api，比如获取小程序最近使用列表等。 <br />
 * </p>
 */
public final class WMPFLauncherApi {

    /**
     * Tag shared by the warnings logged when a request returns no response.
     */
    private static final String TAG = "CLI.WMPFLauncherApi";

    /**
     * Private so the only instance is the one created in Holder.
     */
    private WMPFLauncherApi() {
    }

    /**
     * Package-private accessor; Holder is initialized on first use, so the instance is created
     * lazily and exactly once per class loader by JVM class initialization.
     */
    static WMPFLauncherApi getInstance() {
        return WMPFLauncherApi.Holder.INSTANCE;
    }

    /**
     * 获取小程序列表。
     *
     * @return {@link WMPFMiniProgramInfo[]}，请留意获取小程序列表是一个耗时操作, 请在工作线程调用。
     */
    @WorkerThread
    @Nullable
    public WMPFMiniProgramInfo[] getMiniProgramList() {
        // Both checks run before any request object is built or sent.
        WMPFCliUtil.assertWorkerThread();
        WMPFCliUtil.assertDeviceActivated();
        WMPFGetMiniProgramListRequest request = new WMPFGetMiniProgramListRequest();
        WMPFGetMiniProgramListResponse resp = request.call();

        // A null response means the remote call produced nothing; callers get null here and must
        // null-check the result.
        if (resp == null) {
            Log.w(TAG, "getMiniProgramList: call WMPF.apk fail");
            return null;
        }

        return resp.getMiniProgramInfos();
    }

    /**
     * 获取小程序最近使用列表。
     *
     * @return {@link WMPFMiniProgramInfo[]}，请留意获取小程序最近使用列表是一个耗时操作, 请在工作线程调用。
     */
    @WorkerThread
    @Nullable
    public WMPFMiniProgramInfo[] getMiniProgramRecentlyUsedList() {
        WMPFCliUtil.assertWorkerThread();
        WMPFCliUtil.assertDeviceActivated();
        WMPFGetMiniProgramRecentlyUsedListRequest request = new WMPFGetMiniProgramRecentlyUsedListRequest();
        WMPFGetMiniProgramRecentlyUsedListResponse resp = request.call();

        if (resp == null) {
            Log.w(TAG, "getMiniProgramRecentlyUsedList: call WMPF.apk fail");
            return null;
        }

        return resp.getMiniProgramInfos();
    }

    /**
     * 设置小程序最近使用列表的黑名单，设置后会将最近使用中的黑名单去除。
     *
     * @param blackList 黑名单对应的小程序 AppId 数组。
     * @return 调用成功返回true, 连接异常或者因为其他原因导致调用失败返回 false, 请在工作线程调用。
     */
    @WorkerThread
    public boolean setMiniProgramBlackList(String[] blackList) {
        WMPFCliUtil.assertWorkerThread();
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetMiniProgramBlackListRequest request = new WMPFSetMiniProgramBlackListRequest();
        // The array is set on the request before call(), so its contents at this point are what is
        // sent; null or empty arrays are passed through unchanged.
        request.setBlackList(blackList);
        WMPFSetMiniProgramBlackListResponse resp = request.call();
        // As with the other calls, a missing response is logged and mapped to the failure value.
        if (resp == null) {
            Log.w(TAG, "setMiniProgramBlackList: call WMPF.apk fail");
            return false;
        }

        // A non-null response can still report failure, so false covers both no response and a
        // response whose isSuccessful() is false.
        return resp.isSuccessful();
    }

    /**
     * Initialization-on-demand holder backing getInstance().
     */
    private static class Holder {
        private static final WMPFLauncherApi INSTANCE = new WMPFLauncherApi();
    }
}
