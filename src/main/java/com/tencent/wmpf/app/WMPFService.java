/*
 * Names the WMPF process for the IPC invoker and provides helpers that identify the app behind an
 * incoming call: the calling uid comes from a per-thread slot, and uidToPkgName maps that uid to a
 * package name through PackageManager.
 */
package com.tencent.wmpf.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.ipcinvoker.BaseIPCService;
import com.tencent.mm.ipcinvoker.annotation.Nullable;
import com.tencent.stubs.logger.Log;

public class WMPFService extends BaseIPCService {

    public static final String WMPF_SERVICE_PROCESS_NAME = "com.tencent.wmpf";
    public static final String WMPF_WAKE_UP_ACTIVITY = "com.tencent.wmpf.wakeup.WMPFWakeUpInvokeActivity";
    public static final String WMPF_DEBUG_ACTIVITY = "com.tencent.wmpf.ui.WMPFDebugActivity";

    private static final String TAG = "WMPF.WMPFService";

    @Override
    public String getProcessName() {
        return WMPF_SERVICE_PROCESS_NAME;
    }

    public static int getIPCThreadLocalCallingUid() {
        Integer value = binderUidThreadLocal.get();
        // -1 means no uid is stored on the current thread.
        return (null != value) ? value : -1;
    }

    @Nullable
    public static String uidToPkgName(int uid, Context context) {
        String pkgName = "";
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            String[] arr = pm.getPackagesForUid(uid);

            // A uid shared by several packages, or one with none, cannot be mapped directly, so
            // the name comes from getNameForUid instead.
            if (arr == null || arr.length != 1) {
                Log.w(TAG, "get packages failed: " + uid);
                pkgName = tryGetPkgNameFromUid(uid, pm);
            } else {
                pkgName = arr[0];
                Log.i(TAG, String.format("uidToPkgName: uid=%d packages size=%d pkg=%s",
                        uid, arr.length, pkgName));
            }
        } else {
            Log.w(TAG, "pm is null");
        }

        // Empty when the PackageManager is missing or no name is found; this method never returns
        // null.
        return pkgName;
    }

    private static String tryGetPkgNameFromUid(int uid, PackageManager pm) {
        // For a shared uid, getNameForUid gives the shared user id, a colon and the uid, as in
        // shared.id:10050, which becomes shared.id; a name with no colon comes back whole.
        String name = pm.getNameForUid(uid);

        if (name == null) {
            return "";
        }

        // keep only the part before ':'
        String[] splits = name.split(":");
        return splits[0];
    }

    public static ThreadLocal<Integer> getBinderCallingUidThreadLocal() {
        return binderUidThreadLocal;
    }
}
