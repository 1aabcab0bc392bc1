/*
 * Checks the launcher API in two ways. Each public method, run on the worker, fails with the
 * NO_ACTIVATE error code. The requests those methods send, called directly, read and change the
 * service state held in WMPFServiceStandIn. The second test loads one app and starts two, reads
 * the full list and the recently used list, then blacklists one app. It confirms that app drops
 * out of the recently used list and stays out after another start. recentlyUsed and appIds turn
 * the returned info arrays into app id lists so their order can be compared.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.cli.model.WMPFMiniProgramInfo;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetMiniProgramRecentlyUsedListRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetMiniProgramBlackListRequest;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.service.WMPFServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs behind the licence check send the request the method sends, through the real invoker.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFLauncherApiTest {
    private final WMPFLauncherApi api = WMPF.getInstance().getLauncherApi();

    @Test
    public void everyMethodBehindTheLicenceCheckRefuses() throws Exception {
        Host.start();
        for (Host.Step call : List.<Host.Step>of(api::getMiniProgramList, api::getMiniProgramRecentlyUsedList,
                () -> api.setMiniProgramBlackList(new String[]{"wxapp"}))) {
            // The exception must escape Host.onWorker and carry exactly the NO_ACTIVATE code, so
            // any other failure also fails the test.
            WMPFApiException e = assertThrows(WMPFApiException.class, () -> Host.onWorker(call));
            assertEquals(TaskError.NO_ACTIVATE.errCode, e.getErrCode());
        }
    }

    @Test
    public void theListsComeFromTheServiceAndTheBlackListLeavesTheRecentlyUsed() throws Exception {
        Host.start();
        // Loading alone puts wxloaded in the full list but not in the recently used list, which
        // the assertions show holds only started apps.
        WMPFServiceStandIn.loadApp("wxloaded");
        WMPFServiceStandIn.startApp("wxfirst");
        WMPFServiceStandIn.startApp("wxsecond");
        assertEquals(List.of("wxloaded", "wxfirst", "wxsecond"),
                appIds(Host.onWorker(() -> new WMPFGetMiniProgramListRequest().call().getMiniProgramInfos())));
        // Most recent first: wxsecond started after wxfirst, so it leads, while the full list
        // keeps load and start order.
        assertEquals(List.of("wxsecond", "wxfirst"), recentlyUsed());

        WMPFSetMiniProgramBlackListRequest blackList = new WMPFSetMiniProgramBlackListRequest();
        blackList.setBlackList(new String[]{"wxsecond"});
        assertTrue(Host.onWorker(() -> blackList.call().isSuccessful()));
        // The blacklist takes effect at once, leaving only wxfirst.
        assertEquals(List.of("wxfirst"), recentlyUsed());
        // Starting a blacklisted app again does not bring it back into the recently used list.
        WMPFServiceStandIn.startApp("wxsecond");
        assertEquals(List.of("wxfirst"), recentlyUsed());
    }

    private static List<String> recentlyUsed() throws Exception {
        return appIds(Host.onWorker(() -> new WMPFGetMiniProgramRecentlyUsedListRequest().call().getMiniProgramInfos()));
    }

    /**
     * Copies app ids in array order, so equality with a List also checks ordering.
     */
    private static List<String> appIds(WMPFMiniProgramInfo[] infos) {
        List<String> appIds = new ArrayList<>();
        for (WMPFMiniProgramInfo info : infos) {
            appIds.add(info.appId);
        }
        return appIds;
    }
}
