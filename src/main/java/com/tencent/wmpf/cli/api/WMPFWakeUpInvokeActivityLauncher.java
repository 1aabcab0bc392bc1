/*
 * Starts an activity in the WMPF app by explicit component and later routes the response for that
 * start back to the caller's callback. startActivity takes a new integer key, stores the callback
 * in the static results array under it, and puts the key, action name, process name and package
 * name into the intent. sendResult registers an IPC service for a given package and process and
 * asynchronously runs IPCTaskSendResult there with the response. That task looks up the callback
 * by the response's result key, calls it once and removes it. Registration and lookup both hold
 * the class lock, because startActivity is static synchronized and the task synchronizes on the
 * class.
 */
package com.tencent.wmpf.cli.api;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.mm.ipcinvoker.IPCInvokeLogic;
import com.tencent.mm.ipcinvoker.IPCInvoker;
import com.tencent.mm.ipcinvoker.annotation.NonNull;
import com.tencent.mm.ipcinvoker.annotation.Nullable;
import com.tencent.mm.ipcinvoker.tools.PackageNameUtil;
import com.tencent.mm.ipcinvoker.type.IPCVoid;
import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.app.WMPFBoot;
import com.tencent.wmpf.app.WMPFInfo;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.model.WMPFWakeUpResponse;
import com.tencent.wmpf.utils.WMPFCliUtil;

import java.util.Locale;

public final class WMPFWakeUpInvokeActivityLauncher {

  /**
   * Each constant names an implementation class as a string through getImplClass, but the intent
   * carries only name(), so the string is not used in this file.
   */
  public enum WMPFWakeUpInvokeActivityAction {
     /**
     * 默认行为
     */
     DEFAULT {
        @NonNull
        @Override
        public String getImplClass() {
          return "com.tencent.wmpf.wakeup.WMPFWakeUpDefaultAction";
        }
    },
     /**
     * <p>扫码行为, 唤起主 App 后直接扫一扫</p>
     */
     SCAN_CODE {
        @NonNull
        @Override
        public String getImplClass() {
          return "com.tencent.wmpf.wakeup.WMPFWakeUpScanCodeAction";
        }
    },
     /**
     * <p>授权扫码行为, 唤起主 App后直接二维码扫码授权</p>
     */
     QR_LOGIN {
        @NonNull
        @Override
        public String getImplClass() {
          return "com.tencent.wmpf.wakeup.WMPFWakeUpQRLoginAction";
        }
    },
     /**
     * <p>唤起授权页面，申请指定的权限</p>
     */
     REQUEST_PERMISSION {
        @Override
        public String getImplClass() {
          return "com.tencent.wmpf.wakeup.WMPFWakeUpRequestPermissionAction";
        }
    };

    @NonNull
    public abstract String getImplClass();

  }

  /**
   * <p>是否清除任务栈并从最近任务中排除, 默认为 true</p>
   */
  public static final String INTENT_EXT_CLEAR_TASK_AND_EXCLUDE_FROM_RECENTS = "INTENT_EXT_CLEAR_TASK_AND_EXCLUDE_FROM_RECENTS";

  /**
   * <p>行为关键字: 来自于: {@link WMPFWakeUpInvokeActivityAction}:name()</p>
   */
  public static final String INTENT_EXT_ACTION_KEY = "INTENT_EXT_ACTION_KEY";

  /**
   * <p>结果关键字</p>
   */
  public static final String INTENT_EXT_RES_KEY    = "INTENT_EXT_RES_KEY";

  /**
   * <p>B 进程名: 进行数据回传</p>
   */
  public static final String INTENT_EXT_PROCESS_NAME = "INTENT_EXT_PROCESS_NAME";

  /**
   * <p>B 包名: 进行服务注册</p>
   */
  public static final String INTENT_EXT_PACKAGE_NAME = "INTENT_EXT_PACKAGE_NAME";

  /**
   * <p>参数包</p>
   */
  public static final String INTENT_EXT_PARAMS       = "INTENT_EXT_PARAMS";

  /**
   * <p>执行结果: 成功</p>
   */
  public static final int RET_CODE_SUCCESS = 0;

  /**
   * <p>执行结果: 失败</p>
   */
  public static final int RET_CODE_FAIL = -1;

  private static final String TAG = "Cli.WMPFWakeUpInvoke";

  /**
   * Pending callbacks keyed by the number sent as INTENT_EXT_RES_KEY; an entry lives from
   * startActivity until a matching response arrives.
   */
  private static final SparseArray<WMPFWakeUpInvokeActivityResultCallback> results = new SparseArray<>();
  /**
   * Last key handed out, shared by every startActivity call in this process and guarded by the
   * class lock.
   */
  private static int retKeyIndex = 0;

