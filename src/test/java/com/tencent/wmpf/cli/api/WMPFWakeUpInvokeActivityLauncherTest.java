/*
 * Checks how WMPFWakeUpInvokeActivityLauncher starts the wake-up activity in the service app and
 * returns its result. The first test reads the started intent: its component, the extras naming
 * action, process and package, a result key, and the flags. It then answers twice with that key
 * and shows the callback runs once. The second test passes a params bundle that turns off clearing
 * the task and hiding from recents. It checks the flags shrink to FLAG_ACTIVITY_NEW_TASK and the
 * other params arrive under INTENT_EXT_PARAMS.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.app.WMPFService;
import com.tencent.wmpf.cli.api.WMPFWakeUpInvokeActivityLauncher.WMPFWakeUpInvokeActivityAction;
import com.tencent.wmpf.cli.model.WMPFWakeUpResponse;
import com.tencent.wmpf.utils.WMPFCliUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WMPFWakeUpInvokeActivityLauncherTest {

    @Test
    public void theStartedIntentNamesTheWakeUpActivityAndTheResultComesBackOnce() throws Exception {
        Application context = Host.start();
        List<WMPFWakeUpResponse> results = new CopyOnWriteArrayList<>();
        // results::add is the result callback; the repeated sendResult below checks it fires only
        // once.
        WMPFWakeUpInvokeActivityLauncher.startActivity(WMPFWakeUpInvokeActivityAction.SCAN_CODE, results::add);
        // Robolectric's shadow application records started intents without running them, so this
        // is the intent startActivity built.
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(WMPFService.WMPF_WAKE_UP_ACTIVITY, intent.getComponent().getClassName());
        assertEquals(WMPFService.WMPF_SERVICE_PROCESS_NAME, intent.getComponent().getPackageName());
        // The action travels as its enum name.
        assertEquals("SCAN_CODE", intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_ACTION_KEY));
        // Process and package extras say where the result is to be sent; the test reads them back
        // below for sendResult.
        assertEquals(WMPFCliUtil.getCliProcessName(), intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PROCESS_NAME));
        assertEquals(context.getPackageName(), intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PACKAGE_NAME));
        // With no params, all three flags are set: new task, clear task and exclude from recents.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS,
                intent.getFlags());

        // As the service app answers, with the key from the intent.
        int key = intent.getIntExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_RES_KEY, -1);
        WMPFWakeUpResponse resp = new WMPFWakeUpResponse(key, WMPFWakeUpInvokeActivityLauncher.RET_CODE_SUCCESS);
        String process = intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PROCESS_NAME);
        String pkg = intent.getStringExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PACKAGE_NAME);
        // Answers to the process and package named in the intent, as the service app would.
        WMPFWakeUpInvokeActivityLauncher.sendResult(process, pkg, resp);
        Host.await(() -> results.size() == 1);
        // A second response with the same key must not reach the callback again.
        WMPFWakeUpInvokeActivityLauncher.sendResult(process, pkg, resp);
        // The fixed pause gives a duplicate delivery time to arrive before the count is checked.
        Thread.sleep(200);
        assertEquals(1, results.size());
        assertEquals(key, results.get(0).getResultKey());
        assertEquals(WMPFWakeUpInvokeActivityLauncher.RET_CODE_SUCCESS, results.get(0).getRetCode());
    }

    @Test
    public void paramsMayKeepTheTaskAndTravelWithTheIntent() {
        Application context = Host.start();
        Bundle params = new Bundle();
        // false drops CLEAR_TASK and EXCLUDE_FROM_RECENTS, leaving only NEW_TASK.
        params.putBoolean(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_CLEAR_TASK_AND_EXCLUDE_FROM_RECENTS, false);
        params.putString("scope", "camera");
        WMPFWakeUpInvokeActivityLauncher.startActivity(WMPFWakeUpInvokeActivityAction.REQUEST_PERMISSION, params, resp -> { });
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // Other entries in params arrive as a bundle under INTENT_EXT_PARAMS.
        assertEquals("camera", intent.getBundleExtra(WMPFWakeUpInvokeActivityLauncher.INTENT_EXT_PARAMS).getString("scope"));
        // Exactly one activity was started.
        assertNull(shadowOf(context).getNextStartedActivity());
    }
}