  private WMPFWakeUpInvokeActivityLauncher() {
  }

  /**
   * Passes null params, so the intent always gets the clear-task and exclude-from-recents flags.
   */
  public static synchronized void startActivity(
      WMPFWakeUpInvokeActivityAction action,
      WMPFWakeUpInvokeActivityResultCallback resultCallback) {
    startActivity(
        action,
        null,
        resultCallback);
  }

  public static synchronized void startActivity(
      WMPFWakeUpInvokeActivityAction action,
      @Nullable Bundle params,
      WMPFWakeUpInvokeActivityResultCallback resultCallback) {

    // The key is bumped before use, so the first key is 1. Past Integer.MAX_VALUE the increment
    // wraps negative and is reset, so the key after 2147483647 is 0.
    retKeyIndex++;
    if (retKeyIndex < 0) {
      retKeyIndex = 0;
    }

    ComponentName component = new ComponentName(WMPFInfo.WMPF_APP_PACKAGE_NAME,
        WMPFService.WMPF_WAKE_UP_ACTIVITY);

    String processNameClient = WMPFCliUtil.getCliProcessName();
    String processNameServer = IPCInvokeLogic.getCurrentProcessName();
    String packageNameServer = PackageNameUtil.fromProcessName(processNameClient, processNameServer);

    Intent intent = new Intent();
    // Needed by Android when the starting context is not an Activity, which the IPCInvokeLogic
    // context may not be.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // 清除任务栈并从最近任务中排除
    if (null == params || params.getBoolean(INTENT_EXT_CLEAR_TASK_AND_EXCLUDE_FROM_RECENTS, true)) {
      // Both flags are added when params is null or the extra is missing or true; a bundle with
      // the extra set to false skips both.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    }
    intent.setComponent(component);
    intent.putExtra(INTENT_EXT_ACTION_KEY, action.name());
    // The number that IPCTaskSendResult later reads from data.getResultKey(); only a response
    // carrying the same number reaches this callback.
    intent.putExtra(INTENT_EXT_RES_KEY, retKeyIndex);
    intent.putExtra(INTENT_EXT_PROCESS_NAME, WMPFCliUtil.getCliProcessName());
    intent.putExtra(INTENT_EXT_PACKAGE_NAME, packageNameServer);

    if (params != null) {
      // The caller's bundle is nested as one extra rather than merged into the intent's own
      // extras.
      intent.putExtra(INTENT_EXT_PARAMS, params);
    }
    // Stored before the activity starts, and under the class lock, so a fast response waits for
    // this method and then finds its callback. put replaces any callback still stored under the
    // same key.
    results.put(retKeyIndex, resultCallback);
    Log.i(TAG, String.format(Locale.ENGLISH, "startActivity: key=[%d] action=[%s]", retKeyIndex,
        action.name()));
    IPCInvokeLogic.getContext().startActivity(intent);
  }

  /***
   * 回传数据给 A, A 里面进行回调处理
   */
  public static void sendResult(String processName, String packageName, WMPFWakeUpResponse resp) {
    // Registers the target's IPC service so that invokeAsync can reach processName; the reply
    // callback ignores its IPCVoid result.
    IPCInvoker.addIPCService(packageName, processName, WMPFBoot.WMPFCliMainProcessService.class);
    IPCInvoker.invokeAsync(processName, resp, IPCTaskSendResult.class, data -> {
      // no-op
    });
  }

  /**
   * Runs in the process passed to invokeAsync, where results holds the callbacks that
   * startActivity registered in that process.
   */
  private static class IPCTaskSendResult implements IPCAsyncInvokeTask<WMPFWakeUpResponse, IPCVoid> {
    @Override
    public void invoke(WMPFWakeUpResponse data, IPCInvokeCallback<IPCVoid> callback) {
      synchronized (WMPFWakeUpInvokeActivityLauncher.class) {
        int resultKey = data.getResultKey();
        WMPFWakeUpInvokeActivityResultCallback resultCallback = results.get(resultKey);
        if (resultCallback != null) {
          // Called under the class lock, which startActivity registers under, and then removed,
          // so each key is answered once; a later result with the same key only logs a warning.
          resultCallback.onResult(data);
          Log.i(TAG, String.format("invoke: key=[%d] callback resulted", resultKey));
          results.remove(resultKey);
        } else {
          Log.w(TAG, "resultCallback handler not found");
        }
      }
    }
  }

  /**
   * onResult is called with the class lock held, so a slow implementation delays startActivity
   * calls from other threads in the same process.
   */
  public interface WMPFWakeUpInvokeActivityResultCallback {
    void onResult(WMPFWakeUpResponse resp);
  }
}
